package com.jetbrains.thinclient.actions.internal

import java.io.File

internal suspend fun File.deleteTransferFile() {
    this.delete()
}
