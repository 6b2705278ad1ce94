// Stand-in for the IDE platform's BuiltInServerManager: the port of the IDE's built-in web server (the stand-in starts no server; the IDE's default port).
package org.jetbrains.ide

abstract class BuiltInServerManager {
  abstract val port: Int

  companion object {
    private val instance = object : BuiltInServerManager() {
      override val port: Int = 63342
    }

    @JvmStatic
    fun getInstance(): BuiltInServerManager = instance
  }
}
