/*
 * Keeps the client's one connection model: the link it started with and the latest connection
 * state, set through updateState and read through connection().state(). The first Terminated state
 * is final and exits the application with its exit code.
 */
package com.jetbrains.thinclient.connect.state

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind

import java.net.URI

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * The client's connection: the link it was started with and the state of its connection to the backend.
 * A terminated connection ends the client with the connection's exit code.
 */
internal object ConnectionManager {
  private val logger = Logger.getInstance(ConnectionManager::class.java)

  val model: ConnectionModel = ConnectionModel()

  class ConnectionModel {
    private val link = MutableStateFlow<URI?>(null)
    private val state = MutableStateFlow<ConnectionStateKind?>(null)
    private val connection = Connection()

    fun setLink(uri: URI) {
      link.value = uri
    }

    fun link(): URI? = link.value

    fun updateState(newState: ConnectionStateKind) {
      // Every state after a termination is dropped, so the first termination's exit code and
      // message stand.
      if (state.value is ConnectionStateKind.Terminated) return
      state.value = newState
      logger.info("Connection state: $newState")
      if (newState is ConnectionStateKind.Terminated) {
        ApplicationManager.getApplication().exit(true, true, false, newState.exitCode)
      }
    }

    fun connection(): Connection = connection

    inner class Connection {
      fun state(): State = State()
    }

    inner class State {
      fun current(): ConnectionStateKind? = state.value

      /**
       * filterNotNull hides the initial null, so collectors see only states that were set.
       */
      fun changes(): Flow<ConnectionStateKind> = state.filterNotNull()
    }
  }
}
