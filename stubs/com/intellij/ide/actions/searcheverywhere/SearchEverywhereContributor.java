// Stand-in for the IDE platform's SearchEverywhereContributor: one tab of Search Everywhere, finding the items that match a pattern.
package com.intellij.ide.actions.searcheverywhere;

import com.intellij.openapi.Disposable;
import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.util.Processor;

public interface SearchEverywhereContributor<Item> extends Disposable {
  ExtensionPointName<SearchEverywhereContributorFactory<?>> EP_NAME = new ExtensionPointName<>("com.intellij.searchEverywhereContributor");

  String getSearchProviderId();

  String getGroupName();

  /** Hands the items matching [pattern] to [consumer] until it returns false. */
  void fetchElements(String pattern, ProgressIndicator progressIndicator, Processor<? super Item> consumer);

  @Override
  default void dispose() {
  }
}
