/*
 * Checked exception with a default constructor and a cause constructor. It also holds a static
 * ReconnectCounter array that is read and replaced through public static accessors.
 */
package com.intellij.f.service;

import com.intellij.ide.async.ReconnectCounter;

public class SlotException extends Exception  {
  private static ReconnectCounter[] slots;

  static {
    if (getSlots() != null) {
      setSlots(new ReconnectCounter[2]);
    }
  }

  public SlotException() {
    super();
  }

  public SlotException(Throwable cause) {
    super(cause);
  }

  public static void setSlots(ReconnectCounter[] slots) {
    SlotException.slots = slots;
  }

  public static ReconnectCounter[] getSlots() {
    return slots;
  }
}
