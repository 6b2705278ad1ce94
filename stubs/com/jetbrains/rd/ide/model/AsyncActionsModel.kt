// Stand-in for the generated rd model AsyncActionsModel: per protocol, the backend's promoted actions (action id and the context it is promoted in).
@file:JvmName("AsyncActionsModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.OptProperty
import java.util.WeakHashMap

class AsyncActionsModel {
  val promotedActions: OptProperty<List<PromotedAction>> = OptProperty()
}

data class PromotedAction(val actionId: String, val actionContext: ActionContext)

// Where an action is promoted.
abstract class ActionContext

// In an editor (any editor when editorId is null).
class EditorActionContext(val editorId: TextControlId?) : ActionContext()

// In the tool window with this id.
class ToolWindowActionContext(val toolWindowId: String) : ActionContext()

private val models = WeakHashMap<Protocol, AsyncActionsModel>()

fun getAsyncActionsModel(protocol: Protocol): AsyncActionsModel = synchronized(models) { models.getOrPut(protocol) { AsyncActionsModel() } }
