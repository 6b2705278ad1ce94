// Stand-in for the IDE platform's ActionManager: the actions registered by id (from the plugin descriptor's <actions>).
package com.intellij.openapi.actionSystem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionManager {
  private static final ActionManager instance = new ActionManager();

  private final Map<String, AnAction> actions = new ConcurrentHashMap<>();

  public static ActionManager getInstance() {
    return instance;
  }

  public AnAction getAction(String id) {
    return actions.get(id);
  }

  public void registerAction(String actionId, AnAction action) {
    actions.put(actionId, action);
  }

  public String getId(AnAction action) {
    for (Map.Entry<String, AnAction> entry : actions.entrySet()) {
      if (entry.getValue() == action) return entry.getKey();
    }
    return null;
  }

  // A toolbar that shows the group's actions as buttons; a button performs its action with an event of the given place.
  public ActionToolbar createActionToolbar(String place, ActionGroup group, boolean horizontal) {
    javax.swing.JPanel panel = new javax.swing.JPanel();
    panel.setLayout(new javax.swing.BoxLayout(panel, horizontal ? javax.swing.BoxLayout.X_AXIS : javax.swing.BoxLayout.Y_AXIS));
    for (AnAction action : group.getChildren(null)) {
      javax.swing.JButton button = new javax.swing.JButton(action.getTemplatePresentation().getText());
      button.addActionListener(event -> action.actionPerformed(new AnActionEvent(dataId -> buttonData(button, dataId), action.getTemplatePresentation().clone(), place)));
      panel.add(button);
    }
    return new ActionToolbar() {
      @Override
      public javax.swing.JComponent getComponent() {
        return panel;
      }

      @Override
      public void setTargetComponent(javax.swing.JComponent component) {
      }
    };
  }

  // A toolbar button's data, as the IDE's data manager answers it: the button as the context component, and the project of its
  // window (an open project whose frame carries the project's name as its title).
  private static Object buttonData(javax.swing.JButton button, String dataId) {
    if (PlatformDataKeys.CONTEXT_COMPONENT.getName().equals(dataId)) return button;
    if (!CommonDataKeys.PROJECT.getName().equals(dataId)) return null;
    java.awt.Window window = javax.swing.SwingUtilities.getWindowAncestor(button);
    if (!(window instanceof java.awt.Frame)) return null;
    for (com.intellij.openapi.project.Project project : com.intellij.openapi.project.ProjectManager.getInstance().getOpenProjects()) {
      if (project.getName().equals(((java.awt.Frame)window).getTitle())) return project;
    }
    return null;
  }
}
