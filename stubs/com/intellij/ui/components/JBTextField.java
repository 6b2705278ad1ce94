// Stand-in for the IDE platform's JBTextField: a JTextField that paints a grey hint text while empty.
package com.intellij.ui.components;

import com.intellij.util.ui.StatusText;

import javax.swing.JTextField;
import java.awt.Graphics;

public class JBTextField extends JTextField {
  private final StatusText emptyText = new StatusText(this);

  public JBTextField() {
    super();
  }

  public JBTextField(int columns) {
    super(columns);
  }

  public JBTextField(String text) {
    super(text);
  }

  public StatusText getEmptyText() {
    return emptyText;
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    if (getText().isEmpty()) emptyText.paint(this, g);
  }
}
