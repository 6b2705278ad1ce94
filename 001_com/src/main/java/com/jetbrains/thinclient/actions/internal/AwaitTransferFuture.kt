package com.jetbrains.thinclient.actions.internal

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await

internal suspend fun CompletableFuture<Unit>.awaitTransferFuture() {
    this.await()
}
