/*
 * Checks that span bytes the backend fires on the OTLP data model are forwarded by the client to
 * the OTLP endpoint named in a system property. The property is set before the session starts, and
 * the test polls the exporter's record for that endpoint with the expected byte count.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.codeWithMe.ClientId
import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.idea.loadDescriptors
import com.intellij.platform.diagnostic.telemetry.exporters.OtlpSpanExporter
import com.jetbrains.codeWithMe.model.otlpDataModel
import com.jetbrains.thinclient.waitFor
import org.junit.jupiter.api.Test

class ClientOtlpDataListenerTest {
  @Test
  fun `the backend's span batches are exported to the client's OTLP endpoint`() {
    loadDescriptors()
    val endpoint = "http://127.0.0.1:4318/v1/traces"
    System.setProperty("idea.diagnostic.opentelemetry.otlp", endpoint)
    val testSession = FrontendTestSession(ClientId("otlp-test"))
    val lifetime = testSession.lifetime
    try {
      val protocol = testSession.protocol
      // the backend creates its model and sends a batch of spans
      protocol.otlpDataModel.spanData.fire(ByteArray(37))
      // Only the payload's length is matched, so the 37 zero bytes can be any content of that
      // size.
      waitFor(5_000) { "$endpoint: 37 bytes" in OtlpSpanExporter.getExported() }
    }
    finally {
      // The property is cleared and the lifetime ended even when the wait fails, so later tests in
      // the JVM do not inherit either.
      System.clearProperty("idea.diagnostic.opentelemetry.otlp")
      lifetime.terminate()
    }
  }
}
