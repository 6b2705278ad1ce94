/*
 * Appends each event reported as sent to the given Swing list model, so the model keeps events in
 * arrival order.
 */
package com.jetbrains.thinclient.lux.actions

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.LuxEventSynchronizer
import javax.swing.DefaultListModel

class EventModelListener(private val eventModel: DefaultListModel<LxEvent>) : LuxEventSynchronizer.LuxEventListener {
  override fun eventSent(event: LxEvent) {
    eventModel.addElement(event)
  }
}
