package com.jetbrains.ls.responses;

/**
 * An asset of a license as the license server hands it out, given by its URL (stored with a license key).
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
