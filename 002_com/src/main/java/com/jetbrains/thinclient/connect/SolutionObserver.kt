/*
 * Starts one coroutine per entry reported by the registry's solutions view, passing that entry's
 * lifetime to AuditScopeLauncher; observe then stays suspended until its scope is cancelled.
 */
package com.jetbrains.thinclient.connect

import com.intellij.platform.util.coroutines.childScope
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

class SolutionObserver(private val registry: SolutionRegistry) {
    suspend fun CoroutineScope.observe(lifetime: Lifetime) {
        // Supervisor scope, so one failing entry coroutine does not cancel its siblings or
        // observe.
        val solLifetimeListScope = childScope(supervisor = true)
        registry.solutions.view(lifetime) { solLifetime, sol ->
            solLifetimeListScope.launchForEntry(this@SolutionObserver, solLifetime, sol)
        }
        awaitCancellation()
    }

    private fun CoroutineScope.launchForEntry(
        observer: SolutionObserver,
        solLifetime: Lifetime,
        sol: Map.Entry<RdKey<RdRemoteEvent>, RdRemoteEvent>
    ) {
        // Undispatched, so the launcher starts within the view callback before it returns.
        launch(start = CoroutineStart.UNDISPATCHED) {
            AuditScopeLauncher(solLifetime, observer, sol)
        }
    }

}
