package com.jetbrains.thinclient.toolWindow.generic

import com.intellij.openapi.project.Project
import com.intellij.openapi.startup.ProjectActivity
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.wm.ToolWindowManager
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.rd.ide.model.RdActiveToolWindow
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.services.IdeBackend
import java.util.WeakHashMap

/** Joins the project's tool windows to the backend's tool window model: their states go to the backend, the clients' locations come from it. */
class FrontendToolWindowHost private constructor(val project: Project) {
  /** Set while a state change is being sent, so that the listener does not send it again. */
  @Volatile
  internal var isUpdatingState: Boolean = false

  /** Watches the backend's tool window model for [lifetime]. */
  fun initModel(lifetime: Lifetime) {
    val model = IdeBackend.getInstance(project).toolWindowModel
    val toolWindowManager = ToolWindowManager.getInstance(project)
    model.toolWindows.view(lifetime) { entryLifetime, entry ->
      val toolWindow = toolWindowManager.getToolWindow(entry.key)
      if (toolWindow != null) {
        toolWindowManager.addToolWindowManagerListener(FrontendToolWindowHostInitModelClosure2x7(this, toolWindow, entry.value), entryLifetime)
      }
    }
    model.activeClients.advise(lifetime, FrontendToolWindowHostInitModelClosure3(project))
  }

  /** Tells [handler] where [client] is whenever that client's active tool window changes. */
  fun adviceClientLocation(lifetime: Lifetime, client: String, handler: (RdActiveToolWindow?) -> Unit) {
    IdeBackend.getInstance(project).toolWindowModel.activeClients.advise(lifetime, FrontendToolWindowHostAdviceClientLocationClosure2(client, handler))
  }

  /** While following [lead], selects in the tool window [toolWindowId] the tab the lead has active; [whenMissing] when the tab is not here. */
  fun followContentsWhenFollowing(lifetime: Lifetime, lead: RdUserModel, toolWindowId: String, whenMissing: (lead: RdUserModel) -> Unit) {
    adviceClientLocation(lifetime, lead.clientId, FrontendToolWindowHostFollowContentsWhenFollowingClosure1x1(toolWindowId, this, whenMissing, lead))
  }

  /** Joins the host to the backend once the project is open. */
  class StartupActivity : ProjectActivity {
    override suspend fun execute(project: Project) {
      getInstance(project).initModel(project.lifetime)
    }
  }

  companion object {
    private val hosts = WeakHashMap<Project, FrontendToolWindowHost>()

    @JvmStatic
    fun getInstance(project: Project): FrontendToolWindowHost = synchronized(hosts) {
      hosts.getOrPut(project) {
        FrontendToolWindowHost(project).also { Disposer.register(project) { synchronized(hosts) { hosts.remove(project) } } }
      }
    }
  }
}
