package com.jetbrains.thinclient.debugger.breakpoint

import com.intellij.openapi.project.Project
import com.jetbrains.thinclient.unattendedHost.isUnattended
import kotlinx.coroutines.CoroutineScope

internal class ThinClientBreakpointHostClosure(
  private val project: Project,
  private val host: ThinClientBreakpointHost,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val types = ThinClientBreakpointHost.lineBreakpointTypes()

    // On the normal path (the flow guard gives no breakpoint types) an unattended project is not bound
    if (types == null && isUnattended(project)) return

    host.bindWithModel()
    host.syncBreakpointTypes()
    host.listenBreakpointRequests()
  }
}
