/*
 * Packages a fixed size into a suspending lambda that ignores its scope and returns the File from
 * FileTransferSimulation.generateTestFile.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File
import kotlinx.coroutines.CoroutineScope

// Generates a test file of the requested size
internal class FrontendFileTransferSimulationLaunchTransferFileClosure1x1(
    private val fileSize: Long
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        // The caller receives this File, and nothing here removes it afterward.
        return FileTransferSimulation.generateTestFile(fileSize)
    }
}
