// Stand-in for the IDE platform's AllIcons: small plain painted icons under the names the project uses.
package com.intellij.icons;

import javax.swing.Icon;
import java.awt.*;

public final class AllIcons {
  private AllIcons() {
  }

  /**
   * Each icon here is a 16 by 16 box painted with a filled 10-pixel circle in one colour, unlike
   * the platform's icons, which are loaded images.
   */
  static Icon icon(Color color) {
    return new Icon() {
      @Override
      public void paintIcon(Component c, Graphics g, int x, int y) {
        g.setColor(color);
        g.fillOval(x + 3, y + 3, 10, 10);
      }

      @Override
      public int getIconWidth() {
        return 16;
      }

      @Override
      public int getIconHeight() {
        return 16;
      }
    };
  }

  public static final class General {
    public static final Icon ArrowDown = icon(Color.GRAY);
    public static final Icon ArrowRight = icon(Color.GRAY);
    public static final Icon NotificationWarning = icon(Color.ORANGE);
    public static final Icon SuccessLogin = icon(new Color(0x59A869));
    public static final Icon ContextHelp = icon(new Color(0x6E6E6E));
    public static final Icon ChevronDown = icon(Color.GRAY);
    public static final Icon ChevronRight = icon(Color.GRAY);
  }

  public static final class Ide {
    public static final Icon External_link_arrow = icon(Color.GRAY);
  }

  public static final class Plugins {
    public static final Icon PluginLogo = icon(new Color(0x3592C4));
    public static final Icon Disabled = icon(Color.LIGHT_GRAY);
  }

  public static final class Actions {
    public static final Icon Preview = icon(Color.GRAY);
    public static final Icon EnableNewUiSelected = icon(new Color(0x3574F0));
  }
}
