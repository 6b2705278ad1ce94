// Stand-in for the IDE platform's FontPreferences: the editor font family, its size and sub-families (the IDE's defaults: JetBrains Mono, 13).
package com.intellij.openapi.editor.colors;

public class FontPreferences {
  private String fontFamily = "JetBrains Mono";
  private float size = 13f;

  public String getFontFamily() {
    return fontFamily;
  }

  public void setFontFamily(String fontFamily) {
    this.fontFamily = fontFamily;
  }

  public float getSize2D(String fontFamily) {
    return size;
  }

  public void setSize2D(float size) {
    this.size = size;
  }

  public String getRegularSubFamily() {
    return null;
  }

  public String getBoldSubFamily() {
    return null;
  }
}
