package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;

class WrappedThrowable extends LookupException {
  final Throwable cause;
  final CacheHandler cacheHandler;

  WrappedThrowable(CacheHandler cacheHandler, Throwable cause) {
    this.cacheHandler = cacheHandler;
    this.cause = cause;
  }

  @Override
  public String getMessage() {
    try {
      // the wrapped throwable is read through a reflectively resolved field
      return ((Throwable)StringTable.getField(-8761141608754430460L, 32804944708924L).get(this)).getMessage();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
