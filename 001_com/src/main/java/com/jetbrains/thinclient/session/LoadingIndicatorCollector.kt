package com.jetbrains.thinclient.session

import com.jetbrains.rd.platform.codeWithMe.client.options.ClientOptions
import kotlinx.coroutines.delay

/**
 * Shows the [indicator], optionally after the configured delay, and then
 * collects the indicator's state flow.
 */
internal class LoadingIndicatorCollector(
  private val shouldShowDelay: Boolean,
  private val showImmediately: Boolean,
  private val indicator: LoadingIndicator,
) {
  /**
   * Waits for the configured delay when [shouldShowDelay] is set and
   * [showImmediately] is not, shows the [indicator] and then collects
   * its state flow until it completes.
   */
  suspend fun collect() {
    if (shouldShowDelay && !showImmediately) {
      delay(ClientOptions.loadingIndicatorDelay.value)
    }

    indicator.show()
    IndicatorFlow(indicator.stateFlow).collect(IndicatorCollector)
  }
}
