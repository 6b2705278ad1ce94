/*
 * Sets an event list's model for a holder. With highlighting off or no holder, the list gets an
 * empty model. Otherwise it gets a filtering view over the dialog's event model for that holder,
 * using a filter built from the given predicates.
 */
package com.jetbrains.thinclient.lux.actions

import com.intellij.ui.components.JBList
import com.intellij.ui.speedSearch.FilteringListModel
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import javax.swing.DefaultListModel

class LuxInspectorDialogCreateEventsListClosure1x2(
    val list: JBList<LxEvent>,
    val dialog: LuxInspectorDialog,
    val filters: List<(LxEvent) -> Boolean>
) : (LuxFrontendComponentHolder?) -> Unit {
  override fun invoke(it: LuxFrontendComponentHolder?) {
    list.model = if (LuxHighlighter.isDisabled() || it == null) {
      DefaultListModel<LxEvent>()
    } else {
      val model1 = FilteringListModel<LxEvent>(dialog.eventModels[it])
      val function = LuxInspectorDialogCreateEventsListClosure1x2x1x1x1(filters)
      model1.setFilter { p0 -> function(p0) }
      // Refilter runs the new filter over the events already in the wrapped model, so the list
      // shows the filtered view at once.
      model1.refilter()
      model1
    }
  }
}
