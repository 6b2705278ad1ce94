/*
 * Sends the captured span bytes to the captured OTLP endpoint when invoked as a suspend function,
 * gated on the holder's shared array.
 */
package com.jetbrains.thinclient.statistics

import com.intellij.platform.diagnostic.telemetry.exporters.OtlpSpanExporter
import kotlinx.coroutines.CoroutineScope

internal class ClientOtlpDataListenerExtensionCreatedClosure1x1x1(
  private val endpoint: String,
  private val array: ByteArray,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Nothing is exported while the holder's flag array is unset
    if (FrontendBalloonIdsHolder.getIdCache() == null) return

    // A new exporter is created on every invocation, bound to the captured endpoint.
    OtlpSpanExporter(endpoint).exportBackendData(array)
  }
}
