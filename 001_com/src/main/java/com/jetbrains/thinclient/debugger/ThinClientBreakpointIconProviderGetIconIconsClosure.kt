/*
 * Implements a suspend function type, so callers can run it as a coroutine body. Each call goes
 * through the receiver's project session and protocol model to the debugger model, then waits for
 * the backend's icon list for one editor line.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.impl.XSourcePositionImpl
import com.jetbrains.codeWithMe.model.GetLineBreakpointsArgs
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rdclient.client.getFrontendProjectSession
import com.jetbrains.rdclient.client.protocolModel
import kotlinx.coroutines.CoroutineScope

// Asks the backend for the line breakpoint icons available at the given position.
@Suppress("UnstableApiUsage")
internal class ThinClientBreakpointIconProviderGetIconIconsClosure(
  private val receiver: ThinClientBreakpointIconProvider,
  private val textControlId: TextControlId,
  private val position: XSourcePositionImpl,
) : suspend (CoroutineScope) -> List<IconModel> {
  override suspend fun invoke(scope: CoroutineScope): List<IconModel> {
    // The model is looked up again on each call rather than stored when the object is built.
    val debuggerModel = receiver.project
      .getFrontendProjectSession()
      .protocolModel
      .codeWithMeDebuggerModel
    // Only the position's zero-based line is sent, paired with the text control id; the file and
    // column are not part of the request.
    return debuggerModel.getAvailableLineBreakpoints.startSuspending(GetLineBreakpointsArgs(textControlId, position.line))
  }
}
