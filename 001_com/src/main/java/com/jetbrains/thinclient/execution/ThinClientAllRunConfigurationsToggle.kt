/*
 * Provides the thin client's run-configurations toggle, which updates on the background thread and
 * is shown only when the event has a project. Its chevron icon follows the selected state. While
 * the label is still the template text, the label comes from a presentation in the async group
 * expand response whose id matches this action's registered id.
 */
package com.jetbrains.thinclient.execution

import com.intellij.execution.ExecutionBundle
import com.intellij.execution.ui.AllRunConfigurationsToggle
import com.intellij.icons.AllIcons
import com.intellij.openapi.actionSystem.ActionUpdateThread
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Toggleable
import com.jetbrains.rdclient.actions.base.AsyncActionGroupExpandResponseElement

class ThinClientAllRunConfigurationsToggle : AllRunConfigurationsToggle() {
    override fun getActionUpdateThread() = ActionUpdateThread.BGT

    override fun beforeActionPerformedUpdate(event: AnActionEvent) {
        event.presentation.isEnabledAndVisible = event.project != null
    }

    override fun update(event: AnActionEvent) {
        Toggleable.setSelected(event.presentation, isSelected(event))
        event.presentation.icon = if (isSelected(event)) AllIcons.General.ChevronDown else AllIcons.General.ChevronRight

        // A label that no longer equals the template text is left as it is.
        if (event.presentation.text == templatePresentation.text) {
            val response = AsyncActionGroupExpandResponseElement.fromEvent(event)
            val id = event.actionManager.getId(this)
            val model = response?.presentations?.find { it.id == id }
            // If there is no response or no matching id, the bundle message is used with an empty
            // argument.
            if (model == null) event.presentation.text = ExecutionBundle.message(textKey, "")
            else event.presentation.text = model.presentation.text
        }
    }

    companion object {
        private const val textKey = "all.run.configurations"
    }
}
