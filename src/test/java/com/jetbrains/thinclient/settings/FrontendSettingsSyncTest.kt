/*
 * Runs three checks in order against one application. First come the New UI enable and disable
 * actions. Then, inside a connected client, come two-way editor settings sync and the data-sharing
 * consent sent to the backend. A session listener, subscribed before the client is created, marks
 * the session as project-sharing and records each consent value on the backend model. The region,
 * the consent and the New UI override are reset in finally blocks. After the client closes, the
 * synchronizer is expected to hold no session.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.RegionSettings
import com.intellij.ide.gdpr.DataSharingSettingsChangeListener
import com.intellij.idea.loadDescriptors
import com.intellij.internal.statistic.persistence.UsageStatisticsPersistenceComponent
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.CommonDataKeys
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable
import com.intellij.openapi.project.Project
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.NewUiValue
import com.jetbrains.codeWithMe.model.syncedSettingsModel
import com.jetbrains.rd.ide.model.settingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.waitFor
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FrontendSettingsSyncTest {
  /**
   * A minimal project handed to the actions through the data context; it defines only a name, a
   * not-disposed state and an empty dispose.
   */
  private val project = object : Project {
    override fun getName() = "shared-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `New UI actions toggle the UI, editor settings sync both ways, and the data-sharing consent reaches the backend unless the region restricts it`() {
    loadDescriptors()
    val wasNewUi = ExperimentalUI.isNewUI()
    val actionManager = ActionManager.getInstance()
    // Builds an event whose data context answers the project key with the project above and every
    // other key with null. Each event gets its own copy of the action's presentation, so updating
    // it leaves the template as it was.
    val event = { id: String ->
      AnActionEvent(DataContext { if (it == CommonDataKeys.PROJECT.name) project else null },
                    actionManager.getAction(id).templatePresentation.clone(), "MainMenu")
    }
    try {
      NewUiValue.overrideNewUiForOneRemDevSession(false)
      val enable = event("ThinClient.EnableNewUi")
      actionManager.getAction("ThinClient.EnableNewUi").update(enable)
      assertTrue(enable.presentation.isEnabledAndVisible)
      actionManager.getAction("ThinClient.EnableNewUi").actionPerformed(enable)
      assertTrue(ExperimentalUI.isNewUI())
      val disable = event("ThinClient.DisableNewUi")
      actionManager.getAction("ThinClient.DisableNewUi").update(disable)
      assertTrue(disable.presentation.isEnabledAndVisible)
      // Once the New UI is on, the enable action must be hidden or disabled while the disable
      // action is available.
      actionManager.getAction("ThinClient.EnableNewUi").update(enable)
      assertFalse(enable.presentation.isEnabledAndVisible)
      actionManager.getAction("ThinClient.DisableNewUi").actionPerformed(disable)
      assertFalse(ExperimentalUI.isNewUI())
    }
    finally {
      NewUiValue.overrideNewUiForOneRemDevSession(wasNewUi)
    }

    // the project is joined to a backend that shares it: its model says so when the session starts
    val sent = CopyOnWriteArrayList<Boolean>()
    val sharing = object : ClientSessionListener {
      override fun appSessionInitialized(lifetime: Lifetime, appSession: ClientAppSession) {
        val model = appSession.getProtocol().syncedSettingsModel
        model.projectSharingEnabled.set(true)
        // Every value the client sets on the consent property is appended to `sent`, in order.
        model.dataSharingEnabled.advise(lifetime) { sent.add(it) }
      }
    }
    val bus = ApplicationManager.getApplication().messageBus
    bus.subscribe(ClientSessionListener.TOPIC, sharing)
    val consent = UsageStatisticsPersistenceComponent.getInstance()
    // on project open, outside a restricted region and with project sharing on: the consent is sent
    consent.isAllowed = false
    val client = ConnectedClient()
    try {
      // Lets events queued on the event thread run while polling for the first consent value.
      waitFor(pumpEdt = true) { sent.isNotEmpty() }
      assertEquals(listOf(false), sent)

      // editor settings: the backend's are applied, the client's own are sent back on the next synchronization round
      val editorSettings = EditorSettingsExternalizable.getInstance()
      val settingsModel = client.protocol.settingsModel
      // Values set on the backend's model are read back from the local editor settings at once,
      // with no polling.
      settingsModel.docCommentRendering.set(true)
      settingsModel.breadcrumbsAbove.set(true)
      assertTrue(editorSettings.isDocCommentRenderingEnabled)
      assertTrue(editorSettings.isBreadcrumbsAbove)
      // The other direction is only checked by polling, because the local change is sent on a
      // later synchronization round.
      editorSettings.setBreadcrumbsShown(false)
      waitFor { !settingsModel.breadcrumbsShown.value }

      // the consent changes: it is sent as it is now
      consent.isAllowed = true
      bus.syncPublisher(DataSharingSettingsChangeListener.TOPIC).consentWritten()
      flushEdt()
      assertEquals(listOf(false, true), sent)

      // moving to a restricted region sends nothing, and no later consent change either
      RegionSettings.setRegion(RegionSettings.Region.CHINA)
      consent.isAllowed = false
      bus.syncPublisher(DataSharingSettingsChangeListener.TOPIC).consentWritten()
      flushEdt()
      assertEquals(listOf(false, true), sent)
    }
    finally {
      bus.unsubscribe(ClientSessionListener.TOPIC, sharing)
      RegionSettings.setRegion(RegionSettings.Region.NOT_SET)
      consent.isAllowed = false
      client.close()
    }
    // After the client closes, the synchronizer is expected to have cleared its current session.
    assertNull(SettingsSynchronizer.getInstance().sessionFlow.value)
  }

  /**
   * Runs two empty tasks on the event thread and waits for each. Work queued by the consent event,
   * and anything that work posts in turn before the second task, has then run before the caller
   * checks `sent`.
   */
  private fun flushEdt() {
    SwingUtilities.invokeAndWait {}
    SwingUtilities.invokeAndWait {}
  }
}
