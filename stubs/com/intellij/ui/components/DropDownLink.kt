// Stand-in for the IDE platform's DropDownLink: a link showing the selected item; choosing another item hands it to the listener.
package com.intellij.ui.components

open class DropDownLink<T>(item: T, val items: List<T>, private val onSelect: (T) -> Unit) : ActionLink(item.toString()) {
  var selectedItem: T = item
    private set

  /** What picking [item] from the drop-down does. */
  fun choose(item: T) {
    selectedItem = item
    text = item.toString()
    onSelect(item)
  }
}
