// Stand-in for the IDE platform's JBUI: unscaled sizes (scale returns its argument), plain borders, fonts and theme colours.
package com.intellij.util.ui;

import javax.swing.BorderFactory;
import javax.swing.UIManager;
import javax.swing.border.Border;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.function.Supplier;

public final class JBUI {
  private JBUI() {
  }

  public static int scale(int i) {
    return i;
  }

  public static float scale(float f) {
    return f;
  }

  public static JBInsets insets(int top, int left, int bottom, int right) {
    return new JBInsets(top, left, bottom, right);
  }

  public static JBInsets insets(int all) {
    return new JBInsets(all, all, all, all);
  }

  public static JBInsets insets(int topBottom, int leftRight) {
    return new JBInsets(topBottom, leftRight, topBottom, leftRight);
  }

  public static JBInsets insetsTop(int top) {
    return new JBInsets(top, 0, 0, 0);
  }

  public static JBInsets insetsBottom(int bottom) {
    return new JBInsets(0, 0, bottom, 0);
  }

  public static JBInsets emptyInsets() {
    return new JBInsets(0, 0, 0, 0);
  }

  public static final class Borders {
    private Borders() {
    }

    public static Border empty() {
      return BorderFactory.createEmptyBorder();
    }

    public static Border empty(int all) {
      return BorderFactory.createEmptyBorder(all, all, all, all);
    }

    public static Border empty(int topBottom, int leftRight) {
      return BorderFactory.createEmptyBorder(topBottom, leftRight, topBottom, leftRight);
    }

    public static Border empty(int top, int left, int bottom, int right) {
      return BorderFactory.createEmptyBorder(top, left, bottom, right);
    }

    public static Border empty(Insets insets) {
      return empty(insets.top, insets.left, insets.bottom, insets.right);
    }

    public static Border emptyTop(int top) {
      return empty(top, 0, 0, 0);
    }

    public static Border emptyRight(int right) {
      return empty(0, 0, 0, right);
    }

    public static Border customLine(Color color, int thickness) {
      return BorderFactory.createLineBorder(color, thickness);
    }

    public static Border customLine(Color color) {
      return customLine(color, 1);
    }

    public static Border customLine(Color color, int top, int left, int bottom, int right) {
      return BorderFactory.createMatteBorder(top, left, bottom, right, color);
    }

    public static Border compound(Border outside, Border inside) {
      return BorderFactory.createCompoundBorder(outside, inside);
    }

    public static Border customLineRight(Color color) {
      return customLine(color, 0, 0, 0, 1);
    }
  }

  public static final class Fonts {
    private Fonts() {
    }

    public static JBFont label() {
      return JBFont.label();
    }

    public static JBFont label(float size) {
      return JBFont.label().deriveFont(size);
    }

    public static JBFont smallFont() {
      return JBFont.small();
    }
  }

  public static final class CurrentTheme {
    private CurrentTheme() {
    }

    private static Color color(String key, Color fallback) {
      Color c = UIManager.getColor(key);
      return c != null ? c : fallback;
    }

    public static final class Validator {
      private Validator() {
      }

      /**
       * Fixed colours in this stub, for this and the background; the platform takes both from the
       * current theme.
       */
      public static Color errorBorderColor() {
        return Color.RED;
      }

      public static Color errorBackgroundColor() {
        return Color.PINK;
      }
    }

    public static final class LicenseDialog {
      private LicenseDialog() {
      }

      public static Color getSeparatorColor() {
        return color("LicenseDialog.separatorColor", new Color(0xD1D1D1));
      }

      public static final class LicenseServer {
        private LicenseServer() {
        }

        public static Color getSeparatorColor() {
          return color("LicenseDialog.LicenseServer.separatorColor", new Color(0xD1D1D1));
        }
      }
    }

    public static final class Popup {
      private Popup() {
      }

      public static final class Selection {
        private Selection() {
        }

        /**
         * Always 0 here; the platform reads these popup selection sizes from the theme and scales
         * them.
         */
        public static final Supplier<Integer> ARC = () -> 0;
        public static final Supplier<Integer> LEFT_RIGHT_INSET = () -> 0;
      }
    }

    public static final class CustomFrameDecorations {
      private CustomFrameDecorations() {
      }

      public static Color separatorForeground() {
        return color("Separator.foreground", Color.GRAY);
      }
    }
  }
}
