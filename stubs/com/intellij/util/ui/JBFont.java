// Stand-in for the IDE platform's JBFont: a Font with chainable size and style helpers.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Font;

public class JBFont extends Font {
  private JBFont(Font font) {
    super(font);
  }

  private static Font base() {
    Font f = UIManager.getFont("Label.font");
    return f != null ? f : new Font(Font.DIALOG, Font.PLAIN, 13);
  }

  public static JBFont create(Font font) {
    return font instanceof JBFont jb ? jb : new JBFont(font);
  }

  public static JBFont label() {
    return new JBFont(base());
  }

  public static JBFont regular() {
    return label();
  }

  public static JBFont medium() {
    return label().lessOn(1f);
  }

  public static JBFont small() {
    return label().lessOn(2f);
  }

  /**
   * Bold at label size; the platform's h1 is also larger.
   */
  public static JBFont h1() {
    return label().asBold();
  }

  /**
   * Label size; the platform's h3 is larger than a label.
   */
  public static JBFont h3() {
    return label();
  }

  public JBFont biggerOn(float size) {
    return new JBFont(deriveFont(getSize2D() + size));
  }

  public JBFont lessOn(float size) {
    return new JBFont(deriveFont(Math.max(1f, getSize2D() - size)));
  }

  public JBFont asBold() {
    return new JBFont(deriveFont(Font.BOLD));
  }

  @Override
  public JBFont deriveFont(float size) {
    return new JBFont(super.deriveFont(size));
  }
}
