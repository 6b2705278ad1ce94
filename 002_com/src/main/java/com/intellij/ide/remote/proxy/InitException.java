/*
 * Checked exception that gets its message from ErrorFormatter, using a resource key decoded once
 * in the static initializer and a numeric key made by XORing two constants. The decoder rewrites
 * each char in place by XORing it with the seed and a salt picked by the index modulo 7, then
 * interns the result.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ErrorFormatter;

class InitException extends Exception {
  private static final String messageKey;

  // Decodes the message key when the class is loaded.
  static {
    char[] encoded = "".toCharArray();
    int length = encoded.length;
    int index = 0;
    int limit = length;
    char[] chars = encoded;
    int seed = 61;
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
          // The salt repeats every 7 chars; the char at index 9 uses 9 % 7 = 2, salt 66, so it is
          // XORed with 61 ^ 66 = 127.
          switch (index % 7) {
            case 0:
              salt = 74;
              break;
            case 1:
              salt = 29;
              break;
            case 2:
              salt = 66;
              break;
            case 3:
              salt = 8;
              break;
            case 4:
              salt = 95;
              break;
            case 5:
              salt = 77;
              break;
            default:
              salt = 30;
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
      // Once the index reaches the array length, every char has been rewritten and the string is
      // built.
      if (remaining <= index) {
        // Interned, so equal strings elsewhere in the runtime share this instance.
        String decoded = new String(chars).intern();
        int unusedLimit = limit;
        messageKey = decoded;
        break;
      }
      state = 0;
    }
  }

  InitException() {
    // No format arguments are passed, so the message is the looked-up text as it stands.
    super(ErrorFormatter.message(0x370a1985f2ffL ^ 0x1647cc9099ffL, messageKey, new Object[0]));
  }
}
