/*
 * Holds a notification's type, title, ttl, message and action list in final fields and serves them
 * through ReflectiveSource accessors. Each accessor resolves a field through StringTable from a
 * constant key plus a caller key, reads it from this instance, and rethrows any failure unchecked.
 * getConstant and getText build that key from two ints, while getMessage and getActions take it
 * already combined.
 */
package com.intellij.ide.thinclient2;

import com.intellij.ide.thinclient.ConstantValue;
import com.intellij.ide.thinclient.ReflectiveSource;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.util.Collection;
import java.util.List;

class NotificationInfo implements ReflectiveSource {

  NotificationInfo(ConstantValue type, String title, String ttl, String message, List actions) {
    this.type = type;
    this.title = title;
    this.ttl = ttl;
    this.message = message;
    this.actions = actions;
  }

  final ConstantValue type;

  final String title;

  final String ttl;

  final String message;

  final List actions;

  @Override
  public ConstantValue getConstant(int container, int element) {
    try {
      // The key puts container in the high 32 bits and element's low 32 bits below it; the shift
      // pair stops a negative element from sign-extending, so container 1 with element -1 gives
      // 0x00000001FFFFFFFF.
      return (ConstantValue) StringTable.getField(2112205650325722732L, ((long) container << 32 | (long) element << 32 >>> 32)).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Falls back to the second field only when breakpoint types are available and the first field is null.
  @Override
  public String getText(int container, int j) {
    try {
      long $key_xor = ((long)container << 32 | (long)j << 32 >>> 32);
      // When the first field is chosen it is read a second time for the returned value, with the
      // same key as the test.
      return ThinClientLineBreakpointType.getInstances() == null
             || StringTable.getField(-7449070131706311242L, $key_xor).get(this) != null
             ? (String) StringTable.getField(-7449070131706311242L, $key_xor).get(this)
             : (String) StringTable.getField(-7448989799243016841L, $key_xor).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public String getMessage(long $key_xor) {
    try {
      return (String) StringTable.getField(-374540159837446774L, $key_xor).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  @Override
  public Collection getActions(long $key_xor) {
    try {
      // The value is cast to List and returned as a Collection.
      return (List) StringTable.getField(-1791296743046765535L, $key_xor).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so checked exceptions pass through unchecked; returning
    // RuntimeException lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
