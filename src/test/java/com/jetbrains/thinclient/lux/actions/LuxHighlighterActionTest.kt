package com.jetbrains.thinclient.lux.actions

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.luxModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import java.awt.Color
import java.awt.image.BufferedImage
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

/** The backend's Lux panels become client components; the highlighter action draws over them all, also over one added later, and off again. */
class LuxHighlighterActionTest {
  private fun drawn(holder: LuxFrontendComponentHolder): Color {
    val panel = holder.panel
    panel.setSize(16, 16)
    panel.background = Color.WHITE
    val image = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    panel.paint(g)
    g.dispose()
    return Color(image.getRGB(8, 8))
  }

  @Test
  fun `highlighter action toggles the highlight of every Lux component`() {
    loadDescriptors()
    FrontendTestSession().use { session ->
      val model = session.protocol.luxModel
      val first = LxPanel("created at Backend.kt:1")
      model.panels[1] = first
      val action = ActionManager.getInstance().getAction("LuxHighlighter")
      val event = AnActionEvent(DataContext { null }, action.templatePresentation.clone(), "MainMenu")

      action.actionPerformed(event)
      val second = LxPanel()
      model.panels[2] = second
      val holders = ArrayList<LuxFrontendComponentHolder>()
      LuxClientService.getInstance().viewAll { if (it.model === first || it.model === second) holders += it }
      assertEquals(2, holders.size)
      for (holder in holders) {
        assertEquals(Color(255, 159, 159), drawn(holder))
      }
      assertEquals("created at Backend.kt:1", LuxCreationStackProvider(holders.first { it.model === first }))

      action.actionPerformed(event)
      for (holder in holders) {
        assertEquals(Color.WHITE, drawn(holder))
      }
    }
  }
}
