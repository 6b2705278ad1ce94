/*
 * Gives each project one lazily made service that holds its own FingerprintsData, kept in a map
 * weakly keyed by project.
 */
package com.jetbrains.thinclient.diagnostics;

import com.intellij.openapi.project.Project;
import com.jetbrains.codeWithMe.model.FingerprintsData;

import java.util.Map;
import java.util.WeakHashMap;

// Per-project diagnostics of the thin client; keeps the project's fingerprints for the log provider.
public final class ThinClientDiagnosticsService {
  private static final Map<Project, ThinClientDiagnosticsService> INSTANCES = new WeakHashMap<>();

  private final FingerprintsData fingerprints = new FingerprintsData();

  public static ThinClientDiagnosticsService getInstance(Project project) {
    // WeakHashMap is not thread-safe, and the lock makes computeIfAbsent create at most one
    // service per project.
    synchronized (INSTANCES) {
      return INSTANCES.computeIfAbsent(project, p -> new ThinClientDiagnosticsService());
    }
  }

  public FingerprintsData getFingerprints() {
    return fingerprints;
  }
}
