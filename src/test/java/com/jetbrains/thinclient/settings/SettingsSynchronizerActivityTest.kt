package com.jetbrains.thinclient.settings

import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.codeInsight.actions.ReaderModeSettings
import com.intellij.codeWithMe.ClientId
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.jetbrains.rd.ide.model.docRenderModel
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test

class SettingsSynchronizerActivityTest {
  private val project = object : Project {
    override fun getName() = "reader-mode-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `the project's reader mode reaches the backend on project open and on later synchronization rounds`() {
    loadDescriptors()
    val testSession = FrontendTestSession(ClientId("reader-mode-test"))
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    val appSession = testSession.appSession
    project.service<ClientSessionsManager>().registerSession({}, ClientProjectSessionImpl(appSession.clientId, project, appSession))
    ApplicationManager.getApplication().messageBus.syncPublisher(ClientSessionListener.TOPIC).appSessionInitialized(lifetime, appSession)
    val readerMode = ReaderModeSettings.getInstance(project)
    val model = protocol.docRenderModel
    try {
      readerMode.enabled = true
      runBlocking { ProjectManagerEx.getInstanceEx().openProject(project).join() }
      waitFor { model.readerModeEnabled.value }

      // the user leaves reader mode: the backend learns it on the next round
      readerMode.enabled = false
      waitFor { !model.readerModeEnabled.value }
    }
    finally {
      ProjectManagerEx.getInstanceEx().closeProject(project)
      lifetime.terminate()
    }
  }
}
