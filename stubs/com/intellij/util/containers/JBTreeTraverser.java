// Stand-in for the IDE platform's JBTreeTraverser: walks a tree from its root through a children function.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class JBTreeTraverser<T> {
  private final T root;
  private final Function<? super T, ? extends Iterable<? extends T>> children;

  public JBTreeTraverser(T root, Function<? super T, ? extends Iterable<? extends T>> children) {
    this.root = root;
    this.children = children;
  }

  // The root, then each child's subtree in order.
  public JBIterable<T> preOrderDfsTraversal() {
    List<T> result = new ArrayList<>();
    collect(root, result);
    return JBIterable.from(result);
  }

  private void collect(T node, List<T> result) {
    result.add(node);
    for (T child : children.apply(node)) collect(child, result);
  }
}
