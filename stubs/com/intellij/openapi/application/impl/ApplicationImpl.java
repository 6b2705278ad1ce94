// Stand-in for the IDE platform's ApplicationImpl: the base of the stand-in application, holding its user data.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Key;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ApplicationImpl implements Application, com.intellij.openapi.components.ComponentManagerEx {
  private final Map<Key<?>, Object> userData = new ConcurrentHashMap<>();

  @Override
  public <T> void putUserData(Key<T> key, T value) {
    if (value == null) userData.remove(key);
    else userData.put(key, value);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T getUserData(Key<T> key) {
    return (T)userData.get(key);
  }

  private final kotlinx.coroutines.CoroutineScope coroutineScope =
    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.SupervisorKt.SupervisorJob(null).plus(kotlinx.coroutines.Dispatchers.getDefault()));

  // The application's coroutine scope: lives as long as the process.
  @Override
  public kotlinx.coroutines.CoroutineScope getCoroutineScope() {
    return coroutineScope;
  }
}
