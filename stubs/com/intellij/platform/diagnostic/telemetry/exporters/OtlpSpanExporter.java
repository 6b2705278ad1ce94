// Stand-in for the IDE platform's OtlpSpanExporter: sends OTLP span data to an endpoint (here it only keeps it).
package com.intellij.platform.diagnostic.telemetry.exporters;

public class OtlpSpanExporter {
  private final String endpoint;
  private byte[] lastData;

  public OtlpSpanExporter(String endpoint) {
    this.endpoint = endpoint;
  }

  public void exportBackendData(byte[] data) {
    lastData = data;
    record(data);
  }

  public String getEndpoint() {
    return endpoint;
  }

  private static final java.util.List<String> EXPORTED = new java.util.concurrent.CopyOnWriteArrayList<>();

  /** What was sent so far, as "endpoint: size bytes" lines (the stand-in's record instead of a network send). */
  public static java.util.List<String> getExported() {
    return java.util.List.copyOf(EXPORTED);
  }

  private void record(byte[] data) {
    EXPORTED.add(endpoint + ": " + data.length + " bytes");
  }
}
