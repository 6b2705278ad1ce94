/*
 * Feeds the backend's code vision settings model and checks both ThinClientCodeVisionHost's live
 * setting model and its editor subscriptions. An editor opened for a backend text control is
 * subscribed under its text control id as soon as it opens, and it is removed when its lifetime
 * ends. Settings reach the live model only once providersLoaded is true, including the disabled
 * provider added before the editor opened. The later changes, down to removing one disabled id and
 * adding another, are all seen by the asserts that follow right after.
 */
package com.jetbrains.thinclient.daemon

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.UserDataHolderBase
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.thinclient.ConnectedClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientCodeVisionHostTest {
  @Test
  fun `code vision follows the backend's settings once its providers are loaded, for the editors of backend text controls`() {
    ConnectedClient().use { client ->
      val project = client.project
      val settings = client.protocol.codeVisionSettingsModel
      settings.disabledProviderIds.add("vcs.code.vision")
      val host = ThinClientCodeVisionHost.getInstance(project)

      // an editor that the frontend opens for a backend text control after the project has opened
      val editor = object : UserDataHolderBase(), Editor {
        override fun getProject() = project
      }
      val editorLifetime = LifetimeDefinition()
      FrontendTextControlHost.getInstance(project).openEditor(editor, TextControlModel(TextControlId("Main.kt")), editorLifetime)
      assertEquals(setOf(TextControlId("Main.kt")), host.subscribedEditors.keys)
      assertEquals(emptySet<String>(), host.lifeSettingModel.disabledCodeVisionProviderIds) // not before the providers are loaded

      settings.providersLoaded.value = true
      // The backend's anchor kinds come from the rd model package; the live model holds the
      // platform CodeVisionAnchorKind of the same name.
      settings.codeVisionGroupToPosition["references"] = com.jetbrains.rd.ide.model.CodeVisionAnchorKind.Right
      settings.visibleMetricsAboveDeclarationCount.value = 2
      settings.defaultPosition.value = com.jetbrains.rd.ide.model.CodeVisionAnchorKind.NearScroll
      settings.codeVisionEnabled.value = false
      settings.disabledProviderIds.remove("vcs.code.vision")
      // The disabled set ends up as only inheritors, because vcs.code.vision, added before
      // loading, has been removed again.
      settings.disabledProviderIds.add("inheritors")

      val live = host.lifeSettingModel
      assertEquals(setOf("inheritors"), live.disabledCodeVisionProviderIds)
      assertEquals(mapOf("references" to CodeVisionAnchorKind.Right), live.codeVisionGroupToPosition)
      assertEquals(2, live.visibleMetricsAboveDeclarationCount.value)
      assertEquals(CodeVisionAnchorKind.NearScroll, live.defaultPosition.value)
      assertEquals(false, live.isEnabled.value)

      // Ending the editor's lifetime removes its subscription.
      editorLifetime.terminate()
      assertEquals(emptySet<TextControlId>(), host.subscribedEditors.keys)
    }
  }
}
