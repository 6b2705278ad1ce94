// Stand-in for the IDE platform's SearchEverywhereContributorFactory: the searchEverywhereContributor extension that makes a contributor for an action event.
package com.intellij.ide.actions.searcheverywhere;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.project.Project;

public interface SearchEverywhereContributorFactory<Item> {
  SearchEverywhereContributor<Item> createContributor(AnActionEvent initEvent);

  default boolean isAvailable(Project project) {
    return true;
  }
}
