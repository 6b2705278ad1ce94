package com.jetbrains.thinclient.navbar

import com.intellij.openapi.client.ClientProjectSession
import com.jetbrains.codeWithMe.model.NavigationBarModel
import com.jetbrains.rd.ide.model.ActionTimestampSetModel
import kotlinx.coroutines.CoroutineScope

internal class ThinClientNavBarModelExtensionGetLeafElementImplClosure2(
  private val request: ThinClientNavBarRequest,
  private val navigationBarModel: NavigationBarModel,
  private val timestamp: ActionTimestampSetModel,
  private val session: ClientProjectSession
) : suspend (CoroutineScope) -> Pair<ThinClientNavBarView?, Boolean> {

  override suspend fun invoke(scope: CoroutineScope): Pair<ThinClientNavBarView?, Boolean> {
    // wait for the request to complete
    request.await()
    // fetch the nav bar elements for the timestamp
    val elements = navigationBarModel.getNavBarElements.startSuspending(timestamp)
    // a single element with a negative node id: no view, flag set
    if (elements.singleOrNull()?.nodeId?.let { it < 0 } == true) {
      return Pair(null, true)
    }
    // build the views from the last element to the first, each linked to the previously built one
    var child: ThinClientNavBarView? = null
    for (index in elements.indices.reversed()) {
      child = ThinClientNavBarView.create(session.project, elements[index], child)
    }
    return Pair(child, false)
  }
}
