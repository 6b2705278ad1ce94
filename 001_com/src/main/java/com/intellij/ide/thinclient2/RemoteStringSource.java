/*
 * Abstract base for string lookups keyed by a long id. getText returns one shared string computed
 * once at class load. resolveKeyFor and describe each pick a target method at runtime and invoke
 * it with the id XORed with their own constant, rethrowing the target's exception unchanged.
 * Subclasses supply buildEntry, transform and resolveKey.
 */
package com.intellij.ide.thinclient2;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RemoteStringSource {
  /**
   * Computed once during class initialization and interned, so every getText call returns this
   * same instance.
   */
  private static final String text = encodeText("");

  public abstract String buildEntry(@Nullable String value, @NotNull String id, @Nullable long millis, @Nullable String result);

  /**
   * The id is ignored, so every argument gives the identical result.
   */
  public String getText(long id) {
    return text;
  }

  public abstract String transform(long id, String value);

  public abstract String resolveKey(long id);

  // The body is resolved at runtime through a keyed method lookup.
  public String resolveKeyFor(long id, String key) {
    try {
      // The key is passed unchanged as the second argument, after the mixed id.
      Object[] arguments = StringTable.pack(id ^ 0x500c0910befdL, key);
      Method method = StringTable.getMethod(7328846200935821282L, id);
      try {
        return (String)method.invoke(this, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // The body is resolved at runtime through a keyed method lookup.
  public String describe(long id) {
    try {
      Object[] arguments = StringTable.pack(id ^ 0x5666d56c7f92L);
      Method method = StringTable.getMethod(-2711805782963256009L, id);
      try {
        return (String)method.invoke(this, arguments);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // XOR cipher: each char is mixed with 5 and a key cycling over seven values.
  private static String encodeText(String plain) {
    char[] array = plain.toCharArray();
    int i = 0;
    do {
      int key;
      switch (i % 7) {
        case 0:
          key = 49;
          break;
        case 1:
          key = 120;
          break;
        case 2:
          key = 60;
          break;
        case 3:
          key = 70;
          break;
        case 4:
          key = 79;
          break;
        case 5:
          key = 82;
          break;
        default:
          key = 99;
          break;
      }
      // The mask at index i is 5 XOR the cycle value. For example, index 0 uses 49^5=52, and index
      // 9 uses 9%7=2, giving 60^5=57. Applying the same pass twice restores each char.
      array[i] = (char)(array[i] ^ (5 ^ key));
      i++;
    }
    while (i < array.length);
    String s = new String(array);
    // Interning makes equal results share one pooled object.
    return s.intern();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Erasure leaves this cast unchecked, so any checked throwable propagates without being
    // declared.
    throw (T)thrown;
  }
}
