/*
 * Builds the Search Everywhere symbol contributor in the same way as the file one: an anonymous
 * ProtocolSearchEverywhereContributorOverridingIdea for the event's project, with the platform
 * SymbolSearchEverywhereContributor as its base.
 */
package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.ide.actions.searcheverywhere.SymbolSearchEverywhereContributor
import com.intellij.openapi.actionSystem.AnActionEvent
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem

class ThinClientGotoSymbolContributorFactory : SearchEverywhereContributorFactory<ProtocolNavigationItem> {
  override fun createContributor(initEvent: AnActionEvent): SearchEverywhereContributor<ProtocolNavigationItem> {
    // The !! throws a NullPointerException when the action event has no project, so this factory
    // works only from a project context.
    val project = initEvent.project!!
    return object : ProtocolSearchEverywhereContributorOverridingIdea(project) {
      /**
       * The base is made from the same initEvent as the wrapper, so both work on one project and
       * data context.
       */
      override val baseContributor = SymbolSearchEverywhereContributor(initEvent)
      override val shouldAccessVfsWhenPresentingItems = false
    }
  }
}
