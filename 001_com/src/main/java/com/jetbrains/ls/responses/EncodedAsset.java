package com.jetbrains.ls.responses;

/**
 * An asset of a licence as the licence server hands it out, given by its URL (stored with a licence key).
 */
public class EncodedAsset {
  private final String url;

  public EncodedAsset(String url) {
    this.url = url;
  }

  public String getUrl() {
    return url;
  }
}
