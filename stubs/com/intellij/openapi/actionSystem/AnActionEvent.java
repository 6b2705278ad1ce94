// Stand-in for the IDE platform's AnActionEvent: carries the data context (with the project), the presentation and the place.
package com.intellij.openapi.actionSystem;

import com.intellij.openapi.project.Project;

public class AnActionEvent {
  private final DataContext dataContext;
  private final Presentation presentation;
  private final String place;

  public AnActionEvent(DataContext dataContext, Presentation presentation, String place) {
    this.dataContext = dataContext;
    this.presentation = presentation;
    this.place = place;
  }

  public Project getProject() {
    return getData(CommonDataKeys.PROJECT);
  }

  public <T> T getData(DataKey<T> key) {
    return key.getData(dataContext);
  }

  public DataContext getDataContext() {
    return dataContext;
  }

  public Presentation getPresentation() {
    return presentation;
  }

  public String getPlace() {
    return place;
  }

  public ActionManager getActionManager() {
    return ActionManager.getInstance();
  }
}
