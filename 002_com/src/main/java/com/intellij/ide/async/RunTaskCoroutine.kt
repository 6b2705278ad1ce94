/*
 * Runs a Runnable directly from a suspend function, through a private wrapper.
 */
package com.intellij.ide.async

suspend fun runTask(task: Runnable) {
  RunTaskCoroutine(task).run()
}

private class RunTaskCoroutine(private val task: Runnable) {

  suspend fun run() {
    return task.run()
  }
}
