/*
 * Table cell renderer that appends each styled fragment of a usage's presentation, taking the
 * usage directly or from a popup item.
 */
package com.jetbrains.thinclient.find

import com.intellij.find.impl.FindPopupItem
import com.intellij.ui.ColoredTableCellRenderer
import com.jetbrains.rd.platform.codeWithMe.util.toInstance
import javax.swing.JTable

class ThinClientFindInProjectTableCellRendererMyUsageRendererClosure internal constructor() : ColoredTableCellRenderer() {
  override fun customizeCellRenderer(table: JTable, value: Any?, selected: Boolean, hasFocus: Boolean, row: Int, column: Int) {
    // Other values, or popup items wrapping another usage type, give null and leave the cell
    // empty.
    val usage = when (value) {
      is ThinClientFindInProjectUsage -> value
      is FindPopupItem -> value.usage as? ThinClientFindInProjectUsage
      else -> null
    }
    usage?.model?.presentation?.forEach {
      append(it.text, it.attributes.toInstance())
    }
    border = null
  }
}
