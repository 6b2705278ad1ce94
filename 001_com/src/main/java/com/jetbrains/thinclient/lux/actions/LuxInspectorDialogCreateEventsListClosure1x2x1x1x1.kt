package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent

/** An event is listed when every filter of the inspector's events list lets it through. */
class LuxInspectorDialogCreateEventsListClosure1x2x1x1x1(private val filters: List<(LxEvent) -> Boolean>) : (LxEvent) -> Boolean {
  override fun invoke(event: LxEvent): Boolean = filters.all { it(event) }
}
