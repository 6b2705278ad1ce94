/*
 * Contract for time queries keyed by a long timestamp, plus flag checks and a code computed from
 * an int, a short and an int.
 */
package com.intellij.remote.nodes;

import com.intellij.openapi.util.NlsContexts;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public interface RemoteTimeService {

  String formatTime(long timestamp);

  boolean isExpired(long timestamp);

  /**
   * Callers must handle a null result.
   */
  @Nullable
  Date findDate(long timestamp);

  String getLabel(long msgTime);

  boolean isEnabled(long timestamp);

  boolean checkFlags(int value, short kind, int extra);

  boolean isAllowed(int value, short kind, int extra);

  boolean isReady(int value, short kind, int extra);

  boolean isBlocked(int value, short kind, int extra);

  boolean isPending(long ts);

  int computeCode(int clientId, short type, int authCode);

  Date resolveDate(long timestamp);

  /**
   * Nullable label for display, marked as localizable text.
   */
  @Nullable
  @NlsContexts.Label
  String getDisplayLabel(final long ts);
}
