// Stand-in for the IDE platform's SaveAndSyncHandler: a scheduled save or a refresh tells the SaveAndSyncHandlerListener topic first.
package com.intellij.ide;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;

/**
 * Only publishes beforeSave or beforeRefresh on the application bus; unlike the platform, it never
 * saves or refreshes anything itself.
 */
public class SaveAndSyncHandler {
  private static final SaveAndSyncHandler instance = new SaveAndSyncHandler();

  public static SaveAndSyncHandler getInstance() {
    return instance;
  }

  public void scheduleSave(SaveTask task, boolean forceExecuteImmediately) {
    ApplicationManager.getApplication().getMessageBus().syncPublisher(SaveAndSyncHandlerListener.TOPIC).beforeSave(task, forceExecuteImmediately);
  }

  public void refreshOpenFiles() {
    ApplicationManager.getApplication().getMessageBus().syncPublisher(SaveAndSyncHandlerListener.TOPIC).beforeRefresh();
  }

  public static final class SaveTask {
    private final Project project;
    private final boolean forceSavingAllSettings;

    public SaveTask(Project project, boolean forceSavingAllSettings) {
      this.project = project;
      this.forceSavingAllSettings = forceSavingAllSettings;
    }

    public Project getProject() {
      return project;
    }

    public boolean getForceSavingAllSettings() {
      return forceSavingAllSettings;
    }
  }
}
