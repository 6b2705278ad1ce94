/*
 * Builds the Search Everywhere file contributor with ProtocolNavigationItem results: an anonymous
 * ProtocolSearchEverywhereContributorOverridingIdea for the event's project, with a platform
 * FileSearchEverywhereContributor made from the same event as its base.
 */
package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.FileSearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem

class ThinClientGotoFileContributorFactory : SearchEverywhereContributorFactory<ProtocolNavigationItem> {
  override fun createContributor(initEvent: AnActionEvent): SearchEverywhereContributor<ProtocolNavigationItem> {
    // The !! throws a NullPointerException when the action event has no project, so this factory
    // works only from a project context.
    val project = initEvent.project!!
    return object : ProtocolSearchEverywhereContributorOverridingIdea(project) {
      /**
       * The base contributor gets the same initEvent, so it sees the same project and data context
       * as the wrapper.
       */
      override val baseContributor = FileSearchEverywhereContributor(initEvent)
      override val shouldAccessVfsWhenPresentingItems = false
    }
  }
}
