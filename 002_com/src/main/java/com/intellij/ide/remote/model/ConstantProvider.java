/*
 * Supplies one fixed string as a ConfigSource, decoded once when the class initialises. getText
 * ignores its key and always returns that string. findInstance returns whatever a static field
 * resolved through ArgPacker holds, read with a null receiver. Any failure in that lookup is
 * rethrown unchanged through sneakyThrow.
 */
package com.intellij.ide.remote.model;

import com.intellij.ide.remote.files.ConfigSource;
import com.jetbrains.codeWithMe.model.ArgPacker;

final class ConstantProvider implements ConfigSource {
  /**
   * Assigned once by the static block; every getText call returns this same instance.
   */
  private static final String text;

  static {
    // Decodes the obfuscated string constant in place.
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    int limit = length;
    char[] buffer = chars;
    int mask = 63;
    int phase;
    // Phase 0 rewrites one character and phase 1 stops the loop once index reaches limit.
    if (length <= 1) {
      phase = 0;
    } else {
      phase = 1;
    }
    while (true) {
      if (phase == 0) {
        int roundMask = mask;
        char[] source = buffer;
        int position = index;
        while (true) {
          char[] target = source;
          int slot = position;
          int currentMask = roundMask;
          char current = source[position];
          int salt;
          // Positions seven apart share a salt, so positions 0 and 7 both use 47 and are XORed
          // with 63 ^ 47.
          switch (index % 7) {
            case 0:
              salt = 47;
              break;
            case 1:
              salt = 36;
              break;
            case 2:
              salt = 25;
              break;
            case 3:
              salt = 71;
              break;
            case 4:
              salt = 97;
              break;
            case 5:
              salt = 53;
              break;
            default:
              salt = 19;
              break;
          }
          target[slot] = (char) (current ^ (currentMask ^ salt));
          index++;
          // mask stays 63 and is never zero, so the inner loop always handles exactly one
          // character per pass.
          if (mask != 0) {
            break;
          }
          roundMask = mask;
          source = buffer;
          position = mask;
        }
        phase = 1;
        continue;
      }
      int end = limit;
      char[] lastBuffer = buffer;
      int lastMask = mask;
      limit = end;
      if (end <= index) {
        String decoded = new String(buffer).intern();
        int finalLimit = limit;
        text = decoded;
        break;
      }
      phase = 0;
    }
  }

  static ConfigSource findInstance(long key) {
    try {
      // The null receiver means the resolved field must be static.
      return (ConfigSource) ArgPacker.resolveField(-5156609213591190159L, key).get(null);
    } catch (Throwable error) {
      throw sneakyThrow(error);
    }
  }

  @Override
  public String getText(long key) {
    // The key is ignored; the result depends only on the string set at class initialisation.
    return text;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
