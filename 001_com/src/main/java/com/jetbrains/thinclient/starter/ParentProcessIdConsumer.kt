/*
 * Takes the pid of the process that started the client and, in the given scope or else a fresh
 * supervisor scope on the default dispatcher, waits for that process to exit. Then it runs the
 * exit closure on the EDT.
 */
package com.jetbrains.thinclient.starter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.diagnostic.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.future.await
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The starter argument `--parentProcessId=<pid>`: the process that started the client; when it ends, the client
 * leaves its modal dialogs and exits ([ParentProcessIdConsumerConsumeClosure1x1]).
 */
internal class ParentProcessIdConsumer : ThinClientStarterArgConsumer {
  override val argName: String = "parentProcessId"

  override fun consume(arg: String, asyncCoroutineScope: CoroutineScope?) {
    // A non-numeric argument such as "abc" is logged as a warning and ignored.
    val pid = arg.toLongOrNull()
    if (pid == null) {
      LOG.warn("Not a process id: $arg")
      return
    }
    val scope = asyncCoroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Default)
    scope.launch {
      // When no process has this pid, of() is empty, the await is skipped, and the exit closure
      // runs at once.
      ProcessHandle.of(pid).orElse(null)?.onExit()?.await()
      LOG.info("The parent process $pid has ended; exiting")
      withContext(Dispatchers.EDT) {
        ParentProcessIdConsumerConsumeClosure1x1()(this)
      }
    }
  }

  private companion object {
    val LOG: Logger = Logger.getInstance(ParentProcessIdConsumer::class.java)
  }
}
