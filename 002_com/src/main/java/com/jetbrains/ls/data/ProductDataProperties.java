/*
 * Provides product property names as public string constants, filled in once by the static
 * initializer. The initializer reads two packed blocks, which unpack splits into segments and
 * decode turns into text. It also holds one static config value, set to null at class load and
 * then read and written by LicenseData and ProductData through the accessors.
 */
package com.jetbrains.ls.data;

public class ProductDataProperties {
  public static final String TRIAL;
  @Deprecated
  public static final String USERS;
  public static final String ASSET_DATA_ID;
  public static final String CURRENT_USERS;
  public static final String UPCOMING_USERS;
  public static final String UPCOMING_USERS_DATE;
  public static final String QODANA_PLAN;
  public static final String QODANA_CUSTOMER_CODE;
  public static final String QODANA_CUSTOMER_COUNTRY;
  public static final String QODANA_LICENSEE_EMAIL;

  private static String configValue;

  static {
    // There are ten slots, one per constant below, filled in order. count carries the next free
    // slot from the first block into the second.
    String[] values = new String[10];
    int count = 0;
    setConfigValue(null);
    // The names are stored as two encoded blocks of length-prefixed segments
    count = unpack("", 5, 98, values, count);
    unpack("", 19, 118, values, count);
    TRIAL = values[0];
    USERS = values[1];
    ASSET_DATA_ID = values[2];
    CURRENT_USERS = values[3];
    UPCOMING_USERS = values[4];
    UPCOMING_USERS_DATE = values[5];
    QODANA_PLAN = values[6];
    QODANA_CUSTOMER_CODE = values[7];
    QODANA_CUSTOMER_COUNTRY = values[8];
    QODANA_LICENSEE_EMAIL = values[9];
  }

  /**
   * Splits packed into consecutive segments, where the first is firstLength chars long and each
   * later one is preceded by a char giving its length. Each segment is decoded with key and stored
   * at values[count], and the advanced count is returned so the next call continues after it.
   */
  private static int unpack(String packed, int firstLength, int key, String[] values, int count) {
    int length = packed.length();
    int segmentLength = firstLength;
    int position = -1;
    while (true) {
      position++;
      values[count++] = decode(packed.substring(position, position + segmentLength), key);
      position += segmentLength;
      if (position >= length) {
        return count;
      }
      // the next char holds the length of the following segment
      segmentLength = packed.charAt(position);
    }
  }

  private static String decode(String segment, int key) {
    char[] chars = segment.toCharArray();
    int index = 0;
    do {
      int mask;
      switch (index % 7) {
        case 0:
          mask = 12;
          break;
        case 1:
          mask = 75;
          break;
        case 2:
          mask = 57;
          break;
        case 3:
          mask = 70;
          break;
        case 4:
          mask = 97;
          break;
        case 5:
          mask = 108;
          break;
        default:
          mask = 12;
          break;
      }
      // Uses the same seven-step mask cycle as LicenseData's initializer, but with its own masks,
      // each combined with the caller's key.
      chars[index] = (char) (chars[index] ^ (key ^ mask));
      index++;
    } while (index < chars.length);
    return new String(chars).intern();
  }

  public static void setConfigValue(String config) {
    configValue = config;
  }

  public static String getConfigValue() {
    return configValue;
  }
}
