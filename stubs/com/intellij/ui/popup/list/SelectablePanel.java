// Stand-in for the IDE platform's SelectablePanel: wraps a component and paints a rounded selection background behind it.
package com.intellij.ui.popup.list;

import javax.swing.JComponent;
import javax.swing.JPanel;
import java.awt.*;

public class SelectablePanel extends JPanel {
  private Color selectionColor;
  private int selectionArc;
  private Insets selectionInsets = new Insets(0, 0, 0, 0);

  public SelectablePanel() {
    super(new BorderLayout());
  }

  public static SelectablePanel wrap(JComponent component) {
    SelectablePanel panel = new SelectablePanel();
    panel.add(component, BorderLayout.CENTER);
    return panel;
  }

  public void setSelectionColor(Color color) {
    selectionColor = color;
    repaint();
  }

  public Color getSelectionColor() {
    return selectionColor;
  }

  public void setSelectionArc(int arc) {
    selectionArc = arc;
  }

  public void setSelectionInsets(Insets insets) {
    selectionInsets = insets;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (selectionColor != null) {
      g.setColor(selectionColor);
      Insets in = selectionInsets;
      g.fillRoundRect(in.left, in.top, getWidth() - in.left - in.right, getHeight() - in.top - in.bottom, selectionArc, selectionArc);
    }
  }
}
