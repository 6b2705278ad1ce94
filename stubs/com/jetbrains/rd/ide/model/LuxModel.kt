// Stand-in for the generated rd model LuxModel: the backend's remote-UI (Lux) panels by id, each with the stack that created it, its input-method rect, focus and the client's input events.
@file:JvmName("LuxModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.WeakHashMap

/** A rectangle in a Lux panel's coordinates. */
data class LxRect(val x: Int, val y: Int, val width: Int, val height: Int)

/** An input event of the client's on a Lux panel or its window (kind: "mousePressed", "keyTyped", "windowFocus" ...). */
data class LxInputEvent(val kind: String, val x: Int = 0, val y: Int = 0, val keyCode: Int = 0, val text: String = "")

/**
 * One of the backend's Lux panels: [inputMethodRect] is where the backend's caret wants input-method text (null: no text input),
 * [focused] the client's keyboard focus on it, [events] the client's input sent to the backend.
 */
class LxPanel(val creationStack: String? = null) {
  val inputMethodRect: Property<LxRect?> = Property(null)
  val focused: Property<Boolean> = Property(false)
  val events: Signal<LxInputEvent> = Signal()
}

class LuxModel {
  val panels: ViewableMap<Int, LxPanel> = ViewableMap()
}

private val models = WeakHashMap<Protocol, LuxModel>()

/** The backend's model on this protocol; made on first use, when the listeners of the extension are told. */
val Protocol.luxModel: LuxModel
  get() {
    var created: LuxModel? = null
    val model = synchronized(models) { models.getOrPut(this) { LuxModel().also { created = it } } }
    created?.let { ProtocolExtListener.fireExtensionCreated(this, it) }
    return model
  }
