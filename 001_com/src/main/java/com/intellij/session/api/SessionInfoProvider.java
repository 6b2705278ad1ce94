/*
 * Declares what a session exposes: title, summary, label, state checks, priority and dates, each
 * read for a flags value, plus a compatibility check by major and minor version.
 */
package com.intellij.session.api;

import com.intellij.openapi.util.NlsContexts;

import java.util.Date;

import org.jetbrains.annotations.Nullable;

public interface SessionInfoProvider {

  String getTitle(long flags);

  boolean isEnabled(long flags);

  @Nullable Date getStartTime(long flags);

  String getSummary(long flags);

  boolean isVisible(long flags);

  boolean isCompatible(int major, int minor);

  boolean isLocked(long flags);

  boolean isArchived(long flags);

  boolean isPinned(long flags);

  int getPriority(long flags);

  Date getExpiry(long flags);

  @Nullable @NlsContexts.Label String getLabel(long flags);
}
