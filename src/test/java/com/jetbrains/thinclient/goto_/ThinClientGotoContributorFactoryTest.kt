/*
 * Checks that Search Everywhere and Find in Project run through the backend. After the platform
 * registers its own contributor factories and the application announces it has started, only the
 * thin client's file and symbol factories remain, and each search they run becomes a
 * gotoModel.search request with a contributor id and a pattern. Contributors the backend announces
 * add tabs, except one whose id a client contributor already has. FindPopupPanel opens a backend
 * find session for each findSettingsChanged disposable, fills its table from the session's usages,
 * fetches merged infos from the session that produced a usage, and ends the session when its
 * disposable is disposed.
 */
package com.jetbrains.thinclient.goto_

import com.intellij.find.impl.TextSearchContributor
import com.intellij.ide.AppLifecycleListener
import com.intellij.ide.actions.searcheverywhere.ClassSearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.FileSearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributor
import com.intellij.ide.actions.searcheverywhere.SearchEverywhereContributorFactory
import com.intellij.ide.actions.searcheverywhere.SymbolSearchEverywhereContributor
import com.intellij.idea.loadDescriptors
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.progress.ProgressIndicator
import com.intellij.find.impl.FindPopupItem
import com.intellij.find.impl.FindPopupPanel
import com.intellij.openapi.util.Disposer
import com.intellij.ui.ColoredTableCellRenderer
import com.intellij.ui.SimpleTextAttributes
import com.jetbrains.codeWithMe.model.RdFindRequest
import com.jetbrains.codeWithMe.model.RdFindUsage
import com.jetbrains.codeWithMe.model.RdTextAttributes
import com.jetbrains.codeWithMe.model.RdTextFragment
import com.jetbrains.codeWithMe.model.RdUsageInfo
import com.jetbrains.codeWithMe.model.findInProjectModel
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.ide.model.RdGotoContributor
import com.jetbrains.rd.ide.model.RdGotoItem
import com.jetbrains.rd.ide.model.gotoModel
import com.jetbrains.rdclient.gotoType.ProtocolNavigationItem
import com.jetbrains.thinclient.ConnectedClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

class ThinClientGotoContributorFactoryTest {
  @Test
  fun `Search Everywhere and Find in Project search through the backend, the platform's local contributors are vetoed`() {
    loadDescriptors()
    // the platform's own contributors, registered as its descriptor would, then the application has started
    val point = SearchEverywhereContributor.EP_NAME
    point.register(ClassSearchEverywhereContributor.Factory())
    point.register(SymbolSearchEverywhereContributor.Factory())
    point.register(FileSearchEverywhereContributor.Factory())
    point.register(TextSearchContributor.Companion.Factory())
    // Announcing appStarted is what removes the platform's local factories: afterwards the
    // extension point holds just the two thin-client factories, files first, then symbols.
    ApplicationManager.getApplication().messageBus.syncPublisher(AppLifecycleListener.TOPIC).appStarted()
    val factories = point.extensionList
    assertEquals(listOf(ThinClientGotoFileContributorFactory::class.java, ThinClientGotoSymbolContributorFactory::class.java), factories.map { it.javaClass })

    ConnectedClient().use { client ->
      val project = client.project
      val requests = ArrayList<String>()
      // Each request is logged as contributor id and pattern, so the test can later check which
      // contributor ids and patterns reached the backend.
      client.protocol.gotoModel.search.set { request ->
        requests.add(request.contributorId + ":" + request.pattern)
        when (request.contributorId) {
          "FileSearchEverywhereContributor" -> listOf(RdGotoItem(1, "Main.kt", "src"), RdGotoItem(2, "MainTest.kt", "test"))
          "SymbolSearchEverywhereContributor" -> listOf(RdGotoItem(3, "main", "Main.kt"))
          "ActionSearchEverywhereContributor" -> listOf(RdGotoItem(4, "Run Gradle Task", null))
          else -> emptyList()
        }
      }
      // The DataContext answers only the project; every other key gets null.
      val event = AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null }, Presentation(), "SearchEverywhere")

      // Creates a contributor from the factory and collects each element as "text in location".
      // The consumer returns found.size < 1, so fetching stops after the first element; that is
      // why one item is expected below even though the backend sends two files for "Main".
      fun search(factory: SearchEverywhereContributorFactory<*>, pattern: String): List<String> {
        @Suppress("UNCHECKED_CAST")
        val contributor = factory.createContributor(event) as SearchEverywhereContributor<ProtocolNavigationItem>
        val found = ArrayList<String>()
        contributor.fetchElements(pattern, ProgressIndicator()) { found.add(it.presentableText + " in " + it.locationString); found.size < 1 }
        return found
      }
      assertEquals(listOf("Main.kt in src"), search(factories[0], "Main"))
      assertEquals(listOf("main in Main.kt"), search(factories[1], "mai"))
      // Each search sent exactly one request to the backend, tagged with the contributor id of the
      // factory used.
      assertEquals(listOf("FileSearchEverywhereContributor:Main", "SymbolSearchEverywhereContributor:mai"), requests)

      // the backend's own tabs, while it has them; one whose id a client contributor has is left to that one
      val contributors = client.protocol.gotoModel.contributors
      contributors["Files"] = RdGotoContributor("FileSearchEverywhereContributor", "Files")
      contributors["Actions"] = RdGotoContributor("ActionSearchEverywhereContributor", "Actions")
      // The backend's "Files" contributor has the same id as the client's file contributor, so it
      // does not add a tab of its own; "Actions" has no client match and comes third as a new tab.
      val available = point.extensionList.filter { it.isAvailable(project) }
      assertEquals(listOf("Files", "Symbols", "Actions"), available.map { it.createContributor(event).groupName })
      // The action item has a null location, which string concatenation turns into "null".
      assertEquals(listOf("Run Gradle Task in null"), search(available[2], "gradle"))
      // The count after the removal is taken over all registered extensions, not just the
      // available ones.
      contributors.remove("Actions")
      assertEquals(3, point.extensionList.size)

      // Find in Project: the popup's scope row (the registered provider) searches through the backend, its rows drawn as the
      // backend presents them; once the popup has enough rows, the usages shown keep their infos until the search ends
      val popup = FindPopupPanel(project)
      val searching = Disposer.newDisposable()
      // Opening a search with a disposable starts a backend session carrying the pattern and the
      // flag; the disposable decides how long the session lives.
      popup.findSettingsChanged(searching, "TODO", true)
      val backendSession = client.protocol.findInProjectModel.session.value!!
      assertEquals(RdFindRequest("TODO", true), backendSession.request)
      // Merged infos are answered only for usage id 1; any other id fails with "gone", which lets
      // the test check how a backend failure comes through.
      backendSession.getMergedInfos.set { id -> if (id == 1) listOf(RdUsageInfo("src/Main.kt", 120, 124)) else throw IllegalStateException("gone") }
      backendSession.usages.fire(RdFindUsage(1, "src/Main.kt", 7, listOf(RdTextFragment("// ", RdTextAttributes(SimpleTextAttributes.STYLE_PLAIN, null)), RdTextFragment("TODO", RdTextAttributes(SimpleTextAttributes.STYLE_BOLD, 0xff0000)))))
      backendSession.usages.fire(RdFindUsage(2, "src/Util.kt", 3, listOf(RdTextFragment("TODO later", RdTextAttributes(SimpleTextAttributes.STYLE_PLAIN, null)))))
      // With two usages already shown, MAX_USAGES more are fired, so MAX_USAGES + 2 arrive in all,
      // yet the table stops at MAX_USAGES rows.
      repeat(FindPopupPanel.MAX_USAGES) { backendSession.usages.fire(RdFindUsage(3 + it, "src/Gen.kt", it, emptyList())) }
      val table = popup.resultsTable
      assertEquals(FindPopupPanel.MAX_USAGES, table.rowCount)
      val renderer = table.getCellRenderer(0, 0).getTableCellRendererComponent(table, table.getValueAt(0, 0), false, false, 0, 0) as ColoredTableCellRenderer
      assertEquals("// TODO", renderer.getCharSequence(false).toString())
      assertEquals(listOf(SimpleTextAttributes.STYLE_PLAIN, SimpleTextAttributes.STYLE_BOLD), renderer.attributes.map { it.style })
      // Rows 0 and 1 hold usages 1 and 2, in the order they were fired.
      val usages = (0..1).map { (table.getValueAt(it, 0) as FindPopupItem).usage }
      assertEquals(listOf("src/Main.kt:120-124"), usages[0].mergedInfosAsync.get(1, TimeUnit.SECONDS).map { it.toString() })
      // A failed backend call reaches the caller as an ExecutionException whose cause keeps the
      // backend's message.
      assertEquals("gone", assertThrows(ExecutionException::class.java) { usages[1].mergedInfosAsync.get(1, TimeUnit.SECONDS) }.cause!!.message)
      // a newer search started meanwhile: a usage of the earlier one still asks its own search's session
      val newer = Disposer.newDisposable()
      popup.findSettingsChanged(newer, "FIXME", true)
      // The answer still comes from the handler set on the earlier session, which shows the call
      // went to that session and not the newer one.
      assertEquals(listOf("src/Main.kt:120-124"), usages[0].mergedInfosAsync.get(1, TimeUnit.SECONDS).map { it.toString() })
      Disposer.dispose(newer)
      // infos asked that the backend has not answered when the search ends: the wait ends with the search
      backendSession.getMergedInfos.set(null, null) { _, _ -> RdTask() }
      val unanswered = usages[0].mergedInfosAsync
      Disposer.dispose(searching)
      // Disposing the search cancels the pending future, so get throws CancellationException
      // instead of waiting out the second.
      assertThrows(CancellationException::class.java) { unanswered.get(1, TimeUnit.SECONDS) }
      // Once its disposable is gone, the backend session is cleared as well.
      assertNull(client.protocol.findInProjectModel.session.value)
      // a second search of the popup ends its session too once it is disposed
      val searchingAgain = Disposer.newDisposable()
      popup.findSettingsChanged(searchingAgain, "FIXME", true)
      assertEquals(RdFindRequest("FIXME", true), client.protocol.findInProjectModel.session.value!!.request)
      Disposer.dispose(searchingAgain)
      assertNull(client.protocol.findInProjectModel.session.value)
    }
  }
}
