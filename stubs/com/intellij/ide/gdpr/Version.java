// Stand-in for the IDE platform's gdpr Version: a major.minor document version; -1.-1 is unknown.
package com.intellij.ide.gdpr;

/**
 * Versions are ordered by major, then minor; fromString reads "1.2", or "3" as 3.0, and gives
 * UNKNOWN for null or non-numeric text.
 */
public final class Version implements Comparable<Version> {
  public static final Version UNKNOWN = new Version(-1, -1);

  private final int major;
  private final int minor;

  public Version(int major, int minor) {
    this.major = major;
    this.minor = minor;
  }

  public static Version fromString(String text) {
    if (text == null) return UNKNOWN;
    try {
      String[] parts = text.trim().split("\\.");
      return new Version(Integer.parseInt(parts[0]), parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
    } catch (NumberFormatException e) {
      return UNKNOWN;
    }
  }

  public int getMajor() {
    return major;
  }

  public int getMinor() {
    return minor;
  }

  public boolean isUnknown() {
    return major < 0 || minor < 0;
  }

  public boolean isNewer(Version other) {
    return compareTo(other) > 0;
  }

  @Override
  public int compareTo(Version o) {
    return major != o.major ? Integer.compare(major, o.major) : Integer.compare(minor, o.minor);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Version v && v.major == major && v.minor == minor;
  }

  @Override
  public int hashCode() {
    return major * 31 + minor;
  }

  @Override
  public String toString() {
    return major + "." + minor;
  }
}
