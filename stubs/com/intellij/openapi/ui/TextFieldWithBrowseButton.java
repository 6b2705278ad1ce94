// Stand-in for the IDE platform's TextFieldWithBrowseButton: a text field with a "…" button that picks a file into it.
package com.intellij.openapi.ui;

import com.intellij.ui.components.JBTextField;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import java.awt.BorderLayout;

public class TextFieldWithBrowseButton extends JPanel {
  private final JBTextField textField = new JBTextField();
  private final JButton button = new JButton("\u2026");

  public TextFieldWithBrowseButton(String browseDialogTitle) {
    super(new BorderLayout());
    add(textField, BorderLayout.CENTER);
    add(button, BorderLayout.EAST);
    // Here the button always opens a Swing file chooser, while the platform class's button does
    // nothing until a browse listener is added.
    button.addActionListener(e -> {
      JFileChooser chooser = new JFileChooser();
      chooser.setDialogTitle(browseDialogTitle);
      chooser.setFileHidingEnabled(false);
      if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        textField.setText(chooser.getSelectedFile().getPath());
      }
    });
  }

  public JTextField getTextField() {
    return textField;
  }

  public JButton getButton() {
    return button;
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String text) {
    textField.setText(text);
  }
}
