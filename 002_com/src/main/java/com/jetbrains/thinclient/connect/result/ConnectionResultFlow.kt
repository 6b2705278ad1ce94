package com.jetbrains.thinclient.connect.result

import com.jetbrains.thinclient.connect.ConnectionState
import kotlinx.coroutines.flow.StateFlow

/** A connection that follows its settings: [connect] connects to the link they hold, again whenever it changes. */
internal interface ConnectionResultFlow {
  suspend fun connect(settings: StateFlow<ConnectionState>)
}
