package com.intellij.ide.thinclient;

import com.intellij.session.api.SessionInfoProvider;

import java.util.Date;

/**
 * One entry of the license key store: the file path, the digest of its content, and the file's change dates.
 * As a license source ({@link RemoteConfigStore} loads it as one) it grants nothing by itself: it is not enabled
 * and counts as expired until the license it points at is checked.
 */
public final class DigestHolder implements SessionInfoProvider {
  private final String path;
  private final String digest;
  private final Date changed;
  private final Date modified;

  public DigestHolder(String path, String digest, long key, Date changed, Date modified) {
    this.path = path;
    this.digest = digest;
    this.changed = changed;
    this.modified = modified;
  }

  public String getPath() {
    return path;
  }

  public String getDigest() {
    return digest;
  }

  public Date getChanged() {
    return changed;
  }

  public Date getModified() {
    return modified;
  }

  @Override
  public String getTitle(long flags) {
    return path;
  }

  @Override
  public boolean isEnabled(long flags) {
    return false;
  }

  @Override
  public Date getStartTime(long flags) {
    return changed;
  }

  @Override
  public String getSummary(long flags) {
    return digest;
  }

  @Override
  public boolean isVisible(long flags) {
    return false;
  }

  @Override
  public boolean isCompatible(int major, int minor) {
    return false;
  }

  @Override
  public boolean isLocked(long flags) {
    return true;
  }

  @Override
  public boolean isArchived(long flags) {
    return false;
  }

  @Override
  public boolean isPinned(long flags) {
    return false;
  }

  @Override
  public int getPriority(long flags) {
    return Integer.MAX_VALUE;
  }

  @Override
  public Date getExpiry(long flags) {
    return modified;
  }

  @Override
  public String getLabel(long flags) {
    return null;
  }
}
