/*
 * Builds an immutable record of four strings and a list of ConfigEntry values from a DOM node
 * list. parse walks the nodes once and compares each element's tag name, ignoring case, with
 * constants produced by decode. Matching elements are handed to a method that ArgPacker resolves
 * from a long id and the packed key, and the result goes into one of four slots; one further tag's
 * child nodes go to a second resolved method that returns the entry list. After the walk, missing
 * required values raise an Exception whose message also comes from decode. Getters read fields
 * through ArgPacker.resolveField, and failures leave through rethrow without being wrapped.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ServerInfo {
  private final String name;
  private final String address;
  private final String version;
  private final String type;
  /**
   * Set once in the constructor and then held as an unmodifiable view.
   */
  private final List<ConfigEntry> entries;

  /**
   * Only parse creates instances. Collections.unmodifiableList wraps the list without copying it,
   * so later changes to the passed list would still show through getEntries.
   */
  private ServerInfo(String name, String address, String version, String type, List<ConfigEntry> entries) {
    this.name = name;
    this.address = address;
    this.version = version;
    this.type = type;
    this.entries = Collections.unmodifiableList(entries);
  }


  /**
   * Collects a ConfigEntry for each child element whose tag matches a decoded constant, reading up
   * to five attributes whose names also come from decode. Elements that do not match are skipped,
   * and so is any node that is not an Element.
   */
  private static List parseEntries(NodeList children, long key) {
    // When flags returns non-null, the loop below breaks at its first pass, before any node is
    // examined, so the result is an empty list.
    int[] flags = CipherException.flags();
    List entries = new ArrayList<>();

    int i = 0;
    while (i < children.getLength()) {
      Node node = children.item(i);
      if (flags != null) break;
      if (node instanceof Element) {
        Element element = (Element)node;
        String tagName = element.getTagName();

        // The cast keeps only the low 32 bits of key for decode.
        if (decode(-302509560 - 18894, -302509560 - 26221, (int) key).equalsIgnoreCase(tagName)) {
          String flag = element.getAttribute(decode(-302509560 - 18893, 302509560 + (char) -32622, (int) key));
          String firstValue;
          // Chooses where firstValue comes from. A null flag, or an empty flag with a non-negative
          // key, reads a second attribute. A non-positive key takes the flag text itself.
          // Otherwise the flag must parse as true, ignoring case. Example with key 5: flag ""
          // reads the attribute, flag "TRUE" reads the same attribute, and flag "yes" parses false
          // and skips the element.
          if (flag == null || key >= 0L && flag.isEmpty()) {
            firstValue = element.getAttribute(decode(-302509560 - 18896, -302509560 - 23028, (int) key));
          } else if (key <= 0L) {
            firstValue = flag;
          } else if (!Boolean.parseBoolean(flag)) {
            // continue bypasses the increment at the bottom of the loop, so the skip must advance
            // i itself.
            i++;
            continue;
          } else {
            firstValue = element.getAttribute(decode(-302509560 - 18896, -302509560 - 23028, (int) key));
          }
          String lastValue = element.getAttribute(decode(-302509560 - 18895, -302509560 + -(char) -30270, (int) key));

          // a key that is not positive never advances past this element
          if (key <= 0L) continue;

          // DOM getAttribute returns an empty string for an absent attribute, so a missing
          // attribute usually gives an entry with empty fields rather than no entry.
          if ((firstValue != null) &&
              (lastValue != null)) {
            // The argument order is firstValue, two further attributes, then lastValue; it must
            // match ConfigEntry's constructor.
            entries.add(
              new ConfigEntry(firstValue,
                              element.getAttribute(decode(-302509560 - 18890, -302509560 - 11953, (int) key)),
                              element.getAttribute(decode(-302509560 - 18889, -302509560 - 7536, (int) key)),
                              lastValue));
          }
        }
      }
      i++;
    }

    // Returned as a mutable raw ArrayList that may be empty.
    return entries;
  }

  /**
   * Turns the configuration nodes into a ServerInfo. The three numeric arguments form the lookup
   * key and also choose which branches and checks below are active.
   */
  public static ServerInfo parse(int sourceInfo, NodeList configList, short licenseInfo, int port) throws Exception {
    try {
      // Packs the three arguments into one long. sourceInfo fills bits 32 to 63. The shift pair
      // keeps only licenseInfo's 16 bits and places them at bits 16 to 31, with no sign spill into
      // the high half. port keeps only its low 16 bits. Example: sourceInfo 1, licenseInfo 2, port
      // 3 gives 0x0000000100020003.
      long key = (long) sourceInfo << 32 | (long) licenseInfo << 48 >>> 32 | (long) port << 48 >>> 48;

      // Two keys derived by XOR with fixed constants: scheme goes with single-element reads, and
      // entries goes with the list read.
      long scheme = key ^ 0x4f83ec8f4c12L;
      long entries = key ^ 0x229f11df135L;
      // When non-null, the walk breaks before reading a node, name stays null, and the final check
      // at the end throws.
      int[] flags = CipherException.flags();

      String name = null;
      String server = null;
      String protocolVersion = null;
      String machineId = null;
      // Defaults to an empty list, so input without the list tag still yields a record with no
      // entries.
      List<ConfigEntry> fileNames = Collections.emptyList();

      int i = 0;
      while (i < configList.getLength()) {
        Node node = configList.item(i);
        if (flags != null) {
          break;
        }
        // a negative key never advances past this node
        if (sourceInfo < 0) {
          continue;
        }
        // Non-element nodes such as text or comments are skipped, with an explicit increment.
        if (!(node instanceof Element)) {
          i++;
          continue;
        }

        Element element = (Element)node;

        String tagName = element.getTagName();
        boolean matches = decode(485090070 + 22003, 485090070 + 21719, (int) key).equalsIgnoreCase(tagName);
        // When a guard is false, matches is not recomputed and carries into the next branch.
        // Example: with sourceInfo 0 and licenseInfo 1, an element matching the first constant is
        // stored into server.
        if (sourceInfo > 0) {
          if (matches) {
            // the text reader is resolved reflectively from the key
            Object[] args = ArgPacker.pack(element, scheme);
            Method method = ArgPacker.resolveMethod(3738631356496957407L, key);
            // The reflective call wraps the target's own exception. Unwrapping it lets callers of
            // parse see the original throwable.
            try {
              name = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            // Advances before continue, because continue skips the increment at the bottom of the
            // loop.
            i++;
            continue;
          }
          matches = decode(485090070 + 22002, -485090070 + -(char) -31343, (int) key).equalsIgnoreCase(tagName);
        }
        if (licenseInfo > 0) {
          if (matches) {
            Object[] args = ArgPacker.pack(element, scheme);
            Method method = ArgPacker.resolveMethod(3738631356496957407L, key);
            try {
              server = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            i++;
            continue;
          }
          matches = decode(485090070 + 22001, -485090070 + -(char) -28731, (int) key).equalsIgnoreCase(tagName);
        }
        if (sourceInfo > 0) {
          if (matches) {
            Object[] args = ArgPacker.pack(element, scheme);
            Method method = ArgPacker.resolveMethod(3738631356496957407L, key);
            try {
              protocolVersion = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            i++;
            continue;
          }
          matches = decode(485090070 + 22000, -485090070 - 23542, (int) key).equalsIgnoreCase(tagName);
        }
        // This branch has no guard, so the fourth comparison always applies.
        if (matches) {
          Object[] args = ArgPacker.pack(element, scheme);
          Method method = ArgPacker.resolveMethod(3738631356496957407L, key);
          try {
            machineId = (String) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          i++;
          continue;
        }
        matches = decode(485090070 + 21999, -485090070 + -(char) -27909, (int) key).equalsIgnoreCase(tagName);
        if (matches) {
          // Passes the element's children, not the element, with the second derived key and a
          // different method id.
          Object[] args = ArgPacker.pack(element.getChildNodes(), entries);
          Method method = ArgPacker.resolveMethod(3738608923500084567L, key);
          try {
            // Unchecked raw cast. If a later element has the same tag, it replaces the earlier
            // list.
            fileNames = (List) method.invoke(null, args);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        i++;
      }

      // required walks through the slots one by one, and the first null found throws its own
      // decoded message. With sourceInfo and licenseInfo positive and port non-negative, name,
      // server, protocolVersion and machineId are checked in that order. With licenseInfo 0,
      // required stays name until the next check, so server is never checked.
      String required = name;
      if (flags == null && licenseInfo > 0 && port >= 0) {
        if (required == null) {
          throw new Exception(decode(485090070 + 21998, -485090070 - 22196, (int) key));
        }
        required = server;
      }
      if (flags == null) {
        if (sourceInfo >= 0) {
          if (required == null) {
            throw new Exception(decode(485090070 + 21997, 485090070 + 26904, (int) key));
          }
          required = protocolVersion;
        }
        if (sourceInfo < 0 || port >= 0) {
          if (required == null) {
            throw new Exception(decode(485090070 + 21996, 485090070 + 23233, (int) key));
          }
          required = machineId;
        }
      }
      if (required == null) {
        throw new Exception(decode(485090070 + 21995, 485090070 + (char) -30374, (int) key));
      }

      // Slots the checks did not cover may still be null here.
      return new ServerInfo(name, server, protocolVersion, machineId, fileNames);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns the first child node's value, trimmed when flags is null. With flags null and no first
   * child, it returns null. Only the first child counts, so text split by a comment or CDATA node
   * yields only its first piece. The key parameter is not read.
   */
  private static String readText(Element element, long key) {
    int[] flags = CipherException.flags();
    Node textNode = element.getFirstChild();
    String text = flags == null && textNode == null ? null : textNode.getNodeValue();
    if (flags != null) {
      return text;
    }
    return text != null ? text.trim() : null;
  }

  /**
   * Resolves a field from a constant id and the caller's key, then reads it reflectively from this
   * instance. Resolution or access failures escape unwrapped through rethrow.
   */
  public String getAddress(long key) {
    try {
      return (String) ArgPacker.resolveField(4433766115846583355L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same pattern as getAddress with its own field id. If the resolved value is not a String, the
   * cast throws ClassCastException.
   */
  public String getVersion(long key) {
    try {
      return (String) ArgPacker.resolveField(-4478883325991044801L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same reflective read with its own id; the cast limits the result to String or null.
   */
  public String getName(long key) {
    try {
      return (String) ArgPacker.resolveField(-8571055214527210591L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Same reflective read with its own id, and the same String cast.
   */
  public String getType(long key) {
    try {
      return (String) ArgPacker.resolveField(-4877551918532712875L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Returns whatever list the resolved field holds, as a raw List.
   */
  public List getEntries(long key) {
    try {
      return (List) ArgPacker.resolveField(9057161592595306374L, key).get(this);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  // decrypts a string constant and caches the result
  private static final String[] encryptedStrings;
  /**
   * Lazily filled cache, parallel to encryptedStrings. A null slot means that index has not been
   * decoded yet.
   */
  private static final String[] decryptedStrings;
  /**
   * The index is (slot ^ key ^ 4084) masked to 16 bits, and it must land in 0 to 14 or the array
   * access throws. Example: if slot ^ key has low bits 4087, the index is 4087 ^ 4084 = 3.
   */
  private static String decode(int slot, int seed, int key) {
    int index = (slot ^ key ^ 4084) & 65535;
    if (decryptedStrings[index] == null) {
      char[] chars = encryptedStrings[index].toCharArray();
      int componentMax = 0;
      // The low byte of the first char selects a value from a table with one case for each value 0
      // to 255, so every byte hits a case.
      switch (chars[0] & 255) {
        case 0 : componentMax = 111; break;
        case 1 : componentMax = 168; break;
        case 2 : componentMax = 162; break;
        case 3 : componentMax = 203; break;
        case 4 : componentMax = 236; break;
        case 5 : componentMax = 113; break;
        case 6 : componentMax = 235; break;
        case 7 : componentMax = 151; break;
        case 8 : componentMax = 98; break;
        case 9 : componentMax = 239; break;
        case 10 : componentMax = 238; break;
        case 11 : componentMax = 21; break;
        case 12 : componentMax = 153; break;
        case 13 : componentMax = 243; break;
        case 14 : componentMax = 22; break;
        case 15 : componentMax = 159; break;
        case 16 : componentMax = 130; break;
        case 17 : componentMax = 172; break;
        case 18 : componentMax = 55; break;
        case 19 : componentMax = 94; break;
        case 20 : componentMax = 178; break;
        case 21 : componentMax = 137; break;
        case 22 : componentMax = 199; break;
        case 23 : componentMax = 161; break;
        case 24 : componentMax = 70; break;
        case 25 : componentMax = 37; break;
        case 26 : componentMax = 158; break;
        case 27 : componentMax = 106; break;
        case 28 : componentMax = 95; break;
        case 29 : componentMax = 228; break;
        case 30 : componentMax = 140; break;
        case 31 : componentMax = 197; break;
        case 32 : componentMax = 184; break;
        case 33 : componentMax = 49; break;
        case 34 : componentMax = 23; break;
        case 35 : componentMax = 132; break;
        case 36 : componentMax = 126; break;
        case 37 : componentMax = 133; break;
        case 38 : componentMax = 36; break;
        case 39 : componentMax = 84; break;
        case 40 : componentMax = 13; break;
        case 41 : componentMax = 150; break;
        case 42 : componentMax = 245; break;
        case 43 : componentMax = 131; break;
        case 44 : componentMax = 103; break;
        case 45 : componentMax = 249; break;
        case 46 : componentMax = 30; break;
        case 47 : componentMax = 115; break;
        case 48 : componentMax = 110; break;
        case 49 : componentMax = 129; break;
        case 50 : componentMax = 149; break;
        case 51 : componentMax = 27; break;
        case 52 : componentMax = 72; break;
        case 53 : componentMax = 160; break;
        case 54 : componentMax = 241; break;
        case 55 : componentMax = 191; break;
        case 56 : componentMax = 2; break;
        case 57 : componentMax = 81; break;
        case 58 : componentMax = 11; break;
        case 59 : componentMax = 146; break;
        case 60 : componentMax = 85; break;
        case 61 : componentMax = 46; break;
        case 62 : componentMax = 186; break;
        case 63 : componentMax = 164; break;
        case 64 : componentMax = 92; break;
        case 65 : componentMax = 8; break;
        case 66 : componentMax = 193; break;
        case 67 : componentMax = 217; break;
        case 68 : componentMax = 219; break;
        case 69 : componentMax = 32; break;
        case 70 : componentMax = 255; break;
        case 71 : componentMax = 107; break;
        case 72 : componentMax = 251; break;
        case 73 : componentMax = 87; break;
        case 74 : componentMax = 190; break;
        case 75 : componentMax = 105; break;
        case 76 : componentMax = 232; break;
        case 77 : componentMax = 89; break;
        case 78 : componentMax = 119; break;
        case 79 : componentMax = 5; break;
        case 80 : componentMax = 78; break;
        case 81 : componentMax = 104; break;
        case 82 : componentMax = 125; break;
        case 83 : componentMax = 102; break;
        case 84 : componentMax = 142; break;
        case 85 : componentMax = 218; break;
        case 86 : componentMax = 216; break;
        case 87 : componentMax = 215; break;
        case 88 : componentMax = 174; break;
        case 89 : componentMax = 134; break;
        case 90 : componentMax = 166; break;
        case 91 : componentMax = 240; break;
        case 92 : componentMax = 25; break;
        case 93 : componentMax = 34; break;
        case 94 : componentMax = 16; break;
        case 95 : componentMax = 248; break;
        case 96 : componentMax = 64; break;
        case 97 : componentMax = 139; break;
        case 98 : componentMax = 60; break;
        case 99 : componentMax = 225; break;
        case 100 : componentMax = 65; break;
        case 101 : componentMax = 26; break;
        case 102 : componentMax = 230; break;
        case 103 : componentMax = 163; break;
        case 104 : componentMax = 61; break;
        case 105 : componentMax = 108; break;
        case 106 : componentMax = 242; break;
        case 107 : componentMax = 20; break;
        case 108 : componentMax = 77; break;
        case 109 : componentMax = 148; break;
        case 110 : componentMax = 91; break;
        case 111 : componentMax = 253; break;
        case 112 : componentMax = 45; break;
        case 113 : componentMax = 145; break;
        case 114 : componentMax = 6; break;
        case 115 : componentMax = 97; break;
        case 116 : componentMax = 114; break;
        case 117 : componentMax = 52; break;
        case 118 : componentMax = 15; break;
        case 119 : componentMax = 86; break;
        case 120 : componentMax = 237; break;
        case 121 : componentMax = 88; break;
        case 122 : componentMax = 66; break;
        case 123 : componentMax = 155; break;
        case 124 : componentMax = 213; break;
        case 125 : componentMax = 123; break;
        case 126 : componentMax = 29; break;
        case 127 : componentMax = 208; break;
        case 128 : componentMax = 116; break;
        case 129 : componentMax = 0; break;
        case 130 : componentMax = 214; break;
        case 131 : componentMax = 202; break;
        case 132 : componentMax = 167; break;
        case 133 : componentMax = 101; break;
        case 134 : componentMax = 179; break;
        case 135 : componentMax = 128; break;
        case 136 : componentMax = 40; break;
        case 137 : componentMax = 75; break;
        case 138 : componentMax = 1; break;
        case 139 : componentMax = 211; break;
        case 140 : componentMax = 24; break;
        case 141 : componentMax = 221; break;
        case 142 : componentMax = 247; break;
        case 143 : componentMax = 227; break;
        case 144 : componentMax = 152; break;
        case 145 : componentMax = 141; break;
        case 146 : componentMax = 50; break;
        case 147 : componentMax = 154; break;
        case 148 : componentMax = 67; break;
        case 149 : componentMax = 173; break;
        case 150 : componentMax = 28; break;
        case 151 : componentMax = 176; break;
        case 152 : componentMax = 48; break;
        case 153 : componentMax = 68; break;
        case 154 : componentMax = 51; break;
        case 155 : componentMax = 156; break;
        case 156 : componentMax = 170; break;
        case 157 : componentMax = 33; break;
        case 158 : componentMax = 192; break;
        case 159 : componentMax = 210; break;
        case 160 : componentMax = 181; break;
        case 161 : componentMax = 90; break;
        case 162 : componentMax = 226; break;
        case 163 : componentMax = 188; break;
        case 164 : componentMax = 59; break;
        case 165 : componentMax = 180; break;
        case 166 : componentMax = 4; break;
        case 167 : componentMax = 93; break;
        case 168 : componentMax = 246; break;
        case 169 : componentMax = 200; break;
        case 170 : componentMax = 234; break;
        case 171 : componentMax = 80; break;
        case 172 : componentMax = 185; break;
        case 173 : componentMax = 124; break;
        case 174 : componentMax = 96; break;
        case 175 : componentMax = 223; break;
        case 176 : componentMax = 62; break;
        case 177 : componentMax = 196; break;
        case 178 : componentMax = 244; break;
        case 179 : componentMax = 99; break;
        case 180 : componentMax = 250; break;
        case 181 : componentMax = 252; break;
        case 182 : componentMax = 79; break;
        case 183 : componentMax = 231; break;
        case 184 : componentMax = 169; break;
        case 185 : componentMax = 117; break;
        case 186 : componentMax = 212; break;
        case 187 : componentMax = 207; break;
        case 188 : componentMax = 118; break;
        case 189 : componentMax = 7; break;
        case 190 : componentMax = 144; break;
        case 191 : componentMax = 9; break;
        case 192 : componentMax = 171; break;
        case 193 : componentMax = 42; break;
        case 194 : componentMax = 47; break;
        case 195 : componentMax = 183; break;
        case 196 : componentMax = 43; break;
        case 197 : componentMax = 17; break;
        case 198 : componentMax = 44; break;
        case 199 : componentMax = 56; break;
        case 200 : componentMax = 63; break;
        case 201 : componentMax = 39; break;
        case 202 : componentMax = 120; break;
        case 203 : componentMax = 206; break;
        case 204 : componentMax = 121; break;
        case 205 : componentMax = 165; break;
        case 206 : componentMax = 109; break;
        case 207 : componentMax = 195; break;
        case 208 : componentMax = 74; break;
        case 209 : componentMax = 10; break;
        case 210 : componentMax = 3; break;
        case 211 : componentMax = 53; break;
        case 212 : componentMax = 18; break;
        case 213 : componentMax = 31; break;
        case 214 : componentMax = 76; break;
        case 215 : componentMax = 233; break;
        case 216 : componentMax = 222; break;
        case 217 : componentMax = 58; break;
        case 218 : componentMax = 194; break;
        case 219 : componentMax = 12; break;
        case 220 : componentMax = 147; break;
        case 221 : componentMax = 71; break;
        case 222 : componentMax = 100; break;
        case 223 : componentMax = 35; break;
        case 224 : componentMax = 157; break;
        case 225 : componentMax = 69; break;
        case 226 : componentMax = 189; break;
        case 227 : componentMax = 136; break;
        case 228 : componentMax = 143; break;
        case 229 : componentMax = 205; break;
        case 230 : componentMax = 83; break;
        case 231 : componentMax = 14; break;
        case 232 : componentMax = 38; break;
        case 233 : componentMax = 220; break;
        case 234 : componentMax = 127; break;
        case 235 : componentMax = 209; break;
        case 236 : componentMax = 138; break;
        case 237 : componentMax = 54; break;
        case 238 : componentMax = 112; break;
        case 239 : componentMax = 182; break;
        case 240 : componentMax = 187; break;
        case 241 : componentMax = 224; break;
        case 242 : componentMax = 82; break;
        case 243 : componentMax = 135; break;
        case 244 : componentMax = 19; break;
        case 245 : componentMax = 177; break;
        case 246 : componentMax = 57; break;
        case 247 : componentMax = 41; break;
        case 248 : componentMax = 254; break;
        case 249 : componentMax = 73; break;
        case 250 : componentMax = 229; break;
        case 251 : componentMax = 198; break;
        case 252 : componentMax = 175; break;
        case 253 : componentMax = 204; break;
        case 254 : componentMax = 122; break;
        case 255 : componentMax = 201; break;
      }
      int localOuterLoopIndex = componentMax;
      int seedKey;
      // Each starting key is one byte of seed ^ key minus the table value, wrapped into 0 to 255.
      // Example: a low byte of 16 and a table value of 40 give -24, which becomes 232.
      int evenKey = ((seedKey = seed ^ key) & 255) - localOuterLoopIndex;
      if (evenKey < 0)
        evenKey += 256;
      int oddKey = ((seedKey & 65535) >>> 8) - localOuterLoopIndex;
      if (oddKey < 0)
        oddKey += 256;
      // Even and odd positions use separate keys, and the selector char is decoded too. After each
      // step the key rotates right by 3 within 8 bits and mixes in the decoded char. Example: key
      // 1 rotates to 32, and XOR with 65 gives 97.
      for (int i = 0; i < chars.length; i++)
        if (i % 2 == 0) {
          chars[i] = (char) (chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 255;
        } else {
          chars[i] = (char) (chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 255;
        }
      // Interning lets equal decoded strings share one instance.
      decryptedStrings[index] = new String(chars).intern();
    }
    return decryptedStrings[index];
  }
  static {
    // Builds the 15-entry table that decode indexes. Both packed parts together must yield at most
    // 15 chunks, or count overruns the array.
    String[] decoded = new String[15];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    int chunkLength = 8;
    int position = -1;
    // The first part's chunks start at length 8 and use key 97.
    int chunkKey = 97;
    boolean lastPart = false;
    // unpacks the length-prefixed chunks of both packed parts
    while (true) {
      // position starts at -1. After the first chunk it points at the length char that follows, so
      // this increment steps past that char to the chunk's start.
      position++;
      char[] chars = packed.substring(position, position + chunkLength).toCharArray();
      int j = 0;
      do {
        int mask;
        // The mask cycles through seven values by position within the chunk, combined with the
        // part's key.
        switch (j % 7) {
          case 0 : mask = 84; break;
          case 1 : mask = 42; break;
          case 2 : mask = 27; break;
          case 3 : mask = 118; break;
          case 4 : mask = 102; break;
          case 5 : mask = 124; break;
          default : mask = 98; break;
        }
        chars[j] = (char) (chars[j] ^ (chunkKey ^ mask));
        j++;
      } while (j < chars.length);
      decoded[count++] = new String(chars).intern();
      // A char after the chunk means another chunk follows, and its value is that chunk's length.
      if ((position += chunkLength) < packedLength) {
        chunkLength = packed.charAt(position);
        continue;
      }
      if (lastPart)
        break;
      // The second part starts with chunk length 37 ('%') and key 84. lastPart stops the loop once
      // this part runs out.
      packed = "";
      packedLength = packed.length();
      chunkLength = '%';
      position = -1;
      chunkKey = 84;
      lastPart = true;
    }
    encryptedStrings = decoded;
    // Sized to match the table, so every valid decode index has a cache slot.
    decryptedStrings = new String[15];
  }

  /**
   * T is inferred as RuntimeException at each call site, and the erased cast leaves the throwable
   * unchanged, so checked exceptions pass out without wrapping. The method never returns normally.
   * Its return type lets callers write throw rethrow(t), so the Java type checker treats that path
   * as ending.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
