package com.jetbrains.codec;

import com.jetbrains.crypto.ConfigEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ConfigSection {
  private final String name;
  private final String url;
  private final String path;
  private final String description;
  private final List<ConfigEntry> entries;
  private static final String[] ENCODED_STRINGS;
  private static final String[] DECODED_STRINGS;

  // Unpacks the masked string table; entries are decoded lazily by decodeString.
  static {
    String[] decoded = new String[15];
    int count = 0;
    String packed = "P^Z?\u00be\u0087\u00ae\u00d4\u0007\r\u0084H\u00ef6\n\u001b\u0004\u00bf\u00b7x`\u000eT[f\u0005_r\u0009\u0084\u0090\u00fb\u0003\u00b7&\u0019\u0005\u0093&A\u0005\u00d1\u0009\u00d3\u00ae\u00bd\u0080L\u00c5\u0007\u00fc\u0094\u0004l\u0091\u0002\u00a4\u0003\u0008\u009a\u00f7\u0004\u00a9\u00c7~c\u000b@v\u00f6\u00da\u00af\u0081\u00e1\u00be\u00e8\u0003\u0089\u0009\u00c9@i\u00fc\u00d8\u00ffb\u00db5";
    int packedLength = packed.length();
    int segmentLength = '\b';
    int pos = -1;
    int salt = 86;
    boolean lastPart = false;
    while (true) {
      pos++;
      char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
      for (int j = 0; j < chars.length; j++) {
        int mix;
        switch (j % 7) {
          case 0:
            mix = 7;
            break;
          case 1:
            mix = 83;
            break;
          case 2:
            mix = 61;
            break;
          case 3:
            mix = 72;
            break;
          case 4:
            mix = 37;
            break;
          case 5:
            mix = 41;
            break;
          default:
            mix = 96;
            break;
        }
        chars[j] = (char) (chars[j] ^ (salt ^ mix));
      }
      decoded[count++] = new String(chars).intern();
      pos += segmentLength;
      if (pos < packedLength) {
        segmentLength = packed.charAt(pos);
        continue;
      }
      if (lastPart) {
        break;
      }
      packed = "\u00f4\u0089#\u008d\u0087\u000b\u0080'\u00c19\u00e0QM~1\u00af\u00ea\u00c15:\u0003\u00f6\u00c0M\u00cbRI\u0010\u00c6\u00eb\u00ad\u00cfo\u00ee\u00b7\u00eaZ$\u00ec\u00fb \u00c3\u00e7\u00c2\u008c\u001e@\u001e\u00d0\u00b5K\u00e2\u00f1<\u00f2\u00b36tc?\u00cctJuy\u00f4\u00c0wm\\w\u0087\u00a7\u00be!\u0019Dn\u00ce\u00c1\u00f9\u0006\u00e9\u00eepE\u00b3\u0099\u00a4\u00fb\u00e9\u00c3\u008c\u0005\u00ff\u0095\u00a4\u00fd\u00d7P\u00ce\u0082\u008d*\u00c7\u0006\u000b\u00bc(\u00deo\u0096\u00ab\u00deU\u00e5|\u0092\u00c2\u00ca\u00e5hn\u00c5\u00b0\u0004\u00a7\u00fd\u009a\u008a\u0008\u001eB,|\r\u00db\u00db\u0019<At\u00bc\u00f7\"JU%\u00d9";
      packedLength = packed.length();
      segmentLength = '%';
      pos = -1;
      salt = 117;
      lastPart = true;
    }
    ENCODED_STRINGS = decoded;
    DECODED_STRINGS = new String[15];
  }

  private ConfigSection(String name,
                        String url,
                        String path,
                        String description,
                        List<ConfigEntry> entries) {
    this.name = name;
    this.url = url;
    this.path = path;
    this.description = description;
    this.entries = Collections.unmodifiableList(entries);
  }

  private static List<ConfigEntry> parseItems(long key, NodeList children) {
    List<ConfigEntry> itemsList = new ArrayList<>();
    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (child instanceof Element
          && decodeString(919718190 + (char) -12080, -919718190 + -(char) -8052, (int) key)
            .equalsIgnoreCase(((Element) child).getTagName())) {
        Element paramElement = (Element) child;
        String flag = paramElement.getAttribute(
          decodeString(919718190 + (char) -12079, -919718190 + -(char) -7797, (int) key));
        // an entry is taken only when its flag attribute is missing, empty or true
        if (flag != null && !flag.isEmpty() && !Boolean.parseBoolean(flag)) {
          continue;
        }
        String value = paramElement.getAttribute(
          decodeString(919718190 + (char) -12082, 919849260 - (char) -4469, (int) key));
        String description = paramElement.getAttribute(
          decodeString(919718190 + (char) -12081, -919849260 - -(char) -4889, (int) key));

        if ((value != null) && (description != null)) {
          itemsList.add(new ConfigEntry(value,
                                       paramElement.getAttribute(
                                         decodeString(919718190 + (char) -12084, 919849260 - (char) -6553, (int) key)),
                                       paramElement.getAttribute(
                                         decodeString(919718190 + (char) -12083, 919718190 + (char) -15705, (int) key)),
                                       description));
        }
      }
    }
    return itemsList;
  }

  public static ConfigSection parseSection(int keyHigh, NodeList children, int keyLow) throws Exception {
    long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
    long textKey = key ^ 0x3134b489caa2L;
    long itemsKey = key ^ 0xce45aad3d3aL;
    String decodedName = null;
    String decodedUrl = null;
    String decodedPath = null;
    String decodedDescription = null;
    List<ConfigEntry> itemsList = Collections.emptyList();

    for (int i = 0; i < children.getLength(); i++) {
      Node child = children.item(i);
      if (!(child instanceof Element)) {
        continue;
      }
      Element childElement = (Element) child;
      String tagName = childElement.getTagName();
      if (decodeString(1820300160 + 4418, 1820300160 + 21355, (int) key).equalsIgnoreCase(tagName)) {
        decodedName = readText(textKey, childElement);
      }
      else if (decodeString(1820300160 + 4419, -1820300160 - -3096, (int) key).equalsIgnoreCase(tagName)) {
        decodedUrl = readText(textKey, childElement);
      }
      else if (decodeString(1820300160 + 4428, -1820300160 - -1401, (int) key).equalsIgnoreCase(tagName)) {
        decodedPath = readText(textKey, childElement);
      }
      else if (decodeString(1820300160 + 4429, 1820300160 + 9815, (int) key).equalsIgnoreCase(tagName)) {
        decodedDescription = readText(textKey, childElement);
      }
      else if (decodeString(1820300160 + 4430, 1820300160 + 11, (int) key).equalsIgnoreCase(tagName)) {
        itemsList = parseItems(itemsKey, childElement.getChildNodes());
      }
    }

    if (decodedName == null) {
      throw new Exception(decodeString(1820300160 + 4431, 1820300160 + 5500, (int) key));
    }
    if (decodedUrl == null) {
      throw new Exception(decodeString(1820300160 + 4424, 1820300160 + 17124, (int) key));
    }
    if (decodedPath == null) {
      throw new Exception(decodeString(1820300160 + 4425, 1820300160 + 22674, (int) key));
    }
    if (decodedDescription == null) {
      throw new Exception(decodeString(1820300160 + 4426, -1820300160 - 17101, (int) key));
    }
    return new ConfigSection(decodedName, decodedUrl, decodedPath, decodedDescription, itemsList);
  }

  private static String readText(long key, Element element) {
    Node text = element.getFirstChild();
    String content = text != null ? text.getNodeValue() : null;
    return content != null ? content.trim() : null;
  }

  public String getName(long key) {
    return name;
  }

  public String getDescription(long key) {
    return description;
  }

  public String getPath(long key) {
    return path;
  }

  public String getUrl(long key) {
    return url;
  }

  public List<ConfigEntry> getEntries(int keyHigh, int keyLow) {
    return entries;
  }

  // Decodes and caches one entry of the string table.
  private static String decodeString(int slot, int seed, int key) {
    int index = (slot ^ key ^ 0x74bb) & 0xffff;
    if (DECODED_STRINGS[index] == null) {
      char[] chars = ENCODED_STRINGS[index].toCharArray();
      int mask;
      switch (chars[0] & 0xff) {
        case 0: mask = 242; break;
        case 1: mask = 146; break;
        case 2: mask = 166; break;
        case 3: mask = 210; break;
        case 4: mask = 125; break;
        case 5: mask = 158; break;
        case 6: mask = 105; break;
        case 7: mask = 93; break;
        case 8: mask = 243; break;
        case 9: mask = 172; break;
        case 10: mask = 95; break;
        case 11: mask = 90; break;
        case 12: mask = 168; break;
        case 13: mask = 1; break;
        case 14: mask = 106; break;
        case 15: mask = 216; break;
        case 16: mask = 144; break;
        case 17: mask = 83; break;
        case 18: mask = 56; break;
        case 19: mask = 214; break;
        case 20: mask = 208; break;
        case 21: mask = 124; break;
        case 22: mask = 196; break;
        case 23: mask = 236; break;
        case 24: mask = 42; break;
        case 25: mask = 126; break;
        case 26: mask = 154; break;
        case 27: mask = 82; break;
        case 28: mask = 102; break;
        case 29: mask = 129; break;
        case 30: mask = 28; break;
        case 31: mask = 75; break;
        case 32: mask = 123; break;
        case 33: mask = 91; break;
        case 34: mask = 200; break;
        case 35: mask = 78; break;
        case 36: mask = 122; break;
        case 37: mask = 175; break;
        case 38: mask = 58; break;
        case 39: mask = 23; break;
        case 40: mask = 2; break;
        case 41: mask = 25; break;
        case 42: mask = 107; break;
        case 43: mask = 161; break;
        case 44: mask = 19; break;
        case 45: mask = 5; break;
        case 46: mask = 189; break;
        case 47: mask = 117; break;
        case 48: mask = 194; break;
        case 49: mask = 178; break;
        case 50: mask = 228; break;
        case 51: mask = 248; break;
        case 52: mask = 41; break;
        case 53: mask = 253; break;
        case 54: mask = 192; break;
        case 55: mask = 198; break;
        case 56: mask = 110; break;
        case 57: mask = 32; break;
        case 58: mask = 159; break;
        case 59: mask = 199; break;
        case 60: mask = 132; break;
        case 61: mask = 65; break;
        case 62: mask = 11; break;
        case 63: mask = 135; break;
        case 64: mask = 250; break;
        case 65: mask = 49; break;
        case 66: mask = 169; break;
        case 67: mask = 64; break;
        case 68: mask = 21; break;
        case 69: mask = 47; break;
        case 70: mask = 68; break;
        case 71: mask = 173; break;
        case 72: mask = 45; break;
        case 73: mask = 239; break;
        case 74: mask = 147; break;
        case 75: mask = 114; break;
        case 76: mask = 6; break;
        case 77: mask = 167; break;
        case 78: mask = 89; break;
        case 79: mask = 97; break;
        case 80: mask = 224; break;
        case 81: mask = 246; break;
        case 82: mask = 51; break;
        case 83: mask = 133; break;
        case 84: mask = 33; break;
        case 85: mask = 13; break;
        case 86: mask = 74; break;
        case 87: mask = 152; break;
        case 88: mask = 72; break;
        case 89: mask = 187; break;
        case 90: mask = 235; break;
        case 91: mask = 180; break;
        case 92: mask = 201; break;
        case 93: mask = 183; break;
        case 94: mask = 79; break;
        case 95: mask = 156; break;
        case 96: mask = 137; break;
        case 97: mask = 225; break;
        case 98: mask = 113; break;
        case 99: mask = 213; break;
        case 100: mask = 229; break;
        case 101: mask = 179; break;
        case 102: mask = 31; break;
        case 103: mask = 98; break;
        case 104: mask = 138; break;
        case 105: mask = 86; break;
        case 106: mask = 141; break;
        case 107: mask = 53; break;
        case 108: mask = 209; break;
        case 109: mask = 9; break;
        case 110: mask = 96; break;
        case 111: mask = 191; break;
        case 112: mask = 252; break;
        case 113: mask = 38; break;
        case 114: mask = 15; break;
        case 115: mask = 99; break;
        case 116: mask = 76; break;
        case 117: mask = 150; break;
        case 118: mask = 227; break;
        case 119: mask = 244; break;
        case 120: mask = 30; break;
        case 121: mask = 37; break;
        case 122: mask = 92; break;
        case 123: mask = 43; break;
        case 124: mask = 255; break;
        case 125: mask = 84; break;
        case 126: mask = 206; break;
        case 127: mask = 184; break;
        case 128: mask = 181; break;
        case 129: mask = 94; break;
        case 130: mask = 162; break;
        case 131: mask = 174; break;
        case 132: mask = 80; break;
        case 133: mask = 112; break;
        case 134: mask = 177; break;
        case 135: mask = 142; break;
        case 136: mask = 7; break;
        case 137: mask = 0; break;
        case 138: mask = 10; break;
        case 139: mask = 143; break;
        case 140: mask = 219; break;
        case 141: mask = 108; break;
        case 142: mask = 66; break;
        case 143: mask = 87; break;
        case 144: mask = 57; break;
        case 145: mask = 62; break;
        case 146: mask = 222; break;
        case 147: mask = 230; break;
        case 148: mask = 44; break;
        case 149: mask = 218; break;
        case 150: mask = 118; break;
        case 151: mask = 35; break;
        case 152: mask = 12; break;
        case 153: mask = 46; break;
        case 154: mask = 26; break;
        case 155: mask = 17; break;
        case 156: mask = 182; break;
        case 157: mask = 130; break;
        case 158: mask = 81; break;
        case 159: mask = 237; break;
        case 160: mask = 195; break;
        case 161: mask = 40; break;
        case 162: mask = 157; break;
        case 163: mask = 226; break;
        case 164: mask = 203; break;
        case 165: mask = 223; break;
        case 166: mask = 85; break;
        case 167: mask = 55; break;
        case 168: mask = 149; break;
        case 169: mask = 231; break;
        case 170: mask = 221; break;
        case 171: mask = 145; break;
        case 172: mask = 205; break;
        case 173: mask = 245; break;
        case 174: mask = 50; break;
        case 175: mask = 215; break;
        case 176: mask = 164; break;
        case 177: mask = 67; break;
        case 178: mask = 69; break;
        case 179: mask = 22; break;
        case 180: mask = 153; break;
        case 181: mask = 136; break;
        case 182: mask = 120; break;
        case 183: mask = 238; break;
        case 184: mask = 73; break;
        case 185: mask = 160; break;
        case 186: mask = 148; break;
        case 187: mask = 165; break;
        case 188: mask = 3; break;
        case 189: mask = 155; break;
        case 190: mask = 29; break;
        case 191: mask = 121; break;
        case 192: mask = 128; break;
        case 193: mask = 116; break;
        case 194: mask = 207; break;
        case 195: mask = 241; break;
        case 196: mask = 211; break;
        case 197: mask = 4; break;
        case 198: mask = 193; break;
        case 199: mask = 140; break;
        case 200: mask = 27; break;
        case 201: mask = 234; break;
        case 202: mask = 115; break;
        case 203: mask = 34; break;
        case 204: mask = 63; break;
        case 205: mask = 185; break;
        case 206: mask = 151; break;
        case 207: mask = 24; break;
        case 208: mask = 59; break;
        case 209: mask = 171; break;
        case 210: mask = 190; break;
        case 211: mask = 16; break;
        case 212: mask = 240; break;
        case 213: mask = 18; break;
        case 214: mask = 186; break;
        case 215: mask = 232; break;
        case 216: mask = 20; break;
        case 217: mask = 109; break;
        case 218: mask = 111; break;
        case 219: mask = 39; break;
        case 220: mask = 131; break;
        case 221: mask = 77; break;
        case 222: mask = 101; break;
        case 223: mask = 71; break;
        case 224: mask = 104; break;
        case 225: mask = 134; break;
        case 226: mask = 70; break;
        case 227: mask = 36; break;
        case 228: mask = 88; break;
        case 229: mask = 54; break;
        case 230: mask = 202; break;
        case 231: mask = 61; break;
        case 232: mask = 52; break;
        case 233: mask = 249; break;
        case 234: mask = 204; break;
        case 235: mask = 119; break;
        case 236: mask = 14; break;
        case 237: mask = 48; break;
        case 238: mask = 100; break;
        case 239: mask = 127; break;
        case 240: mask = 170; break;
        case 241: mask = 103; break;
        case 242: mask = 251; break;
        case 243: mask = 188; break;
        case 244: mask = 60; break;
        case 245: mask = 176; break;
        case 246: mask = 220; break;
        case 247: mask = 197; break;
        case 248: mask = 254; break;
        case 249: mask = 217; break;
        case 250: mask = 8; break;
        case 251: mask = 139; break;
        case 252: mask = 233; break;
        case 253: mask = 163; break;
        case 254: mask = 212; break;
        default: mask = 247; break;
      }
      int mixed = seed ^ key;
      int evenKey = (mixed & 0xff) - mask;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((mixed & 0xffff) >>> 8) - mask;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int j = 0; j < chars.length; j++) {
        if (j % 2 == 0) {
          chars[j] = (char) (chars[j] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[j]) & 0xff;
        }
        else {
          chars[j] = (char) (chars[j] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[j]) & 0xff;
        }
      }
      DECODED_STRINGS[index] = new String(chars).intern();
    }
    return DECODED_STRINGS[index];
  }
}
