// Stand-in for the IDE platform's ActionPromoter: puts some of the actions that share a shortcut first.
package com.intellij.openapi.actionSystem;

import java.util.List;

public interface ActionPromoter {
  List<AnAction> promote(List<? extends AnAction> actions, DataContext context);
}
