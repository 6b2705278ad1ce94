/*
 * Launches a stored suspending block in a stored scope and context on demand, while also exposing
 * the application-wide coroutine scope.
 */
package com.jetbrains.thinclient.session

import com.intellij.ide.B.x
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.components.ComponentManagerEx
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppCoroutineLauncher internal constructor(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit,
) : x {
    /**
     * Returns the application scope, not the scope that B launches into.
     */
    override fun B_3(): CoroutineScope =
        (ApplicationManager.getApplication() as ComponentManagerEx).getCoroutineScope()

    override fun B() {
        scope.launch(context) { block() }
    }
}
