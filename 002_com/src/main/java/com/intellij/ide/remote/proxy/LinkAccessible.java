/*
 * Accessibility support that presents an ArrowLabel as a hyperlink with a single action. The
 * action's description comes from UIManager under a key decoded in the static initializer.
 * Performing the action reads an object from a field of this instance by id and invokes a method
 * on it with a packed key, unless the control flag is non-zero.
 */
package com.intellij.ide.remote.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.accessibility.AccessibleAction;
import javax.accessibility.AccessibleRole;
import javax.swing.JLabel;
import javax.swing.UIManager;

import com.jetbrains.codeWithMe.model.ArgPacker;

public class LinkAccessible extends ArrowLabel.AccessibleBase implements AccessibleAction {
  final ArrowLabel owner;

  private static final String uiKey;

  // Decodes the resource key when the class is loaded.
  static {
    char[] encoded = "".toCharArray();
    int length = encoded.length;
    int index = 0;
    int limit = length;
    char[] chars = encoded;
    int seed = 52;
    int state;
    if (length <= 1) {
      state = 0;
    } else {
      state = 1;
    }
    while (true) {
      if (state == 0) {
        int mixKey = seed;
        char[] buffer = chars;
        int position = index;
        while (true) {
          char[] target = buffer;
          int targetIndex = position;
          int mask = mixKey;
          char ch = buffer[position];
          int salt;
          // Same scheme as in InitException but with its own salts and seed; at index 3 the salt
          // is 31, so the char is XORed with 52 ^ 31 = 43.
          switch (index % 7) {
            case 0:
              salt = 39;
              break;
            case 1:
              salt = 96;
              break;
            case 2:
              salt = 27;
              break;
            case 3:
              salt = 31;
              break;
            case 4:
              salt = 125;
              break;
            case 5:
              salt = 87;
              break;
            default:
              salt = 79;
              break;
          }
          target[targetIndex] = (char) (ch ^ (mask ^ salt));
          index++;
          if (seed != 0) {
            break;
          }
          mixKey = seed;
          buffer = chars;
          position = seed;
        }
        state = 1;
        continue;
      }
      int remaining = limit;
      char[] unusedChars = chars;
      int unusedSeed = seed;
      limit = remaining;
      if (remaining <= index) {
        String decoded = new String(chars).intern();
        int unusedLimit = limit;
        uiKey = decoded;
        break;
      }
      state = 0;
    }
  }

  protected LinkAccessible(ArrowLabel owner) {
    // AccessibleBase is an inner class of ArrowLabel, so the label must be given as its enclosing
    // instance.
    owner.super();
    this.owner = owner;
  }

  @Override
  public AccessibleRole getAccessibleRole() {
    return AccessibleRole.HYPERLINK;
  }

  @Override
  public int getAccessibleActionCount() {
    return 1;
  }

  @Override
  public String getAccessibleActionDescription(int i) {
    // Only action 0 has a description; any other index yields null.
    return i == 0 ? UIManager.getString(uiKey) : null;
  }

  @Override
  public boolean doAccessibleAction(int i) {
    try {
      long key = 100152907044900L;
      long argsKey = key ^ 0x2f5549240217L;
      int flag = ControlFlag.current();
      // A non-zero flag skips the action and returns whether i is odd, so 1 gives true and 2 gives
      // false.
      if (flag != 0) {
        return (i & 1) != 0;
      }
      if (i != 0) {
        return false;
      }
      Object target = ArgPacker.resolveField(-7141350698611688936L, key).get(this);
      Object[] args = ArgPacker.pack(argsKey);
      Method method = ArgPacker.resolveMethod(-7141452139668309745L, key);
      try {
        // Returns true only when the reflective call completes; an exception from the callee is
        // unwrapped and rethrown.
        method.invoke(target, args);
        return true;
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
