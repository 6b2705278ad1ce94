// Stand-in for the IDE platform's ApplicationImpl: the base of the stand-in application, holding its user data.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.UserDataHolderBase;

public abstract class ApplicationImpl extends UserDataHolderBase implements Application, com.intellij.openapi.components.ComponentManagerEx {
  private final kotlinx.coroutines.CoroutineScope coroutineScope =
    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));

  // The application's coroutine scope: lives as long as the process.
  @Override
  public kotlinx.coroutines.CoroutineScope getCoroutineScope() {
    return coroutineScope;
  }
}
