// Stand-in for the IDE platform's LayeredIcon: icons painted on top of each other, each at its offset.
package com.intellij.ui;

import javax.swing.Icon;
import java.awt.Component;
import java.awt.Graphics;

public class LayeredIcon implements Icon {
  private final Icon[] icons;
  private final int[] xs;
  private final int[] ys;

  public LayeredIcon(int layerCount) {
    icons = new Icon[layerCount];
    xs = new int[layerCount];
    ys = new int[layerCount];
  }

  public void setIcon(Icon icon, int layer) {
    setIcon(icon, layer, 0, 0);
  }

  public void setIcon(Icon icon, int layer, int hShift, int vShift) {
    icons[layer] = icon;
    xs[layer] = hShift;
    ys[layer] = vShift;
  }

  // Offset by a SwingConstants position is not modelled: the icon is placed at its top-left corner.
  public void setIcon(Icon icon, int layer, int constraint) {
    setIcon(icon, layer, 0, 0);
  }

  @Override
  public void paintIcon(Component c, Graphics g, int x, int y) {
    for (int i = 0; i < icons.length; i++) {
      if (icons[i] != null) icons[i].paintIcon(c, g, x + xs[i], y + ys[i]);
    }
  }

  @Override
  public int getIconWidth() {
    int w = 0;
    for (int i = 0; i < icons.length; i++) if (icons[i] != null) w = Math.max(w, xs[i] + icons[i].getIconWidth());
    return w;
  }

  @Override
  public int getIconHeight() {
    int h = 0;
    for (int i = 0; i < icons.length; i++) if (icons[i] != null) h = Math.max(h, ys[i] + icons[i].getIconHeight());
    return h;
  }
}
