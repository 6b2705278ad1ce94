// Stand-in for the IDE platform's WeighingNewActionGroup: the "New" group of the project view; enabled where there is a project.
package com.intellij.ide.actions;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.actionSystem.DefaultActionGroup;

public class WeighingNewActionGroup extends DefaultActionGroup {
  @Override
  public void update(AnActionEvent e) {
    e.getPresentation().setEnabledAndVisible(e.getProject() != null);
  }
}
