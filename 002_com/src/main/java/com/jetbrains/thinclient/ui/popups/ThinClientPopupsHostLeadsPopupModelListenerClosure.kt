/*
 * Subscribes, once invoked as a suspend function, to the leads popup model of the project's
 * frontend protocol session and passes each popup to ThinClientPopupsHost.showLeadsPopup.
 */
package com.jetbrains.thinclient.ui.popups

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.BeAbstractPopup
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.getProtocolModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientPopupsHostLeadsPopupModelListenerClosure(
  private val project: Project,
  private val listener: ThinClientPopupsHost.LeadsPopupModelListener,
) : suspend (CoroutineScope) -> Unit {

  // Shows a leads popup for every popup model published by the frontend session.
  override suspend fun invoke(scope: CoroutineScope) {
    // The subscription is bound to the listener's project component lifetime rather than to the
    // given coroutine scope; view supplies each popup with its own lifetime lt, which is forwarded
    // to showLeadsPopup.
    getProtocolModel(getFrontendProjectSession(project))
      .leadsPopupModel
      .view(listener.projectComponentLifetime) { lt: Lifetime, popup: BeAbstractPopup ->
        ThinClientPopupsHost.showLeadsPopup(project, lt, popup)
      }
  }
}
