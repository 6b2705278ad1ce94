package com.jetbrains.ls.data;

import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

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

  private static ThinClientLineBreakpointType[] breakpointTypes = null;

  public static void setBreakpointTypes(ThinClientLineBreakpointType[] breakpointTypes) {
    ProductDataProperties.breakpointTypes = breakpointTypes;
  }

  public static ThinClientLineBreakpointType[] getBreakpointTypes() {
    return breakpointTypes;
  }

  static {
    String[] strings = new String[10];
    int count = 0;
    // Each packed segment is a run of strings, every one after the first prefixed by a length char;
    // each char is XOR-ed with the segment key and a key that repeats every 7 positions
    String[] packed = {"?X\u000fu[\u0005>Y\u0003fD\r*Y\u0015qC\u0018v*^\u0007K^#\r(_\u0014fR)f\u0014_\u0015qE4\u000e>Z\u0005{Z.|,u\u0013gR5a", "h\u000cS-\u000cx*z#E1\u0004c7B\u0018Q6\u0004\u000bl\u0013T#\u000fp\u001bm\u0010Q,\u0014l\u0013T#\u000fp\u001b~\u0009C6\u000e|!o#S-\u0005t\u0017l\u0013T#\u000fp\u001b~\u0009C6\u000e|!o#S-\u0014\u007f0o\u0005\u0015l\u0013T#\u000fp\u001bq\u0015S'\u000fb!x#U/\u0000x("};
    int[] firstLengths = {5, 19};
    int[] segmentKeys = {33, 119};
    int[] mask = {106, 11, 71, 53, 22, 102, 51};
    for (int segment = 0; segment < packed.length; segment++) {
      String data = packed[segment];
      int chunkLength = firstLengths[segment];
      int index = -1;
      while (true) {
        index++;
        char[] chars = data.substring(index, index + chunkLength).toCharArray();
        for (int i = 0; i < chars.length; i++) {
          chars[i] = (char) (chars[i] ^ (segmentKeys[segment] ^ mask[i % 7]));
        }
        strings[count++] = new String(chars).intern();
        index += chunkLength;
        if (index >= data.length()) {
          break;
        }
        chunkLength = data.charAt(index);
      }
    }

    TRIAL = strings[0];
    USERS = strings[1];
    ASSET_DATA_ID = strings[2];
    CURRENT_USERS = strings[3];
    UPCOMING_USERS = strings[4];
    UPCOMING_USERS_DATE = strings[5];
    QODANA_PLAN = strings[6];
    QODANA_CUSTOMER_CODE = strings[7];
    QODANA_CUSTOMER_COUNTRY = strings[8];
    QODANA_LICENSEE_EMAIL = strings[9];
  }
}
