package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.util.Processor
import com.jetbrains.rd.ide.model.RdGotoRequest
import com.jetbrains.rd.ide.model.gotoModel
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.runBlocking

/**
 * A Search Everywhere tab of the IDE's ([baseContributor]: its id and group) whose items the backend finds: the pattern goes through the
 * protocol and each item the backend answers is shown from its protocol text.
 */
abstract class ProtocolSearchEverywhereContributorOverridingIdea(val project: Project) : SearchEverywhereContributor<ProtocolNavigationItem> {
  abstract val baseContributor: SearchEverywhereContributor<*>

  /** Whether presenting an item may look the file up in the client's VFS (no: the backend's text is shown) */
  abstract val shouldAccessVfsWhenPresentingItems: Boolean

  override fun getSearchProviderId(): String = baseContributor.searchProviderId

  override fun getGroupName(): String = baseContributor.groupName

  override fun fetchElements(pattern: String, progressIndicator: ProgressIndicator, consumer: Processor<in ProtocolNavigationItem>) {
    fetchFromBackend(project, searchProviderId, pattern, consumer)
  }

  override fun dispose() {
    Disposer.dispose(baseContributor)
  }
}

/** Hands [consumer] the items that the backend's contributor [contributorId] finds for [pattern], until it returns false */
internal fun fetchFromBackend(project: Project, contributorId: String, pattern: String, consumer: Processor<in ProtocolNavigationItem>) {
  if (pattern.isEmpty()) return
  val request = RdGotoRequest(contributorId, pattern)
  val items = runBlocking { IdeBackend.getInstance(project).protocol.gotoModel.search.startSuspending(request) }
  for (item in items) {
    if (!consumer.process(ProtocolNavigationItem(item))) return
  }
}
