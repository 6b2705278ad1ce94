/*
 * Packages the fingerprints fetch as a suspend function object taking a coroutine scope, so a
 * caller can invoke it with its own scope.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

// Fetches the project's fingerprints, giving up with null after 10 seconds.
internal class ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure1x1(private val project: Project) :
    suspend (CoroutineScope) -> FingerprintsData? {
    /**
     * The scope argument goes unused: withTimeoutOrNull runs the block in a scope of its own and
     * returns null once the time limit passes.
     */
    override suspend fun invoke(scope: CoroutineScope): FingerprintsData? =
        withTimeoutOrNull(10.seconds, ThinClientLogProviderGetAdditionalLogFilesFingerprintsDataClosure(project))
}
