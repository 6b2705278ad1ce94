/*
 * Builds a machine identifier string from a send id and a key. The id is anonymized, hashed
 * through reflectively resolved methods, and prefixed with one of two decoded strings depending on
 * a hardware check. That check reads a name and version pair for the current operating system from
 * a WMI query, from IOKit properties, or from two files under a directory, and compares the pair
 * with decoded lists and prefixes. The string constants used in checks and messages come from
 * decodeString, which reads the table built once in the static initializer and caches each result.
 * Calls between steps go through methods that ArgPacker resolves from numeric ids, with argument
 * shapes matching the private methods here, and any throwable is rethrown unchecked through
 * rethrow.
 */
package com.intellij.ide.session;

import com.intellij.internal.statistic.eventLog.fus.MachineIdManager;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.Pair;
import com.intellij.util.system.OS;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.sun.jna.Native;
import com.sun.jna.platform.mac.IOKit;
import com.sun.jna.platform.mac.IOKitUtil;
import com.sun.jna.platform.win32.COM.WbemcliUtil;
import com.sun.jna.platform.win32.Ole32;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class MachineIdProvider {
  private static final Logger LOG;
  /**
   * Encoded table filled once by the static initializer; decodeString reads its entries by index.
   */
  private static final String[] strings;
  /**
   * Per-index cache of decoded strings, the same size as strings; a null slot means that entry has
   * not been decoded yet.
   */
  private static final String[] cache;

  static {
    // Decodes the packed string table: two blocks of length-prefixed parts, each with its own key
    String[] strings1 = new String[27];
    // Next free slot in strings1; it advances once per decoded part.
    int i = 0;
    String string = "";
    int length = "".length();
    char c = '\u0019';
    // offset points at the length char of the current part, which is why it starts at -1: the
    // offset++ at the top of the loop steps over that char before the substring is taken.
    int offset = -1;
    // Key for the current block; it is combined with a position-dependent mask below.
    int partKey = 20;
    boolean lastBlock = false;
    while (true) {
      offset++;
      char[] chars = string.substring(offset, offset + c).toCharArray();
      int i1 = 0;
      do {
        int mask;
        // The mask repeats every seven characters, so position 9 uses the same mask as position 2,
        // which is 57.
        switch (i1 % 7) {
          case 0:
            mask = 119;
            break;
          case 1:
            mask = 74;
            break;
          case 2:
            mask = 57;
            break;
          case 3:
            mask = 62;
            break;
          case 4:
            mask = 69;
            break;
          case 5:
            mask = 47;
            break;
          default:
            mask = 122;
            break;
        }
        // Each char is XORed with partKey ^ mask; for the first block at position 0 that is 20 ^
        // 119 = 99.
        chars[i1] = (char) (chars[i1] ^ (partKey ^ mask));
        i1++;
      } while (i1 < chars.length);
      // Interning lets equal decoded strings share one instance.
      strings1[i++] = new String(chars).intern();
      // Moves past the part just read; if data remains, the char at the new offset gives the next
      // part's length, and the loop steps over it with offset++.
      if ((offset += c) < length) {
        c = string.charAt(offset);
        continue;
      }
      // After the first block the state is reset for the second block, which has its own first
      // length of 10 and key 127; after the second block the loop ends.
      if (lastBlock) {
        break;
      }
      string = "";
      length = "".length();
      c = '\n';
      offset = -1;
      partKey = 127;
      lastBlock = true;
    }
    strings = strings1;
    // Sized to match strings so each index has one cache slot.
    cache = new String[27];
    LOG = Logger.getInstance(MachineIdProvider.class);
  }

  /**
   * Returns a decoded prefix followed by the hashed id. The value l both seeds the key handed to
   * the hardware check and selects the decoded strings and resolved methods.
   */
  static String computeMachineId(long l, String sendId) {
    try {
      // The key is split into bits 32..63, 16..31 and 0..15; for key 0x123456789ABC that gives
      // 0x1234, 0x5678 and 0x9ABC.
      long key = l ^ 0x6bc0819d3c37L;
      int keyHigh = (int) (key >>> 32);
      int keyMid = (int) (key << 32 >>> 48);
      int keyLow = (int) (key << 48 >>> 48);
      // Every step below depends on flags: when it is null, validation and hashing run; when it is
      // non-null, sendId is used unchanged as the hashed id.
      int[] flags = FlowGuard.flags();

      String machineId = sendId;
      if (flags == null) {
        // An empty id is rejected before anonymizing, with a decoded message.
        if (sendId.isEmpty()) {
          throw new IllegalArgumentException(decodeString(-1484760960 - -7601, -1484760960 - -152, (int) l));
        }
        machineId = MachineIdManager.INSTANCE.getAnonymizedMachineId(sendId);
      }

      String hashedId = machineId;
      if (flags == null) {
        if (machineId != null) {
          // The UTF-8 bytes go to a static method resolved by id, and its result is turned into a
          // String by a no-argument method resolved the same way.
          Object[] args = ArgPacker.pack(machineId.getBytes(StandardCharsets.UTF_8));
          Method method = ArgPacker.resolveMethod(4631268419012654819L, l);
          Object result;
          try {
            result = method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] noArgs = ArgPacker.emptyArgs();
          Method toStringMethod = ArgPacker.resolveMethod(4665005490723809491L, l);
          try {
            hashedId = (String) toStringMethod.invoke(result, noArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } else {
          // A null anonymized id gets a decoded fallback string instead of failing.
          hashedId = decodeString(-1484760960 - -7600, -1484760960 - -349, (int) l);
        }
      }

      // The three parts are packed as int, short, int, the parameter shape of isVirtualized, whose
      // first line joins such parts back into one long.
      Object[] args = ArgPacker.pack(keyHigh, (short) keyMid, keyLow);
      Method method = ArgPacker.resolveMethod(4631501607511479673L, l);
      boolean matched;
      try {
        matched = (Boolean) method.invoke(null, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The boolean result only picks which decoded prefix precedes the hashed id.
      String prefix = matched
                      ? decodeString(-1484760960 - -7603, -1484760960 - 3803, (int) l)
                      : decodeString(-1484760960 - -7602, -1484760960 - 15191, (int) l);
      return prefix + hashedId;
    } catch (Throwable th) {
      // Any throwable, checked ones included, leaves unchanged through rethrow.
      throw rethrow(th);
    }
  }

  /**
   * Reports whether the platform name and version match decoded known values. Exact entries are
   * tested first, then prefixes and one substring.
   */
  private static boolean isVirtualized(int strings, short salt, int cipherSwitch) {
    try {
      // Reverses the split in computeMachineId: parts 0x1234, 0x5678 and 0x9ABC give
      // 0x123456789ABC. Shifting salt and cipherSwitch left by 48 first drops any sign-extension
      // bits, so a negative short still contributes only its low 16 bits.
      long key = (long)strings << 32 | ((long)salt << 48) >>> 32 | ((long)cipherSwitch << 48) >>> 48;
      // Derived key for the platform lookup, passed as a single long, which is the parameter shape
      // of getPlatformIds.
      long idsKey = key ^ 0x653268d70b80L;
      int[] flags = FlowGuard.flags();

      Object[] args0 = ArgPacker.pack(idsKey);
      Method m0 = ArgPacker.resolveMethod(8967310288954571265L, key);
      Pair<String, String> ids;
      try {
        ids = (Pair<String, String>) m0.invoke(null, args0);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object first = ids;
      if (flags == null) {
        // A null pair means no platform values could be read, so the check reports false.
        if (first == null) return false;
        first = ids.first;
      }
      String name = (String) first;
      String version = ids.second;

      // Six decoded strings are passed to a static method, and its result is the object that the
      // name is tested against.
      Object[] args1 = ArgPacker.pack(decodeString(639490530 - (char) -28704, -639490530 - -(char) -26114, (int) key),
                                      decodeString(639490530 - (char) -28705, 639490530 - (char) -19705, (int) key),
                                      decodeString(639490530 - (char) -28702, -639490530 - -(char) -9797, (int) key),
                                      decodeString(639490530 - (char) -28703, -639490530 - -(char) -25061, (int) key),
                                      decodeString(639490530 - (char) -28716, -639490530 - -(char) -21219, (int) key),
                                      decodeString(639490530 - (char) -28717, -639490530 - -(char) -10338, (int) key));
      Method m1 = ArgPacker.resolveMethod(8967422994386241069L, key);
      Object knownNames;
      try {
        knownNames = m1.invoke(null, args1);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args2 = ArgPacker.pack(name);
      // m2 and m4 resolve the same id, so names and versions are tested by the same boolean method
      // on their own collections.
      Method m2 = ArgPacker.resolveMethod(8951504998052119411L, key);
      boolean matched;
      try {
        matched = (Boolean) m2.invoke(knownNames, args2);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // With non-null flags, the exact-entry result is returned directly and the prefix tests
      // never run.
      if (flags != null) return matched;
      if (matched) return true;

      // Four decoded strings form the collection that the version is tested against.
      Object[] args3 = ArgPacker.pack(decodeString(639490530 - (char) -28714, -639490530 - -(char) -30098, (int) key),
                                      decodeString(639490530 - (char) -28715, 639490530 - 29178, (int) key),
                                      decodeString(639490530 - (char) -28712, -639490530 - -(char) -29978, (int) key),
                                      decodeString(639490530 - (char) -28713, -639490530 - -(char) -13585, (int) key));
      Method m3 = ArgPacker.resolveMethod(8976078719208832644L, key);
      Object knownVersions;
      try {
        knownVersions = m3.invoke(null, args3);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] args4 = ArgPacker.pack(version);
      Method m4 = ArgPacker.resolveMethod(8951504998052119411L, key);
      try {
        matched = (Boolean) m4.invoke(knownVersions, args4);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      if (flags != null) return matched;
      if (matched) return true;

      // This starts the fallback chain; matched is overwritten as each stage runs, and only some
      // stages can return true early.
      matched = name.startsWith(decodeString(639490530 - (char) -28710, -639490530 - -(char) -14276, (int) key));
      // This stage runs only when salt > 0 and strings > 0, both taken from the key; with parts
      // 0x1234 and 0x5678 it runs, but with salt 0x8000 it is skipped because that short is
      // negative.
      if (salt > 0) {
        if (flags == null && strings > 0) {
          // A name with the first prefix needs a matching version prefix to return true; otherwise
          // matched is recomputed as a test for a second name prefix.
          if (matched) {
            matched = version.startsWith(decodeString(639490530 - (char) -28711, -639490530 - -23564, (int) key));
            if (matched) return true;
          }
          matched = name.startsWith(decodeString(639490530 - (char) -28724, -639490530 - -(char) -30668, (int) key));
        }
      }

      // This stage is skipped for a negative cipherSwitch, leaving the earlier name-prefix result
      // as the answer.
      if (cipherSwitch >= 0) {
        if (flags == null) {
          // If the name matched, a version prefix or a version substring confirms it. Otherwise
          // the final answer is only whether the version starts with another prefix, and the name
          // is ignored.
          if (matched) {
            matched = version.startsWith(decodeString(639490530 - (char) -28725, -639490530 - -(char) -23759, (int) key));
            if (matched) return true;
            matched = version.contains(decodeString(639490530 - (char) -28722, 639490530 - 24142, (int) key));
            if (matched) return true;
          }
          matched = version.startsWith(decodeString(639490530 - (char) -28723, 639490530 - (char) -15614, (int) key));
        }
      }
      // At this point the result is whichever prefix test ran last.
      return matched;
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Returns the name and version pair for the current operating system, or null for an unmapped
   * system or any failure while reading.
   */
  private static Pair<String, String> getPlatformIds(long cipherSwitch) {
    try {
      // Each reader gets its own key, derived from the same input.
      long firstKey = cipherSwitch ^ 0x7B2120DE756FL;
      long secondKey = cipherSwitch ^ 0x39430F4CB1A3L;
      long thirdKey = cipherSwitch ^ 0x3B530D01A762L;

      try {
        // switch map for the OS enum
        int[] osSwitchMap = (int[]) ArgPacker.resolveField(8642716585653038242L, cipherSwitch).get(null);

        // The map turns the enum ordinal into case numbers 1 to 3, and any other value falls to
        // the default, giving null. Each case calls a reader with one long, the shape of
        // queryWindowsIds, readMacIds and readLinuxIds.
        switch (osSwitchMap[OS.CURRENT.ordinal()]) {
          case 1: {
            Object[] args1 = ArgPacker.pack(firstKey);
            Method method1 = ArgPacker.resolveMethod(8642966402267868476L, cipherSwitch);
            try {
              return (Pair<String, String>) method1.invoke(null, args1);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 2: {
            Object[] args2 = ArgPacker.pack(secondKey);
            Method method2 = ArgPacker.resolveMethod(8642894562725653804L, cipherSwitch);
            try {
              return (Pair<String, String>) method2.invoke(null, args2);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          case 3: {
            Object[] args3 = ArgPacker.pack(thirdKey);
            Method method3 = ArgPacker.resolveMethod(8642520652548950001L, cipherSwitch);
            try {
              return (Pair<String, String>) method3.invoke(null, args3);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          default:
            return null;
        }
      } catch (Throwable e) {
        ((Logger) ArgPacker.resolveField(8642469897779753565L, cipherSwitch).get(null)).debug(e);
        return null;
      }
    } catch (Throwable th) {
      throw rethrow(th);
    }
  }

  /**
   * Runs a WMI query and returns the first row's two properties as a pair, or null when there are
   * no rows or either value is not a String.
   */
  private static Pair<String, String> queryWindowsIds(long l) throws java.lang.Exception {
    int[] flags = FlowGuard.flags();
    // apartment-threaded COM initialization
    Ole32.INSTANCE.CoInitializeEx(null, 2);
    // The timeout is in milliseconds; a timeout or query error throws out of this method, and
    // getPlatformIds handles it.
    WbemcliUtil.WmiResult<WmiQueryProperty> result =
      new WbemcliUtil.WmiQuery<>(decodeString(1846776300 + (char) -23791, -1846776300 + -(char) -13182, (int) l),
                                 WmiQueryProperty.class).execute(2000);
    Object caption = result;
    if (flags == null) {
      if (result.getResultCount() <= 0) return null;
      // Property keys come from resolved fields, and only row 0 is read.
      caption = result.getValue((WmiQueryProperty) ArgPacker.resolveField(189050141759495442L, l).get(null), 0);
    }
    Object version = result.getValue((WmiQueryProperty) ArgPacker.resolveField(189138889210475763L, l).get(null), 0);
    // The instanceof test rejects both a null and a non-string value.
    if (flags == null && !(caption instanceof String)) return null;
    String name = (String) caption;
    if (flags == null && !(version instanceof String)) return null;
    String ver = (String) version;
    return new Pair<>(name, ver);
  }

  /**
   * Reads two byte-array properties of a matched IOKit service and returns them as a pair, or null
   * when the service or a required property is missing.
   */
  private static Pair<String, String> readMacIds(long l) {
    int[] flags = FlowGuard.flags();
    // A null service means no service matched the decoded name.
    IOKit.IOService service = IOKitUtil.getMatchingService(decodeString(1099415160 - (char) -12728,
                                                                        1099415160 - (char) -3420, (int) l));
    if (flags == null && service == null) return null;

    byte[] data = service.getByteArrayProperty(decodeString(1099415160 - (char) -12731,
                                                            1099284090 + (char) -4170, (int) l));
    // Native.toString stops at the first NUL byte, so a trailing terminator in the property is
    // dropped; a missing property gives null.
    String firstProperty = flags == null && data == null ? null : Native.toString(data, StandardCharsets.UTF_8);

    data = service.getByteArrayProperty(decodeString(1099415160 - (char) -12730,
                                                     -1099415160 - -(char) -9570, (int) l));
    String secondProperty = flags == null && data == null ? null : Native.toString(data, StandardCharsets.UTF_8);

    // The service is released after both reads and before the results are checked, so the early
    // returns below do not skip the release.
    service.release();
    String checked = firstProperty;
    // With l >= 0, both properties must be non-null. With a negative l only the first is checked,
    // so the second may be null in the returned pair.
    if (l >= 0L && flags == null) {
      if (checked == null) return null;
      checked = secondProperty;
    }
    return checked != null ? new Pair<>(firstProperty, secondProperty) : null;
  }

  /**
   * Reads two files under a decoded directory and returns their trimmed contents as a pair; a
   * missing or unreadable file throws an IOException, which getPlatformIds catches.
   */
  private static Pair<String, String> readLinuxIds(long l) throws java.lang.Exception {
    Path dir = Path.of(decodeString(1137425460 + 10952, -1137425460 - 3702, (int)l));

    // trim removes surrounding whitespace, including a trailing newline.
    String vendor = Files.readString(dir.resolve(decodeString(1137425460 + 10953, 1137425460 - 5533, (int)l))).trim();
    String family = Files.readString(dir.resolve(decodeString(1137425460 + 10954, -1137425460 - 6978, (int)l))).trim();
    return new Pair<>(vendor, family);
  }

  // Decodes and caches the string at the index derived from the keys
  private static String decodeString(int key, int keyInt0, int keyInt1) {
    // The index mixes key, keyInt1 and a fixed value and keeps 16 bits; it must land in 0..26, the
    // table size, or the array access throws.
    int idx = (key ^ keyInt1 ^ 0x3491) & 0xFFFF;
    String s = cache[idx];
    // A cached entry is returned without decoding again.
    if (s == null) {
      char[] data = strings[idx].toCharArray();
      int offset;
      // The low byte of the first encoded char picks a value from this 256-entry table, and that
      // value is subtracted from both byte keys below.
      switch (data[0] & 0xFF) {
        case 0: offset = 28; break;
        case 1: offset = 47; break;
        case 2: offset = 132; break;
        case 3: offset = 110; break;
        case 4: offset = 162; break;
        case 5: offset = 91; break;
        case 6: offset = 203; break;
        case 7: offset = 218; break;
        case 8: offset = 109; break;
        case 9: offset = 247; break;
        case 10: offset = 152; break;
        case 11: offset = 34; break;
        case 12: offset = 82; break;
        case 13: offset = 249; break;
        case 14: offset = 139; break;
        case 15: offset = 45; break;
        case 16: offset = 93; break;
        case 17: offset = 5; break;
        case 18: offset = 235; break;
        case 19: offset = 194; break;
        case 20: offset = 7; break;
        case 21: offset = 103; break;
        case 22: offset = 170; break;
        case 23: offset = 164; break;
        case 24: offset = 9; break;
        case 25: offset = 179; break;
        case 26: offset = 188; break;
        case 27: offset = 90; break;
        case 28: offset = 157; break;
        case 29: offset = 241; break;
        case 30: offset = 21; break;
        case 31: offset = 148; break;
        case 32: offset = 192; break;
        case 33: offset = 197; break;
        case 34: offset = 201; break;
        case 35: offset = 49; break;
        case 36: offset = 248; break;
        case 37: offset = 64; break;
        case 38: offset = 84; break;
        case 39: offset = 44; break;
        case 40: offset = 60; break;
        case 41: offset = 8; break;
        case 42: offset = 61; break;
        case 43: offset = 145; break;
        case 44: offset = 155; break;
        case 45: offset = 66; break;
        case 46: offset = 41; break;
        case 47: offset = 240; break;
        case 48: offset = 23; break;
        case 49: offset = 133; break;
        case 50: offset = 86; break;
        case 51: offset = 15; break;
        case 52: offset = 177; break;
        case 53: offset = 89; break;
        case 54: offset = 153; break;
        case 55: offset = 167; break;
        case 56: offset = 127; break;
        case 57: offset = 97; break;
        case 58: offset = 159; break;
        case 59: offset = 113; break;
        case 60: offset = 136; break;
        case 61: offset = 95; break;
        case 62: offset = 12; break;
        case 63: offset = 226; break;
        case 64: offset = 184; break;
        case 65: offset = 16; break;
        case 66: offset = 122; break;
        case 67: offset = 119; break;
        case 68: offset = 199; break;
        case 69: offset = 101; break;
        case 70: offset = 36; break;
        case 71: offset = 3; break;
        case 72: offset = 6; break;
        case 73: offset = 193; break;
        case 74: offset = 65; break;
        case 75: offset = 88; break;
        case 76: offset = 68; break;
        case 77: offset = 29; break;
        case 78: offset = 224; break;
        case 79: offset = 37; break;
        case 80: offset = 252; break;
        case 81: offset = 165; break;
        case 82: offset = 33; break;
        case 83: offset = 22; break;
        case 84: offset = 11; break;
        case 85: offset = 137; break;
        case 86: offset = 208; break;
        case 87: offset = 123; break;
        case 88: offset = 24; break;
        case 89: offset = 187; break;
        case 90: offset = 150; break;
        case 91: offset = 225; break;
        case 92: offset = 217; break;
        case 93: offset = 78; break;
        case 94: offset = 125; break;
        case 95: offset = 186; break;
        case 96: offset = 242; break;
        case 97: offset = 173; break;
        case 98: offset = 215; break;
        case 99: offset = 48; break;
        case 100: offset = 107; break;
        case 101: offset = 108; break;
        case 102: offset = 233; break;
        case 103: offset = 115; break;
        case 104: offset = 228; break;
        case 105: offset = 223; break;
        case 106: offset = 163; break;
        case 107: offset = 129; break;
        case 108: offset = 111; break;
        case 109: offset = 14; break;
        case 110: offset = 230; break;
        case 111: offset = 114; break;
        case 112: offset = 126; break;
        case 113: offset = 245; break;
        case 114: offset = 116; break;
        case 115: offset = 79; break;
        case 116: offset = 185; break;
        case 117: offset = 227; break;
        case 118: offset = 205; break;
        case 119: offset = 210; break;
        case 120: offset = 81; break;
        case 121: offset = 172; break;
        case 122: offset = 138; break;
        case 123: offset = 32; break;
        case 124: offset = 232; break;
        case 125: offset = 39; break;
        case 126: offset = 213; break;
        case 127: offset = 222; break;
        case 128: offset = 168; break;
        case 129: offset = 141; break;
        case 130: offset = 174; break;
        case 131: offset = 73; break;
        case 132: offset = 169; break;
        case 133: offset = 70; break;
        case 134: offset = 55; break;
        case 135: offset = 135; break;
        case 136: offset = 198; break;
        case 137: offset = 254; break;
        case 138: offset = 100; break;
        case 139: offset = 207; break;
        case 140: offset = 151; break;
        case 141: offset = 13; break;
        case 142: offset = 87; break;
        case 143: offset = 243; break;
        case 144: offset = 58; break;
        case 145: offset = 190; break;
        case 146: offset = 211; break;
        case 147: offset = 43; break;
        case 148: offset = 229; break;
        case 149: offset = 244; break;
        case 150: offset = 10; break;
        case 151: offset = 128; break;
        case 152: offset = 253; break;
        case 153: offset = 19; break;
        case 154: offset = 158; break;
        case 155: offset = 147; break;
        case 156: offset = 134; break;
        case 157: offset = 80; break;
        case 158: offset = 30; break;
        case 159: offset = 219; break;
        case 160: offset = 96; break;
        case 161: offset = 183; break;
        case 162: offset = 200; break;
        case 163: offset = 166; break;
        case 164: offset = 121; break;
        case 165: offset = 99; break;
        case 166: offset = 71; break;
        case 167: offset = 176; break;
        case 168: offset = 38; break;
        case 169: offset = 143; break;
        case 170: offset = 46; break;
        case 171: offset = 189; break;
        case 172: offset = 171; break;
        case 173: offset = 181; break;
        case 174: offset = 0; break;
        case 175: offset = 236; break;
        case 176: offset = 120; break;
        case 177: offset = 1; break;
        case 178: offset = 251; break;
        case 179: offset = 57; break;
        case 180: offset = 216; break;
        case 181: offset = 26; break;
        case 182: offset = 69; break;
        case 183: offset = 31; break;
        case 184: offset = 42; break;
        case 185: offset = 40; break;
        case 186: offset = 246; break;
        case 187: offset = 175; break;
        case 188: offset = 237; break;
        case 189: offset = 220; break;
        case 190: offset = 160; break;
        case 191: offset = 142; break;
        case 192: offset = 102; break;
        case 193: offset = 206; break;
        case 194: offset = 130; break;
        case 195: offset = 25; break;
        case 196: offset = 106; break;
        case 197: offset = 124; break;
        case 198: offset = 182; break;
        case 199: offset = 212; break;
        case 200: offset = 221; break;
        case 201: offset = 72; break;
        case 202: offset = 112; break;
        case 203: offset = 74; break;
        case 204: offset = 4; break;
        case 205: offset = 149; break;
        case 206: offset = 231; break;
        case 207: offset = 54; break;
        case 208: offset = 118; break;
        case 209: offset = 117; break;
        case 210: offset = 191; break;
        case 211: offset = 35; break;
        case 212: offset = 209; break;
        case 213: offset = 92; break;
        case 214: offset = 59; break;
        case 215: offset = 105; break;
        case 216: offset = 104; break;
        case 217: offset = 27; break;
        case 218: offset = 161; break;
        case 219: offset = 98; break;
        case 220: offset = 2; break;
        case 221: offset = 204; break;
        case 222: offset = 17; break;
        case 223: offset = 52; break;
        case 224: offset = 144; break;
        case 225: offset = 234; break;
        case 226: offset = 67; break;
        case 227: offset = 77; break;
        case 228: offset = 53; break;
        case 229: offset = 76; break;
        case 230: offset = 195; break;
        case 231: offset = 154; break;
        case 232: offset = 255; break;
        case 233: offset = 83; break;
        case 234: offset = 238; break;
        case 235: offset = 94; break;
        case 236: offset = 85; break;
        case 237: offset = 202; break;
        case 238: offset = 156; break;
        case 239: offset = 63; break;
        case 240: offset = 75; break;
        case 241: offset = 180; break;
        case 242: offset = 51; break;
        case 243: offset = 239; break;
        case 244: offset = 178; break;
        case 245: offset = 214; break;
        case 246: offset = 140; break;
        case 247: offset = 250; break;
        case 248: offset = 50; break;
        case 249: offset = 146; break;
        case 250: offset = 56; break;
        case 251: offset = 62; break;
        case 252: offset = 18; break;
        case 253: offset = 131; break;
        case 254: offset = 20; break;
        default: offset = 196; break;
      }

      // For mixed 0x1234 and offset 28, key0 is 0x34 - 28 = 24 and key1 is 0x12 - 28 = -10, which
      // wraps to 246.
      int mixed = keyInt0 ^ keyInt1;
      int key0 = (mixed & 0xFF) - offset;
      if (key0 < 0) key0 += 256;
      int key1 = ((mixed & 0xFFFF) >>> 8) - offset;
      if (key1 < 0) key1 += 256;
      // Even positions use key0 and odd positions key1; the first char is decoded too, after its
      // low byte has already chosen the offset.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] = (char) (data[i] ^ key0);
          // The key is rotated right by 3 within 8 bits and XORed with the decoded char, so each
          // char's key depends on all earlier chars of the same parity; for key0 = 24 the rotation
          // alone gives 771 & 0xff = 3.
          key0 = ((key0 >>> 3 | key0 << 5) ^ data[i]) & 0xff;
        } else {
          data[i] = (char) (data[i] ^ key1);
          key1 = ((key1 >>> 3 | key1 << 5) ^ data[i]) & 0xff;
        }
      }
      // Interning and caching mean each index is decoded once per cache fill and reused
      // afterwards.
      s = new String(data).intern();
      cache[idx] = s;
    }
    return s;
  }

  // Throws a checked exception without declaring it
  @SuppressWarnings("all")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    // The cast to T is unchecked and erased, so the original throwable propagates as is; the
    // RuntimeException return type lets callers write throw rethrow(th) so the compiler sees the
    // path end.
    throw (T) t;
  }
}
