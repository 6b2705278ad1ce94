/*
 * Sealed contract for suspendable actions that can also describe themselves as text.
 */
package com.jetbrains.thinclient.connect.result

sealed interface Action2 {
  suspend fun run()
  fun describe(): String
}
