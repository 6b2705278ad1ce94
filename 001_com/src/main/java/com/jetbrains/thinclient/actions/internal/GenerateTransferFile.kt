package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulation
import java.io.File

internal suspend fun generateTransferFile(fileSize: Long): File {
    return FileTransferSimulation.generateTestFile(fileSize)
}
