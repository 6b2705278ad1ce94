/*
 * Connects the frontend's code vision host to its editors and to code vision settings from the
 * backend. When invoked, it first subscribes each already-open editor that has a text control id,
 * a synchronizer lifetime and passes host.isEditorApplicable. It then waits for the backend to
 * report that code vision providers are loaded. After that it forwards settings changes, such as
 * disabled providers, group positions, metric counts, default position and the enabled flag, into
 * the host. Every settings subscription ends with projectLifetime.
 */
package com.jetbrains.thinclient.daemon

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.getCodeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdclient.codeVision.toIdeaModel
import com.jetbrains.rdclient.document.getEditorSynchronizer
import com.jetbrains.rdclient.document.getTextControlId
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.CoroutineScope

internal class ThinClientCodeVisionHostClosure(
  private val project: Project,
  private val projectLifetime: Lifetime,
  private val host: ThinClientCodeVisionHost
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val textControlHost = FrontendTextControlHost.getInstance(project)
    // Subscribe the editors that are already open
    run {
      textControlHost.editors.forEach {
        // Editors without a text control id or an editor synchronizer are skipped silently instead
        // of failing the whole loop.
        val id = it.getTextControlId() ?: return@forEach
        val textControlLifetime = it.getEditorSynchronizer()?.textControlLifetime ?: return@forEach
        if (!host.isEditorApplicable(it)) return@forEach

        // Each subscription is bound to that editor's own text control lifetime, so it ends when
        // the text control closes.
        host.subscribeForBackendEditor(id, textControlLifetime, it)
      }
    }

    val protocol = IdeBackend.getInstance(project).protocol
    val codeVisionSettings = protocol.codeVisionSettingsModel
    // The settings listeners are registered only once providersLoaded becomes true.
    codeVisionSettings.providersLoaded.whenTrue(projectLifetime) {
      codeVisionSettings.disabledProviderIds.advise(projectLifetime, ThinClientCodeVisionHostClosure1x2x1(host))
      codeVisionSettings.codeVisionGroupToPosition.adviseAddRemove(projectLifetime, ThinClientCodeVisionHostClosure1x2x2(host))
      codeVisionSettings.visibleMetricsAboveDeclarationCount.advise(projectLifetime, ThinClientCodeVisionHostClosure1x2x3(host))
      codeVisionSettings.visibleMetricsNextToDeclarationCount.advise(projectLifetime, ThinClientCodeVisionHostClosure1x2x4(host))
      codeVisionSettings.defaultPosition.advise(projectLifetime) {
        // The protocol's position value is converted with toIdeaModel before it is stored in the
        // host's setting model.
        host.lifeSettingModel.defaultPosition.value = it.toIdeaModel()
      }

      codeVisionSettings.codeVisionEnabled.advise(projectLifetime) { host.lifeSettingModel.isEnabled.set(it) }
    }
  }
}
