package com.jetbrains.thinclient.ui.popups

import com.jetbrains.ide.model.uiautomation.BeLabel
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.thinclient.ConnectedClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.JLabel

class ThinClientPopupsHostTest {
  @Test
  fun `a popup led by the backend's model is shown in the opened project and closed when the model drops it`() {
    ConnectedClient().use { client ->
      val project = client.project

      val deadline = System.currentTimeMillis() + 5_000
      while (ThinClientPopupsHost.getShownPopups(project).isEmpty() && System.currentTimeMillis() < deadline) {
        client.protocol.leadsPopupModel.value = BeAbstractPopup("Lead", BeLabel("Follow the host"))
        Thread.sleep(20)
      }
      val popup = ThinClientPopupsHost.getShownPopups(project).single()
      assertTrue(popup.isVisible)
      val labels = generateSequence(listOf(popup.content as java.awt.Component)) { level ->
        level.flatMap { (it as? java.awt.Container)?.components?.toList() ?: emptyList() }.takeIf { it.isNotEmpty() }
      }.flatten().filterIsInstance<JLabel>().map { it.text }.toList()
      assertEquals(setOf("Lead", "Follow the host"), labels.toSet())

      client.protocol.leadsPopupModel.value = null
      assertTrue(popup.isDisposed)
      assertFalse(popup.isVisible)
      assertTrue(ThinClientPopupsHost.getShownPopups(project).isEmpty())
    }
  }
}
