/*
 * Suspending closure that looks up the children of one nav bar view's node through the project's
 * navigation bar protocol model and returns them as element models.
 */
package com.jetbrains.thinclient.navbar

import com.jetbrains.codeWithMe.model.NavBarElementModel
import com.jetbrains.codeWithMe.model.navigationBarModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientNavBarModelExtensionProcessChildrenChildrenClosure(
  private val psiElement: ThinClientNavBarView,
) : suspend (CoroutineScope) -> List<NavBarElementModel> {
  override suspend fun invoke(scope: CoroutineScope): List<NavBarElementModel> {
    val frontendProjectSession = psiElement.project.frontendProjectSession
    val protocolModel = frontendProjectSession.protocolModel
    val navigationBarModel = protocolModel.navigationBarModel
    // The request is keyed by the view's node id and suspends until the protocol call returns.
    return navigationBarModel.getChildren.startSuspending(psiElement.model.nodeId)
  }
}
