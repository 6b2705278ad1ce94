package com.jetbrains.crypto;

import org.jetbrains.annotations.NotNull;

// Hands out an object taken from an ObjectPool and gives it back (ReflectiveCallback).
interface Accessor {
  @NotNull
  Object getObject(long key);

  void invoke(long key);
}
