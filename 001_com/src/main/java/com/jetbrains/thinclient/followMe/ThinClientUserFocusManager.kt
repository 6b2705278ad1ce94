/*
 * Connects this client's user focus to the backend's user focus protocol model and reports which
 * tool window the lead user has active. Setup runs on the UI thread and lives as long as
 * serviceLifetime.
 */
package com.jetbrains.thinclient.followMe

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.jetbrains.codeWithMe.model.getUserFocusModel
import com.jetbrains.rd.platform.codeWithMe.users.UserFocusManager
import com.jetbrains.rd.platform.codeWithMe.users.UserManager
import com.jetbrains.rd.platform.codeWithMe.users.getClientId
import com.jetbrains.rd.util.reactive.flowInto
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import com.jetbrains.rdclient.services.IdeBackend

class ThinClientUserFocusManager(project: Project) : UserFocusManager(project) {

  init {
    serviceLifetime.launchOnUi {
      val model = project.getFrontendProjectSession().getProtocolModel().getUserFocusModel()
      // Pushes every local currentFocus change into the model until serviceLifetime ends.
      currentFocus.flowInto(serviceLifetime, model.currentFocus)
      // Remote jump requests are passed to highlightFocus.
      model.jumpTo.advise(serviceLifetime, ::highlightFocus)
    }
  }

  fun getLeadActiveToolWindowId(): String? {
    // Returns null when there is no lead or the lead has no client id.
    val leadClientId = UserManager.getInstance(project).lead.value?.getClientId() ?: return null
    return IdeBackend.getInstance(project).toolWindowModel.activeClients[leadClientId.value]?.toolWindowId
  }

}
