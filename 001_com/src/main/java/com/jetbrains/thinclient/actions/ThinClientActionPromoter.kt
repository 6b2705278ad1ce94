/*
 * Puts first those actions that the backend lists as promoted for the current frontend session.
 * The promoter filters the given actions through isPromoted. isPromoted maps each action that
 * delegates to the backend to its backend id. It then looks for a promoted entry with that id
 * whose context fits the editor or tool window found in the data context.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionPromoter
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.client.ClientAppSession
import com.jetbrains.rd.ide.model.EditorActionContext
import com.jetbrains.rd.ide.model.ToolWindowActionContext
import com.jetbrains.rd.ide.model.getAsyncActionsModel
import com.jetbrains.rdclient.actions.base.IBackendDelegatingActionOverride
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.document.getTextControlId
import com.jetbrains.rdclient.services.AppLevelIdeBackend
import com.jetbrains.thinclient.frontendAppSessionOrNull

internal fun isPromoted(action: AnAction, dataContext: DataContext, session: ClientAppSession): Boolean {
  // If the async actions model has no promoted-action value yet, no action is promoted.
  val promotedActions = getAsyncActionsModel(session.getProtocol()).promotedActions.valueOrNull ?: return false

  // Only actions that delegate to the backend have a backend id to compare, so any other action is
  // never promoted.
  val actionId = if (action is IBackendDelegatingActionOverride) {
    AppLevelIdeBackend.getInstance().getBackendActionId(action.frontendActionId)
  }
  else {
    return false
  }

  for ((_, actionContext) in promotedActions.filter { it.actionId == actionId }) {
    // Only editor and tool window contexts are matched against the data context.
    when (actionContext) {
      is EditorActionContext -> {
        val editor = PlatformDataKeys.EDITOR.getData(dataContext) ?: continue
        val editorId = actionContext.editorId
        // An editor context with a null editorId matches any editor present in the data context.
        if (editorId != null && getTextControlId(editor) != editorId) continue
      }
      is ToolWindowActionContext -> {
        val toolWindow = PlatformDataKeys.TOOL_WINDOW.getData(dataContext)
        // Without a tool window the id is null, so it can only match a context whose toolWindowId
        // is also null.
        if (toolWindow?.id != actionContext.toolWindowId) continue
      }
      else -> continue
    }
    return true
  }

  return false
}

class ThinClientActionPromoter : ActionPromoter {
  override fun promote(actions: List<AnAction>, context: DataContext): List<AnAction> {
    // Actions that the backend marks as promoted for this editor or tool window come first
    val session = frontendAppSessionOrNull ?: return emptyList()
    return actions.filter { isPromoted(it, context, session) }
  }
}
