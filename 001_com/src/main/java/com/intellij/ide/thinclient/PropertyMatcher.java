/*
 * Filters name/value entries by testing each name against a matcher object held in a field.
 * visitEntry combines its two int keys into one long, which selects the fields and the matching
 * method through StringTable. It keeps visiting while names are null or do not match. The first
 * match stores that entry's value into a field and returns false to stop the walk. The constructor
 * copies one resolved field into another once defValue and propNameMatcher are assigned.
 * visitElement always stops, and visitValue continues only for a null string.
 */
package com.intellij.ide.thinclient;

import com.intellij.transport.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class PropertyMatcher implements Filter {
  private String cache;

  final String defValue;

  final CallbackHandler propNameMatcher;

  PropertyMatcher(long skey, String defValue, CallbackHandler propNameMatcher) {
    try {
      this.defValue = defValue;
      this.propNameMatcher = propNameMatcher;
      Object initial = StringTable.getField(6542452315010718511L, skey).get(this);
      // This runs after both final fields are assigned, so a field read here already holds its
      // constructor value.
      StringTable.getField(6541424576672558082L, skey).set(this, initial);
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  // Stores the value of the first entry whose name matches and stops; returns true to continue.
  @Override
  public boolean visitEntry(int keyHigh, String name, int keyLow, String value) {
    try {
      // Same high/low packing as elsewhere, e.g. keyHigh 2, keyLow 5 gives 0x0000000200000005.
      long skey = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
      try {
        // A null name is skipped before any lookup, so the matcher never receives null.
        if (name == null) return true;
        Object matcher = StringTable.getField(3400540817954243217L, skey).get(this);
        Object[] args = StringTable.pack(name);
        Method method = StringTable.getMethod(3339851441020043065L, skey);
        boolean matches;
        try {
          // The matcher is the receiver of the reflective call, and the entry name is its only
          // packed argument.
          matches = (Boolean) method.invoke(matcher, args);
        }
        catch (InvocationTargetException e1) { throw e1.getTargetException(); }
        // With null instances the raw match result is returned, so a match continues the walk
        // instead of stopping it and nothing is stored.
        if (types == null) return matches;
        if (!matches) return true;
        StringTable.getField(3404156073337723384L, skey).set(this, value);
        return false;
      }
      catch (ReceiveTimeoutException e1) { throw passThrough(e1); }
    }
    catch (Throwable e) { throw rethrow(e); }
  }

  @Override
  public boolean visitElement(int keyHigh, String name, int keyLow) {
    return false;
  }

  @Override
  public boolean visitValue(long skey, String s) {
    // Continues only for a null string; any non-null string, including an empty one, gives false.
    return s == null;
  }

  private static ReceiveTimeoutException passThrough(ReceiveTimeoutException e) {
    return e;
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure of T lets a checked Throwable pass without a throws clause; callers write "throw
    // rethrow(e)".
    throw (T) thrown;
  }
}
