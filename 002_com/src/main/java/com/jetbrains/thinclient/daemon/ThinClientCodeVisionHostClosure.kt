/*
 * Acts as a suspendable callback that, when invoked, hooks code vision into the frontend editors
 * that are already open. It then keeps the host's local setting model in step with the backend's
 * code vision settings. Editors come from the frontend text control host, and the host decides
 * whether to subscribe an editor only once it has a backend text control id, a synchronizer and
 * that synchronizer's text control lifetime. Settings are copied only after the backend reports
 * its providers as loaded, and every settings subscription is bound to the project lifetime.
 */
package com.jetbrains.thinclient.daemon

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.codeVisionSettingsModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.whenTrue
import com.jetbrains.rdclient.codeVision.toIdeaModel
import com.jetbrains.rdclient.document.editorSynchronizer
import com.jetbrains.rdclient.document.textControlId
import com.jetbrains.rdclient.editors.FrontendTextControlHost
import com.jetbrains.rdclient.services.IdeBackend
import kotlinx.coroutines.CoroutineScope

// Subscribes already open editors and mirrors the backend code vision settings into the local model.
internal class ThinClientCodeVisionHostClosure(
  private val project: Project,
  private val projectLifetime: Lifetime,
  private val host: ThinClientCodeVisionHost
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val editors = FrontendTextControlHost.getInstance(project).editors
    editors.forEach { editor ->
      val backendTextControlId = editor.textControlId ?: return@forEach
      val synchronizer = editor.editorSynchronizer ?: return@forEach
      val textControlLifetime = synchronizer.textControlLifetime ?: return@forEach
      if (host.isEditorApplicable(editor)) {
        host.subscribeForBackendEditor(backendTextControlId, textControlLifetime, editor)
      }
    }

    val protocol = IdeBackend.getInstance(project).protocol
    val codeVisionModel = protocol.codeVisionSettingsModel
    // Nothing is mirrored until providersLoaded turns true; the inner subscriptions use
    // projectLifetime, not a lifetime supplied by whenTrue.
    codeVisionModel.providersLoaded.whenTrue(projectLifetime) {
      codeVisionModel.disabledProviderIds.advise(projectLifetime) {
        when (it.kind) {
          AddRemove.Add -> host.lifeSettingModel.disabledCodeVisionProviderIds.add(it.value)
          AddRemove.Remove -> host.lifeSettingModel.disabledCodeVisionProviderIds.remove(it.value)
        }
      }
      // Entries are mirrored by key: an added value is converted with toIdeaModel before storing,
      // and a removal drops the key.
      codeVisionModel.codeVisionGroupToPosition.adviseAddRemove(projectLifetime) { addRemove, key, value ->
        when (addRemove) {
          AddRemove.Add -> host.lifeSettingModel.codeVisionGroupToPosition[key] = value.toIdeaModel()
          AddRemove.Remove -> host.lifeSettingModel.codeVisionGroupToPosition.remove(key)
        }
      }
      codeVisionModel.visibleMetricsAboveDeclarationCount.advise(projectLifetime) {
        host.lifeSettingModel.visibleMetricsAboveDeclarationCount.set(it)
      }
      codeVisionModel.visibleMetricsNextToDeclarationCount.advise(projectLifetime) {
        host.lifeSettingModel.visibleMetricsNextToDeclarationCount.set(it)
      }
      // Unlike the counts and the enabled flag, which are copied as they arrive, the default
      // position is converted into the local model type.
      codeVisionModel.defaultPosition.advise(projectLifetime) {
        host.lifeSettingModel.defaultPosition.value = it.toIdeaModel()
      }
      codeVisionModel.codeVisionEnabled.advise(projectLifetime) {
        host.lifeSettingModel.isEnabled.set(it)
      }
    }
  }
}
