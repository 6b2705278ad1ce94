package com.intellij.ide.ui;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.DialogWrapper;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * In-product notification dialog opened by NotificationFacade.showInProductNotification with a value of the
 * notification source and a time stamp; purpose of both values unsure.
 */
public class InProductNotificationDialog extends DialogWrapper {
  private static final boolean enabled = true;

  private final int value;
  private final long time;

  public InProductNotificationDialog(Project project, int value, long time) {
    super(project);
    this.value = value;
    this.time = time;
    init();
  }

  /** Whether in-product notification dialogs may be shown. */
  public static boolean enabled() {
    return enabled;
  }

  @Override
  protected JComponent createCenterPanel() {
    return new JPanel();
  }

  /** Called after show(); what the dialog does on close is not known from its caller. */
  public void handleAction() {
  }
}
