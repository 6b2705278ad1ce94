/*
 * Writes an incoming Boolean into the editor's breadcrumbs-shown setting.
 */
package com.jetbrains.thinclient.settings

import com.intellij.ide.ui.UISettings
import com.intellij.openapi.editor.ex.EditorSettingsExternalizable

internal object SettingsSynchronizerListenerInitializeClosure1x3 : (Boolean) -> Unit {
  override operator fun invoke(it: Boolean) {
    // The UI-settings-changed event fires only when the setter returns true.
    if (EditorSettingsExternalizable.getInstance().setBreadcrumbsShown(it)) {
      UISettings.getInstance().fireUISettingsChanged()
    }
  }
}
