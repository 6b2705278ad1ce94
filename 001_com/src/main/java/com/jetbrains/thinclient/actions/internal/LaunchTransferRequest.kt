package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.platform.codeWithMe.demo.FileTransferSimulationApi

internal suspend fun launchTransferRequest(fileName: String, fileSize: Long) {
    FileTransferSimulationApi.getInstance().launchTransfer(false, fileName, fileSize)
}
