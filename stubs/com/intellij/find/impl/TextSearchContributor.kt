// Stand-in for the IDE platform's TextSearchContributor: the "Text" tab of Search Everywhere over the local files (a client has none, so it finds nothing).
package com.intellij.find.impl

import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.util.Processor

class TextSearchContributor(val event: AnActionEvent) : SearchEverywhereContributor<Any> {
  override fun getSearchProviderId(): String = TextSearchContributor::class.java.simpleName

  override fun getGroupName(): String = "Text"

  override fun fetchElements(pattern: String, progressIndicator: ProgressIndicator, consumer: Processor<in Any>) {}

  companion object {
    class Factory : SearchEverywhereContributorFactory<Any> {
      override fun createContributor(initEvent: AnActionEvent): SearchEverywhereContributor<Any> = TextSearchContributor(initEvent)
    }
  }
}
