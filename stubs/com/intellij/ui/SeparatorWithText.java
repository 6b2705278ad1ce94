// Stand-in for the IDE platform's SeparatorWithText: a horizontal line with an optional caption.
package com.intellij.ui;

import javax.swing.JComponent;
import javax.swing.UIManager;
import java.awt.*;

public class SeparatorWithText extends JComponent {
  private String caption;
  private boolean captionCentered = true;
  private boolean hideLine;

  public SeparatorWithText() {
    setFont(UIManager.getFont("Label.font"));
  }

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption = caption;
    revalidate();
    repaint();
  }

  public void setCaptionCentered(boolean captionCentered) {
    this.captionCentered = captionCentered;
    repaint();
  }

  public void setHideLine(boolean hideLine) {
    this.hideLine = hideLine;
    repaint();
  }

  @Override
  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    int w = caption == null ? 0 : fm.stringWidth(caption);
    return new Dimension(w + 20, fm.getHeight() + 6);
  }

  @Override
  protected void paintComponent(Graphics g) {
    FontMetrics fm = g.getFontMetrics(getFont());
    int mid = getHeight() / 2;
    int textW = caption == null || caption.isEmpty() ? 0 : fm.stringWidth(caption) + 8;
    int textX = captionCentered ? (getWidth() - textW) / 2 : 0;
    // The line colour is fixed light grey in this stub, while the platform class takes its
    // separator colour from the current theme.
    g.setColor(Color.LIGHT_GRAY);
    if (!hideLine) {
      g.drawLine(0, mid, Math.max(0, textX - 1), mid);
      g.drawLine(textX + textW, mid, getWidth(), mid);
    }
    if (textW > 0) {
      g.setColor(getForeground());
      g.setFont(getFont());
      g.drawString(caption, textX + 4, mid + fm.getAscent() / 2 - 1);
    }
  }
}
