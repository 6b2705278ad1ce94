// Stand-in for the IDE platform's FontPreferences: the editor font family, its size and sub-families (the IDE's defaults: JetBrains Mono, 13).
package com.intellij.openapi.editor.colors;

public class FontPreferences {
  private final String fontFamily = "JetBrains Mono";
  private final float size = 13f;

  public String getFontFamily() {
    return fontFamily;
  }

  public float getSize2D(String fontFamily) {
    return size;
  }

  public String getRegularSubFamily() {
    return null;
  }

  public String getBoldSubFamily() {
    return null;
  }
}
