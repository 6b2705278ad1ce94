// Stand-in for the IDE platform's InlineBanner: a coloured message panel with action links and an optional close button.
package com.intellij.ui;

import com.intellij.ui.components.ActionLink;

import javax.swing.*;
import java.awt.*;

/**
 * Status colours the background and border, with Info used for null; the close button runs only
 * the set action and does not hide the banner.
 */
public class InlineBanner extends JPanel {
  private final JEditorPane message = new JEditorPane("text/html", "");
  private final JPanel actions = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 0));
  private final JButton close = new JButton("\u00D7");
  private Runnable closeAction;

  public InlineBanner(String messageHtml, EditorNotificationPanel.Status status) {
    super(new BorderLayout(8, 4));
    EditorNotificationPanel.Status s = status == null ? EditorNotificationPanel.Status.Info : status;
    setBackground(s.background);
    setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(s.border), BorderFactory.createEmptyBorder(8, 12, 8, 8)));
    message.setEditable(false);
    message.setOpaque(false);
    message.setText(messageHtml);
    actions.setOpaque(false);
    close.setBorderPainted(false);
    close.setContentAreaFilled(false);
    close.addActionListener(e -> {
      if (closeAction != null) closeAction.run();
    });
    add(message, BorderLayout.CENTER);
    add(actions, BorderLayout.SOUTH);
    add(close, BorderLayout.EAST);
  }

  public InlineBanner addAction(String name, Runnable action) {
    actions.add(new ActionLink(name, e -> action.run()));
    return this;
  }

  public InlineBanner setCloseAction(Runnable action) {
    closeAction = action;
    return this;
  }

  public InlineBanner showCloseButton(boolean visible) {
    close.setVisible(visible);
    return this;
  }

  public InlineBanner setMessage(String messageHtml) {
    message.setText(messageHtml);
    return this;
  }
}
