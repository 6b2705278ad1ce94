// Stand-in for the IDE platform's TreeVisitor: tells a tree walk, for each path, whether it found the node, goes on, or skips the children.
package com.intellij.ui.tree;

import javax.swing.tree.TreePath;

public interface TreeVisitor {
  Action visit(TreePath path);

  enum Action {
    INTERRUPT, CONTINUE, SKIP_CHILDREN, SKIP_SIBLINGS
  }
}
