/*
 * Deletes one fixed File when invoked, ignoring the CoroutineScope argument.
 */
package com.jetbrains.thinclient.actions.internal

import java.io.File
import kotlinx.coroutines.CoroutineScope

// Removes the generated test file
internal class FrontendFileTransferSimulationLaunchTransferClosure1x4(
    private val file: File
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A false result is discarded and nothing is thrown.
        file.delete()
    }
}
