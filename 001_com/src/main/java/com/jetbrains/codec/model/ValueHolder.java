package com.jetbrains.codec.model;

// A JetBrains Account sign-in provider that the consent panel offers as an icon button: its id and its icons for
// the light and the dark theme.
public class ValueHolder {
  private final String id;
  private final String iconUrl;
  private final String darkIconUrl;

  public ValueHolder(String id, String iconUrl, String darkIconUrl) {
    this.id = id;
    this.iconUrl = iconUrl;
    this.darkIconUrl = darkIconUrl;
  }

  public String getId(long key) {
    return id;
  }

  public String getIconUrl(int keyHigh, int keyLow) {
    return iconUrl;
  }

  public String getDarkIconUrl(long key) {
    return darkIconUrl;
  }
}
