// Stand-in for the generated rd model LuxRobotModel: input that the backend asks the client to perform on its screen (tests driving the client).
@file:JvmName("LuxRobotModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.util.WeakHashMap

/** kind: "mouseMove" (x, y in screen coordinates), "mousePress"/"mouseRelease" (code: button mask), "keyPress"/"keyRelease" (code: key code). */
data class LxRobotCommand(val kind: String, val x: Int = 0, val y: Int = 0, val code: Int = 0)

class LuxRobotModel {
  val commands: Signal<LxRobotCommand> = Signal()
}

private val models = WeakHashMap<Protocol, LuxRobotModel>()

/** The backend's model on this protocol; made on first use, when the listeners of the extension are told. */
val Protocol.luxRobotModel: LuxRobotModel
  get() {
    var created: LuxRobotModel? = null
    val model = synchronized(models) { models.getOrPut(this) { LuxRobotModel().also { created = it } } }
    created?.let { ProtocolExtListener.fireExtensionCreated(this, it) }
    return model
  }
