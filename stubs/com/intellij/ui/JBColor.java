// Stand-in for the IDE platform's JBColor: a Color with a light and a dark variant; the light one is used unless the look and feel is dark.
package com.intellij.ui;

import com.intellij.util.ui.UIUtil;

import javax.swing.UIManager;
import java.awt.Color;

/**
 * The light value lives in Color itself, the dark one in a field.
 */
public class JBColor extends Color {
  public static final JBColor GRAY = new JBColor(Color.GRAY, Color.GRAY);
  public static final JBColor gray = GRAY;
  public static final JBColor PINK = new JBColor(Color.PINK, Color.PINK);
  public static final JBColor RED = new JBColor(Color.RED, Color.RED);
  public static final JBColor WHITE = new JBColor(Color.WHITE, Color.BLACK);
  public static final JBColor BLACK = new JBColor(Color.BLACK, Color.WHITE);
  public static final JBColor BLUE = new JBColor(Color.BLUE, DarculaColors.BLUE);

  private final Color darkColor;

  public JBColor(Color regular, Color dark) {
    super(regular.getRGB(), true);
    this.darkColor = dark;
  }

  public JBColor(int rgb, int darkRgb) {
    this(new Color(rgb), new Color(darkRgb));
  }

  private Color current() {
    return UIUtil.isUnderDarcula() ? darkColor : new Color(super.getRGB(), true);
  }

  @Override
  public int getRGB() {
    return current().getRGB();
  }

  /**
   * Resolves the key once here; the platform resolves it on each use, following theme changes.
   */
  public static JBColor namedColor(String name, Color defaultColor) {
    Color c = UIManager.getColor(name);
    Color use = c != null ? c : defaultColor;
    return use instanceof JBColor jb ? jb : new JBColor(use, use);
  }

  public static JBColor namedColor(String name, int defaultRgb) {
    return namedColor(name, new Color(defaultRgb));
  }

  public static Color background() {
    return namedColor("Panel.background", Color.WHITE);
  }

  public static Color foreground() {
    return namedColor("Label.foreground", Color.BLACK);
  }

  public static Color border() {
    return namedColor("Borders.color", Color.LIGHT_GRAY);
  }

  public static final JBColor MAGENTA = new JBColor(Color.MAGENTA, Color.MAGENTA);
}
