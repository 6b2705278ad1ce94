// Stand-in for the rd platform's CodeWithMeLifecycleUsagesCollector: usage events of the connection lifecycle, written to stderr.
package com.jetbrains.rd.platform.codeWithMe.statistics

import com.intellij.codeWithMe.ClientId

object CodeWithMeLifecycleUsagesCollector {
  object CodeWithMeLifecycleLogger {
    fun onInitialConnectionSucceeded(isUnattended: Boolean, clientId: ClientId) {
      System.err.println("[usage] initial connection succeeded: unattended=$isUnattended client=$clientId")
    }

    fun onInitialConnectionFailed(isUnattended: Boolean, clientId: ClientId) {
      System.err.println("[usage] initial connection failed: unattended=$isUnattended client=$clientId")
    }
  }
}
