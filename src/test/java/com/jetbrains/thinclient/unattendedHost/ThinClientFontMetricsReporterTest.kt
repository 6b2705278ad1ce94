/*
 * Checks what the client reports to a remote-control session about text rendering. With both
 * registry flags on and the UI and monospaced fonts set in UIManager, setting a
 * RemoteControlSession on the unattended-host model makes the client fill textRenderingProperties
 * with metrics for each font. Then ThinClientFontMetricsReporter.onMisSizedTextRendering is given
 * a graphics whose font size was not reported. It sends that font's metrics on
 * additionalFontMetrics once, even though it is called twice.
 */
package com.jetbrains.thinclient.unattendedHost

import com.intellij.codeWithMe.ClientId
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.codeWithMe.model.FontMetrics
import com.jetbrains.codeWithMe.model.FontType
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.thinclient.FrontendTestSession
import com.jetbrains.thinclient.waitFor
import java.awt.Font
import java.awt.GraphicsEnvironment
import java.awt.image.BufferedImage
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.UIManager
import javax.swing.plaf.FontUIResource
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Assumptions.assumeFalse
import org.junit.jupiter.api.Test

class ThinClientFontMetricsReporterTest {
  @Test
  fun `the unattended host's session gets the client's text rendering and font metrics, and on demand those of a mis-sized font`() {
    assumeFalse(GraphicsEnvironment.isHeadless(), "font metrics are measured on a display (run under Xvfb, as .ci/run does)")
    loadDescriptors()
    Registry.setValue("remote.dev.report.font.metrics", true)
    Registry.setValue("client.font.metrics.on.demand", true)
    // the IDE's default UI and monospaced fonts
    UIManager.put("Label.font", FontUIResource("Inter", Font.PLAIN, 13))
    UIManager.put("TextArea.font", FontUIResource("Monospaced", Font.PLAIN, 13))
    val testSession = FrontendTestSession(ClientId("font-metrics-test"))
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    try {
      val session = RemoteControlSession()
      protocol.codeWithMeUnattendedHostControlModel.remoteControlSession.set(session)
      // Read without waiting, so the properties must be present as soon as the session is set.
      val properties = session.textRenderingProperties.value!!
      // the UI font, the editor font (JetBrains Mono, 13) in its four styles, and the monospaced font, each at the screen's scale
      assertTrue(properties.fontMetrics.any { it.key.fontType == FontType.UI && it.key.fontSize == 13f && it.key.style == Font.BOLD })
      val editor = properties.fontMetrics.filter { it.key.fontType == FontType.Editor && it.key.fontSize == 13f }
      assertEquals(setOf(Font.PLAIN, Font.BOLD, Font.ITALIC, Font.BOLD or Font.ITALIC), editor.map { it.key.style }.toSet())
      assertTrue(properties.fontMetrics.any { it.key.fontType == FontType.Monospaced })
      // The ASCII advance table holds one width for each code from 0 to 127. The letter m is at
      // index 109 and must have a positive width.
      val advances = editor.first().advances.ascii
      assertEquals(128, advances.size)
      assertTrue(advances['m'.code] > 0f)

      // text drawn in a monospaced font of a size not reported: its metrics are sent once
      val sent = CopyOnWriteArrayList<List<FontMetrics>>()
      session.additionalFontMetrics.advise(lifetime) { sent.add(it) }
      // The 1×1 image only supplies a Graphics2D that carries the font; nothing is drawn on it.
      val g = BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()
      g.font = Font("Monospaced", Font.PLAIN, 29)
      val reporter = ThinClientFontMetricsReporter()
      reporter.onMisSizedTextRendering(session, g)
      // The second call with the same font must not cause a second send.
      reporter.onMisSizedTextRendering(session, g)
      waitFor { sent.isNotEmpty() }
      // Flushes the event queue, so any send still queued there arrives before the single() checks
      // below.
      javax.swing.SwingUtilities.invokeAndWait {}
      // 29 is a size that no reported font uses, so it is the only size expected in the one send.
      assertEquals(listOf(29f), sent.single().map { it.key.fontSize })
      assertEquals(FontType.Monospaced, sent.single().single().key.fontType)
    }
    finally {
      lifetime.terminate()
    }
  }
}
