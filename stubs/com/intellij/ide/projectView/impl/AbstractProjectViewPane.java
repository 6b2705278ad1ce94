// Stand-in for the IDE platform's AbstractProjectViewPane: one pane (view) of the Project tool window, known by its id; its component, its tree and, as data, the user objects selected in the tree.
package com.intellij.ide.projectView.impl;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.actionSystem.DataProvider;
import com.intellij.openapi.actionSystem.PlatformCoreDataKeys;
import com.intellij.openapi.project.Project;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;
import java.util.Arrays;

public abstract class AbstractProjectViewPane implements Disposable, DataProvider {
  protected final Project myProject;
  protected JTree myTree;

  protected AbstractProjectViewPane(Project project) {
    myProject = project;
  }

  public abstract String getId();

  public String getTitle() {
    return getId();
  }

  /** The pane's component, made when the pane is added to the project view. */
  public JComponent createComponent() {
    return new JPanel();
  }

  public JTree getTree() {
    return myTree;
  }

  public Object[] getSelectedUserObjects() {
    TreePath[] paths = myTree == null ? null : myTree.getSelectionPaths();
    if (paths == null) return new Object[0];
    return Arrays.stream(paths).map(path -> ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject()).toArray();
  }

  @Override
  public Object getData(String dataId) {
    return PlatformCoreDataKeys.SELECTED_ITEMS.getName().equals(dataId) ? getSelectedUserObjects() : null;
  }

  @Override
  public void dispose() {
  }
}
