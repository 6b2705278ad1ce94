package com.jetbrains.codeWithMe.model;

public class ArgPacker {

  private static final String[] decodedStrings2;

  private static final String[] encodedData;

  // Decodes the string at the given index with a two-byte key and caches it.
  private static String decodeString(int index, int flags) {
    int key = (index ^ 0xFFFFC535) & 0xFFFF;
    if (decodedStrings2[key] == null) {
      char[] data = encodedData[key].toCharArray();
      int opt1 = data[0] & 0xFF;
      int k = switch (opt1) {
        case 0 -> 151;
        case 1 -> 246;
        case 2 -> 217;
        case 3 -> 37;
        case 4 -> 253;
        case 5 -> 226;
        case 6 -> 24;
        case 7 -> 173;
        case 8 -> 83;
        case 9 -> 195;
        case 10 -> 200;
        case 11 -> 163;
        case 12 -> 155;
        case 13 -> 119;
        case 14 -> 180;
        case 15 -> 1;
        case 16 -> 192;
        case 17 -> 115;
        case 18 -> 14;
        case 19 -> 224;
        case 20 -> 90;
        case 21 -> 248;
        case 22 -> 161;
        case 23 -> 46;
        case 24 -> 98;
        case 25 -> 149;
        case 26 -> 89;
        case 27 -> 75;
        case 28 -> 126;
        case 29 -> 85;
        case 30 -> 135;
        case 31 -> 44;
        case 32 -> 154;
        case 33 -> 61;
        case 34 -> 127;
        case 35 -> 170;
        case 36 -> 239;
        case 37 -> 197;
        case 38 -> 68;
        case 39 -> 120;
        case 40 -> 55;
        case 41 -> 156;
        case 42 -> 210;
        case 43 -> 193;
        case 44 -> 150;
        case 45 -> 164;
        case 46 -> 251;
        case 47 -> 57;
        case 48 -> 69;
        case 49 -> 237;
        case 50 -> 221;
        case 51 -> 190;
        case 52 -> 25;
        case 53 -> 94;
        case 54 -> 142;
        case 55 -> 137;
        case 56 -> 233;
        case 57 -> 13;
        case 58 -> 136;
        case 59 -> 74;
        case 60 -> 227;
        case 61 -> 78;
        case 62 -> 165;
        case 63 -> 108;
        case 64 -> 15;
        case 65 -> 21;
        case 66 -> 20;
        case 67 -> 88;
        case 68 -> 242;
        case 69 -> 70;
        case 70 -> 179;
        case 71 -> 82;
        case 72 -> 114;
        case 73 -> 249;
        case 74 -> 48;
        case 75 -> 33;
        case 76 -> 121;
        case 77 -> 152;
        case 78 -> 23;
        case 79 -> 86;
        case 80 -> 28;
        case 81 -> 140;
        case 82 -> 196;
        case 83 -> 54;
        case 84 -> 244;
        case 85 -> 240;
        case 86 -> 17;
        case 87 -> 52;
        case 88 -> 131;
        case 89 -> 169;
        case 90 -> 49;
        case 91 -> 100;
        case 92 -> 204;
        case 93 -> 111;
        case 94 -> 84;
        case 95 -> 159;
        case 96 -> 178;
        case 97 -> 133;
        case 98 -> 243;
        case 99 -> 95;
        case 100 -> 34;
        case 101 -> 162;
        case 102 -> 206;
        case 103 -> 122;
        case 104 -> 101;
        case 105 -> 255;
        case 106 -> 209;
        case 107 -> 201;
        case 108 -> 97;
        case 109 -> 87;
        case 110 -> 153;
        case 111 -> 117;
        case 112 -> 148;
        case 113 -> 188;
        case 114 -> 19;
        case 115 -> 230;
        case 116 -> 181;
        case 117 -> 73;
        case 118 -> 123;
        case 119 -> 172;
        case 120 -> 212;
        case 121 -> 220;
        case 122 -> 184;
        case 123 -> 247;
        case 124 -> 64;
        case 125 -> 105;
        case 126 -> 218;
        case 127 -> 80;
        case 128 -> 129;
        case 129 -> 7;
        case 130 -> 252;
        case 131 -> 18;
        case 132 -> 132;
        case 133 -> 43;
        case 134 -> 32;
        case 135 -> 38;
        case 136 -> 29;
        case 137 -> 22;
        case 138 -> 166;
        case 139 -> 2;
        case 140 -> 63;
        case 141 -> 186;
        case 142 -> 4;
        case 143 -> 223;
        case 144 -> 250;
        case 145 -> 160;
        case 146 -> 56;
        case 147 -> 5;
        case 148 -> 65;
        case 149 -> 130;
        case 150 -> 40;
        case 151 -> 199;
        case 152 -> 203;
        case 153 -> 16;
        case 154 -> 198;
        case 155 -> 185;
        case 156 -> 53;
        case 157 -> 124;
        case 158 -> 107;
        case 159 -> 167;
        case 160 -> 232;
        case 161 -> 238;
        case 162 -> 128;
        case 163 -> 141;
        case 164 -> 77;
        case 165 -> 11;
        case 166 -> 213;
        case 167 -> 234;
        case 168 -> 205;
        case 169 -> 112;
        case 170 -> 50;
        case 171 -> 79;
        case 172 -> 157;
        case 173 -> 76;
        case 174 -> 118;
        case 175 -> 81;
        case 176 -> 189;
        case 177 -> 176;
        case 178 -> 42;
        case 179 -> 125;
        case 180 -> 72;
        case 181 -> 0;
        case 182 -> 134;
        case 183 -> 51;
        case 184 -> 241;
        case 185 -> 183;
        case 186 -> 102;
        case 187 -> 35;
        case 188 -> 27;
        case 189 -> 12;
        case 190 -> 66;
        case 191 -> 254;
        case 192 -> 236;
        case 193 -> 9;
        case 194 -> 67;
        case 195 -> 228;
        case 196 -> 194;
        case 197 -> 235;
        case 198 -> 245;
        case 199 -> 171;
        case 200 -> 143;
        case 201 -> 91;
        case 202 -> 147;
        case 203 -> 26;
        case 204 -> 177;
        case 205 -> 36;
        case 206 -> 31;
        case 207 -> 58;
        case 208 -> 139;
        case 209 -> 6;
        case 210 -> 103;
        case 211 -> 62;
        case 212 -> 144;
        case 213 -> 214;
        case 214 -> 96;
        case 215 -> 202;
        case 216 -> 208;
        case 217 -> 138;
        case 218 -> 191;
        case 219 -> 187;
        case 220 -> 207;
        case 221 -> 168;
        case 222 -> 174;
        case 223 -> 47;
        case 224 -> 145;
        case 225 -> 106;
        case 226 -> 8;
        case 227 -> 222;
        case 228 -> 158;
        case 229 -> 92;
        case 230 -> 109;
        case 231 -> 211;
        case 232 -> 113;
        case 233 -> 45;
        case 234 -> 10;
        case 235 -> 182;
        case 236 -> 175;
        case 237 -> 41;
        case 238 -> 60;
        case 239 -> 231;
        case 240 -> 216;
        case 241 -> 219;
        case 242 -> 93;
        case 243 -> 215;
        case 244 -> 146;
        case 245 -> 59;
        case 246 -> 116;
        case 247 -> 39;
        case 248 -> 30;
        case 249 -> 99;
        case 250 -> 3;
        case 251 -> 71;
        case 252 -> 104;
        case 253 -> 225;
        case 254 -> 110;
        default -> 229;
      };
      int k2 = (flags & 0xFF) - k;
      if (k2 < 0) {
        k2 += 256;
      }
      int k3 = ((flags & 0xFFFF) >>> 8) - k;
      if (k3 < 0) {
        k3 += 256;
      }
      for (int j = 0; j < data.length; ++j) {
        char c = data[j];
        if (j % 2 == 0) {
          data[j] = (char) (c ^ k2);
          k2 = (data[j] ^ (k2 << 5 | k2 >>> 3)) & 0xFF;
        }
        else {
          data[j] = (char) (c ^ k3);
          k3 = (data[j] ^ (k3 << 5 | k3 >>> 3)) & 0xFF;
        }
      }
      decodedStrings2[key] = new String(data).intern();
    }
    return decodedStrings2[key];
  }

  private static final Object[] cache;

  private static final String[] decodedStrings;

  public static Object[] packArguments(long arg0, Object arg1, Object arg2, int arg3, int arg4, boolean arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3, Object arg4, short arg5, int arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(Object arg0, int arg1, Object arg2, Object arg3, short arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(Object arg0, Object arg1, Object arg2, Object arg3, int arg4, boolean arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(int arg0, short arg1, Object arg2, int arg3, char arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(Object arg0, Object arg1, Object arg2, int arg3, short arg4, Object arg5, int arg6, Object arg7) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
  }

  public static Object[] packArguments(Object arg0, int arg1, short arg2, int arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(Object arg0, int arg1, int arg2, long arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(boolean arg0, Object arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(Object arg0, int arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(Object arg0, int arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(long arg0, char arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] packArguments(Object arg0, Object arg1, int arg2, int arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(Object arg0, int arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(Object arg0, byte arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] packArguments(Object arg0, int arg1, int arg2, byte arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, short arg1, int arg2, Object arg3, boolean arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(long arg0, Object arg1, int arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(Object arg0, long arg1, int arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, long arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(Object arg0, int arg1, Object arg2, short arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(int arg0, short arg1, Object arg2, Object arg3, int arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(int arg0, Object arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(int arg0, Object arg1, short arg2, int arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(int arg0, int arg1, short arg2, int arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(Object arg0, int arg1, Object arg2, short arg3, int arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(int arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3, short arg4, int arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(int arg0, Object arg1, short arg2, int arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(int arg0, int arg1, short arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, short arg1, int arg2, int arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(int arg0, int arg1, short arg2, int arg3, int arg4, Object arg5, int arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(long arg0, int arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(int arg0, int arg1, long arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, int arg1, Object arg2, Object arg3, long arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(int arg0, short arg1, int arg2, Object arg3, Object arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(long arg0, int arg1, Object arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, Object arg1, int arg2, short arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(int arg0, int arg1, int arg2, long arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(long arg0, int arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, int arg1, short arg2, Object arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(int arg0, long arg1, int arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, int arg1, int arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(long arg0, int arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(int arg0, short arg1, char arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, short arg1, Object arg2, int arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(boolean arg0, long arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(boolean arg0, int arg1, Object arg2, long arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] pack(Object arg0, int arg1, short arg2, long arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(int arg0, Object arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(Object arg0, Object arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, short arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(long arg0, int arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(Object arg0, long arg1, byte arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(boolean arg0, int arg1, Object arg2, int arg3, long arg4, int arg5, byte arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  public static Object[] packArguments(boolean arg0, int arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(int arg0, short arg1, int arg2, Object arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(byte arg0, long arg1) {
    return new Object[]{arg0, arg1};
  }

  public static Object[] packArguments(int arg0, short arg1, int arg2, long arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(int arg0, int arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] pack(Object arg0, int arg1, long arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] pack(long arg0, Object arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  public static Object[] packArguments(long arg0, Object arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  public static Object[] packArguments(Object arg0, int arg1, int arg2, long arg3, Object arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  public static Object[] packArguments(Object arg0, char arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

}
