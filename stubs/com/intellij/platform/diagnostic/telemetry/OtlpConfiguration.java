// Stand-in for the IDE platform's OtlpConfiguration: the OTLP endpoint that traces are sent to, from the system property (none when unset).
package com.intellij.platform.diagnostic.telemetry;

public final class OtlpConfiguration {
  private OtlpConfiguration() {
  }

  public static String getTraceEndpoint() {
    String endpoint = System.getProperty("idea.diagnostic.opentelemetry.otlp");
    return endpoint == null || endpoint.isBlank() ? null : endpoint;
  }
}
