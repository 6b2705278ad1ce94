/*
 * An exception carrying an int code that skips stack-trace capture. The code is stored at
 * construction and read back through a field that ArgPacker resolves with a caller-supplied key.
 */
package com.intellij.ide.session;

import org.jetbrains.annotations.NonNls;

import com.jetbrains.codeWithMe.model.ArgPacker;

public class CodedException extends Exception {
  private final int code;
  
  public CodedException(
    int code,
    @NonNls String message
  ) {
    super(message);
    this.code = code;
  }
  
  
  public int getCode(
    long key
  ) {
    try {
      // The value comes from the field that the key resolves, read from this instance; resolution
      // errors are rethrown unchecked.
      return ArgPacker.resolveField(974639053913275310L, key).getInt(this);
    }
    catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  
  @Override
  public Throwable fillInStackTrace() {
    return this;
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
