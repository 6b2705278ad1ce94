// Stand-in for the IDE platform's MessageDialogBuilder: yes/no and custom-button message dialogs through JOptionPane.
package com.intellij.openapi.ui;

import javax.swing.JCheckBox;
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

    private DoNotAskOption doNotAskOption;

    // With a "do not ask again" option, its box is shown under the message and the option is told the answer when the dialog closes.
    public boolean ask(Component parent) {
      JCheckBox box = doNotAskOption == null ? null : new JCheckBox(doNotAskOption.getDoNotShowMessage());
      Object shown = box == null ? message : new Object[]{message, box};
      boolean yes = JOptionPane.showConfirmDialog(parent, shown, title, JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION;
      if (box != null) doNotAskOption.setToBeShown(!box.isSelected(), yes ? DialogWrapper.OK_EXIT_CODE : DialogWrapper.CANCEL_EXIT_CODE);
      return yes;
    }

    // Adds a "do not ask again" box to the dialog; none when the option is null.
    public YesNo doNotAsk(DoNotAskOption doNotAskOption) {
      this.doNotAskOption = doNotAskOption;
      return this;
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
