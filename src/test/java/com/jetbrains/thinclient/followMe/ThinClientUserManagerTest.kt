package com.jetbrains.thinclient.followMe

import com.intellij.openapi.wm.RegisterToolWindowTask
import com.intellij.openapi.wm.ToolWindowManager
import com.intellij.ui.content.Content
import com.jetbrains.codeWithMe.model.RdUserFocus
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.getUserFocusModel
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.ide.model.toolWindowModel
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.thinclient.ConnectedClient
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ThinClientUserManagerTest {
  private fun waitFor(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 3_000
    while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(10)
  }

  @Test
  fun `following a user shows the lead's tool window tab, and the focus goes both ways`() {
    ConnectedClient().use { client ->
      val project = client.project
      val toolWindow = ToolWindowManager.getInstance(project).registerToolWindow(RegisterToolWindowTask("Problems"))
      toolWindow.contentManager.addContent(Content("File"))
      toolWindow.contentManager.addContent(Content("Project Errors"))
      client.protocol.toolWindowModel.activeClients["lead-client"] = RdActiveToolWindow("Problems", "Project Errors")
      waitFor { UserManager.getInstanceIfCreated(project) != null }
      val userManager = UserManager.getInstance(project) as ThinClientUserManager
      val lead = RdUserModel("lead-client", "Lead")
      val users = userManager.viewModel(listOf(RdUserModel("me", "Me", isLocal = true), lead))
      assertEquals(listOf(lead), users.map { it.user })
      users.single().follow()
      assertEquals(lead, userManager.lead.value)
      assertEquals("Project Errors", toolWindow.contentManager.selectedContent?.displayName)

      val focusModel = client.protocol.getUserFocusModel()
      val mine = RdUserFocus("me", "/src/Main.kt", 12)
      waitFor { userManager.focusManager.currentFocus.value = mine; focusModel.currentFocus.value == mine }
      assertEquals(mine, focusModel.currentFocus.value)
      val theirs = RdUserFocus("lead-client", "/src/Util.kt", 3)
      focusModel.jumpTo.fire(theirs)
      assertEquals(theirs, userManager.focusManager.highlightedFocus.value)
    }
  }
}
