/*
 * An immutable holder of an optional value, error and message, whose accessors read its fields
 * reflectively through StringTable lookups keyed by pairs of longs. A key arrives either as one
 * long or as two ints, which getError and hasError join back together. transform calls the
 * accessors through reflective methods, applies the mapper to the value, and wraps the results in
 * a new instance.
 */
package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Function;

public final class TryResult<T> {

  public TryResult(String message) {
    this(null, null, message);
  }

  public TryResult(T value) {
    this(value, null, null);
  }

  public TryResult(T value, Throwable error, String message) {
    this.value = value;
    this.error = error;
    this.message = message;
  }

  public T getValue() {
    try {
      return (T)StringTable.getField(-5961207619312910263L, 18923227754443L).get(this);
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Throwable getError(int keyHigh, int keyLow) {
    try {
      // Joins the two ints into one long, with keyHigh in the upper 32 bits and keyLow, taken as
      // unsigned, in the lower 32; for example, keyHigh 1 and keyLow -1 give 0x1FFFFFFFF.
      long key = (keyHigh & 0xffffffffL) << 32 | (keyLow & 0xffffffffL) << 32 >>> 32;
      return (Throwable)StringTable.getField(7112852240780467860L, key).get(this);
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String resolveMessage(long logId) {
    try {
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      String message = (String)StringTable.getField(-6294030863652274978L, logId).get(this);
      // A stored message is returned first. If there is no message and the types array is
      // non-null, the stored error's message is returned instead, or null when there is no error.
      if(types == null)
        return message;
      if(message != null)
        return message;
      Throwable error = (Throwable)StringTable.getField(-6294117823026932601L, logId).get(this);
      if(error == null)
        return message;
      error = (Throwable)StringTable.getField(-6294117823026932601L, logId).get(this);
      return error.getMessage();
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public boolean hasError(int keyHigh, int keyLow) {
    try {
      long key = (keyHigh & 0xffffffffL) << 32 | (keyLow & 0xffffffffL) << 32 >>> 32;
      // Returns true when the error lookup is non-null, which is checked only if getInstances is
      // non-null, or when the message lookup is non-null.
      if(ThinClientLineBreakpointType.getInstances() != null)
        if((Throwable)StringTable.getField(-7871831119407059232L, key).get(this) != null)
          return true;
      if((String)StringTable.getField(-7872166549215312199L, key).get(this) == null)
        return false;
      return true;
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public TryResult transform(long logId, Function mapper) {
    try {
      // Splits errorKey into high and low ints so that getError can rebuild it; because errorKey
      // is logId XOR a constant, the same logId always gives the same pair.
      long errorKey = logId ^ 0x7d386062fa57L;
      int errorKeyHigh = (int)(errorKey >>> 32);
      int errorKeyLow = (int)(errorKey << 32 >>> 32);
      long messageKey = logId ^ 0x5d6507eb3044L;
      Object[] valueArgs = StringTable.packEmpty();
      Method getValueMethod = StringTable.getMethod(-7232330163539710318L, logId);
      Object value;
      try {
        value = getValueMethod.invoke(this, valueArgs);
      } catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] applyArgs = StringTable.pack(value);
      Method applyMethod = StringTable.getMethod(-7255600205315132187L, logId);
      Object mapped;
      try {
        // The resolved method runs on mapper with the value as its only argument, and anything it
        // throws leaves transform unwrapped.
        mapped = applyMethod.invoke(mapper, applyArgs);
      } catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] errorArgs = StringTable.pack(errorKeyHigh, errorKeyLow);
      Method getErrorMethod = StringTable.getMethod(-7430368045717129758L, logId);
      Throwable error;
      try {
        error = (Throwable)getErrorMethod.invoke(this, errorArgs);
      } catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] messageArgs = StringTable.pack(messageKey);
      Method resolveMessageMethod = StringTable.getMethod(-7232200571625056620L, logId);
      String message;
      try {
        message = (String)resolveMessageMethod.invoke(this, messageArgs);
      } catch(InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Builds the new instance from the mapped value plus the error and message fetched above.
      return new TryResult<>(mapped, error, message);
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static <T> TryResult<T> empty() {
    try {
      return (TryResult<T>)StringTable.getField(5304801848693231649L, 19822215645969L).get(null);
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static <T> TryResult<T> failure(Throwable error) {
    // Creates an error-only result, with the value and message both null.
    return new TryResult<>(null, error, null);
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E)thrown;
  }

  private static final TryResult<?> EMPTY = new TryResult<>(null, null, null);
  private final T value;
  private final Throwable error;
  private final String message;
}
