// Stand-in for the rd platform's obfuscated U.S: the client's connection service (its coroutine scope and whether the next connection is the initial one).
package com.jetbrains.rd.platform.codeWithMe.U

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class S private constructor() {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

  @Volatile
  private var initialConnection = true

  // The service's coroutine scope.
  fun f(): CoroutineScope = scope

  // Whether the next successful connection is the initial one.
  fun U(): Boolean = initialConnection

  // Setter side of the initial-connection flag.
  object U {
    fun f(): U = this

    fun U(initial: Boolean) {
      S.f().initialConnection = initial
    }
  }

  companion object {
    private val instance = S()

    fun f(): S = instance
  }
}
