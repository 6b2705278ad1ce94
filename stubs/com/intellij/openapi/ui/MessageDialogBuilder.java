// Stand-in for the IDE platform's MessageDialogBuilder: yes/no and custom-button message dialogs through JOptionPane.
package com.intellij.openapi.ui;

import javax.swing.JOptionPane;
import java.awt.Component;

public abstract class MessageDialogBuilder {
  protected final String title;
  protected final String message;

  protected MessageDialogBuilder(String title, String message) {
    this.title = title;
    this.message = message;
  }

  public static YesNo yesNo(String title, String message) {
    return new YesNo(title, message);
  }

  public static final class YesNo extends MessageDialogBuilder {
    YesNo(String title, String message) {
      super(title, message);
    }

    public boolean ask(Component parent) {
      return JOptionPane.showConfirmDialog(parent, message, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
    }
  }

  public static final class Message extends MessageDialogBuilder {
    private String[] buttons = {"OK"};

    public Message(String title, String message) {
      super(title, message);
    }

    public Message buttons(String... buttons) {
      this.buttons = buttons;
      return this;
    }

    // Returns the text of the chosen button, or null when the dialog is closed.
    public String show(Object project, Component parent) {
      int choice = JOptionPane.showOptionDialog(parent, message, title, JOptionPane.DEFAULT_OPTION,
        JOptionPane.INFORMATION_MESSAGE, null, buttons, buttons[buttons.length - 1]);
      return choice >= 0 ? buttons[choice] : null;
    }
  }
}
