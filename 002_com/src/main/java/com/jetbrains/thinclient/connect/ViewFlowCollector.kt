/*
 * Runs as a suspend function of a coroutine scope: it reads a view result from the connection's
 * flow and reports it only when it is a ThinClientException.
 */
package com.jetbrains.thinclient.connect

import com.jetbrains.rd.platform.codeWithMe.core.ThinClientException
import com.jetbrains.rd.platform.codeWithMe.frontend.views.Reporter
import com.jetbrains.thinclient.connect.setup.ClientServices
import kotlinx.coroutines.CoroutineScope

internal class ViewFlowCollector(private val source: Connection) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val flow = source.flow().getViewWithFlow()
    // Any other result, null included, returns without reporting.
    val issue = flow as? ThinClientException ?: return
    
    Reporter.fail(issue, ClientServices.environmentContext().resolveConfigPath())
  }
}
