package com.jetbrains.thinclient.debugger

import com.intellij.xdebugger.frame.XExecutionStack

/**
 * A thread's stack of the backend's debuggee; its frames are cached until the backend says they changed
 */
class ThinClientExecutionStack(displayName: String) : XExecutionStack(displayName) {
  @Volatile
  var cachedFrames: List<Any>? = null

  fun dropStackFrameCache() {
    cachedFrames = null
  }
}
