package com.jetbrains.thinclient.daemon

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.intellij.openapi.client.ClientSessionsManager
import com.intellij.openapi.components.service
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.UserDataHolderBase
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.client.ClientProjectSessionImpl
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.thinclient.FrontendTestSession
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientCodeVisionHostTest {
  private val project = object : Project {
    override fun getName() = "code-vision-demo"
    override fun isDisposed() = false
    override fun dispose() {}
  }

  @Test
  fun `code vision follows the backend's settings once its providers are loaded, for the editors of backend text controls`() {
    FrontendTestSession().use { session ->
      project.service<ClientSessionsManager>().registerSession(session.lifetime.createNestedDisposable(),
                                                               ClientProjectSessionImpl(session.appSession.clientId, project, session.appSession))
      val editor = object : UserDataHolderBase(), Editor {
        override fun getProject() = this@ThinClientCodeVisionHostTest.project
      }
      val editorLifetime = LifetimeDefinition()
      FrontendTextControlHost.getInstance(project).openEditor(editor, TextControlModel(TextControlId("Main.kt")), editorLifetime)
      val settings = session.protocol.codeVisionSettingsModel
      settings.disabledProviderIds.add("vcs.code.vision")

      val host = ThinClientCodeVisionHost.getInstance(project)
      assertEquals(setOf(TextControlId("Main.kt")), host.subscribedEditors.keys)
      assertEquals(emptySet<String>(), host.lifeSettingModel.disabledCodeVisionProviderIds) // not before the providers are loaded

      settings.providersLoaded.value = true
      settings.codeVisionGroupToPosition["references"] = com.jetbrains.rd.ide.model.CodeVisionAnchorKind.Right
      settings.visibleMetricsAboveDeclarationCount.value = 2
      settings.defaultPosition.value = com.jetbrains.rd.ide.model.CodeVisionAnchorKind.NearScroll
      settings.codeVisionEnabled.value = false
      settings.disabledProviderIds.remove("vcs.code.vision")
      settings.disabledProviderIds.add("inheritors")

      val live = host.lifeSettingModel
      assertEquals(setOf("inheritors"), live.disabledCodeVisionProviderIds)
      assertEquals(mapOf("references" to CodeVisionAnchorKind.Right), live.codeVisionGroupToPosition)
      assertEquals(2, live.visibleMetricsAboveDeclarationCount.value)
      assertEquals(CodeVisionAnchorKind.NearScroll, live.defaultPosition.value)
      assertEquals(false, live.isEnabled.value)

      editorLifetime.terminate()
      assertEquals(emptySet<TextControlId>(), host.subscribedEditors.keys)
    }
  }
}
