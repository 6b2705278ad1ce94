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
  }

  public String getEndpoint() {
    return endpoint;
  }
}
