// Stand-in for the IDE platform's HTMLEditorKitBuilder: an HTMLEditorKit with an extra style sheet.
package com.intellij.util.ui;

import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;

public final class HTMLEditorKitBuilder {
  private StyleSheet styleSheet;

  public HTMLEditorKitBuilder withStyleSheet(StyleSheet styleSheet) {
    this.styleSheet = styleSheet;
    return this;
  }

  public HTMLEditorKit build() {
    HTMLEditorKit kit = new HTMLEditorKit();
    if (styleSheet != null) {
      StyleSheet own = new StyleSheet();
      own.addStyleSheet(kit.getStyleSheet());
      own.addStyleSheet(styleSheet);
      kit.setStyleSheet(own);
    }
    return kit;
  }
}
