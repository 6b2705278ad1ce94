package com.jetbrains.thinclient.unattendedHost.controlCenter.parts

import com.intellij.idea.loadDescriptors
import com.jetbrains.rd.ui.bedsl.dsl.getComponent
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.diagnostics.NetworkLatencyTracker
import javax.swing.JLabel
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class PopupCustomValuesTest {
  @Test
  fun `the ping row shows once the tracker reports a latency and follows later reports`() {
    loadDescriptors()
    val lifetime = LifetimeDefinition()
    try {
      val tracker = NetworkLatencyTracker(lifetime)
      val caption = Property("Ping:")
      val row = PopupCustomValues.bindPingAndLoadAverageRow(lifetime, caption, tracker.networkLatency).getComponent(lifetime)
      SwingUtilities.invokeAndWait {}
      val (captionLabel, valueLabel) = row.components.map { it as JLabel }
      assertFalse(row.isVisible)
      assertEquals("Ping:", captionLabel.text)

      tracker.reportNetworkLatency(42)
      SwingUtilities.invokeAndWait {}
      assertTrue(row.isVisible)
      assertEquals("42 ms", valueLabel.text)

      tracker.reportNetworkLatency(-1)
      caption.set("Latency:")
      SwingUtilities.invokeAndWait {}
      assertEquals("No connection to host", valueLabel.text)
      assertEquals("Latency:", captionLabel.text)
    }
    finally {
      lifetime.terminate()
    }
  }
}
