package com.jetbrains.thinclient.navbar

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.NavigationBarModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds the chain of nav bar views from the elements returned by the navigation bar model.
 * The returned flag is true when the model returns a single element with a negative node id.
 */
internal class ThinClientNavBarModelExtensionGetLeafElementImplClosure2(
  private val request: ThinClientNavBarRequest,
  private val navigationBarModel: NavigationBarModel,
  private val timestamp: ActionTimestampSetModel,
  private val session: ClientProjectSession,
) : suspend (CoroutineScope) -> Pair<ThinClientNavBarView?, Boolean> {
  override suspend fun invoke(scope: CoroutineScope): Pair<ThinClientNavBarView?, Boolean> {
    request.await()
    val rdElements = navigationBarModel.getNavBarElements.startSuspending(timestamp)

    if (rdElements.singleOrNull()?.nodeId ?: 0L < 0) {
      // a single element with a negative node id yields no view
      return Pair(null, true)
    }
    var currentView: ThinClientNavBarView? = null
    for (nodeIndex in (rdElements.indices).reversed()) {
      val nodeModel = rdElements[nodeIndex]

      currentView = ThinClientNavBarView.create(session.project, nodeModel, currentView)
    }
    return Pair(currentView, false)
  }
}
