/*
 * Connects a client, publishes two promoted actions on the async actions model as the backend
 * would, and asks the registered ThinClientActionPromoter which of four actions to promote in
 * three contexts: an editor, another editor and a tool window. Each context keeps only the
 * backend-delegating action whose id is promoted for its text control id or tool window id. In
 * these cases the plain action and the unpromoted one are not kept.
 */
package com.jetbrains.thinclient.actions

import com.intellij.openapi.actionSystem.ActionPromoter
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.PlatformDataKeys
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.wm.ToolWindow
import com.jetbrains.rd.ide.model.EditorActionContext
import com.jetbrains.rd.ide.model.PromotedAction
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.ToolWindowActionContext
import com.jetbrains.rd.ide.model.getAsyncActionsModel
import com.jetbrains.rdclient.actions.base.IBackendDelegatingActionOverride
import com.jetbrains.rdclient.client.getProtocol
import com.jetbrains.rdclient.document.putTextControlId
import com.jetbrains.thinclient.ConnectedClient
import com.jetbrains.thinclient.frontendAppSessionOrNull
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientActionPromoterTest {
  /**
   * A backend-delegating action whose frontend id is what the promoted entries are matched
   * against.
   */
  private class BackendAction(override val frontendActionId: String) : AnAction(), IBackendDelegatingActionOverride {
    override fun actionPerformed(e: AnActionEvent) {}
  }

  @Test
  fun `the promoter keeps the backend actions promoted for the context's editor or tool window`() {
    val client = ConnectedClient()
    try {
      // Takes the promoter as it is registered on the extension point, and fails unless there is
      // exactly one.
      val promoter = ExtensionPointName<ActionPromoter>("com.intellij.actionPromoter").extensionList.filterIsInstance<ThinClientActionPromoter>().single()
      val session = frontendAppSessionOrNull!!

      val editor = object : UserDataHolderBase(), Editor { override fun getProject() = null }
      val otherEditor = object : UserDataHolderBase(), Editor { override fun getProject() = null }
      // The text control ids tie each editor to an editor context, and only editor-1 has a
      // promotion.
      putTextControlId(editor, TextControlId("editor-1"))
      putTextControlId(otherEditor, TextControlId("editor-2"))
      val toolWindow = object : ToolWindow { override fun getId() = "Project" }
      val format = BackendAction("ReformatCode")
      val select = BackendAction("SelectInProjectView")
      val other = BackendAction("Other")
      val plain = object : AnAction() { override fun actionPerformed(e: AnActionEvent) {} }
      // The promoted actions are not first in the list, so a correct result cannot come from
      // simply taking the head.
      val actions = listOf(plain, other, format, select)

      // what the backend sends: formatting is promoted in editor-1, selecting in the Project tool window
      getAsyncActionsModel(session.getProtocol()).promotedActions.set(listOf(
        PromotedAction("ReformatCode", EditorActionContext(TextControlId("editor-1"))),
        PromotedAction("SelectInProjectView", ToolWindowActionContext("Project"))))

      val inEditor = DataContext { if (it == PlatformDataKeys.EDITOR.name) editor else null }
      val inOtherEditor = DataContext { if (it == PlatformDataKeys.EDITOR.name) otherEditor else null }
      val inToolWindow = DataContext { if (it == PlatformDataKeys.TOOL_WINDOW.name) toolWindow else null }
      assertEquals(listOf(format), promoter.promote(actions, inEditor))
      // A different text control id gets nothing, even though ReformatCode is promoted in another
      // editor.
      assertEquals(emptyList<AnAction>(), promoter.promote(actions, inOtherEditor))
      assertEquals(listOf(select), promoter.promote(actions, inToolWindow))
    }
    finally {
      client.close()
    }
  }
}
