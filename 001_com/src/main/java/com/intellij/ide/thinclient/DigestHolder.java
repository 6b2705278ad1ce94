package com.intellij.ide.thinclient;

import java.util.Date;

/**
 * One entry of the licence key store: the file path, the digest of its content, and the file's change dates.
 */
public final class DigestHolder {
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
}
