// Stand-in for the IDE platform's TreeUtil: selects a path in a tree (making it visible) and finds the path that a visitor looks for.
package com.intellij.util.ui.tree;

import com.intellij.ui.tree.TreeVisitor;

import javax.swing.JTree;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

public final class TreeUtil {
  private TreeUtil() {
  }

  public static void selectPath(JTree tree, TreePath path) {
    tree.makeVisible(path);
    tree.setSelectionPath(path);
    tree.scrollPathToVisible(path);
  }

  /** The first path, in depth-first order from the model's root, at which the visitor interrupts; null if there is none. */
  public static TreePath visitModel(TreeModel model, TreeVisitor visitor) {
    Object root = model.getRoot();
    return root == null ? null : visit(model, new TreePath(root), visitor);
  }

  private static TreePath visit(TreeModel model, TreePath path, TreeVisitor visitor) {
    TreeVisitor.Action action = visitor.visit(path);
    if (action == TreeVisitor.Action.INTERRUPT) return path;
    if (action != TreeVisitor.Action.CONTINUE) return null;
    Object node = path.getLastPathComponent();
    for (int i = 0; i < model.getChildCount(node); i++) {
      TreePath found = visit(model, path.pathByAddingChild(model.getChild(node, i)), visitor);
      if (found != null) return found;
    }
    return null;
  }
}
