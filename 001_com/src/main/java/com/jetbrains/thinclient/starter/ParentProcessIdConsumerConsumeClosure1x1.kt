package com.jetbrains.thinclient.starter

import com.intellij.openapi.application.impl.LaterInvocator
import com.intellij.util.application
import kotlinx.coroutines.CoroutineScope

internal class ParentProcessIdConsumerConsumeClosure1x1 : suspend (CoroutineScope) -> Unit {
  // Closes all modal dialogs, then forces the application to exit with code 0.
  override suspend fun invoke(scope: CoroutineScope) {
    LaterInvocator.forceLeaveAllModals()
    application.exit(true, true, false, 0)
  }
}
