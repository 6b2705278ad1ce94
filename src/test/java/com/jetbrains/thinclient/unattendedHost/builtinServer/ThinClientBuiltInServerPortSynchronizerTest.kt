/*
 * Checks that each remote-control session set on the unattended-host model is told the port of the
 * client's built-in server. When a session is replaced, the port is withdrawn from the old one by
 * setting it back to null, and the new session is told the port again.
 */
package com.jetbrains.thinclient.unattendedHost.builtinServer

import com.jetbrains.thinclient.FrontendTestSession
import com.intellij.codeWithMe.ClientId
import com.intellij.idea.loadDescriptors
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.thinclient.waitFor
import org.jetbrains.ide.BuiltInServerManager
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class ThinClientBuiltInServerPortSynchronizerTest {
  @Test
  fun `the unattended host's remote-control session is told the port of the client's built-in server, withdrawn when the session ends`() {
    loadDescriptors() // the application starts: the synchronizer waits for the unattended host's session
    val testSession = FrontendTestSession(ClientId("builtin-server-test"))
    val lifetime = testSession.lifetime
    val protocol = testSession.protocol
    try {
      val model = protocol.codeWithMeUnattendedHostControlModel
      val first = RemoteControlSession()
      model.remoteControlSession.set(first)
      // Polls, because the port may be set some time after the session appears.
      waitFor { first.clientBuiltInServerPort.value == BuiltInServerManager.getInstance().port }

      // the session ends: the port is withdrawn; the next session is told it again
      val second = RemoteControlSession()
      model.remoteControlSession.set(second)
      // Checked at once after the replacement, so the withdrawal must happen synchronously, while
      // the new session's port may arrive later.
      assertNull(first.clientBuiltInServerPort.value)
      waitFor { second.clientBuiltInServerPort.value == BuiltInServerManager.getInstance().port }
    }
    finally {
      // Ended even on failure, so the session does not leak into other tests.
      lifetime.terminate()
    }
  }
}
