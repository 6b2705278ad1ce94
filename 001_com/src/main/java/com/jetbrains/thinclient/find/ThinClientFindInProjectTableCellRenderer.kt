package com.jetbrains.thinclient.find

import java.awt.Component
import javax.swing.JTable
import javax.swing.table.TableCellRenderer

/**
 * Renders the rows of the Find popup's results: a usage found by the backend is drawn as the backend presents it
 */
class ThinClientFindInProjectTableCellRenderer : TableCellRenderer {
  private val usageRenderer = ThinClientFindInProjectTableCellRendererMyUsageRendererClosure()

  override fun getTableCellRendererComponent(table: JTable, value: Any?, isSelected: Boolean, hasFocus: Boolean, row: Int, column: Int): Component =
    usageRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column)
}
