package com.jetbrains.codeWithMe.model;

import java.util.Map;

// Fingerprints of a project as attached to the collected logs: fingerprint by session name.
public class FingerprintsData {
  private final Map<String, String> entries;

  public FingerprintsData() {
    this(Map.of());
  }

  public FingerprintsData(Map<String, String> entries) {
    this.entries = Map.copyOf(entries);
  }

  public Map<String, String> getEntries() {
    return entries;
  }
}
