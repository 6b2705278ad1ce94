/*
 * Holds an owner endpoint, an enabled flag, a label and a list of items. The item copy and every
 * getter go through methods and fields that StringTable resolves from a numeric id plus a caller
 * key. Failures from those reflective calls are rethrown unchanged and unchecked.
 */
package com.intellij.ide.thinclient;

import com.intellij.ide.thinclient2.Endpoint;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class Descriptor {
  private final Endpoint owner;
  private final String label;
  private final boolean enabled;
  private final List<String> items;

  /**
   * Joins high and low into one long, masking low to 32 bits so its sign does not spread: high 1
   * and low -1 give 0x1FFFFFFFF. That value is then XORed before delegating with enabled false and
   * no items.
   */
  public Descriptor(int high, Endpoint w, int low) { this(((long)high << 32 | (long)low << 32 >>> 32) ^ 0x4089ec2b6efdL, w, false, Collections.emptyList()); }

  public Descriptor(long key, Endpoint w, boolean b, List list) {
    try {
      this.owner = w;
      this.enabled = b;
      Object[] args = StringTable.pack(list);
      Method copy = StringTable.getMethod(-2934324196762280292L, key);
      List copied;
      try {
        copied = (List) copy.invoke(null, args);
      } catch (InvocationTargetException e) {
        // Unwraps the reflective wrapper so callers see the invoked method's own exception.
        throw e.getTargetException();
      }
      this.items = copied;
      this.label = null;
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public Endpoint getOwner(long key) {
    try {
      return (Endpoint) StringTable.getField(-3499808338097409156L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public String getLabel(long key) {
    try {
      return (String) StringTable.getField(-8769581019535794031L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public boolean isEnabled(long key) {
    try {
      return StringTable.getField(2264710933719720785L, key).getBoolean(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public List getItems(long key) {
    try {
      return (List) StringTable.getField(3825187769873851493L, key).get(this);
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
