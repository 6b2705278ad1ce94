// Stand-in for the IDE platform's DialogBuilder: a modal dialog around a center panel with OK and Cancel buttons; show() returns the exit code.
package com.intellij.openapi.ui;

import javax.swing.*;
import java.awt.*;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds a plain modal JDialog with no owner window, whereas the real builder shows through a
 * DialogWrapper; show() blocks until a button or the close box ends the dialog, then returns that
 * exit code.
 */
public class DialogBuilder {
  private JComponent centerPanel;
  private String title = "";
  private final List<ButtonAction> actions = new ArrayList<>();
  private final JLabel errorLabel = new JLabel();
  private JDialog dialog;
  private int exitCode = DialogWrapper.CANCEL_EXIT_CODE;

  public DialogBuilder() {
  }

  public void setCenterPanel(JComponent panel) {
    centerPanel = panel;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public CustomizableAction addOkAction() {
    ButtonAction action = new ButtonAction("OK", DialogWrapper.OK_EXIT_CODE);
    actions.add(action);
    return action;
  }

  public CustomizableAction addCancelAction() {
    ButtonAction action = new ButtonAction("Cancel", DialogWrapper.CANCEL_EXIT_CODE);
    actions.add(action);
    return action;
  }

  /** The open dialog's window, or null. */
  public Window getWindow() {
    return dialog;
  }

  /** Shows the dialog modally (call on the event thread) and returns its exit code. */
  public int show() {
    dialog = new JDialog((Frame)null, title, true);
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    dialog.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent e) {
        close(DialogWrapper.CANCEL_EXIT_CODE);
      }
    });
    JPanel content = new JPanel(new BorderLayout(0, 8));
    content.setBorder(BorderFactory.createEmptyBorder(10, 12, 10, 12));
    if (centerPanel != null) content.add(centerPanel, BorderLayout.CENTER);
    JPanel south = new JPanel(new BorderLayout());
    errorLabel.setForeground(Color.RED);
    south.add(errorLabel, BorderLayout.WEST);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    for (ButtonAction action : actions) {
      JButton button = new JButton(action.text);
      button.addActionListener(e -> action.perform());
      buttons.add(button);
      if (action.exitCode == DialogWrapper.OK_EXIT_CODE) dialog.getRootPane().setDefaultButton(button);
    }
    south.add(buttons, BorderLayout.EAST);
    content.add(south, BorderLayout.SOUTH);
    dialog.setContentPane(content);
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
    return exitCode;
  }

  private void close(int code) {
    exitCode = code;
    dialog.setVisible(false);
    dialog.dispose();
  }

  // OK first runs the validators of the dialog panels in the center panel; the first finding is shown and the dialog stays.
  private boolean validatePanels() {
    List<ValidationInfo> found = new ArrayList<>();
    collect(centerPanel, found);
    errorLabel.setText(found.isEmpty() ? "" : found.get(0).message);
    return found.isEmpty();
  }

  private static void collect(Component component, List<ValidationInfo> found) {
    if (component instanceof DialogPanel panel) found.addAll(panel.validateAll());
    if (component instanceof Container container) {
      for (Component child : container.getComponents()) collect(child, found);
    }
  }

  public interface CustomizableAction {
    void setText(String text);
  }

  private final class ButtonAction implements CustomizableAction {
    private String text;
    private final int exitCode;

    ButtonAction(String text, int exitCode) {
      this.text = text;
      this.exitCode = exitCode;
    }

    @Override
    public void setText(String text) {
      this.text = text;
    }

    void perform() {
      if (exitCode == DialogWrapper.OK_EXIT_CODE && !validatePanels()) return;
      close(exitCode);
    }
  }
}
