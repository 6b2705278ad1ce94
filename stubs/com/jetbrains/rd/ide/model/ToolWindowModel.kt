// Stand-in for the generated rd model of tool windows: where each client is (its active tool window and tab), and the backend's tool windows.
@file:JvmName("ToolWindowModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.BeToolWindow
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.WeakHashMap

data class RdActiveToolWindow(val toolWindowId: String, val contentName: String?)

class ToolWindowModel {
  /** Client id -> the tool window that client has active. */
  val activeClients: ViewableMap<String, RdActiveToolWindow> = ViewableMap()

  /** Tool window id -> the backend's view of that tool window. */
  val toolWindows: ViewableMap<String, BeToolWindow> = ViewableMap()
}

private val models = WeakHashMap<Protocol, ToolWindowModel>()

val Protocol.toolWindowModel: ToolWindowModel
  get() = synchronized(models) { models.getOrPut(this) { ToolWindowModel() } }
