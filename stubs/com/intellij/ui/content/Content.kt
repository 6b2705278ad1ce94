// Stand-in for the IDE platform's Content: a tab of a tool window, known by its display name.
package com.intellij.ui.content

class Content(val displayName: String) {
  override fun toString(): String = "Content($displayName)"
}
