package com.jetbrains.thinclient.statistics

import com.intellij.codeWithMe.ClientId
import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.idea.loadDescriptors
import com.intellij.internal.statistic.collectors.fus.ui.BalloonIdsHolder
import com.intellij.platform.diagnostic.telemetry.exporters.OtlpSpanExporter
import com.jetbrains.codeWithMe.model.otlpDataModel
import com.jetbrains.thinclient.ui.FrontendNotificationsGroup
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ClientOtlpDataListenerTest {
  @Test
  fun `the backend's span batches are exported to the client's OTLP endpoint, and the frontend's balloon ids are reported`() {
    loadDescriptors()
    val holder = BalloonIdsHolder.EP_NAME.extensionList.filterIsInstance<FrontendBalloonIdsHolder>().single()
    assertEquals(FrontendNotificationsGroup.DisplayId.entries.map { it.value }, holder.balloonIds)

    val endpoint = "http://127.0.0.1:4318/v1/traces"
    System.setProperty("idea.diagnostic.opentelemetry.otlp", endpoint)
    val testSession = FrontendTestSession(ClientId("otlp-test"))
    val lifetime = testSession.lifetime
    try {
      val protocol = testSession.protocol
      // the backend creates its model and sends a batch of spans
      protocol.otlpDataModel.spanData.fire(ByteArray(37))
      val deadline = System.currentTimeMillis() + 5_000
      while ("$endpoint: 37 bytes" !in OtlpSpanExporter.getExported() && System.currentTimeMillis() < deadline) Thread.sleep(10)
      assertTrue("$endpoint: 37 bytes" in OtlpSpanExporter.getExported(), OtlpSpanExporter.getExported().toString())
    }
    finally {
      System.clearProperty("idea.diagnostic.opentelemetry.otlp")
      lifetime.terminate()
    }
  }
}
