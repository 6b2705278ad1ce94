package com.jetbrains.thinclient.projectView

import com.jetbrains.codeWithMe.model.RdProjectViewAsyncPane

/**
 * The binding of a project view pane to the backend's pane model
 */
internal class ThinClientProjectViewPaneBinding(val model: RdProjectViewAsyncPane) {
  companion object {
    /**
     * Obfuscator flow guard: null on the normal path (the Enter handler then navigates to the selected node)
     */
    @Volatile
    private var instance: Any? = null

    @JvmStatic
    fun obtainInstanceOrNull(): Any? = instance
  }
}
