/*
 * Describes the termination shown when the client disconnects: a message looked up in the bundle,
 * and a follow-up step that sets the client's connection state to Terminated with the
 * client-disconnected reason. The nullable companion cache gates this step and the flow classes
 * that create the action.
 */
package com.jetbrains.thinclient.connect.events

import com.intellij.ide.async.W
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.connect.ErrorCode
import com.jetbrains.thinclient.connect.setup.ClientServices

internal class DisconnectedTermination : TerminationAction {

  /**
   * Resolved from the bundle on every access rather than stored.
   */
  override val message: String
    get() = PlatformFrontendSplitBundle.message(MESSAGE_KEY)

  override suspend fun runAfterTermination() {
    disconnectedCache ?: return
    ClientServices.instance.setConnectionState(ConnectionStateKind.Terminated(ErrorCode.CLIENT_DISCONNECTED.terminationReason()))
  }

  companion object {
    private const val MESSAGE_KEY = "connection.terminated.client.disconnected"

    // When null, the termination handling is skipped.
    internal var disconnectedCache: Array<W?>? = arrayOfNulls(4)
  }
}
