/*
 * Supplies five public string constants, filled once at class load by a static initializer. It
 * walks a first packed string and then a second, cuts each into length-prefixed chunks, XORs every
 * character with a key and a position-dependent mask, and stores the results in order for the five
 * finals.
 */
package com.jetbrains.ls.responses;

public class TicketProperties {
  public static final String LICENSEE;
  public static final String LICENSE_TYPE;
  public static final String MAINTENANCE_DUE;
  public static final String METADATA;
  public static final String ADDITIONAL_PLUGINS;

  static {
    // The constant values are decoded from length-prefixed, XOR-encoded chunks of two packed strings
    String[] results = new String[5];
    int resultIdx = 0;
    String innerBuf = "";
    int innerLen = innerBuf.length();
    // The first chunk has a fixed length of 8; each later chunk's length is read from the
    // character just past the previous chunk.
    char sep = (char) (0 + 8);
    int off = -1;

    label:
    while (true) {
      // Chunks of the first string use key 35; chunks of the second use key 53, set at the bottom
      // of the inner loop.
      int key = 35;
      off++;
      String signature = innerBuf.substring(off, off + sep);
      int stage = -1;

      while (true) {
        char[] cdata = signature.toCharArray();
        int i = 0;
        do {
          int mask;
          // The mask cycles through seven values by position, so character i is XORed with key ^
          // mask(i % 7); with key 35, position 0 uses 35 ^ 43 = 8.
          switch (i % 7) {
            case 0:
              mask = 43;
              break;
            case 1:
              mask = 99;
              break;
            case 2:
              mask = 125;
              break;
            case 3:
              mask = 34;
              break;
            case 4:
              mask = 24;
              break;
            case 5:
              mask = 59;
              break;
            default:
              mask = 14;
              break;
          }
          cdata[i] = (char) (cdata[i] ^ (key ^ mask));
          i++;
        } while (i < cdata.length);

        String decoded = new String(cdata).intern();

        // Stage -1 marks first-string chunks, stage 0 second-string ones; off and sep reset to -1
        // and 8 so the second string's first chunk starts at index 0 with length 8.
        switch (stage) {
          case 0:
            results[resultIdx++] = decoded;
            off += sep;

            if (off < innerLen) {
              sep = innerBuf.charAt(off);
              break;
            }
            break label;

          default:
            results[resultIdx++] = decoded;
            off += sep;

            if (off < innerLen) {
              sep = innerBuf.charAt(off);
              continue label;
            }
            // continue with the second packed string
            innerBuf = "";
            innerLen = innerBuf.length();
            sep = (char) (0 + 8);
            off = -1;
            break;
        }

        key = 53;
        off++;
        signature = innerBuf.substring(off, off + sep);
        stage = 0;
      }
    }

    // The nth decoded chunk becomes the nth constant, so assignment order must match decoding
    // order.
    LICENSEE = results[0];
    LICENSE_TYPE = results[1];
    MAINTENANCE_DUE = results[2];
    METADATA = results[3];
    ADDITIONAL_PLUGINS = results[4];
  }

}
