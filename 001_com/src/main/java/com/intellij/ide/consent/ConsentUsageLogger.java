/*
 * Records the consent panel's usage events through one shared instance. Submitting a code and
 * retrying each log their own event id with no data, while a provider click logs whichever event
 * id the caller passes, together with the provider id and the input event.
 */
package com.intellij.ide.consent;

import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;

// The consent panel's usage statistics: code submitted, retry, sign-in provider clicked.
public final class ConsentUsageLogger {
  /**
   * Public so that callers can pass it to logProviderClicked.
   */
  public static final VarargEventId PROVIDER_CLICKED = new VarargEventId("provider.clicked");
  private static final VarargEventId INPUT_SUBMITTED = new VarargEventId("input.submitted");
  private static final VarargEventId RETRY = new VarargEventId("retry");
  private static final ConsentUsageLogger INSTANCE = new ConsentUsageLogger();

  private ConsentUsageLogger() {
  }

  public static ConsentUsageLogger getInstance(long key) {
    return INSTANCE;
  }

  public void logInputSubmitted(int keyHigh, int keyLow) {
    INPUT_SUBMITTED.log();
  }

  public void logRetry(int keyHigh, int keyLow) {
    RETRY.log();
  }

  /**
   * Logs the given event with two values in order: the provider id, then the input event.
   */
  public void logProviderClicked(VarargEventId event, int keyHigh, int keyLow, String providerId, FusInputEvent inputEvent) {
    event.log(providerId, inputEvent);
  }
}
