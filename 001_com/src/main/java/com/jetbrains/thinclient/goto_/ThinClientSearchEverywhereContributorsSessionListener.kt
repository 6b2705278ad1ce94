/*
 * Exposes the backend's Search Everywhere contributors as client tabs for one session. When the
 * session starts, it watches the goto model's contributor map. Each added contributor registers a
 * MyFactory in the Search Everywhere extension point, and a removed one unregisters the factory
 * with its id. When the session's lifetime ends, the contributors still in the map are
 * unregistered. Each tab sends its search to the backend through fetchFromBackend.
 */
package com.jetbrains.thinclient.goto_

import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.openapi.project.Project
import com.intellij.util.Processor
import com.intellij.util.application
import com.jetbrains.rd.ide.model.RdGotoContributor
import com.jetbrains.rd.ide.model.gotoModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rdclient.client.ClientAppSessionImpl
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem

/**
 * Adds a Search Everywhere tab for each tab of the backend's, while the session and the backend have it; a tab whose id a contributor
 * of the client's already has (e.g. Files, Symbols) is left to that one
 */
class ThinClientSearchEverywhereContributorsSessionListener : ClientSessionListener {
  override fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
    // Only a ClientAppSessionImpl carries the protocol, so any other session gets no backend tabs.
    val protocol = (appSession as? ClientAppSessionImpl)?.protocol ?: return
    protocol.gotoModel.contributors.adviseAddRemove(lifetime) { kind, _, contributor ->
      when (kind) {
        AddRemove.Add -> SearchEverywhereContributor.EP_NAME.register(MyFactory(contributor))
        // The removed contributor's id picks the factory to drop.
        AddRemove.Remove -> unregister(contributor.id)
      }
    }
    lifetime.onTermination { for (contributor in protocol.gotoModel.contributors.toMap().values) unregister(contributor.id) }
  }

  private fun unregister(id: String) {
    // An extension is dropped when the predicate is false, which means a MyFactory whose id
    // matches. Each adapter is instantiated to read that id.
    SearchEverywhereContributor.EP_NAME.unregisterExtensions({ _, adapter -> (adapter.createInstance<Any>(application) as? MyFactory)?.id != id }, false)
  }

  /** The factory of a backend's tab */
  class MyFactory(private val contributor: RdGotoContributor) : SearchEverywhereContributorFactory<ProtocolNavigationItem> {
    /**
     * Ties the factory to its backend contributor so that unregister can find it.
     */
    val id: String get() = contributor.id

    override fun isAvailable(project: Project): Boolean =
      SearchEverywhereContributor.EP_NAME.extensionList.none(ThinClientSearchEverywhereContributorsSessionListenerMyFactoryIsAvailableNotMyFactoryWithSameIdClosure(project, this))

    override fun createContributor(initEvent: AnActionEvent): SearchEverywhereContributor<ProtocolNavigationItem> {
      // Throws if the event has no project; createActionEvent builds an event that answers one.
      val project = initEvent.project!!
      return object : SearchEverywhereContributor<ProtocolNavigationItem> {
        override fun getSearchProviderId(): String = contributor.id
        override fun getGroupName(): String = contributor.groupName
        /**
         * An empty pattern returns without asking the backend; otherwise the backend's items go to
         * the consumer until it returns false.
         */
        override fun fetchElements(pattern: String, progressIndicator: ProgressIndicator, consumer: Processor<in ProtocolNavigationItem>) =
          fetchFromBackend(project, contributor.id, pattern, consumer)
      }
    }
  }

  /**
   * The data context from createActionEvent answers only the PROJECT key and gives null for every
   * other key.
   */
  companion object {
    /** An action event of Search Everywhere in [project], for making contributors */
    @JvmStatic
    fun createActionEvent(project: Project): AnActionEvent =
      AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null }, Presentation(), "SearchEverywhere")
  }
}
