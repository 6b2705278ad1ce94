/*
 * Launches a stored suspend block in a stored scope and context; f_3 separately returns the
 * application-wide coroutine scope.
 */
package com.jetbrains.thinclient.connect

import com.intellij.ide.B.x
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManagerEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class AppCoroutineLauncher internal constructor(
  private val scope: CoroutineScope,
  private val context: CoroutineContext,
  private val block: suspend CoroutineScope.() -> Unit
) : x {
  fun f_3(): CoroutineScope = (ApplicationManager.getApplication() as ComponentManagerEx).coroutineScope
  fun f() {
    // launch returns at once without waiting, so failures inside block surface through the scope,
    // not to f's caller.
    scope.launch(context) { block() }
  }
}
