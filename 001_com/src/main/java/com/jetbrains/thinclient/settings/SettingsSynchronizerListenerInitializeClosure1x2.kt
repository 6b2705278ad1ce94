/*
 * Writes an incoming Boolean straight into the editor's doc-comment rendering setting.
 */
package com.jetbrains.thinclient.settings

import com.intellij.openapi.editor.ex.EditorSettingsExternalizable

internal object SettingsSynchronizerListenerInitializeClosure1x2 : (Boolean) -> Unit {
  override operator fun invoke(it: Boolean) {
    EditorSettingsExternalizable.getInstance().isDocCommentRenderingEnabled = it
  }
}
