/*
 * Suspends while it fetches the child element models of a nav bar view's node, reaching the
 * navigation bar model through the frontend session of the view's project on every call.
 */
package com.jetbrains.thinclient.navbar

import com.jetbrains.codeWithMe.model.NavBarElementModel
import com.jetbrains.codeWithMe.model.navigationBarModel
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientNavBarModelExtensionProcessChildrenChildrenClosure(
  private val psiElement: ThinClientNavBarView
) : suspend (CoroutineScope) -> List<NavBarElementModel> {

  override suspend fun invoke(scope: CoroutineScope): List<NavBarElementModel> {
    // ask the nav bar model for the children of this node
    val navigationBarModel = psiElement.project.frontendProjectSession.protocolModel.navigationBarModel
    val childrenLookup = navigationBarModel.getChildren
    // Only the node id from the view's model is passed to the lookup, and its list is returned
    // unchanged.
    return childrenLookup.startSuspending(psiElement.model.nodeId)
  }
}
