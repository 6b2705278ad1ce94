package com.jetbrains.thinclient.execution.configurations

import com.intellij.execution.impl.RunManagerImpl
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.jetbrains.codeWithMe.model.CodeWithMeRunConfigurationModel
import com.jetbrains.codeWithMe.model.codeWithMeRunConfigurationsModel
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientRunConfigurationsHostTest {
  @Test
  fun `the backend's run configurations and selection are mirrored into the run manager, a changing one keeps a stub selected`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val projectSession = createDefaultProjectSession(session.appSession)
      val project = projectSession.project
      project.service<ClientSessionsManager>().registerSession(session.lifetime.createNestedDisposable(), projectSession)
      val model = session.protocol.codeWithMeRunConfigurationsModel
      model.configurations["k1"] = CodeWithMeRunConfigurationModel("Main", "Application.Main")
      runBlocking { withTimeout(5_000) { ProjectManagerEx.getInstanceEx().openProject(project).join() } }
      val runManager = RunManagerImpl.getInstanceImpl(project)
      model.configurations["k2"] = CodeWithMeRunConfigurationModel("Tests", "JUnit.Tests")
      assertEquals(listOf("Main", "Tests"), runManager.allSettings.map { it.name })

      val deadline = System.currentTimeMillis() + 5_000
      while (runManager.selectedConfiguration?.name != "Tests" && System.currentTimeMillis() < deadline) {
        model.selectedConfiguration.value = "k2"
        Thread.sleep(20)
      }
      assertEquals("Tests", runManager.selectedConfiguration?.name)

      model.configurationIsChanging.set(true)
      model.configurations.remove("k2")
      assertEquals(listOf("Main", "k2"), runManager.allSettings.map { it.name })
      assertEquals("k2", runManager.selectedConfiguration?.name)
      ProjectManagerEx.getInstanceEx().closeProject(project)
    }
  }
}
