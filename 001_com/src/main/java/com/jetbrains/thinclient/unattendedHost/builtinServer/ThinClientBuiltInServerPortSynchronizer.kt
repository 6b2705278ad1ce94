package com.jetbrains.thinclient.unattendedHost.builtinServer

import com.intellij.ide.AppLifecycleListener
import com.intellij.openapi.rd.util.launchBackground
import com.jetbrains.codeWithMe.model.RemoteControlSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import org.jetbrains.ide.BuiltInServerManager

/**
 * Tells the unattended host the port of the client's built-in web server once its remote-control session opens, so that the
 * host forwards its requests to it; the port is withdrawn when the session ends.
 */
class ThinClientBuiltInServerPortSynchronizer : AppLifecycleListener {
  private val lifetime = LifetimeDefinition()

  override fun appStarted() {
    initBuiltInSeverPortForwarding(lifetime)
  }

  override fun appWillBeClosed(isRestart: Boolean) {
    lifetime.terminate()
  }

  private fun initBuiltInSeverPortForwarding(lifetime: Lifetime) {
    lifetime.launchBackground(ThinClientBuiltInServerPortSynchronizerInitBuiltInSeverPortForwardingClosure(lifetime, this))
  }

  internal fun forwardPort(lifetime: Lifetime, session: RemoteControlSession) {
    session.clientBuiltInServerPort.set(BuiltInServerManager.getInstance().port)
    lifetime.onTermination { session.clientBuiltInServerPort.set(null) }
  }
}
