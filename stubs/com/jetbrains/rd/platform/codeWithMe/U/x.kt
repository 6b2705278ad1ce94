// Stand-in for the rd platform's obfuscated U.x: a resolved connection target, whose f() is the set-up (host, port, unattended flag).
package com.jetbrains.rd.platform.codeWithMe.U

import com.intellij.openapi.util.Key

class x(private val setupInfo: SetupInfo) {
  fun f(): SetupInfo = setupInfo

  override fun toString(): String = "x($setupInfo)"

  companion object {
    private val SETUP_INFO_KEY: Key<SetupInfo> = Key.create("thinClient.setupInfo")

    // The application user-data key under which the set-up of the current connection is kept.
    @JvmStatic
    fun setupInfoKey(): Key<SetupInfo> = SETUP_INFO_KEY
  }
}

// The set-up of a connection (the obfuscated name of this rd platform class is not known): where to connect and how.
data class SetupInfo(val host: String, val port: Int, val isUnattended: Boolean = false, private val redirect: RedirectInfo? = null) {
  // The link the connection was redirected to, if any.
  fun U(): RedirectInfo? = redirect
}

// A link that a connection was redirected to (the obfuscated name of this rd platform class is not known).
class RedirectInfo(private val url: String) {
  fun U(): String = url

  override fun toString(): String = url
}
