/*
 * Coroutine body that subscribes to the leads popup model of the project's frontend session and
 * hands each published popup to ThinClientPopupsHost for display.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.Project
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows every leads popup published by the protocol model for the listener's project lifetime.
 */
internal class ThinClientPopupsHostLeadsPopupModelListenerClosure(
  internal val project: Project,
  internal val listener: ThinClientPopupsHost.LeadsPopupModelListener,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val frontendProjectSession = project.getFrontendProjectSession()
    // view gives each popup its own lifetime lt, nested in the listener's project component
    // lifetime, and that lifetime is passed on when the popup is shown.
    frontendProjectSession.protocolModel.leadsPopupModel.view(listener.projectComponentLifetime) { lt, popup ->
      ThinClientPopupsHost.showLeadsPopup(project, lt, popup)
    }
  }
}
