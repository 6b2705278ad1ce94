// Stand-in for the rd platform's MetricsStatus: severity of a shown host metric.
package com.jetbrains.rd.platform.codeWithMe.unattendedHost.metrics;

public enum MetricsStatus {
  NORMAL,
  WARNING,
  DANGER
}
