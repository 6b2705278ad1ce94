package com.jetbrains.thinclient.followMe

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.codeWithMe.users.isMe
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.thinclient.toolWindow.generic.FrontendToolWindowHost

/** The project's users on the client: following a user makes it the lead, whose tool window tab this client then shows. */
class ThinClientUserManager(project: Project) : UserManager(project) {
  val focusManager: ThinClientUserFocusManager = ThinClientUserFocusManager(project)

  private val following = SequentialLifetimes(serviceLifetime)

  /** The other users as the users list shows them, each with its "follow" action. */
  fun viewModel(users: List<RdUserModel>): List<UserViewModel> =
    users.filter { !it.isMe() }.map { UserViewModel(it, ThinClientUserManagerViewModelClosure5x2(this, it)) }

  fun startFollowing(user: RdUserModel) {
    val lifetime = following.next()
    lead.set(user)
    val toolWindowId = focusManager.getLeadActiveToolWindowId() ?: return
    FrontendToolWindowHost.getInstance(project).followContentsWhenFollowing(lifetime, user, toolWindowId, ::whenContentMissing)
  }

  fun stopFollowing() {
    following.terminateCurrent()
    lead.set(null)
  }

  // The lead's tab is not on this client: following ends
  private fun whenContentMissing(lead: RdUserModel) {
    if (this.lead.value == lead) stopFollowing()
  }

  class UserViewModel(val user: RdUserModel, val follow: () -> Unit)

  /** Makes the project's user manager once the project is open. */
  class StartupActivity : ProjectActivity {
    override suspend fun execute(project: Project) {
      ThinClientUserManager(project)
    }
  }
}
