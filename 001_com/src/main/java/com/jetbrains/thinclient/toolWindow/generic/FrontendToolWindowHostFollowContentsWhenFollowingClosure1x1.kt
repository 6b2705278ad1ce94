/*
 * When the active tool window matches the tracked id, finds that window in the host's project and
 * selects the content tab whose computed name equals the reported one; if no tab matches, it calls
 * whenMissing with the lead.
 */
package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.platform.codeWithMe.toolWindow.ToolWindowContentTabNameProvider

internal class FrontendToolWindowHostFollowContentsWhenFollowingClosure1x1 (
        private val toolWindowId: String,
        private val host: FrontendToolWindowHost,
        private val whenMissing: (lead: RdUserModel) -> Unit,
        private val lead: RdUserModel
): (RdActiveToolWindow?) -> Unit {

    override fun invoke(active: RdActiveToolWindow?) {
        val currentToolWindowId = active?.toolWindowId
        // A null active value gives a null id, which never equals the non-null toolWindowId, so it
        // is ignored.
        val shouldHandleEvent = currentToolWindowId == toolWindowId
        if (!shouldHandleEvent) return
        val toolWindow =
            ToolWindowManager.getInstance(host.project).getToolWindow(toolWindowId) ?: return
        // Select the tab whose name matches the one the lead has active
        val content =
            toolWindow.contentManager.contents.firstOrNull { ToolWindowContentTabNameProvider.getContentName(host.project, toolWindowId, it!!) == active?.contentName }
        if (content == null) {
            whenMissing(lead)
        } else {
            toolWindow.contentManager.setSelectedContent(content)
        }
    }
}
