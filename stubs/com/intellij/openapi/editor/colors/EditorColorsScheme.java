// Stand-in for the IDE platform's EditorColorsScheme: only the editor font preferences of the scheme.
package com.intellij.openapi.editor.colors;

public class EditorColorsScheme {
  private final FontPreferences fontPreferences = new FontPreferences();

  public FontPreferences getFontPreferences() {
    return fontPreferences;
  }
}
