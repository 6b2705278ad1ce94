// Stand-in for the IDE platform's AnimatedIcon: a spinner icon that paints one frame by the current time.
package com.intellij.ui;

import javax.swing.Icon;
import java.awt.*;

/**
 * Paints eight dots by the clock; unlike the platform's icon, it schedules no repaint itself.
 */
public class AnimatedIcon implements Icon {
  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    int step = (int) (System.currentTimeMillis() / 125 % 8);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (int i = 0; i < 8; i++) {
      double a = Math.PI * 2 * i / 8;
      g2.setColor(i == step ? Color.DARK_GRAY : Color.LIGHT_GRAY);
      g2.fillOval(x + 6 + (int) Math.round(5 * Math.cos(a)), y + 6 + (int) Math.round(5 * Math.sin(a)), 3, 3);
    }
    g2.dispose();
  }

  @Override
  public int getIconWidth() {
    return 16;
  }

  @Override
  public int getIconHeight() {
    return 16;
  }

  public static class Default extends AnimatedIcon {
    public static final AnimatedIcon INSTANCE = new Default();
  }
}
