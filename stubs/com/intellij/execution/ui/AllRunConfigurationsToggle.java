// Stand-in for the IDE platform's AllRunConfigurationsToggle: the run widget's toggle that shows or hides all run configurations; its state is kept here.
package com.intellij.execution.ui;

import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.Toggleable;

public class AllRunConfigurationsToggle extends AnAction implements Toggleable {
  private static volatile boolean showAll;

  public AllRunConfigurationsToggle() {
    super("All Configurations");
  }

  public boolean isSelected(AnActionEvent e) {
    return showAll;
  }

  public void setSelected(AnActionEvent e, boolean state) {
    showAll = state;
  }

  // Called before actionPerformed with the event that will be performed.
  public void beforeActionPerformedUpdate(AnActionEvent e) {
    update(e);
  }

  @Override
  public void actionPerformed(AnActionEvent e) {
    setSelected(e, !isSelected(e));
    update(e);
  }
}
