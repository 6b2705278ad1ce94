// Stand-in for the IDE platform's ApplicationImpl: the base of the stand-in application, holding its user data.
package com.intellij.openapi.application.impl;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.util.Key;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ApplicationImpl implements Application {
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
}
