package com.jetbrains.thinclient.ui.popups

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.project.ex.ProjectManagerEx
import com.intellij.openapi.rd.createNestedDisposable
import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rdclient.client.createDefaultProjectSession
import com.jetbrains.thinclient.FrontendTestSession
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel

class ThinClientPopupsHostTest {
  @Test
  fun `a popup led by the backend's model is shown in the opened project and closed when the model drops it`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val projectSession = createDefaultProjectSession(session.appSession)
      val project = projectSession.project
      project.service<ClientSessionsManager>().registerSession(session.lifetime.createNestedDisposable(), projectSession)
      runBlocking { withTimeout(5_000) { ProjectManagerEx.getInstanceEx().openProject(project).join() } }

      val deadline = System.currentTimeMillis() + 5_000
      while (ThinClientPopupsHost.getShownPopups(project).isEmpty() && System.currentTimeMillis() < deadline) {
        session.protocol.leadsPopupModel.value = BeAbstractPopup("Lead", BeLabel("Follow the host"))
        Thread.sleep(20)
      }
      val popup = ThinClientPopupsHost.getShownPopups(project).single()
      assertTrue(popup.isVisible)
      val labels = generateSequence(listOf(popup.content as java.awt.Component)) { level ->
        level.flatMap { (it as? java.awt.Container)?.components?.toList() ?: emptyList() }.takeIf { it.isNotEmpty() }
      }.flatten().filterIsInstance<JLabel>().map { it.text }.toList()
      assertEquals(setOf("Lead", "Follow the host"), labels.toSet())

      session.protocol.leadsPopupModel.value = null
      assertTrue(popup.isDisposed)
      assertFalse(popup.isVisible)
      assertTrue(ThinClientPopupsHost.getShownPopups(project).isEmpty())
      ProjectManagerEx.getInstanceEx().closeProject(project)
    }
  }
}
