/*
 * Builds license state objects from a license-server response and answers later queries on them.
 * fromResponse keeps a non-blank server message as the hint, asks rejectionReason for a key
 * string, and returns a LicenseRecord when one exists or a plain LicenseState otherwise. Getters,
 * checker calls and the logger are reached through methods and fields that ArgPacker resolves at
 * run time from a fixed id and a long derived from serialUID, then invoked reflectively. Strings
 * those calls need come from decode, which reads a table filled once by the static initializer and
 * caches each decoded entry. Checked reflective exceptions leave unwrapped through rethrow.
 */
package com.intellij.ide.session;

import com.intellij.ide.async.LicenseState;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.openapi.util.NlsContexts;
import com.intellij.openapi.util.text.StringUtil;
import com.jetbrains.codeWithMe.model.ArgPacker;
import com.jetbrains.ls.responses.AbstractResponse;
import com.jetbrains.ls.responses.ObtainLicenseResponse;
import com.jetbrains.ls.responses.ObtainTrialResponse;
import com.jetbrains.ls.responses.TrialRejectedReason;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A LicenseState that also carries a non-null key string, created by fromResponse only when
 * rejectionReason produced a value.
 */
public final class LicenseRecord extends LicenseState {
  /**
   * Set once in the constructor. When built by fromResponse it holds either a trial rejection
   * reason's enum name or a decoded table string.
   */
  private final @NotNull String licenseKey;

  /**
   * statusDescription and the optional hint go to the superclass unchanged; only the serialUID is
   * altered before it is passed on.
   */
  public LicenseRecord(
    @NlsContexts.DetailedDescription @NotNull final String statusDescription,
    @NlsContexts.DetailedDescription @Nullable final String licenseStatusHint,
    final long serialUID,
    @NotNull final String licenseKey
  ) {
    // The superclass receives serialUID XORed with a constant, not the raw value, and this class
    // keeps no copy of either.
    super(serialUID ^ 0x51f22225e73bL, statusDescription, licenseStatusHint);
    this.licenseKey = licenseKey;
  }

  /**
   * The serialUID argument is not read; the stored key is returned as is.
   */
  public @NotNull String getLicenseKey(final long serialUID) {
    return licenseKey;
  }

  /**
   * The three parts rebuild a long: keyHigh fills bits 32 to 63, the low 16 bits of keyMid land in
   * bits 16 to 31 (shift left 48 drops the rest, unsigned shift right 32 moves them down), and the
   * low 16 bits of keyLow fill bits 0 to 15. For example keyHigh 1, keyMid 2, keyLow 3 give
   * 0x0000000100020003. That long selects and feeds a method that is invoked on this instance, and
   * its result is returned as the hint.
   */
  public @NlsContexts.DetailedDescription @Nullable String getLicenseStatusHint(final int keyHigh, final short keyMid, final int keyLow) {
    // The 64-bit key is passed split into three parts and put back together here.
    final long key = (long)keyHigh << 32 | (long)keyMid << 48 >>> 32 | (long)keyLow << 48 >>> 48;
    // The call target is resolved at run time from the key.
    final Object[] args = ArgPacker.pack(key ^ 0x3dc877936905L);
    // The resolved method is invoked with this as receiver. Reflection throws
    // IllegalArgumentException if it is not applicable to this object or the packed arguments, and
    // the cast below throws ClassCastException if it returns something other than a String.
    final Method method = ArgPacker.resolveMethod(2307682615233141246L, key);
    try {
      return (String)method.invoke(this, args);
    }
    catch (InvocationTargetException e) {
      // Throws the exception raised inside the invoked method itself, so callers see the original
      // failure instead of an InvocationTargetException wrapper.
      throw rethrow(e.getTargetException());
    }
    catch (IllegalAccessException e) {
      // rethrow never returns. Writing throw in front of it only tells the compiler that this
      // branch ends, so no return value is needed after the catch.
      throw rethrow(e);
    }
  }

  /**
   * Chooses the result type from the response. A non-null value from rejectionReason yields a
   * LicenseRecord holding it, otherwise a plain LicenseState is returned. Both carry the same
   * description and hint but get serialUID XORed with different constants.
   */
  public static @NotNull LicenseState fromResponse(
    final long serialUID,
    final @NlsContexts.DetailedDescription @NotNull String statusDescription,
    final @NotNull AbstractResponse licenseResponse
  ) {
    // Null, empty or whitespace-only messages become a null hint, so the state never shows a blank
    // hint. getMessage is read twice, once to test and once to keep.
    final @Nullable String licenseStatusHint =
      !StringUtil.isEmptyOrSpaces(licenseResponse.getMessage()) ? licenseResponse.getMessage() : null;
    // The value returned here decides the branch below: non-null selects LicenseRecord and becomes
    // its key.
    final String licenseKey = rejectionReason(serialUID ^ 0x5e2bf8741b0dL, licenseResponse);
    return licenseKey != null ? new LicenseRecord(statusDescription, licenseStatusHint, serialUID ^ 0x282ef847e5dbL, licenseKey)
                              : new LicenseState(serialUID ^ 0x79dcda6202e0L, statusDescription, licenseStatusHint);
  }

  /**
   * Returns a key string for two response types and null for every other type. For a trial
   * response it is the name of the reason object read from the response. For a license response it
   * is a decoded table entry, given only when isAccepted is true.
   */
  private static @Nullable String rejectionReason(final long serialUID, final @NotNull AbstractResponse response) {
    // The getter is resolved at run time and invoked with no arguments on the response. A null
    // reason gives a null result, which makes fromResponse build a plain LicenseState.
    if (response instanceof ObtainTrialResponse) {
      final Object[] args = ArgPacker.emptyArgs();
      final Method getReason = ArgPacker.resolveMethod(1111646408024722305L, serialUID);
      final TrialRejectedReason reason;
      try {
        reason = (TrialRejectedReason)getReason.invoke(response, args);
      }
      catch (InvocationTargetException e) {
        throw rethrow(e.getTargetException());
      }
      catch (IllegalAccessException e) {
        throw rethrow(e);
      }
      // name() of the enum constant becomes the key, so renaming a TrialRejectedReason constant
      // changes the stored key string.
      return reason != null ? reason.name() : null;
    }
    // The cast is safe after the instanceof test. A false result from isAccepted, including any
    // failure it logged, gives null here.
    if (response instanceof ObtainLicenseResponse) {
      // The table index for decode depends on the low 32 bits of the passed serialUID, so this XOR
      // constant and the caller's value together pick which entry is returned.
      return isAccepted(serialUID ^ 0x533d9ad7e379L, (ObtainLicenseResponse)response)
             ? decode(-1150270320 - 7892, -1150270320 - -9665, (int)serialUID)
             : null;
    }
    // Any other response type has no key, so fromResponse falls back to a plain LicenseState.
    return null;
  }

  /**
   * Runs three reflective steps in order. A static factory is called with a decoded table string,
   * the resulting object is applied to the response message, and a Boolean is read from what that
   * returns. Any Throwable inside those steps is logged through a Logger read from a resolved
   * static field, and false is returned. Only an IllegalAccessException raised while reading that
   * logger field escapes, through rethrow.
   */
  private static boolean isAccepted(final long serialUID, final ObtainLicenseResponse response) {
    try {
      try {
        // The decoded string is the factory's only argument. decode receives the low 32 bits of
        // serialUID as its parts value, as in rejectionReason.
        final Object[] checkerArgs = ArgPacker.pack(decode(564649560 - 6036, 564649560 - 188, (int)serialUID));
        final Method createChecker = ArgPacker.resolveMethod(-1435791422113022155L, serialUID);
        final Object checker;
        try {
          // A null receiver means the resolved method must be static. Reflection raises
          // NullPointerException for an instance method, and the catch below turns that into a
          // logged false.
          checker = createChecker.invoke(null, checkerArgs);
        }
        catch (InvocationTargetException e) {
          // Rethrowing the cause sends it to the catch (Throwable) below, so a failure inside the
          // factory is logged and yields false rather than propagating.
          throw e.getTargetException();
        }
        final Object[] messageArgs = ArgPacker.pack(response.getMessage());
        final Method applyChecker = ArgPacker.resolveMethod(-1557022706888061700L, serialUID);
        final Object messageCheck;
        try {
          // The object made by the factory is the receiver here, and the response message is its
          // one argument. A null message is passed through unchanged.
          messageCheck = applyChecker.invoke(checker, messageArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        final Object[] resultArgs = ArgPacker.emptyArgs();
        final Method readResult = ArgPacker.resolveMethod(-1556909461216158236L, serialUID);
        try {
          // The result is unboxed to boolean. If the resolved method returns null, the
          // NullPointerException is caught below, logged, and the method returns false.
          return (Boolean)readResult.invoke(messageCheck, resultArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      catch (Throwable t) {
        ((Logger)ArgPacker.resolveField(-1608187029530678838L, serialUID).get(null)).error(t);
        // Every failure in the three steps counts as not accepted, so rejectionReason yields null
        // and fromResponse builds a plain LicenseState.
        return false;
      }
    }
    catch (IllegalAccessException e) {
      // Reached only by an access failure on the logger field, because the inner catch already
      // handles everything thrown by the three invocations.
      throw rethrow(e);
    }
  }

  /**
   * Holds the 13 encoded entries built by the static initializer. decodedStrings has the same
   * length and starts all null; decode fills its slots lazily.
   */
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  // Decodes an entry of the string table on first use and caches it.
  private static String decode(final int id, final int dataLen, final int parts){
    // The index uses only the low 16 bits of id ^ parts ^ 11909 and must fall in 0..12, or the
    // array access throws ArrayIndexOutOfBoundsException. Reaching index 0, for instance, needs
    // the low 16 bits of id ^ parts to equal 11909.
    final int index = (id ^ parts ^ 11909) & 65535;
    // A null slot means this entry has not been decoded yet. After the first call each later call
    // returns the cached string without redoing the work.
    if (decodedStrings[index] == null) {
      // The work is done on a copy of the chars, so encodedStrings stays unchanged. An empty entry
      // would make data[0] below throw.
      final char[] data = encodedStrings[index].toCharArray();
      int shift;
      outer: {
        // The low byte of the still-encoded first char picks a fixed starting key from the table
        // below. Because of the mask the selector is always in 0..255.
        switch (data[0] & 255) {
          case 0 -> {
            shift = 69;
            break outer;
          }
          case 1 -> {
            shift = 98;
            break outer;
          }
          case 2 -> {
            shift = 107;
            break outer;
          }
          case 3 -> {
            shift = 163;
            break outer;
          }
          case 4 -> {
            shift = 37;
            break outer;
          }
          case 5 -> {
            shift = 129;
            break outer;
          }
          case 6 -> {
            shift = 239;
            break outer;
          }
          case 7 -> {
            shift = 39;
            break outer;
          }
          case 8 -> {
            shift = 234;
            break outer;
          }
          case 9 -> {
            shift = 79;
            break outer;
          }
          case 10 -> {
            shift = 122;
            break outer;
          }
          case 11 -> {
            shift = 11;
            break outer;
          }
          case 12 -> {
            shift = 182;
            break outer;
          }
          case 13 -> {
            shift = 252;
            break outer;
          }
          case 14 -> {
            shift = 127;
            break outer;
          }
          case 15 -> {
            shift = 184;
            break outer;
          }
          case 16 -> {
            shift = 232;
            break outer;
          }
          case 17 -> {
            shift = 138;
            break outer;
          }
          case 18 -> {
            shift = 236;
            break outer;
          }
          case 19 -> {
            shift = 111;
            break outer;
          }
          case 20 -> {
            shift = 240;
            break outer;
          }
          case 21 -> {
            shift = 222;
            break outer;
          }
          case 22 -> {
            shift = 72;
            break outer;
          }
          case 23 -> {
            shift = 63;
            break outer;
          }
          case 24 -> {
            shift = 80;
            break outer;
          }
          case 25 -> {
            shift = 248;
            break outer;
          }
          case 26 -> {
            shift = 110;
            break outer;
          }
          case 27 -> {
            shift = 1;
            break outer;
          }
          case 28 -> {
            shift = 28;
            break outer;
          }
          case 29 -> {
            shift = 10;
            break outer;
          }
          case 30 -> {
            shift = 203;
            break outer;
          }
          case 31 -> {
            shift = 228;
            break outer;
          }
          case 32 -> {
            shift = 246;
            break outer;
          }
          case 33 -> {
            shift = 171;
            break outer;
          }
          case 34 -> {
            shift = 226;
            break outer;
          }
          case 35 -> {
            shift = 176;
            break outer;
          }
          case 36 -> {
            shift = 139;
            break outer;
          }
          case 37 -> {
            shift = 206;
            break outer;
          }
          case 38 -> {
            shift = 17;
            break outer;
          }
          case 39 -> {
            shift = 193;
            break outer;
          }
          case 40 -> {
            shift = 249;
            break outer;
          }
          case 41 -> {
            shift = 47;
            break outer;
          }
          case 42 -> {
            shift = 231;
            break outer;
          }
          case 43 -> {
            shift = 233;
            break outer;
          }
          case 44 -> {
            shift = 114;
            break outer;
          }
          case 45 -> {
            shift = 3;
            break outer;
          }
          case 46 -> {
            shift = 21;
            break outer;
          }
          case 47 -> {
            shift = 76;
            break outer;
          }
          case 48 -> {
            shift = 64;
            break outer;
          }
          case 49 -> {
            shift = 166;
            break outer;
          }
          case 50 -> {
            shift = 204;
            break outer;
          }
          case 51 -> {
            shift = 137;
            break outer;
          }
          case 52 -> {
            shift = 153;
            break outer;
          }
          case 53 -> {
            shift = 60;
            break outer;
          }
          case 54 -> {
            shift = 134;
            break outer;
          }
          case 55 -> {
            shift = 146;
            break outer;
          }
          case 56 -> {
            shift = 229;
            break outer;
          }
          case 57 -> {
            shift = 91;
            break outer;
          }
          case 58 -> {
            shift = 223;
            break outer;
          }
          case 59 -> {
            shift = 30;
            break outer;
          }
          case 60 -> {
            shift = 82;
            break outer;
          }
          case 61 -> {
            shift = 130;
            break outer;
          }
          case 62 -> {
            shift = 185;
            break outer;
          }
          case 63 -> {
            shift = 62;
            break outer;
          }
          case 64 -> {
            shift = 108;
            break outer;
          }
          case 65 -> {
            shift = 242;
            break outer;
          }
          case 66 -> {
            shift = 66;
            break outer;
          }
          case 67 -> {
            shift = 45;
            break outer;
          }
          case 68 -> {
            shift = 116;
            break outer;
          }
          case 69 -> {
            shift = 151;
            break outer;
          }
          case 70 -> {
            shift = 104;
            break outer;
          }
          case 71 -> {
            shift = 143;
            break outer;
          }
          case 72 -> {
            shift = 41;
            break outer;
          }
          case 73 -> {
            shift = 202;
            break outer;
          }
          case 74 -> {
            shift = 34;
            break outer;
          }
          case 75 -> {
            shift = 123;
            break outer;
          }
          case 76 -> {
            shift = 75;
            break outer;
          }
          case 77 -> {
            shift = 207;
            break outer;
          }
          case 78 -> {
            shift = 117;
            break outer;
          }
          case 79 -> {
            shift = 189;
            break outer;
          }
          case 80 -> {
            shift = 220;
            break outer;
          }
          case 81 -> {
            shift = 49;
            break outer;
          }
          case 82 -> {
            shift = 89;
            break outer;
          }
          case 83 -> {
            shift = 36;
            break outer;
          }
          case 84 -> {
            shift = 94;
            break outer;
          }
          case 85 -> {
            shift = 214;
            break outer;
          }
          case 86 -> {
            shift = 135;
            break outer;
          }
          case 87 -> {
            shift = 12;
            break outer;
          }
          case 88 -> {
            shift = 156;
            break outer;
          }
          case 89 -> {
            shift = 50;
            break outer;
          }
          case 90 -> {
            shift = 159;
            break outer;
          }
          case 91 -> {
            shift = 43;
            break outer;
          }
          case 92 -> {
            shift = 230;
            break outer;
          }
          case 93 -> {
            shift = 140;
            break outer;
          }
          case 94 -> {
            shift = 218;
            break outer;
          }
          case 95 -> {
            shift = 174;
            break outer;
          }
          case 96 -> {
            shift = 65;
            break outer;
          }
          case 97 -> {
            shift = 235;
            break outer;
          }
          case 98 -> {
            shift = 25;
            break outer;
          }
          case 99 -> {
            shift = 180;
            break outer;
          }
          case 100 -> {
            shift = 51;
            break outer;
          }
          case 101 -> {
            shift = 57;
            break outer;
          }
          case 102 -> {
            shift = 200;
            break outer;
          }
          case 103 -> {
            shift = 26;
            break outer;
          }
          case 104 -> {
            shift = 255;
            break outer;
          }
          case 105 -> {
            shift = 194;
            break outer;
          }
          case 106 -> {
            shift = 100;
            break outer;
          }
          case 107 -> {
            shift = 42;
            break outer;
          }
          case 108 -> {
            shift = 168;
            break outer;
          }
          case 109 -> {
            shift = 208;
            break outer;
          }
          case 110 -> {
            shift = 221;
            break outer;
          }
          case 111 -> {
            shift = 92;
            break outer;
          }
          case 112 -> {
            shift = 160;
            break outer;
          }
          case 113 -> {
            shift = 181;
            break outer;
          }
          case 114 -> {
            shift = 19;
            break outer;
          }
          case 115 -> {
            shift = 93;
            break outer;
          }
          case 116 -> {
            shift = 251;
            break outer;
          }
          case 117 -> {
            shift = 244;
            break outer;
          }
          case 118 -> {
            shift = 71;
            break outer;
          }
          case 119 -> {
            shift = 18;
            break outer;
          }
          case 120 -> {
            shift = 38;
            break outer;
          }
          case 121 -> {
            shift = 124;
            break outer;
          }
          case 122 -> {
            shift = 141;
            break outer;
          }
          case 123 -> {
            shift = 56;
            break outer;
          }
          case 124 -> {
            shift = 148;
            break outer;
          }
          case 125 -> {
            shift = 253;
            break outer;
          }
          case 126 -> {
            shift = 243;
            break outer;
          }
          case 127 -> {
            shift = 142;
            break outer;
          }
          case 128 -> {
            shift = 55;
            break outer;
          }
          case 129 -> {
            shift = 238;
            break outer;
          }
          case 130 -> {
            shift = 61;
            break outer;
          }
          case 131 -> {
            shift = 179;
            break outer;
          }
          case 132 -> {
            shift = 175;
            break outer;
          }
          case 133 -> {
            shift = 31;
            break outer;
          }
          case 134 -> {
            shift = 119;
            break outer;
          }
          case 135 -> {
            shift = 120;
            break outer;
          }
          case 136 -> {
            shift = 126;
            break outer;
          }
          case 137 -> {
            shift = 115;
            break outer;
          }
          case 138 -> {
            shift = 86;
            break outer;
          }
          case 139 -> {
            shift = 183;
            break outer;
          }
          case 140 -> {
            shift = 9;
            break outer;
          }
          case 141 -> {
            shift = 173;
            break outer;
          }
          case 142 -> {
            shift = 154;
            break outer;
          }
          case 143 -> {
            shift = 210;
            break outer;
          }
          case 144 -> {
            shift = 29;
            break outer;
          }
          case 145 -> {
            shift = 245;
            break outer;
          }
          case 146 -> {
            shift = 149;
            break outer;
          }
          case 147 -> {
            shift = 90;
            break outer;
          }
          case 148 -> {
            shift = 52;
            break outer;
          }
          case 149 -> {
            shift = 188;
            break outer;
          }
          case 150 -> {
            shift = 254;
            break outer;
          }
          case 151 -> {
            shift = 155;
            break outer;
          }
          case 152 -> {
            shift = 85;
            break outer;
          }
          case 153 -> {
            shift = 165;
            break outer;
          }
          case 154 -> {
            shift = 177;
            break outer;
          }
          case 155 -> {
            shift = 101;
            break outer;
          }
          case 156 -> {
            shift = 16;
            break outer;
          }
          case 157 -> {
            shift = 187;
            break outer;
          }
          case 158 -> {
            shift = 73;
            break outer;
          }
          case 159 -> {
            shift = 102;
            break outer;
          }
          case 160 -> {
            shift = 197;
            break outer;
          }
          case 161 -> {
            shift = 136;
            break outer;
          }
          case 162 -> {
            shift = 250;
            break outer;
          }
          case 163 -> {
            shift = 201;
            break outer;
          }
          case 164 -> {
            shift = 133;
            break outer;
          }
          case 165 -> {
            shift = 167;
            break outer;
          }
          case 166 -> {
            shift = 8;
            break outer;
          }
          case 167 -> {
            shift = 7;
            break outer;
          }
          case 168 -> {
            shift = 4;
            break outer;
          }
          case 169 -> {
            shift = 224;
            break outer;
          }
          case 170 -> {
            shift = 22;
            break outer;
          }
          case 171 -> {
            shift = 23;
            break outer;
          }
          case 172 -> {
            shift = 145;
            break outer;
          }
          case 173 -> {
            shift = 131;
            break outer;
          }
          case 174 -> {
            shift = 219;
            break outer;
          }
          case 175 -> {
            shift = 20;
            break outer;
          }
          case 176 -> {
            shift = 48;
            break outer;
          }
          case 177 -> {
            shift = 198;
            break outer;
          }
          case 178 -> {
            shift = 195;
            break outer;
          }
          case 179 -> {
            shift = 5;
            break outer;
          }
          case 180 -> {
            shift = 53;
            break outer;
          }
          case 181 -> {
            shift = 58;
            break outer;
          }
          case 182 -> {
            shift = 212;
            break outer;
          }
          case 183 -> {
            shift = 81;
            break outer;
          }
          case 184 -> {
            shift = 192;
            break outer;
          }
          case 185 -> {
            shift = 217;
            break outer;
          }
          case 186 -> {
            shift = 99;
            break outer;
          }
          case 187 -> {
            shift = 74;
            break outer;
          }
          case 188 -> {
            shift = 158;
            break outer;
          }
          case 189 -> {
            shift = 191;
            break outer;
          }
          case 190 -> {
            shift = 27;
            break outer;
          }
          case 191 -> {
            shift = 103;
            break outer;
          }
          case 192 -> {
            shift = 205;
            break outer;
          }
          case 193 -> {
            shift = 15;
            break outer;
          }
          case 194 -> {
            shift = 199;
            break outer;
          }
          case 195 -> {
            shift = 77;
            break outer;
          }
          case 196 -> {
            shift = 241;
            break outer;
          }
          case 197 -> {
            shift = 67;
            break outer;
          }
          case 198 -> {
            shift = 14;
            break outer;
          }
          case 199 -> {
            shift = 150;
            break outer;
          }
          case 200 -> {
            shift = 162;
            break outer;
          }
          case 201 -> {
            shift = 83;
            break outer;
          }
          case 202 -> {
            shift = 46;
            break outer;
          }
          case 203 -> {
            shift = 35;
            break outer;
          }
          case 204 -> {
            shift = 0;
            break outer;
          }
          case 205 -> {
            shift = 59;
            break outer;
          }
          case 206 -> {
            shift = 88;
            break outer;
          }
          case 207 -> {
            shift = 2;
            break outer;
          }
          case 208 -> {
            shift = 132;
            break outer;
          }
          case 209 -> {
            shift = 44;
            break outer;
          }
          case 210 -> {
            shift = 190;
            break outer;
          }
          case 211 -> {
            shift = 164;
            break outer;
          }
          case 212 -> {
            shift = 40;
            break outer;
          }
          case 213 -> {
            shift = 125;
            break outer;
          }
          case 214 -> {
            shift = 121;
            break outer;
          }
          case 215 -> {
            shift = 97;
            break outer;
          }
          case 216 -> {
            shift = 33;
            break outer;
          }
          case 217 -> {
            shift = 109;
            break outer;
          }
          case 218 -> {
            shift = 106;
            break outer;
          }
          case 219 -> {
            shift = 216;
            break outer;
          }
          case 220 -> {
            shift = 213;
            break outer;
          }
          case 221 -> {
            shift = 225;
            break outer;
          }
          case 222 -> {
            shift = 95;
            break outer;
          }
          case 223 -> {
            shift = 170;
            break outer;
          }
          case 224 -> {
            shift = 32;
            break outer;
          }
          case 225 -> {
            shift = 186;
            break outer;
          }
          case 226 -> {
            shift = 96;
            break outer;
          }
          case 227 -> {
            shift = 118;
            break outer;
          }
          case 228 -> {
            shift = 70;
            break outer;
          }
          case 229 -> {
            shift = 84;
            break outer;
          }
          case 230 -> {
            shift = 172;
            break outer;
          }
          case 231 -> {
            shift = 215;
            break outer;
          }
          case 232 -> {
            shift = 144;
            break outer;
          }
          case 233 -> {
            shift = 128;
            break outer;
          }
          case 234 -> {
            shift = 147;
            break outer;
          }
          case 235 -> {
            shift = 169;
            break outer;
          }
          case 236 -> {
            shift = 161;
            break outer;
          }
          case 237 -> {
            shift = 112;
            break outer;
          }
          case 238 -> {
            shift = 209;
            break outer;
          }
          case 239 -> {
            shift = 247;
            break outer;
          }
          case 240 -> {
            shift = 152;
            break outer;
          }
          case 241 -> {
            shift = 87;
            break outer;
          }
          case 242 -> {
            shift = 78;
            break outer;
          }
          case 243 -> {
            shift = 13;
            break outer;
          }
          case 244 -> {
            shift = 6;
            break outer;
          }
          case 245 -> {
            shift = 54;
            break outer;
          }
          case 246 -> {
            shift = 237;
            break outer;
          }
          case 247 -> {
            shift = 178;
            break outer;
          }
          case 248 -> {
            shift = 157;
            break outer;
          }
          case 249 -> {
            shift = 24;
            break outer;
          }
          case 250 -> {
            shift = 211;
            break outer;
          }
          case 251 -> {
            shift = 113;
            break outer;
          }
          case 252 -> {
            shift = 105;
            break outer;
          }
          case 253 -> {
            shift = 68;
            break outer;
          }
          case 254 -> {
            shift = 196;
            break outer;
          }
          // With the selector masked to 0..255 and cases 0..254 listed, only a selector of exactly
          // 255 reaches this default.
          default -> {
            shift = 227;
            break outer;
          }
        }
      }
      int key = shift;
      // dataLen and parts are combined once. Bits 0 to 7 of the result seed the even-position key
      // and bits 8 to 15 seed the odd-position key.
      final int mixed = parts ^ dataLen;
      int high = (mixed & 65535) >>> 8;
      // Subtraction modulo 256. With a low byte of 16 and key 69, 16 - 69 = -53, and adding 256
      // gives k1 = 203.
      int k1 = (mixed & 255) - key;
      if (k1 < 0) {
        k1 += 256;
      }
      // The same modulo-256 subtraction for the odd-position key, starting from bits 8 to 15 of
      // mixed.
      int k2 = high - key;
      if (k2 < 0) {
        k2 += 256;
      }
      // Even positions are XORed with k1 and odd positions with k2. After each char its key is
      // rotated right by 3 within 8 bits and XORed with the low byte of the char just produced, so
      // every char depends on all earlier chars of the same parity. Example: k1 = 203 rotates to
      // 121, and with a produced char of 65 the next k1 is 121 ^ 65 = 56. data[0] is transformed
      // too, even though its encoded form chose the starting key.
      for (int i = 0; i < data.length; i++) {
        if (i % 2 == 0) {
          data[i] ^= k1;
          k1 = ((k1 >>> 3 | k1 << 5) ^ data[i]) & 255;
        } else {
          data[i] ^= k2;
          k2 = ((k2 >>> 3 | k2 << 5) ^ data[i]) & 255;
        }
      }
      // Interned and cached. Two threads decoding the same slot at once may both do the work, and
      // each stores an equal interned string.
      decodedStrings[index] = new String(data).intern();
    }
    return decodedStrings[index];
  }

  // Fills the encoded string table from two blobs of length-prefixed chunks.
  static {
    // Exactly 13 slots. The chunks across both blobs must not exceed 13 in total, or
    // strings[count++] overflows, and any slots left unfilled stay null.
    final String[] strings = new String[13];
    int count = 0;
    String blob = "";
    int blobLength = ""
      .length();
    // Each blob is a run of chunks. The first chunk's length is given here, and every later chunk
    // is preceded by one char holding its length.
    int chunkLength = 30;
    // Starting at -1 lets the pos++ at the top of the loop land on 0 for the first chunk. For
    // later chunks the same increment skips over the length char.
    int pos = -1;
    int key = 119;
    boolean lastBlob = false;
    while (true) {
      pos++;
      // Trace with first length 30: pos 0 reads chars 0 to 29, pos becomes 30, and charAt(30)
      // gives the next length L. The next pass then reads from 31 to 31 + L - 1.
      final char[] chars = blob.substring(pos, pos + chunkLength).toCharArray();
      int i = 0;
      do {
        final int salt;
        // The salt repeats with period 7 across the chunk. It is combined with the per-blob key,
        // which is 119 for the first blob and 7 for the second.
        switch (i % 7) {
          case 0 -> salt = 124;
          case 1 -> salt = 112;
          case 2 -> salt = 29;
          case 3 -> salt = 42;
          case 4 -> salt = 104;
          case 5 -> salt = 13;
          default -> salt = 83;
        }
        // With key 119 the first char is XORed with 119 ^ 124 = 11. The do-while always processes
        // the first char, so a zero-length chunk would throw here.
        chars[i] ^= key ^ salt;
        i++;
      }
      while (i < chars.length);
      // Interning makes equal entries share one instance. The order of chunks across both blobs
      // fixes the table indices that decode uses.
      strings[count++] = new String(chars).intern();
      pos += chunkLength;
      // pos now points at the next length char. If one remains, its value becomes the next chunk
      // length.
      if (pos < blobLength) {
        chunkLength = blob.charAt(pos);
        continue;
      }
      // Leaves the loop only after the second blob is exhausted.
      if (lastBlob) {
        break;
      }
      // Moves to the second blob with its own first-chunk length 17 and key 7. pos is reset to -1
      // for the same reason as at the start.
      blob = "";
      blobLength = ""
        .length();
      chunkLength = 17;
      pos = -1;
      key = 7;
      lastBlob = true;
    }
    // Both arrays are assigned only after every chunk has been read, so decode sees the complete
    // table.
    encodedStrings = strings;
    decodedStrings = new String[13];
  }

  /**
   * Because of generic erasure the cast to T is not checked, so any Throwable, checked ones
   * included, propagates without a throws clause. The method never returns normally. Its
   * RuntimeException return type only lets callers write throw rethrow(...) so the compiler sees
   * the branch end.
   */
  private static <T extends Throwable> RuntimeException rethrow(final Throwable th) throws T { throw (T)th; }

}
