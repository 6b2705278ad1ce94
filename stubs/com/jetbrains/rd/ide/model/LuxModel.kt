// Stand-in for the generated rd model LuxModel: the backend's remote-UI (Lux) panels and windows by id, each with the stack that created it, its input-method rect, focus, the client's input events and the backend's drawing.
@file:JvmName("LuxModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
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
open class LxPanel(val creationStack: String? = null) {
  val inputMethodRect: Property<LxRect?> = Property(null)
  val focused: Property<Boolean> = Property(false)
  val events: Signal<LxInputEvent> = Signal()

  /** The backend's drawing on the panel, one operation at a time. */
  val drawOperations: Signal<LxDrawOperation> = Signal()

  /** The client asks the backend to paint the whole panel again; answered once the backend has sent its drawing. */
  val requestRepaint: RdCall<Unit, Unit> = RdCall()
}

class LuxModel {
  val panels: ViewableMap<Int, LxPanel> = ViewableMap()

  /** The backend's Lux windows (shown on the client as windows of their own) by id. */
  val windows: ViewableMap<Int, LxWindow> = ViewableMap()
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

/** The client's input events as the backend receives them. */
typealias LxEvent = LxInputEvent

/** A Lux window of the backend's: a panel with a title that the backend shows and hides. */
class LxWindow(creationStack: String? = null, val title: String = "") : LxPanel(creationStack) {
  val visible: Property<Boolean> = Property(false)
}

/** One drawing operation of the backend's: the graphics state changes that come before it, then its command. */
class LxDrawOperation(val command: LxDrawCommand, val stateChanges: List<LxStateChange> = emptyList())

open class LxDrawCommand

/** Text drawn at (x, y) in the panel's coordinates. */
class LxDrawTextCommand(val text: String, val x: Int = 0, val y: Int = 0) : LxDrawCommand()

/** A filled rectangle. */
class LxFillRectCommand(val rect: LxRect) : LxDrawCommand()

open class LxShape

class LxRectShape(val rect: LxRect) : LxShape()

/** A path of line segments through its points (x0, y0, x1, y1 ...). */
class LxPathShape(val coordinates: IntArray) : LxShape()

open class LxPaint

class LxColorPaint(val rgba: Int) : LxPaint()

class LxMultipleGradientPaint(val colors: List<Int>, val fractions: List<Float>) : LxPaint()

open class LxStroke

class LxBasicStroke(val width: Float, val dash: FloatArray? = null) : LxStroke()

/** A change of the graphics state (transform, clip, colours, stroke) that the backend sends before a drawing command. */
open class LxStateChange

class LxTransformStateChange(val matrix: DoubleArray) : LxStateChange()

class LxClipStateChange(val shape: LxShape?) : LxStateChange()

class LxBackgroundColorStateChange(val rgba: Int) : LxStateChange()

class LxPaintStateChange(val paint: LxPaint) : LxStateChange()

class LxStrokeStateChange(val strokeShape: LxStroke) : LxStateChange()
