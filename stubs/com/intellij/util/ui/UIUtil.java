// Stand-in for the IDE platform's UIUtil: look-and-feel colours from UIManager and a CSS font declaration.
package com.intellij.util.ui;

import javax.swing.UIManager;
import java.awt.Color;
import java.awt.Font;

public final class UIUtil {
  private UIUtil() {
  }

  private static Color color(String key, Color fallback) {
    Color c = UIManager.getColor(key);
    return c != null ? c : fallback;
  }

  public static Color getListBackground() {
    return color("List.background", Color.WHITE);
  }

  public static Color getListForeground() {
    return color("List.foreground", Color.BLACK);
  }

  /**
   * Ignores focused; the platform gives an unfocused list a different, inactive selection colour.
   */
  public static Color getListBackground(boolean selected, boolean focused) {
    return selected ? color("List.selectionBackground", new Color(0x2675BF)) : getListBackground();
  }

  public static Color getListForeground(boolean selected, boolean focused) {
    return selected ? color("List.selectionForeground", Color.WHITE) : getListForeground();
  }

  public static Color getLabelDisabledForeground() {
    return color("Label.disabledForeground", Color.GRAY);
  }

  public static boolean isUnderDarcula() {
    String name = UIManager.getLookAndFeel() == null ? "" : UIManager.getLookAndFeel().getName();
    return name.toLowerCase().contains("darcula") || name.toLowerCase().contains("dark");
  }

  public static String getCssFontDeclaration(Font font, Color fgColor, Color linkColor, String liImg) {
    StringBuilder sb = new StringBuilder("<style>");
    sb.append("body, div, td, p {font-family:'").append(font.getFamily()).append("'; font-size:").append(font.getSize()).append("pt;");
    if (fgColor != null) sb.append(" color:").append(toHex(fgColor)).append(';');
    sb.append("}");
    if (linkColor != null) sb.append(" a {color:").append(toHex(linkColor)).append(";}");
    if (liImg != null) sb.append(" ul {list-style-image:url('").append(liImg).append("');}");
    return sb.append("</style>").toString();
  }

  private static String toHex(Color c) {
    return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
  }

  // Walks a component tree: a component's children are those of a Container.
  public static com.intellij.util.containers.JBTreeTraverser<java.awt.Component> uiTraverser(java.awt.Component root) {
    return new com.intellij.util.containers.JBTreeTraverser<>(root, c -> c instanceof java.awt.Container ? java.util.Arrays.asList(((java.awt.Container)c).getComponents()) : java.util.Collections.emptyList());
  }

  // Lays out the component and all components inside it.
  public static void layoutRecursively(java.awt.Component component) {
    if (component instanceof java.awt.Container) {
      java.awt.Container container = (java.awt.Container)component;
      container.doLayout();
      for (java.awt.Component child : container.getComponents()) layoutRecursively(child);
    }
  }

  public static Color toAlpha(Color color, int alpha) {
    Color base = color != null ? color : Color.BLACK;
    return new Color(base.getRed(), base.getGreen(), base.getBlue(), Math.max(0, Math.min(255, alpha)));
  }

  /** The font itself: the stand-in has no fallback fonts for the characters a font lacks. */
  public static Font getFontWithFallback(Font font) {
    return font;
  }

  public static void invokeLaterIfNeeded(Runnable runnable) {
    com.intellij.openapi.application.RunInEdtKt.runInEdt(null, () -> {
      runnable.run();
      return kotlin.Unit.INSTANCE;
    });
  }
}
