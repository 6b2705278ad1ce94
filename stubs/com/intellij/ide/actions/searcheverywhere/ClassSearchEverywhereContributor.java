// Stand-in for the IDE platform's ClassSearchEverywhereContributor: the "Classes" tab of Search Everywhere over the local indexes (a client has none, so it finds nothing).
package com.intellij.ide.actions.searcheverywhere;

import com.intellij.openapi.actionSystem.AnActionEvent;
import com.intellij.openapi.progress.ProgressIndicator;
import com.intellij.util.Processor;

public class ClassSearchEverywhereContributor implements SearchEverywhereContributor<Object> {
  private final AnActionEvent initEvent;

  public ClassSearchEverywhereContributor(AnActionEvent initEvent) {
    this.initEvent = initEvent;
  }

  @Override
  public String getSearchProviderId() {
    return ClassSearchEverywhereContributor.class.getSimpleName();
  }

  @Override
  public String getGroupName() {
    return "Classes";
  }

  @Override
  public void fetchElements(String pattern, ProgressIndicator progressIndicator, Processor<? super Object> consumer) {
  }

  public static class Factory implements SearchEverywhereContributorFactory<Object> {
    @Override
    public SearchEverywhereContributor<Object> createContributor(AnActionEvent initEvent) {
      return new ClassSearchEverywhereContributor(initEvent);
    }
  }
}
