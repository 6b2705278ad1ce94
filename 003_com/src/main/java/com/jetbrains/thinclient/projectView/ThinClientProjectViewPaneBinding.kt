package com.jetbrains.thinclient.projectView

/**
 * Obfuscator flow guard of the project view pane: its instance is null on the normal path (the Enter handler then
 * navigates to the selected node)
 */
internal object ThinClientProjectViewPaneBinding {
  @Volatile
  private var instance: Any? = null

  @JvmStatic
  fun obtainInstanceOrNull(): Any? = instance

  @JvmStatic
  fun setInstance(value: Any?) {
    instance = value
  }
}
