// Stand-in for the IDE platform's ComponentPredicate: a condition on UI state that tells its listeners when it may have changed.
package com.intellij.ui.layout

abstract class ComponentPredicate : () -> Boolean {
  abstract fun addListener(listener: (Boolean) -> Unit)
}
