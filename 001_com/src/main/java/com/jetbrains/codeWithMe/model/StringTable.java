/*
 * Keeps a fixed table of 2263 slots whose text is decrypted on demand and then turned into Class,
 * Field and Method objects through reflection, alongside many helpers that box arguments into
 * Object arrays. Class initialization allocates four parallel arrays and runs initialize(). For
 * each slot, initialize() stores the result of decodeString, a first decryption layer memoized in
 * decodedStrings, or stores a primitive Class together with its text in names. A caller passes two
 * longs to getField or getMethod. decodeSlot derives the slot and a second XOR key from them and
 * decrypts the slot's text into names; the resolver then parses that text, looks the member up and
 * overwrites the cache entry with the object it found, so later calls return it directly. The
 * arrays are static state shared with no locking, and lookup failures surface as RuntimeException.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Every member is static, so the class acts as one process-wide table rather than an object. The
 * four arrays share one index space. A slot number picks the same position in cache and names, and
 * decodeString maps its id onto the same number for encodedStrings and decodedStrings. This is
 * what lets initialize() pair slot n with string n.
 */
public class StringTable {
  /**
   * Value held for each slot. It starts as the first-layer decoded String or as a primitive Class.
   * resolveClass, getField and getMethod overwrite a String entry with the Class, Field or Method
   * it names. The instanceof String checks throughout the file are how resolved entries are told
   * apart from unresolved ones.
   */
  private static final Object[] cache;
  /**
   * Plain text for each slot, produced by decodeSlot or, for primitive slots, by initialize(). A
   * non-null entry means the slot needs no further decryption. Its content is exactly what the
   * resolvers parse, so it must stay in the char-8 separator layout they expect.
   */
  private static final String[] names;
  /**
   * Source text for decodeString, indexed by the id after it is XORed with 0xe51. decodeString
   * reads it through toCharArray, so the entry must be present before the first decodeString call
   * for that index.
   */
  private static final String[] encodedStrings;
  /**
   * Memo for decodeString. Once an index holds a String, later calls return it without running the
   * key schedule again. Entries are interned, so equal decoded texts share one instance.
   */
  private static final String[] decodedStrings;

  // The tables are sized for the slots that initialize() fills and the strings it decodes.
  static {
    // Size 2263 gives indices 0 to 2262, the range initialize() writes. A slot from decodeSlot, or
    // an index from decodeString, at or above 2263 throws ArrayIndexOutOfBoundsException.
    cache = new Object[2263];
    names = new String[2263];
    encodedStrings = new String[2263];
    decodedStrings = new String[2263];
    // This call must stay after the four allocations. initialize() stores into cache and names and
    // calls decodeString, which reads encodedStrings and decodedStrings. Run any earlier, it would
    // meet null arrays and fail the class's static initialization.
    initialize();
  }


  // Decrypts the string stored at the slot encoded in the seed and salt,
  // caches the result in names and returns the slot index.
  private static int decodeSlot(long seed, long salt) {
    // Spreads salt across the long. salt << 48 moves its low 16 bits into bits 48 to 63, and
    // OR-ing salt itself covers the low bits. A negative salt already has all high bits set, so
    // the shift adds nothing. With salt 0, which is what resolveClass passes, mixed equals seed.
    long mixed = seed ^ ((salt << 48) | salt);
    // The slot is the top 18 bits of mixed. The unsigned shift keeps it in 0 to 262143, but only
    // values below 2263 index the tables. Example: seed 70368744177664 (2 to the 46th) with salt 0
    // gives slot 1.
    int slot = (int) (mixed >>> 46);
    // A non-null name means the slot was already decrypted here, or was set directly by
    // initialize() for a primitive type. Returning early keeps the XOR from being applied twice
    // and keeps the work below to one run per slot.
    if (names[slot] != null) return slot;
    Object crypted = cache[slot];
    // A slot already replaced by a Class, Field or Method has nothing left to decrypt. The caller
    // reads the resolved object from cache at the returned index.
    if (!(crypted instanceof String)) return slot;

    int keySeed = 0;
    // Bits 42 to 47 pick the key offset, and the 0b111111 mask keeps the selector in 0 to 63. Bits
    // 46 and 47 are also the two low bits of the slot, so slot and offset are not independent.
    // Example: seed 2 to the 46th with salt 0 sets bit 46, which gives selector 16 and keySeed 18.
    switch ((int) ((mixed >>> 42) & 0b111111L)) {
      case 0: keySeed = 25; break;
      case 1: keySeed = 38; break;
      case 2: keySeed = 39; break;
      case 3: keySeed = 19; break;
      case 4: keySeed = 54; break;
      case 5: keySeed = 2; break;
      case 6: keySeed = 15; break;
      case 7: keySeed = 31; break;
      case 8: keySeed = 16; break;
      case 9: keySeed = 21; break;
      case 10: keySeed = 27; break;
      case 11: keySeed = 1; break;
      case 12: keySeed = 52; break;
      case 13: keySeed = 32; break;
      case 14: keySeed = 3; break;
      case 15: keySeed = 30; break;
      case 16: keySeed = 18; break;
      case 17: keySeed = 53; break;
      case 18: keySeed = 56; break;
      case 19: keySeed = 7; break;
      case 20: keySeed = 34; break;
      case 21: keySeed = 0; break;
      case 22: keySeed = 49; break;
      case 23: keySeed = 47; break;
      case 24: keySeed = 55; break;
      case 25: keySeed = 29; break;
      case 26: keySeed = 10; break;
      case 27: keySeed = 61; break;
      case 28: keySeed = 20; break;
      case 29: keySeed = 41; break;
      case 30: keySeed = 62; break;
      case 31: keySeed = 40; break;
      case 32: keySeed = 12; break;
      case 33: keySeed = 35; break;
      case 34: keySeed = 24; break;
      case 35: keySeed = 14; break;
      case 36: keySeed = 23; break;
      case 37: keySeed = 57; break;
      case 38: keySeed = 48; break;
      case 39: keySeed = 22; break;
      case 40: keySeed = 43; break;
      case 41: keySeed = 58; break;
      case 42: keySeed = 46; break;
      case 43: keySeed = 26; break;
      case 44: keySeed = 37; break;
      case 45: keySeed = 4; break;
      case 46: keySeed = 6; break;
      case 47: keySeed = 13; break;
      case 48: keySeed = 60; break;
      case 49: keySeed = 51; break;
      case 50: keySeed = 59; break;
      case 51: keySeed = 28; break;
      case 52: keySeed = 9; break;
      case 53: keySeed = 33; break;
      case 54: keySeed = 17; break;
      case 55: keySeed = 42; break;
      case 56: keySeed = 63; break;
      case 57: keySeed = 50; break;
      case 58: keySeed = 11; break;
      case 59: keySeed = 45; break;
      case 60: keySeed = 36; break;
      case 61: keySeed = 8; break;
      case 62: keySeed = 44; break;
      // Only selector 63 reaches this branch, because the mask above allows no value beyond 63 and
      // cases 0 to 62 are listed.
      default: keySeed = 5; break;
    }
    // Six keys, one for each 7-bit group in the low 42 bits of mixed. The bits from 42 upward have
    // already served as slot and selector.
    int[] keys = new int[6];
    for (int i = 0; i < keys.length; i++) {
      // Group i is read at shift 35, 28, 21, 14, 7 and 0 in turn, so keys[0] comes from bits 35 to
      // 41 and keys[5] from bits 0 to 6. The 0x7F mask limits each group to 0 to 127 before
      // keySeed is subtracted, and the difference may be negative.
      int key = (int) ((mixed >>> (7 * (5 - i))) & 0x7FL) - keySeed;
      // Wraps the difference back into 0 to 127. Example: group 10 with keySeed 25 gives 10 - 25 =
      // -15, then -15 + 128 = 113. A group equal to keySeed yields key 0, which matters for the
      // loop below.
      if (key < 0) key += 128;
      keys[i] = key;
    }

    // toCharArray returns a fresh array, so the String kept in cache[slot] stays as it was. Later
    // instanceof checks still see a String there.
    char[] plain = ((String) crypted).toCharArray();
    for (int i = 0; i < plain.length; i++) {
      // The keys repeat every six characters. Character 7, for instance, uses keys[1] because 7 %
      // 6 = 1.
      int key = keys[i % keys.length];
      // A zero key ends decryption, and every character from this index onward keeps its stored
      // value. Example: if keys[2] is 0, only characters 0 and 1 change, however long the text is.
      if (key == 0) break;
      // XOR with a key below 128 alters only the low seven bits of the char. Applying the same key
      // again would restore the input.
      plain[i] ^= key;
    }
    // The plain text goes into names, not cache. The resolvers therefore still find a String in
    // cache and know the slot has not yet been turned into a reflective object.
    names[slot] = new String(plain);
    // The caller receives the slot on every return path. It is then up to the caller to read cache
    // or names at that index.
    return slot;
  }



  /*
   * Fills the cache with decoded entries; slots holding a primitive type also get a name.
   */
  private static void initialize() { 
  // Slot 0 uses id 3665, and 3665 ^ 0xe51 = 0, so each cache slot n is filled from decodeString
  // index n. Only the low 16 bits of the seed matter: -8510 masks to 57026, whose low byte 194 and
  // high byte 222 start the two key streams.
  StringTable.cache[0] = decodeString(3665,-8510);
  // XOR with 0xe51 flips bit 0 of the id, so neighbouring slots swap the low bit: slot 1 uses 3664
  // where slot 0 used 3665. Seed 5770 splits into low byte 138 and high byte 22.
  StringTable.cache[1] = decodeString(3664,5770);
  // Primitive types are stored as their Class objects because Class.forName cannot load a
  // primitive by name. resolveClass finds a non-String entry here and returns it unchanged.
  StringTable.cache[2] = boolean.class;
  // Primitive slots (2, 8, 11, 14, 311, 577 and 916) get their names text straight from the first
  // decoding layer. decodeSlot sees a non-null name and returns before its XOR step, so no second
  // layer is applied to them.
  StringTable.names[2] = decodeString(3667,-31817);
  StringTable.cache[3] = decodeString(3666,31725);
  StringTable.cache[4] = decodeString(3669,22662);
  StringTable.cache[5] = decodeString(3668,21815);
  StringTable.cache[6] = decodeString(3671,-20259);
  StringTable.cache[7] = decodeString(3670,11882);
  // 3673 ^ 0xe51 = 8 matches the slot, so names entries follow the same index rule as cache
  // entries.
  StringTable.cache[8] = int.class;
  StringTable.names[8] = decodeString(3673,-25088);
  StringTable.cache[9] = decodeString(3672,-11700);
  StringTable.cache[10] = decodeString(3675,-17389);
  StringTable.cache[11] = void.class;
  // void.class sits in slot 11 like the other primitive Class objects. A method entry whose
  // return-type id selects slot 11 therefore resolves to void.class without calling Class.forName.
  StringTable.names[11] = decodeString(3674,14542);
  StringTable.cache[12] = decodeString(3677,714);
  // Seed -108 masks to 65428, giving low byte 148 and high byte 255. The two key streams start
  // from different values even though both subtract the same table value k.
  StringTable.cache[13] = decodeString(3676,-108);
  StringTable.cache[14] = long.class;
  // 3679 ^ 0xe51 = 14, again equal to the slot number.
  StringTable.names[14] = decodeString(3679,558);
  StringTable.cache[15] = decodeString(3678,30212);
  // Ids do not ascend with the slots. Slot 16 uses 3649, which is 0xe41, and 0xe41 ^ 0xe51 = 0x10
  // = 16.
  StringTable.cache[16] = decodeString(3649,-19173);
  StringTable.cache[17] = decodeString(3648,12699);
  StringTable.cache[18] = decodeString(3651,-32195);
  StringTable.cache[19] = decodeString(3650,27722);
  StringTable.cache[20] = decodeString(3653,-28235);
  StringTable.cache[21] = decodeString(3652,32602);
  StringTable.cache[22] = decodeString(3655,-27229);
  StringTable.cache[23] = decodeString(3654,-20216);
  StringTable.cache[24] = decodeString(3657,-4628);
  StringTable.cache[25] = decodeString(3656,-23736);
  StringTable.cache[26] = decodeString(3659,-17405);
  StringTable.cache[27] = decodeString(3658,16294);
  StringTable.cache[28] = decodeString(3661,24792);
  StringTable.cache[29] = decodeString(3660,-32072);
  StringTable.cache[30] = decodeString(3663,799);
  StringTable.cache[31] = decodeString(3662,-14627);
  // 3697 is 0xe71, and XOR with 0xe51 leaves 0x20 = 32, the slot number.
  StringTable.cache[32] = decodeString(3697,27801);
  StringTable.cache[33] = decodeString(3696,-7245);
  StringTable.cache[34] = decodeString(3699,-13877);
  StringTable.cache[35] = decodeString(3698,-12869);
  StringTable.cache[36] = decodeString(3701,31869);
  StringTable.cache[37] = decodeString(3700,-14590);
  StringTable.cache[38] = decodeString(3703,-12315);
  StringTable.cache[39] = decodeString(3702,20435);
  StringTable.cache[40] = decodeString(3705,-18698);
  StringTable.cache[41] = decodeString(3704,-4356);
  StringTable.cache[42] = decodeString(3707,32021);
  StringTable.cache[43] = decodeString(3706,-19428);
  StringTable.cache[44] = decodeString(3709,4114);
  StringTable.cache[45] = decodeString(3708,27081);
  StringTable.cache[46] = decodeString(3711,22354);
  StringTable.cache[47] = decodeString(3710,29806);
  StringTable.cache[48] = decodeString(3681,19042);
  StringTable.cache[49] = decodeString(3680,6088);
  StringTable.cache[50] = decodeString(3683,-29673);
  StringTable.cache[51] = decodeString(3682,21520);
  StringTable.cache[52] = decodeString(3685,-24902);
  StringTable.cache[53] = decodeString(3684,-5141);
  StringTable.cache[54] = decodeString(3687,7183);
  StringTable.cache[55] = decodeString(3686,-16211);
  StringTable.cache[56] = decodeString(3689,16571);
  StringTable.cache[57] = decodeString(3688,-4080);
  StringTable.cache[58] = decodeString(3691,-28690);
  StringTable.cache[59] = decodeString(3690,-15809);
  StringTable.cache[60] = decodeString(3693,-29894);
  StringTable.cache[61] = decodeString(3692,11270);
  StringTable.cache[62] = decodeString(3695,21673);
  StringTable.cache[63] = decodeString(3694,-3413);
  // 3601 is 0xe11, and 0xe11 ^ 0xe51 = 0x40 = 64.
  StringTable.cache[64] = decodeString(3601,-14998);
  StringTable.cache[65] = decodeString(3600,8928);
  StringTable.cache[66] = decodeString(3603,-18973);
  StringTable.cache[67] = decodeString(3602,25902);
  StringTable.cache[68] = decodeString(3605,-5191);
  StringTable.cache[69] = decodeString(3604,26281);
  StringTable.cache[70] = decodeString(3607,-24509);
  StringTable.cache[71] = decodeString(3606,-23517);
  StringTable.cache[72] = decodeString(3609,-10759);
  StringTable.cache[73] = decodeString(3608,2691);
  StringTable.cache[74] = decodeString(3611,25704);
  StringTable.cache[75] = decodeString(3610,-14353);
  StringTable.cache[76] = decodeString(3613,-11410);
  StringTable.cache[77] = decodeString(3612,19370);
  StringTable.cache[78] = decodeString(3615,13717);
  StringTable.cache[79] = decodeString(3614,5748);
  StringTable.cache[80] = decodeString(3585,-10478);
  StringTable.cache[81] = decodeString(3584,17993);
  StringTable.cache[82] = decodeString(3587,15519);
  StringTable.cache[83] = decodeString(3586,17633);
  StringTable.cache[84] = decodeString(3589,-4503);
  StringTable.cache[85] = decodeString(3588,-11400);
  StringTable.cache[86] = decodeString(3591,-23744);
  StringTable.cache[87] = decodeString(3590,-27296);
  StringTable.cache[88] = decodeString(3593,-20346);
  StringTable.cache[89] = decodeString(3592,15466);
  StringTable.cache[90] = decodeString(3595,26575);
  StringTable.cache[91] = decodeString(3594,-20611);
  StringTable.cache[92] = decodeString(3597,-12638);
  StringTable.cache[93] = decodeString(3596,16414);
  StringTable.cache[94] = decodeString(3599,-24867);
  StringTable.cache[95] = decodeString(3598,-15604);
  StringTable.cache[96] = decodeString(3633,-21239);
  StringTable.cache[97] = decodeString(3632,25791);
  StringTable.cache[98] = decodeString(3635,24872);
  StringTable.cache[99] = decodeString(3634,-12778);
  StringTable.cache[100] = decodeString(3637,-21553);
  StringTable.cache[101] = decodeString(3636,26463);
  StringTable.cache[102] = decodeString(3639,11225);
  StringTable.cache[103] = decodeString(3638,-31028);
  StringTable.cache[104] = decodeString(3641,-17657);
  StringTable.cache[105] = decodeString(3640,8167);
  StringTable.cache[106] = decodeString(3643,-16889);
  StringTable.cache[107] = decodeString(3642,21058);
  StringTable.cache[108] = decodeString(3645,10233);
  StringTable.cache[109] = decodeString(3644,-4649);
  StringTable.cache[110] = decodeString(3647,29311);
  StringTable.cache[111] = decodeString(3646,28118);
  StringTable.cache[112] = decodeString(3617,11302);
  StringTable.cache[113] = decodeString(3616,4208);
  StringTable.cache[114] = decodeString(3619,13330);
  StringTable.cache[115] = decodeString(3618,-28868);
  StringTable.cache[116] = decodeString(3621,-18114);
  StringTable.cache[117] = decodeString(3620,16431);
  StringTable.cache[118] = decodeString(3623,25098);
  StringTable.cache[119] = decodeString(3622,15412);
  StringTable.cache[120] = decodeString(3625,28897);
  StringTable.cache[121] = decodeString(3624,20268);
  StringTable.cache[122] = decodeString(3627,19517);
  StringTable.cache[123] = decodeString(3626,4923);
  StringTable.cache[124] = decodeString(3629,9421);
  StringTable.cache[125] = decodeString(3628,1879);
  StringTable.cache[126] = decodeString(3631,14304);
  StringTable.cache[127] = decodeString(3630,24112);
  // 3793 is 0xed1, and 0xed1 ^ 0xe51 = 0x80 = 128, so this group starts at slot 128.
  StringTable.cache[128] = decodeString(3793,11741);
  StringTable.cache[129] = decodeString(3792,1060);
  StringTable.cache[130] = decodeString(3795,-15639);
  StringTable.cache[131] = decodeString(3794,-16232);
  StringTable.cache[132] = decodeString(3797,-21163);
  StringTable.cache[133] = decodeString(3796,-27484);
  StringTable.cache[134] = decodeString(3799,16147);
  StringTable.cache[135] = decodeString(3798,19915);
  StringTable.cache[136] = decodeString(3801,-26889);
  StringTable.cache[137] = decodeString(3800,-24346);
  StringTable.cache[138] = decodeString(3803,-16160);
  StringTable.cache[139] = decodeString(3802,8530);
  StringTable.cache[140] = decodeString(3805,-24261);
  StringTable.cache[141] = decodeString(3804,-25507);
  StringTable.cache[142] = decodeString(3807,9578);
  StringTable.cache[143] = decodeString(3806,23840);
  StringTable.cache[144] = decodeString(3777,-3572);
  StringTable.cache[145] = decodeString(3776,-29955);
  StringTable.cache[146] = decodeString(3779,15784);
  StringTable.cache[147] = decodeString(3778,-6137);
  StringTable.cache[148] = decodeString(3781,-28528);
  StringTable.cache[149] = decodeString(3780,23818);
  StringTable.cache[150] = decodeString(3783,18785);
  StringTable.cache[151] = decodeString(3782,-12980);
  StringTable.cache[152] = decodeString(3785,-31746);
  StringTable.cache[153] = decodeString(3784,14136);
  StringTable.cache[154] = decodeString(3787,28596);
  StringTable.cache[155] = decodeString(3786,26394);
  StringTable.cache[156] = decodeString(3789,-17175);
  StringTable.cache[157] = decodeString(3788,17916);
  StringTable.cache[158] = decodeString(3791,32314);
  StringTable.cache[159] = decodeString(3790,-6685);
  StringTable.cache[160] = decodeString(3825,-1771);
  StringTable.cache[161] = decodeString(3824,-9291);
  StringTable.cache[162] = decodeString(3827,8564);
  StringTable.cache[163] = decodeString(3826,5948);
  StringTable.cache[164] = decodeString(3829,9524);
  StringTable.cache[165] = decodeString(3828,19043);
  StringTable.cache[166] = decodeString(3831,9765);
  StringTable.cache[167] = decodeString(3830,-19912);
  StringTable.cache[168] = decodeString(3833,-31482);
  StringTable.cache[169] = decodeString(3832,14832);
  StringTable.cache[170] = decodeString(3835,-24946);
  StringTable.cache[171] = decodeString(3834,-4877);
  StringTable.cache[172] = decodeString(3837,11020);
  StringTable.cache[173] = decodeString(3836,15523);
  StringTable.cache[174] = decodeString(3839,-4974);
  StringTable.cache[175] = decodeString(3838,-12705);
  StringTable.cache[176] = decodeString(3809,27313);
  StringTable.cache[177] = decodeString(3808,-7160);
  StringTable.cache[178] = decodeString(3811,25250);
  StringTable.cache[179] = decodeString(3810,24629);
  StringTable.cache[180] = decodeString(3813,-23758);
  StringTable.cache[181] = decodeString(3812,20804);
  StringTable.cache[182] = decodeString(3815,-8894);
  StringTable.cache[183] = decodeString(3814,13148);
  StringTable.cache[184] = decodeString(3817,-9870);
  StringTable.cache[185] = decodeString(3816,12310);
  StringTable.cache[186] = decodeString(3819,13768);
  StringTable.cache[187] = decodeString(3818,12545);
  StringTable.cache[188] = decodeString(3821,-22029);
  StringTable.cache[189] = decodeString(3820,20030);
  StringTable.cache[190] = decodeString(3823,6226);
  StringTable.cache[191] = decodeString(3822,-18504);
  // 3729 is 0xe91, and 0xe91 ^ 0xe51 = 0xc0 = 192.
  StringTable.cache[192] = decodeString(3729,-11024);
  StringTable.cache[193] = decodeString(3728,1966);
  StringTable.cache[194] = decodeString(3731,-1435);
  StringTable.cache[195] = decodeString(3730,-24636);
  StringTable.cache[196] = decodeString(3733,30088);
  StringTable.cache[197] = decodeString(3732,-10898);
  StringTable.cache[198] = decodeString(3735,27492);
  StringTable.cache[199] = decodeString(3734,-7273);
  StringTable.cache[200] = decodeString(3737,-14532);
  StringTable.cache[201] = decodeString(3736,-9858);
  StringTable.cache[202] = decodeString(3739,21716);
  StringTable.cache[203] = decodeString(3738,-4496);
  StringTable.cache[204] = decodeString(3741,-16512);
  StringTable.cache[205] = decodeString(3740,-13991);
  StringTable.cache[206] = decodeString(3743,-10813);
  StringTable.cache[207] = decodeString(3742,12292);
  StringTable.cache[208] = decodeString(3713,-15554);
  StringTable.cache[209] = decodeString(3712,13642);
  StringTable.cache[210] = decodeString(3715,15742);
  StringTable.cache[211] = decodeString(3714,21555);
  StringTable.cache[212] = decodeString(3717,-18956);
  StringTable.cache[213] = decodeString(3716,-18567);
  StringTable.cache[214] = decodeString(3719,23776);
  StringTable.cache[215] = decodeString(3718,5686);
  StringTable.cache[216] = decodeString(3721,-4518);
  StringTable.cache[217] = decodeString(3720,29583);
  StringTable.cache[218] = decodeString(3723,20338);
  StringTable.cache[219] = decodeString(3722,15887);
  StringTable.cache[220] = decodeString(3725,-6533);
  StringTable.cache[221] = decodeString(3724,25208);
  StringTable.cache[222] = decodeString(3727,-32687);
  StringTable.cache[223] = decodeString(3726,-18108);
  StringTable.cache[224] = decodeString(3761,11045);
  StringTable.cache[225] = decodeString(3760,-2563);
  StringTable.cache[226] = decodeString(3763,-30309);
  StringTable.cache[227] = decodeString(3762,17003);
  StringTable.cache[228] = decodeString(3765,11421);
  StringTable.cache[229] = decodeString(3764,19069);
  StringTable.cache[230] = decodeString(3767,5884);
  StringTable.cache[231] = decodeString(3766,-17353);
  StringTable.cache[232] = decodeString(3769,-16540);
  StringTable.cache[233] = decodeString(3768,-3705);
  StringTable.cache[234] = decodeString(3771,27138);
  StringTable.cache[235] = decodeString(3770,-10803);
  StringTable.cache[236] = decodeString(3773,23320);
  StringTable.cache[237] = decodeString(3772,-22243);
  StringTable.cache[238] = decodeString(3775,9963);
  StringTable.cache[239] = decodeString(3774,-18788);
  StringTable.cache[240] = decodeString(3745,3159);
  StringTable.cache[241] = decodeString(3744,18789);
  StringTable.cache[242] = decodeString(3747,31076);
  StringTable.cache[243] = decodeString(3746,-11547);
  StringTable.cache[244] = decodeString(3749,-31100);
  StringTable.cache[245] = decodeString(3748,-2408);
  StringTable.cache[246] = decodeString(3751,-11842);
  StringTable.cache[247] = decodeString(3750,17388);
  StringTable.cache[248] = decodeString(3753,-26674);
  StringTable.cache[249] = decodeString(3752,17527);
  StringTable.cache[250] = decodeString(3755,-31248);
  StringTable.cache[251] = decodeString(3754,11286);
  StringTable.cache[252] = decodeString(3757,-31855);
  StringTable.cache[253] = decodeString(3756,27079);
  StringTable.cache[254] = decodeString(3759,-11474);
  StringTable.cache[255] = decodeString(3758,16116);
  // 3921 is 0xf51, and XOR with 0xe51 gives 0x100 = 256, the first slot that needs a ninth bit.
  StringTable.cache[256] = decodeString(3921,14822);
  StringTable.cache[257] = decodeString(3920,21020);
  StringTable.cache[258] = decodeString(3923,15633);
  StringTable.cache[259] = decodeString(3922,30052);
  StringTable.cache[260] = decodeString(3925,14105);
  StringTable.cache[261] = decodeString(3924,-582);
  StringTable.cache[262] = decodeString(3927,-27284);
  StringTable.cache[263] = decodeString(3926,-13721);
  StringTable.cache[264] = decodeString(3929,18844);
  StringTable.cache[265] = decodeString(3928,-16367);
  StringTable.cache[266] = decodeString(3931,-1368);
  StringTable.cache[267] = decodeString(3930,12948);
  StringTable.cache[268] = decodeString(3933,-27764);
  StringTable.cache[269] = decodeString(3932,6995);
  StringTable.cache[270] = decodeString(3935,398);
  StringTable.cache[271] = decodeString(3934,15910);
  StringTable.cache[272] = decodeString(3905,-6090);
  StringTable.cache[273] = decodeString(3904,-11879);
  StringTable.cache[274] = decodeString(3907,26782);
  StringTable.cache[275] = decodeString(3906,-17061);
  StringTable.cache[276] = decodeString(3909,-4358);
  StringTable.cache[277] = decodeString(3908,13695);
  StringTable.cache[278] = decodeString(3911,-13448);
  StringTable.cache[279] = decodeString(3910,5870);
  StringTable.cache[280] = decodeString(3913,21452);
  StringTable.cache[281] = decodeString(3912,-20180);
  StringTable.cache[282] = decodeString(3915,-22802);
  StringTable.cache[283] = decodeString(3914,-28555);
  StringTable.cache[284] = decodeString(3917,21533);
  StringTable.cache[285] = decodeString(3916,-17230);
  StringTable.cache[286] = decodeString(3919,20861);
  StringTable.cache[287] = decodeString(3918,-25440);
  StringTable.cache[288] = decodeString(3953,4556);
  StringTable.cache[289] = decodeString(3952,17765);
  StringTable.cache[290] = decodeString(3955,-21953);
  StringTable.cache[291] = decodeString(3954,-11127);
  StringTable.cache[292] = decodeString(3957,-12578);
  StringTable.cache[293] = decodeString(3956,-11708);
  StringTable.cache[294] = decodeString(3959,18072);
  StringTable.cache[295] = decodeString(3958,21944);
  StringTable.cache[296] = decodeString(3961,-21683);
  StringTable.cache[297] = decodeString(3960,803);
  StringTable.cache[298] = decodeString(3963,-16049);
  StringTable.cache[299] = decodeString(3962,3237);
  StringTable.cache[300] = decodeString(3965,28893);
  StringTable.cache[301] = decodeString(3964,-14317);
  StringTable.cache[302] = decodeString(3967,4400);
  StringTable.cache[303] = decodeString(3966,-14350);
  StringTable.cache[304] = decodeString(3937,-16350);
  StringTable.cache[305] = decodeString(3936,-20332);
  StringTable.cache[306] = decodeString(3939,23262);
  StringTable.cache[307] = decodeString(3938,8885);
  StringTable.cache[308] = decodeString(3941,-29948);
  StringTable.cache[309] = decodeString(3940,-27186);
  StringTable.cache[310] = decodeString(3943,25284);
  // char.class takes slot 311, and its names entry comes from index 3942 ^ 0xe51 = 311.
  StringTable.cache[311] = char.class;
  StringTable.names[311] = decodeString(3942,22922);
  StringTable.cache[312] = decodeString(3945,-21464);
  StringTable.cache[313] = decodeString(3944,8167);
  StringTable.cache[314] = decodeString(3947,-9477);
  StringTable.cache[315] = decodeString(3946,11057);
  StringTable.cache[316] = decodeString(3949,-5215);
  StringTable.cache[317] = decodeString(3948,-24439);
  StringTable.cache[318] = decodeString(3951,-2481);
  StringTable.cache[319] = decodeString(3950,-6875);
  // 3857 is 0xf11, giving 0xf11 ^ 0xe51 = 0x140 = 320.
  StringTable.cache[320] = decodeString(3857,16445);
  StringTable.cache[321] = decodeString(3856,-29155);
  StringTable.cache[322] = decodeString(3859,12061);
  StringTable.cache[323] = decodeString(3858,-17920);
  StringTable.cache[324] = decodeString(3861,-3455);
  StringTable.cache[325] = decodeString(3860,28790);
  StringTable.cache[326] = decodeString(3863,25398);
  StringTable.cache[327] = decodeString(3862,-21901);
  StringTable.cache[328] = decodeString(3865,25868);
  StringTable.cache[329] = decodeString(3864,24688);
  StringTable.cache[330] = decodeString(3867,-15927);
  StringTable.cache[331] = decodeString(3866,-17805);
  StringTable.cache[332] = decodeString(3869,-6126);
  StringTable.cache[333] = decodeString(3868,-3388);
  StringTable.cache[334] = decodeString(3871,-9863);
  StringTable.cache[335] = decodeString(3870,-9077);
  StringTable.cache[336] = decodeString(3841,2592);
  StringTable.cache[337] = decodeString(3840,14382);
  StringTable.cache[338] = decodeString(3843,909);
  StringTable.cache[339] = decodeString(3842,28649);
  StringTable.cache[340] = decodeString(3845,-20143);
  StringTable.cache[341] = decodeString(3844,-6072);
  StringTable.cache[342] = decodeString(3847,29120);
  StringTable.cache[343] = decodeString(3846,-25587);
  StringTable.cache[344] = decodeString(3849,-15945);
  StringTable.cache[345] = decodeString(3848,16497);
  StringTable.cache[346] = decodeString(3851,12356);
  StringTable.cache[347] = decodeString(3850,24367);
  StringTable.cache[348] = decodeString(3853,19870);
  StringTable.cache[349] = decodeString(3852,7452);
  StringTable.cache[350] = decodeString(3855,-11046);
  StringTable.cache[351] = decodeString(3854,18873);
  StringTable.cache[352] = decodeString(3889,-23763);
  StringTable.cache[353] = decodeString(3888,20297);
  StringTable.cache[354] = decodeString(3891,-29899);
  StringTable.cache[355] = decodeString(3890,1820);
  StringTable.cache[356] = decodeString(3893,-28307);
  StringTable.cache[357] = decodeString(3892,4059);
  StringTable.cache[358] = decodeString(3895,12432);
  StringTable.cache[359] = decodeString(3894,5055);
  StringTable.cache[360] = decodeString(3897,930);
  StringTable.cache[361] = decodeString(3896,-29249);
  StringTable.cache[362] = decodeString(3899,16845);
  StringTable.cache[363] = decodeString(3898,-14548);
  StringTable.cache[364] = decodeString(3901,-17341);
  StringTable.cache[365] = decodeString(3900,-32651);
  StringTable.cache[366] = decodeString(3903,4947);
  StringTable.cache[367] = decodeString(3902,-27876);
  StringTable.cache[368] = decodeString(3873,-1284);
  StringTable.cache[369] = decodeString(3872,-25765);
  StringTable.cache[370] = decodeString(3875,-25646);
  StringTable.cache[371] = decodeString(3874,5889);
  StringTable.cache[372] = decodeString(3877,30483);
  StringTable.cache[373] = decodeString(3876,13042);
  StringTable.cache[374] = decodeString(3879,31449);
  StringTable.cache[375] = decodeString(3878,25740);
  StringTable.cache[376] = decodeString(3881,17893);
  StringTable.cache[377] = decodeString(3880,7916);
  StringTable.cache[378] = decodeString(3883,-6149);
  StringTable.cache[379] = decodeString(3882,25667);
  StringTable.cache[380] = decodeString(3885,-22522);
  StringTable.cache[381] = decodeString(3884,23295);
  StringTable.cache[382] = decodeString(3887,-30674);
  StringTable.cache[383] = decodeString(3886,-19832);
  StringTable.cache[384] = decodeString(4049,-22992);
  StringTable.cache[385] = decodeString(4048,-20395);
  StringTable.cache[386] = decodeString(4051,9531);
  StringTable.cache[387] = decodeString(4050,-4054);
  StringTable.cache[388] = decodeString(4053,19612);
  StringTable.cache[389] = decodeString(4052,22057);
  StringTable.cache[390] = decodeString(4055,-8465);
  StringTable.cache[391] = decodeString(4054,-19273);
  StringTable.cache[392] = decodeString(4057,-26750);
  StringTable.cache[393] = decodeString(4056,30292);
  StringTable.cache[394] = decodeString(4059,-5430);
  StringTable.cache[395] = decodeString(4058,-11788);
  StringTable.cache[396] = decodeString(4061,20405);
  StringTable.cache[397] = decodeString(4060,8050);
  StringTable.cache[398] = decodeString(4063,-22608);
  StringTable.cache[399] = decodeString(4062,-27667);
  StringTable.cache[400] = decodeString(4033,-21312);
  StringTable.cache[401] = decodeString(4032,-16510);
  StringTable.cache[402] = decodeString(4035,15833);
  StringTable.cache[403] = decodeString(4034,7212);
  StringTable.cache[404] = decodeString(4037,-30901);
  StringTable.cache[405] = decodeString(4036,29811);
  StringTable.cache[406] = decodeString(4039,13924);
  StringTable.cache[407] = decodeString(4038,24795);
  StringTable.cache[408] = decodeString(4041,3289);
  StringTable.cache[409] = decodeString(4040,23263);
  StringTable.cache[410] = decodeString(4043,18793);
  StringTable.cache[411] = decodeString(4042,26909);
  StringTable.cache[412] = decodeString(4045,-8833);
  StringTable.cache[413] = decodeString(4044,-18058);
  StringTable.cache[414] = decodeString(4047,-15346);
  StringTable.cache[415] = decodeString(4046,25650);
  StringTable.cache[416] = decodeString(4081,18263);
  StringTable.cache[417] = decodeString(4080,15720);
  StringTable.cache[418] = decodeString(4083,-17091);
  StringTable.cache[419] = decodeString(4082,2980);
  StringTable.cache[420] = decodeString(4085,32664);
  StringTable.cache[421] = decodeString(4084,3610);
  StringTable.cache[422] = decodeString(4087,1936);
  StringTable.cache[423] = decodeString(4086,32389);
  StringTable.cache[424] = decodeString(4089,-27704);
  StringTable.cache[425] = decodeString(4088,-1819);
  StringTable.cache[426] = decodeString(4091,29494);
  StringTable.cache[427] = decodeString(4090,2992);
  StringTable.cache[428] = decodeString(4093,11402);
  StringTable.cache[429] = decodeString(4092,-28701);
  StringTable.cache[430] = decodeString(4095,940);
  StringTable.cache[431] = decodeString(4094,-6238);
  StringTable.cache[432] = decodeString(4065,12324);
  StringTable.cache[433] = decodeString(4064,-22429);
  StringTable.cache[434] = decodeString(4067,-553);
  StringTable.cache[435] = decodeString(4066,-3272);
  StringTable.cache[436] = decodeString(4069,32668);
  StringTable.cache[437] = decodeString(4068,-6136);
  StringTable.cache[438] = decodeString(4071,-28248);
  StringTable.cache[439] = decodeString(4070,16134);
  StringTable.cache[440] = decodeString(4073,10804);
  StringTable.cache[441] = decodeString(4072,29228);
  StringTable.cache[442] = decodeString(4075,-17375);
  StringTable.cache[443] = decodeString(4074,-11174);
  StringTable.cache[444] = decodeString(4077,19175);
  StringTable.cache[445] = decodeString(4076,31248);
  StringTable.cache[446] = decodeString(4079,-22384);
  StringTable.cache[447] = decodeString(4078,-22154);
  // 3985 is 0xf91, and 0xf91 ^ 0xe51 = 0x1c0 = 448.
  StringTable.cache[448] = decodeString(3985,13343);
  StringTable.cache[449] = decodeString(3984,21987);
  StringTable.cache[450] = decodeString(3987,-17843);
  StringTable.cache[451] = decodeString(3986,30558);
  StringTable.cache[452] = decodeString(3989,19850);
  StringTable.cache[453] = decodeString(3988,-31760);
  StringTable.cache[454] = decodeString(3991,19428);
  StringTable.cache[455] = decodeString(3990,-24052);
  StringTable.cache[456] = decodeString(3993,-3460);
  StringTable.cache[457] = decodeString(3992,-13615);
  StringTable.cache[458] = decodeString(3995,-5244);
  StringTable.cache[459] = decodeString(3994,-2028);
  StringTable.cache[460] = decodeString(3997,22105);
  StringTable.cache[461] = decodeString(3996,669);
  StringTable.cache[462] = decodeString(3999,-10228);
  StringTable.cache[463] = decodeString(3998,25108);
  StringTable.cache[464] = decodeString(3969,3172);
  StringTable.cache[465] = decodeString(3968,-22065);
  StringTable.cache[466] = decodeString(3971,-31611);
  StringTable.cache[467] = decodeString(3970,-8838);
  StringTable.cache[468] = decodeString(3973,-17763);
  StringTable.cache[469] = decodeString(3972,-22086);
  StringTable.cache[470] = decodeString(3975,-20252);
  StringTable.cache[471] = decodeString(3974,26311);
  StringTable.cache[472] = decodeString(3977,10449);
  StringTable.cache[473] = decodeString(3976,25988);
  StringTable.cache[474] = decodeString(3979,9610);
  StringTable.cache[475] = decodeString(3978,3363);
  StringTable.cache[476] = decodeString(3981,28079);
  StringTable.cache[477] = decodeString(3980,185);
  StringTable.cache[478] = decodeString(3983,-3425);
  StringTable.cache[479] = decodeString(3982,73);
  StringTable.cache[480] = decodeString(4017,-7824);
  StringTable.cache[481] = decodeString(4016,-5615);
  StringTable.cache[482] = decodeString(4019,-5712);
  StringTable.cache[483] = decodeString(4018,-27570);
  StringTable.cache[484] = decodeString(4021,-25574);
  StringTable.cache[485] = decodeString(4020,-18240);
  StringTable.cache[486] = decodeString(4023,-23983);
  StringTable.cache[487] = decodeString(4022,-30958);
  StringTable.cache[488] = decodeString(4025,20674);
  StringTable.cache[489] = decodeString(4024,-30114);
  StringTable.cache[490] = decodeString(4027,-9495);
  StringTable.cache[491] = decodeString(4026,-16051);
  StringTable.cache[492] = decodeString(4029,-1009);
  StringTable.cache[493] = decodeString(4028,26299);
  StringTable.cache[494] = decodeString(4031,17717);
  StringTable.cache[495] = decodeString(4030,32421);
  StringTable.cache[496] = decodeString(4001,-7098);
  StringTable.cache[497] = decodeString(4000,-22937);
  StringTable.cache[498] = decodeString(4003,14911);
  StringTable.cache[499] = decodeString(4002,5005);
  StringTable.cache[500] = decodeString(4005,-29063);
  StringTable.cache[501] = decodeString(4004,30921);
  StringTable.cache[502] = decodeString(4007,-1680);
  StringTable.cache[503] = decodeString(4006,-28728);
  StringTable.cache[504] = decodeString(4009,-22254);
  StringTable.cache[505] = decodeString(4008,10643);
  StringTable.cache[506] = decodeString(4011,-15383);
  StringTable.cache[507] = decodeString(4010,-11954);
  StringTable.cache[508] = decodeString(4013,22017);
  StringTable.cache[509] = decodeString(4012,18201);
  StringTable.cache[510] = decodeString(4015,-32077);
  StringTable.cache[511] = decodeString(4014,-31183);
  // 3153 is 0xc51, and 0xc51 ^ 0xe51 = 0x200 = 512.
  StringTable.cache[512] = decodeString(3153,18215);
  StringTable.cache[513] = decodeString(3152,-588);
  StringTable.cache[514] = decodeString(3155,-18822);
  StringTable.cache[515] = decodeString(3154,3762);
  StringTable.cache[516] = decodeString(3157,-23276);
  StringTable.cache[517] = decodeString(3156,-1749);
  StringTable.cache[518] = decodeString(3159,12708);
  StringTable.cache[519] = decodeString(3158,24315);
  StringTable.cache[520] = decodeString(3161,-22870);
  StringTable.cache[521] = decodeString(3160,-15092);
  StringTable.cache[522] = decodeString(3163,15368);
  StringTable.cache[523] = decodeString(3162,2081);
  StringTable.cache[524] = decodeString(3165,22288);
  StringTable.cache[525] = decodeString(3164,7104);
  StringTable.cache[526] = decodeString(3167,-8953);
  StringTable.cache[527] = decodeString(3166,6751);
  StringTable.cache[528] = decodeString(3137,-8240);
  StringTable.cache[529] = decodeString(3136,29313);
  StringTable.cache[530] = decodeString(3139,14812);
  StringTable.cache[531] = decodeString(3138,20586);
  StringTable.cache[532] = decodeString(3141,-25906);
  StringTable.cache[533] = decodeString(3140,-10897);
  StringTable.cache[534] = decodeString(3143,-8580);
  StringTable.cache[535] = decodeString(3142,28418);
  StringTable.cache[536] = decodeString(3145,5920);
  StringTable.cache[537] = decodeString(3144,6969);
  StringTable.cache[538] = decodeString(3147,1372);
  StringTable.cache[539] = decodeString(3146,25442);
  StringTable.cache[540] = decodeString(3149,-26763);
  StringTable.cache[541] = decodeString(3148,7085);
  StringTable.cache[542] = decodeString(3151,22571);
  StringTable.cache[543] = decodeString(3150,-9953);
  StringTable.cache[544] = decodeString(3185,-24913);
  StringTable.cache[545] = decodeString(3184,-17640);
  StringTable.cache[546] = decodeString(3187,-32173);
  StringTable.cache[547] = decodeString(3186,-26417);
  StringTable.cache[548] = decodeString(3189,-23820);
  StringTable.cache[549] = decodeString(3188,-22703);
  StringTable.cache[550] = decodeString(3191,-29484);
  StringTable.cache[551] = decodeString(3190,-1575);
  StringTable.cache[552] = decodeString(3193,31879);
  StringTable.cache[553] = decodeString(3192,-4142);
  StringTable.cache[554] = decodeString(3195,-11030);
  StringTable.cache[555] = decodeString(3194,28618);
  StringTable.cache[556] = decodeString(3197,-5208);
  StringTable.cache[557] = decodeString(3196,-23128);
  StringTable.cache[558] = decodeString(3199,10511);
  StringTable.cache[559] = decodeString(3198,-6941);
  StringTable.cache[560] = decodeString(3169,-17219);
  StringTable.cache[561] = decodeString(3168,-25497);
  StringTable.cache[562] = decodeString(3171,-19980);
  StringTable.cache[563] = decodeString(3170,1843);
  StringTable.cache[564] = decodeString(3173,-13544);
  StringTable.cache[565] = decodeString(3172,25554);
  StringTable.cache[566] = decodeString(3175,-1726);
  StringTable.cache[567] = decodeString(3174,-29886);
  StringTable.cache[568] = decodeString(3177,-807);
  StringTable.cache[569] = decodeString(3176,-31796);
  StringTable.cache[570] = decodeString(3179,12199);
  StringTable.cache[571] = decodeString(3178,-19057);
  StringTable.cache[572] = decodeString(3181,-16840);
  StringTable.cache[573] = decodeString(3180,-7054);
  StringTable.cache[574] = decodeString(3183,-6167);
  StringTable.cache[575] = decodeString(3182,18575);
  StringTable.cache[576] = decodeString(3089,-9128);
  // byte.class takes slot 577, and its name comes from index 3088 ^ 0xe51 = 577.
  StringTable.cache[577] = byte.class;
  StringTable.names[577] = decodeString(3088,18920);
  StringTable.cache[578] = decodeString(3091,28323);
  StringTable.cache[579] = decodeString(3090,16482);
  StringTable.cache[580] = decodeString(3093,-24382);
  StringTable.cache[581] = decodeString(3092,29473);
  StringTable.cache[582] = decodeString(3095,-3133);
  StringTable.cache[583] = decodeString(3094,15627);
  StringTable.cache[584] = decodeString(3097,13122);
  StringTable.cache[585] = decodeString(3096,28255);
  StringTable.cache[586] = decodeString(3099,14245);
  StringTable.cache[587] = decodeString(3098,29981);
  StringTable.cache[588] = decodeString(3101,-17791);
  StringTable.cache[589] = decodeString(3100,3753);
  StringTable.cache[590] = decodeString(3103,24095);
  StringTable.cache[591] = decodeString(3102,-6310);
  StringTable.cache[592] = decodeString(3073,-15166);
  StringTable.cache[593] = decodeString(3072,-30969);
  StringTable.cache[594] = decodeString(3075,745);
  StringTable.cache[595] = decodeString(3074,-28947);
  StringTable.cache[596] = decodeString(3077,-24200);
  StringTable.cache[597] = decodeString(3076,16404);
  StringTable.cache[598] = decodeString(3079,14912);
  StringTable.cache[599] = decodeString(3078,24318);
  StringTable.cache[600] = decodeString(3081,1395);
  StringTable.cache[601] = decodeString(3080,12910);
  StringTable.cache[602] = decodeString(3083,-13615);
  StringTable.cache[603] = decodeString(3082,12619);
  StringTable.cache[604] = decodeString(3085,5000);
  StringTable.cache[605] = decodeString(3084,-4590);
  StringTable.cache[606] = decodeString(3087,26588);
  StringTable.cache[607] = decodeString(3086,6068);
  StringTable.cache[608] = decodeString(3121,31476);
  StringTable.cache[609] = decodeString(3120,25022);
  StringTable.cache[610] = decodeString(3123,-29386);
  StringTable.cache[611] = decodeString(3122,20871);
  StringTable.cache[612] = decodeString(3125,-20166);
  StringTable.cache[613] = decodeString(3124,-21811);
  StringTable.cache[614] = decodeString(3127,2696);
  StringTable.cache[615] = decodeString(3126,-3779);
  StringTable.cache[616] = decodeString(3129,-23521);
  StringTable.cache[617] = decodeString(3128,-30131);
  StringTable.cache[618] = decodeString(3131,10363);
  StringTable.cache[619] = decodeString(3130,-31754);
  StringTable.cache[620] = decodeString(3133,32524);
  StringTable.cache[621] = decodeString(3132,-16272);
  StringTable.cache[622] = decodeString(3135,24845);
  StringTable.cache[623] = decodeString(3134,-30743);
  StringTable.cache[624] = decodeString(3105,-24891);
  StringTable.cache[625] = decodeString(3104,-32397);
  StringTable.cache[626] = decodeString(3107,-15652);
  StringTable.cache[627] = decodeString(3106,-29314);
  StringTable.cache[628] = decodeString(3109,26471);
  StringTable.cache[629] = decodeString(3108,-30618);
  StringTable.cache[630] = decodeString(3111,-2745);
  StringTable.cache[631] = decodeString(3110,1458);
  StringTable.cache[632] = decodeString(3113,-762);
  StringTable.cache[633] = decodeString(3112,32223);
  StringTable.cache[634] = decodeString(3115,31260);
  StringTable.cache[635] = decodeString(3114,-24827);
  StringTable.cache[636] = decodeString(3117,24377);
  StringTable.cache[637] = decodeString(3116,12680);
  StringTable.cache[638] = decodeString(3119,-16059);
  StringTable.cache[639] = decodeString(3118,18491);
  // 3281 is 0xcd1, and 0xcd1 ^ 0xe51 = 0x280 = 640.
  StringTable.cache[640] = decodeString(3281,-1992);
  StringTable.cache[641] = decodeString(3280,5116);
  StringTable.cache[642] = decodeString(3283,1732);
  StringTable.cache[643] = decodeString(3282,-4495);
  StringTable.cache[644] = decodeString(3285,-19578);
  StringTable.cache[645] = decodeString(3284,20230);
  StringTable.cache[646] = decodeString(3287,22899);
  StringTable.cache[647] = decodeString(3286,7683);
  StringTable.cache[648] = decodeString(3289,8399);
  StringTable.cache[649] = decodeString(3288,1541);
  StringTable.cache[650] = decodeString(3291,218);
  StringTable.cache[651] = decodeString(3290,-11677);
  StringTable.cache[652] = decodeString(3293,23665);
  StringTable.cache[653] = decodeString(3292,30579);
  StringTable.cache[654] = decodeString(3295,-31428);
  StringTable.cache[655] = decodeString(3294,11209);
  StringTable.cache[656] = decodeString(3265,-30623);
  StringTable.cache[657] = decodeString(3264,-26037);
  StringTable.cache[658] = decodeString(3267,24618);
  StringTable.cache[659] = decodeString(3266,-4559);
  StringTable.cache[660] = decodeString(3269,8473);
  StringTable.cache[661] = decodeString(3268,10880);
  StringTable.cache[662] = decodeString(3271,14038);
  StringTable.cache[663] = decodeString(3270,-17905);
  StringTable.cache[664] = decodeString(3273,26319);
  StringTable.cache[665] = decodeString(3272,13084);
  StringTable.cache[666] = decodeString(3275,574);
  StringTable.cache[667] = decodeString(3274,10748);
  StringTable.cache[668] = decodeString(3277,19648);
  StringTable.cache[669] = decodeString(3276,29985);
  StringTable.cache[670] = decodeString(3279,-19423);
  StringTable.cache[671] = decodeString(3278,-23484);
  StringTable.cache[672] = decodeString(3313,26134);
  StringTable.cache[673] = decodeString(3312,-3871);
  StringTable.cache[674] = decodeString(3315,-29234);
  StringTable.cache[675] = decodeString(3314,25540);
  StringTable.cache[676] = decodeString(3317,237);
  StringTable.cache[677] = decodeString(3316,18762);
  StringTable.cache[678] = decodeString(3319,-16628);
  StringTable.cache[679] = decodeString(3318,-23926);
  StringTable.cache[680] = decodeString(3321,-2540);
  StringTable.cache[681] = decodeString(3320,986);
  StringTable.cache[682] = decodeString(3323,-31526);
  StringTable.cache[683] = decodeString(3322,-31470);
  StringTable.cache[684] = decodeString(3325,-14164);
  StringTable.cache[685] = decodeString(3324,-19771);
  StringTable.cache[686] = decodeString(3327,-7489);
  StringTable.cache[687] = decodeString(3326,-17609);
  StringTable.cache[688] = decodeString(3297,19265);
  StringTable.cache[689] = decodeString(3296,-15530);
  StringTable.cache[690] = decodeString(3299,23452);
  StringTable.cache[691] = decodeString(3298,-924);
  StringTable.cache[692] = decodeString(3301,1127);
  StringTable.cache[693] = decodeString(3300,874);
  StringTable.cache[694] = decodeString(3303,12187);
  StringTable.cache[695] = decodeString(3302,19231);
  StringTable.cache[696] = decodeString(3305,-16127);
  StringTable.cache[697] = decodeString(3304,-31976);
  StringTable.cache[698] = decodeString(3307,-11764);
  StringTable.cache[699] = decodeString(3306,-11894);
  StringTable.cache[700] = decodeString(3309,24311);
  StringTable.cache[701] = decodeString(3308,19044);
  StringTable.cache[702] = decodeString(3311,-8841);
  StringTable.cache[703] = decodeString(3310,-16557);
  StringTable.cache[704] = decodeString(3217,27556);
  StringTable.cache[705] = decodeString(3216,-6027);
  StringTable.cache[706] = decodeString(3219,-32467);
  StringTable.cache[707] = decodeString(3218,6557);
  StringTable.cache[708] = decodeString(3221,6777);
  StringTable.cache[709] = decodeString(3220,5039);
  StringTable.cache[710] = decodeString(3223,29849);
  StringTable.cache[711] = decodeString(3222,-600);
  StringTable.cache[712] = decodeString(3225,18342);
  StringTable.cache[713] = decodeString(3224,31686);
  StringTable.cache[714] = decodeString(3227,-2307);
  StringTable.cache[715] = decodeString(3226,-2319);
  StringTable.cache[716] = decodeString(3229,7010);
  StringTable.cache[717] = decodeString(3228,7127);
  StringTable.cache[718] = decodeString(3231,29499);
  StringTable.cache[719] = decodeString(3230,11632);
  StringTable.cache[720] = decodeString(3201,3392);
  StringTable.cache[721] = decodeString(3200,-3289);
  StringTable.cache[722] = decodeString(3203,-23130);
  StringTable.cache[723] = decodeString(3202,22546);
  StringTable.cache[724] = decodeString(3205,6141);
  StringTable.cache[725] = decodeString(3204,-7666);
  StringTable.cache[726] = decodeString(3207,18306);
  StringTable.cache[727] = decodeString(3206,31837);
  StringTable.cache[728] = decodeString(3209,725);
  StringTable.cache[729] = decodeString(3208,12706);
  StringTable.cache[730] = decodeString(3211,-6004);
  StringTable.cache[731] = decodeString(3210,21970);
  StringTable.cache[732] = decodeString(3213,30280);
  StringTable.cache[733] = decodeString(3212,31831);
  StringTable.cache[734] = decodeString(3215,3579);
  StringTable.cache[735] = decodeString(3214,-27169);
  StringTable.cache[736] = decodeString(3249,-15500);
  StringTable.cache[737] = decodeString(3248,-1735);
  StringTable.cache[738] = decodeString(3251,26606);
  StringTable.cache[739] = decodeString(3250,13890);
  StringTable.cache[740] = decodeString(3253,-13822);
  StringTable.cache[741] = decodeString(3252,-19963);
  StringTable.cache[742] = decodeString(3255,-5494);
  StringTable.cache[743] = decodeString(3254,-30407);
  StringTable.cache[744] = decodeString(3257,19872);
  StringTable.cache[745] = decodeString(3256,32743);
  StringTable.cache[746] = decodeString(3259,28982);
  StringTable.cache[747] = decodeString(3258,-20364);
  StringTable.cache[748] = decodeString(3261,27879);
  StringTable.cache[749] = decodeString(3260,-13270);
  StringTable.cache[750] = decodeString(3263,-14740);
  StringTable.cache[751] = decodeString(3262,26120);
  StringTable.cache[752] = decodeString(3233,-8104);
  StringTable.cache[753] = decodeString(3232,-14529);
  StringTable.cache[754] = decodeString(3235,17658);
  StringTable.cache[755] = decodeString(3234,-14546);
  StringTable.cache[756] = decodeString(3237,-11175);
  StringTable.cache[757] = decodeString(3236,5748);
  StringTable.cache[758] = decodeString(3239,21505);
  StringTable.cache[759] = decodeString(3238,-9675);
  StringTable.cache[760] = decodeString(3241,-17834);
  StringTable.cache[761] = decodeString(3240,-6520);
  StringTable.cache[762] = decodeString(3243,16514);
  StringTable.cache[763] = decodeString(3242,16802);
  StringTable.cache[764] = decodeString(3245,-12690);
  StringTable.cache[765] = decodeString(3244,3172);
  StringTable.cache[766] = decodeString(3247,26994);
  StringTable.cache[767] = decodeString(3246,-13174);
  // 3409 is 0xd51, and 0xd51 ^ 0xe51 = 0x300 = 768.
  StringTable.cache[768] = decodeString(3409,10062);
  StringTable.cache[769] = decodeString(3408,-18262);
  StringTable.cache[770] = decodeString(3411,-19314);
  StringTable.cache[771] = decodeString(3410,-28379);
  StringTable.cache[772] = decodeString(3413,-10506);
  StringTable.cache[773] = decodeString(3412,-6629);
  StringTable.cache[774] = decodeString(3415,-11504);
  StringTable.cache[775] = decodeString(3414,24378);
  StringTable.cache[776] = decodeString(3417,15464);
  StringTable.cache[777] = decodeString(3416,22248);
  StringTable.cache[778] = decodeString(3419,-3438);
  StringTable.cache[779] = decodeString(3418,10152);
  StringTable.cache[780] = decodeString(3421,-4644);
  StringTable.cache[781] = decodeString(3420,22708);
  StringTable.cache[782] = decodeString(3423,10246);
  StringTable.cache[783] = decodeString(3422,4657);
  StringTable.cache[784] = decodeString(3393,23695);
  StringTable.cache[785] = decodeString(3392,24169);
  StringTable.cache[786] = decodeString(3395,-21823);
  StringTable.cache[787] = decodeString(3394,767);
  StringTable.cache[788] = decodeString(3397,8797);
  StringTable.cache[789] = decodeString(3396,-30339);
  StringTable.cache[790] = decodeString(3399,25567);
  StringTable.cache[791] = decodeString(3398,-12089);
  StringTable.cache[792] = decodeString(3401,24122);
  StringTable.cache[793] = decodeString(3400,-7942);
  StringTable.cache[794] = decodeString(3403,-9032);
  StringTable.cache[795] = decodeString(3402,-18402);
  StringTable.cache[796] = decodeString(3405,-7920);
  StringTable.cache[797] = decodeString(3404,-4112);
  StringTable.cache[798] = decodeString(3407,21223);
  StringTable.cache[799] = decodeString(3406,-20214);
  StringTable.cache[800] = decodeString(3441,21784);
  StringTable.cache[801] = decodeString(3440,21577);
  StringTable.cache[802] = decodeString(3443,-18875);
  StringTable.cache[803] = decodeString(3442,28091);
  StringTable.cache[804] = decodeString(3445,-15111);
  StringTable.cache[805] = decodeString(3444,-12654);
  StringTable.cache[806] = decodeString(3447,-9389);
  StringTable.cache[807] = decodeString(3446,11988);
  StringTable.cache[808] = decodeString(3449,17630);
  StringTable.cache[809] = decodeString(3448,15609);
  StringTable.cache[810] = decodeString(3451,12994);
  StringTable.cache[811] = decodeString(3450,26152);
  StringTable.cache[812] = decodeString(3453,15801);
  StringTable.cache[813] = decodeString(3452,-7080);
  StringTable.cache[814] = decodeString(3455,-9784);
  StringTable.cache[815] = decodeString(3454,-16065);
  StringTable.cache[816] = decodeString(3425,23315);
  StringTable.cache[817] = decodeString(3424,-16472);
  StringTable.cache[818] = decodeString(3427,-23682);
  StringTable.cache[819] = decodeString(3426,3349);
  StringTable.cache[820] = decodeString(3429,10623);
  StringTable.cache[821] = decodeString(3428,447);
  StringTable.cache[822] = decodeString(3431,25064);
  StringTable.cache[823] = decodeString(3430,-14913);
  StringTable.cache[824] = decodeString(3433,-29513);
  StringTable.cache[825] = decodeString(3432,-22523);
  StringTable.cache[826] = decodeString(3435,-5066);
  StringTable.cache[827] = decodeString(3434,-8740);
  StringTable.cache[828] = decodeString(3437,26235);
  StringTable.cache[829] = decodeString(3436,-30527);
  StringTable.cache[830] = decodeString(3439,2452);
  StringTable.cache[831] = decodeString(3438,-2601);
  StringTable.cache[832] = decodeString(3345,6835);
  StringTable.cache[833] = decodeString(3344,10542);
  StringTable.cache[834] = decodeString(3347,15637);
  StringTable.cache[835] = decodeString(3346,-19791);
  StringTable.cache[836] = decodeString(3349,10306);
  StringTable.cache[837] = decodeString(3348,10805);
  StringTable.cache[838] = decodeString(3351,-7362);
  StringTable.cache[839] = decodeString(3350,17554);
  StringTable.cache[840] = decodeString(3353,-29341);
  StringTable.cache[841] = decodeString(3352,-20385);
  StringTable.cache[842] = decodeString(3355,21879);
  StringTable.cache[843] = decodeString(3354,-15581);
  StringTable.cache[844] = decodeString(3357,-2411);
  StringTable.cache[845] = decodeString(3356,-16935);
  StringTable.cache[846] = decodeString(3359,-28234);
  StringTable.cache[847] = decodeString(3358,-26401);
  StringTable.cache[848] = decodeString(3329,20195);
  StringTable.cache[849] = decodeString(3328,28737);
  StringTable.cache[850] = decodeString(3331,19166);
  StringTable.cache[851] = decodeString(3330,25855);
  StringTable.cache[852] = decodeString(3333,258);
  StringTable.cache[853] = decodeString(3332,25198);
  StringTable.cache[854] = decodeString(3335,29530);
  StringTable.cache[855] = decodeString(3334,25416);
  StringTable.cache[856] = decodeString(3337,-1502);
  StringTable.cache[857] = decodeString(3336,5463);
  StringTable.cache[858] = decodeString(3339,26898);
  StringTable.cache[859] = decodeString(3338,31615);
  StringTable.cache[860] = decodeString(3341,31357);
  StringTable.cache[861] = decodeString(3340,-31568);
  StringTable.cache[862] = decodeString(3343,27122);
  StringTable.cache[863] = decodeString(3342,-10939);
  StringTable.cache[864] = decodeString(3377,32517);
  StringTable.cache[865] = decodeString(3376,13445);
  StringTable.cache[866] = decodeString(3379,421);
  StringTable.cache[867] = decodeString(3378,32676);
  StringTable.cache[868] = decodeString(3381,-1832);
  StringTable.cache[869] = decodeString(3380,17930);
  StringTable.cache[870] = decodeString(3383,-1794);
  StringTable.cache[871] = decodeString(3382,-3089);
  StringTable.cache[872] = decodeString(3385,-28596);
  StringTable.cache[873] = decodeString(3384,-23580);
  StringTable.cache[874] = decodeString(3387,23660);
  StringTable.cache[875] = decodeString(3386,-6468);
  StringTable.cache[876] = decodeString(3389,20990);
  StringTable.cache[877] = decodeString(3388,-6700);
  StringTable.cache[878] = decodeString(3391,-28414);
  StringTable.cache[879] = decodeString(3390,-27726);
  StringTable.cache[880] = decodeString(3361,21056);
  StringTable.cache[881] = decodeString(3360,-15720);
  StringTable.cache[882] = decodeString(3363,5300);
  StringTable.cache[883] = decodeString(3362,-25735);
  StringTable.cache[884] = decodeString(3365,-30914);
  StringTable.cache[885] = decodeString(3364,-29225);
  StringTable.cache[886] = decodeString(3367,-5937);
  StringTable.cache[887] = decodeString(3366,31647);
  StringTable.cache[888] = decodeString(3369,-9514);
  StringTable.cache[889] = decodeString(3368,25373);
  StringTable.cache[890] = decodeString(3371,-5260);
  StringTable.cache[891] = decodeString(3370,-16863);
  StringTable.cache[892] = decodeString(3373,22230);
  StringTable.cache[893] = decodeString(3372,-21407);
  StringTable.cache[894] = decodeString(3375,14655);
  StringTable.cache[895] = decodeString(3374,-19438);
  StringTable.cache[896] = decodeString(3537,24937);
  StringTable.cache[897] = decodeString(3536,24007);
  StringTable.cache[898] = decodeString(3539,-18508);
  StringTable.cache[899] = decodeString(3538,769);
  StringTable.cache[900] = decodeString(3541,21855);
  StringTable.cache[901] = decodeString(3540,24019);
  StringTable.cache[902] = decodeString(3543,3395);
  StringTable.cache[903] = decodeString(3542,5666);
  StringTable.cache[904] = decodeString(3545,-30603);
  StringTable.cache[905] = decodeString(3544,3506);
  StringTable.cache[906] = decodeString(3547,2312);
  StringTable.cache[907] = decodeString(3546,-17596);
  StringTable.cache[908] = decodeString(3549,6699);
  StringTable.cache[909] = decodeString(3548,29303);
  StringTable.cache[910] = decodeString(3551,-29252);
  StringTable.cache[911] = decodeString(3550,-6862);
  StringTable.cache[912] = decodeString(3521,21027);
  StringTable.cache[913] = decodeString(3520,6382);
  StringTable.cache[914] = decodeString(3523,-5380);
  StringTable.cache[915] = decodeString(3522,-13198);
  // float.class takes slot 916, and 3525 ^ 0xe51 = 916 gives its name index.
  StringTable.cache[916] = float.class;
  StringTable.names[916] = decodeString(3525,-9317);
  StringTable.cache[917] = decodeString(3524,18411);
  StringTable.cache[918] = decodeString(3527,-28250);
  StringTable.cache[919] = decodeString(3526,6359);
  StringTable.cache[920] = decodeString(3529,20817);
  StringTable.cache[921] = decodeString(3528,17607);
  StringTable.cache[922] = decodeString(3531,16970);
  StringTable.cache[923] = decodeString(3530,-30055);
  StringTable.cache[924] = decodeString(3533,-28102);
  StringTable.cache[925] = decodeString(3532,-21525);
  StringTable.cache[926] = decodeString(3535,31011);
  StringTable.cache[927] = decodeString(3534,-12022);
  StringTable.cache[928] = decodeString(3569,-18994);
  StringTable.cache[929] = decodeString(3568,30927);
  StringTable.cache[930] = decodeString(3571,8601);
  StringTable.cache[931] = decodeString(3570,20459);
  StringTable.cache[932] = decodeString(3573,-381);
  StringTable.cache[933] = decodeString(3572,-19631);
  StringTable.cache[934] = decodeString(3575,9457);
  StringTable.cache[935] = decodeString(3574,-19236);
  StringTable.cache[936] = decodeString(3577,-14683);
  StringTable.cache[937] = decodeString(3576,14807);
  StringTable.cache[938] = decodeString(3579,15446);
  StringTable.cache[939] = decodeString(3578,10826);
  StringTable.cache[940] = decodeString(3581,-12974);
  StringTable.cache[941] = decodeString(3580,-10194);
  StringTable.cache[942] = decodeString(3583,-28298);
  StringTable.cache[943] = decodeString(3582,-30808);
  StringTable.cache[944] = decodeString(3553,2722);
  StringTable.cache[945] = decodeString(3552,2048);
  StringTable.cache[946] = decodeString(3555,4777);
  StringTable.cache[947] = decodeString(3554,-32636);
  StringTable.cache[948] = decodeString(3557,5051);
  StringTable.cache[949] = decodeString(3556,-6769);
  StringTable.cache[950] = decodeString(3559,-11231);
  StringTable.cache[951] = decodeString(3558,23919);
  StringTable.cache[952] = decodeString(3561,-4549);
  StringTable.cache[953] = decodeString(3560,32632);
  StringTable.cache[954] = decodeString(3563,24678);
  StringTable.cache[955] = decodeString(3562,22283);
  StringTable.cache[956] = decodeString(3565,31834);
  StringTable.cache[957] = decodeString(3564,18673);
  StringTable.cache[958] = decodeString(3567,-30951);
  StringTable.cache[959] = decodeString(3566,-20904);
  StringTable.cache[960] = decodeString(3473,-253);
  StringTable.cache[961] = decodeString(3472,-10655);
  StringTable.cache[962] = decodeString(3475,-30947);
  StringTable.cache[963] = decodeString(3474,21055);
  StringTable.cache[964] = decodeString(3477,-29407);
  StringTable.cache[965] = decodeString(3476,-27562);
  StringTable.cache[966] = decodeString(3479,-1444);
  StringTable.cache[967] = decodeString(3478,25316);
  StringTable.cache[968] = decodeString(3481,30062);
  StringTable.cache[969] = decodeString(3480,-2877);
  StringTable.cache[970] = decodeString(3483,-15486);
  StringTable.cache[971] = decodeString(3482,-25494);
  StringTable.cache[972] = decodeString(3485,-3274);
  StringTable.cache[973] = decodeString(3484,-15652);
  StringTable.cache[974] = decodeString(3487,279);
  StringTable.cache[975] = decodeString(3486,-15063);
  StringTable.cache[976] = decodeString(3457,2365);
  StringTable.cache[977] = decodeString(3456,-10477);
  StringTable.cache[978] = decodeString(3459,-7864);
  StringTable.cache[979] = decodeString(3458,-563);
  StringTable.cache[980] = decodeString(3461,-32717);
  StringTable.cache[981] = decodeString(3460,-797);
  StringTable.cache[982] = decodeString(3463,-31676);
  StringTable.cache[983] = decodeString(3462,21191);
  StringTable.cache[984] = decodeString(3465,3695);
  StringTable.cache[985] = decodeString(3464,5087);
  StringTable.cache[986] = decodeString(3467,29890);
  StringTable.cache[987] = decodeString(3466,416);
  StringTable.cache[988] = decodeString(3469,-31987);
  StringTable.cache[989] = decodeString(3468,-18986);
  StringTable.cache[990] = decodeString(3471,-872);
  StringTable.cache[991] = decodeString(3470,-24806);
  StringTable.cache[992] = decodeString(3505,-31037);
  StringTable.cache[993] = decodeString(3504,30043);
  StringTable.cache[994] = decodeString(3507,-18449);
  StringTable.cache[995] = decodeString(3506,25921);
  StringTable.cache[996] = decodeString(3509,-26762);
  StringTable.cache[997] = decodeString(3508,-5495);
  StringTable.cache[998] = decodeString(3511,31549);
  StringTable.cache[999] = decodeString(3510,-11303);
  StringTable.cache[1000] = decodeString(3513,7885);
  StringTable.cache[1001] = decodeString(3512,6913);
  StringTable.cache[1002] = decodeString(3515,24456);
  StringTable.cache[1003] = decodeString(3514,32294);
  StringTable.cache[1004] = decodeString(3517,-15086);
  StringTable.cache[1005] = decodeString(3516,18547);
  StringTable.cache[1006] = decodeString(3519,17488);
  StringTable.cache[1007] = decodeString(3518,-19580);
  StringTable.cache[1008] = decodeString(3489,-8844);
  StringTable.cache[1009] = decodeString(3488,25422);
  StringTable.cache[1010] = decodeString(3491,-225);
  StringTable.cache[1011] = decodeString(3490,29621);
  StringTable.cache[1012] = decodeString(3493,-24320);
  StringTable.cache[1013] = decodeString(3492,-13992);
  StringTable.cache[1014] = decodeString(3495,3850);
  StringTable.cache[1015] = decodeString(3494,-25970);
  StringTable.cache[1016] = decodeString(3497,-14223);
  StringTable.cache[1017] = decodeString(3496,-23189);
  StringTable.cache[1018] = decodeString(3499,21514);
  StringTable.cache[1019] = decodeString(3498,-3206);
  StringTable.cache[1020] = decodeString(3501,-13155);
  StringTable.cache[1021] = decodeString(3500,-30837);
  StringTable.cache[1022] = decodeString(3503,-7282);
  StringTable.cache[1023] = decodeString(3502,-29184);
  // 2641 is 0xa51, and 0xa51 ^ 0xe51 = 0x400 = 1024. Seed 69 has a zero high byte, so k2 starts
  // from 0 - k, which wraps to 256 - k whenever k is nonzero.
  StringTable.cache[1024] = decodeString(2641,69);
  StringTable.cache[1025] = decodeString(2640,-23710);
  StringTable.cache[1026] = decodeString(2643,514);
  StringTable.cache[1027] = decodeString(2642,8565);
  StringTable.cache[1028] = decodeString(2645,603);
  StringTable.cache[1029] = decodeString(2644,32707);
  StringTable.cache[1030] = decodeString(2647,-18122);
  StringTable.cache[1031] = decodeString(2646,18643);
  StringTable.cache[1032] = decodeString(2649,3232);
  StringTable.cache[1033] = decodeString(2648,-4639);
  StringTable.cache[1034] = decodeString(2651,-8199);
  StringTable.cache[1035] = decodeString(2650,17463);
  StringTable.cache[1036] = decodeString(2653,-25037);
  StringTable.cache[1037] = decodeString(2652,1393);
  StringTable.cache[1038] = decodeString(2655,29192);
  StringTable.cache[1039] = decodeString(2654,-21211);
  StringTable.cache[1040] = decodeString(2625,27242);
  StringTable.cache[1041] = decodeString(2624,11084);
  StringTable.cache[1042] = decodeString(2627,31032);
  StringTable.cache[1043] = decodeString(2626,-30451);
  StringTable.cache[1044] = decodeString(2629,20260);
  StringTable.cache[1045] = decodeString(2628,19040);
  StringTable.cache[1046] = decodeString(2631,-4897);
  StringTable.cache[1047] = decodeString(2630,17212);
  StringTable.cache[1048] = decodeString(2633,2609);
  StringTable.cache[1049] = decodeString(2632,-12198);
  StringTable.cache[1050] = decodeString(2635,-6088);
  StringTable.cache[1051] = decodeString(2634,-4797);
  StringTable.cache[1052] = decodeString(2637,-32570);
  StringTable.cache[1053] = decodeString(2636,27190);
  StringTable.cache[1054] = decodeString(2639,25175);
  StringTable.cache[1055] = decodeString(2638,-3523);
  StringTable.cache[1056] = decodeString(2673,-28930);
  StringTable.cache[1057] = decodeString(2672,-20597);
  StringTable.cache[1058] = decodeString(2675,-9211);
  StringTable.cache[1059] = decodeString(2674,19855);
  StringTable.cache[1060] = decodeString(2677,423);
  StringTable.cache[1061] = decodeString(2676,26900);
  StringTable.cache[1062] = decodeString(2679,525);
  StringTable.cache[1063] = decodeString(2678,32264);
  StringTable.cache[1064] = decodeString(2681,-23940);
  StringTable.cache[1065] = decodeString(2680,25762);
  StringTable.cache[1066] = decodeString(2683,-12974);
  StringTable.cache[1067] = decodeString(2682,6594);
  StringTable.cache[1068] = decodeString(2685,-3691);
  StringTable.cache[1069] = decodeString(2684,-8811);
  StringTable.cache[1070] = decodeString(2687,22124);
  StringTable.cache[1071] = decodeString(2686,-12788);
  StringTable.cache[1072] = decodeString(2657,22930);
  StringTable.cache[1073] = decodeString(2656,27464);
  StringTable.cache[1074] = decodeString(2659,16639);
  StringTable.cache[1075] = decodeString(2658,-21618);
  StringTable.cache[1076] = decodeString(2661,13626);
  StringTable.cache[1077] = decodeString(2660,-22352);
  StringTable.cache[1078] = decodeString(2663,-18192);
  StringTable.cache[1079] = decodeString(2662,-24339);
  StringTable.cache[1080] = decodeString(2665,26820);
  StringTable.cache[1081] = decodeString(2664,-4188);
  StringTable.cache[1082] = decodeString(2667,1432);
  StringTable.cache[1083] = decodeString(2666,-15264);
  StringTable.cache[1084] = decodeString(2669,-9759);
  StringTable.cache[1085] = decodeString(2668,25437);
  StringTable.cache[1086] = decodeString(2671,6717);
  StringTable.cache[1087] = decodeString(2670,20840);
  StringTable.cache[1088] = decodeString(2577,-31313);
  StringTable.cache[1089] = decodeString(2576,8591);
  StringTable.cache[1090] = decodeString(2579,-14991);
  StringTable.cache[1091] = decodeString(2578,3849);
  StringTable.cache[1092] = decodeString(2581,-1553);
  StringTable.cache[1093] = decodeString(2580,-1306);
  StringTable.cache[1094] = decodeString(2583,-15914);
  StringTable.cache[1095] = decodeString(2582,-13921);
  StringTable.cache[1096] = decodeString(2585,-13632);
  StringTable.cache[1097] = decodeString(2584,3502);
  StringTable.cache[1098] = decodeString(2587,4181);
  StringTable.cache[1099] = decodeString(2586,10001);
  StringTable.cache[1100] = decodeString(2589,3200);
  StringTable.cache[1101] = decodeString(2588,537);
  StringTable.cache[1102] = decodeString(2591,-1316);
  StringTable.cache[1103] = decodeString(2590,1500);
  StringTable.cache[1104] = decodeString(2561,12335);
  StringTable.cache[1105] = decodeString(2560,27276);
  StringTable.cache[1106] = decodeString(2563,8214);
  StringTable.cache[1107] = decodeString(2562,-13630);
  StringTable.cache[1108] = decodeString(2565,-22755);
  StringTable.cache[1109] = decodeString(2564,24186);
  StringTable.cache[1110] = decodeString(2567,20647);
  StringTable.cache[1111] = decodeString(2566,-31790);
  StringTable.cache[1112] = decodeString(2569,10908);
  StringTable.cache[1113] = decodeString(2568,-26897);
  StringTable.cache[1114] = decodeString(2571,9841);
  StringTable.cache[1115] = decodeString(2570,-18033);
  StringTable.cache[1116] = decodeString(2573,3759);
  StringTable.cache[1117] = decodeString(2572,-12236);
  StringTable.cache[1118] = decodeString(2575,-1997);
  StringTable.cache[1119] = decodeString(2574,31089);
  StringTable.cache[1120] = decodeString(2609,-5326);
  StringTable.cache[1121] = decodeString(2608,-8371);
  StringTable.cache[1122] = decodeString(2611,28750);
  StringTable.cache[1123] = decodeString(2610,-10229);
  StringTable.cache[1124] = decodeString(2613,21903);
  StringTable.cache[1125] = decodeString(2612,-19953);
  StringTable.cache[1126] = decodeString(2615,-32649);
  StringTable.cache[1127] = decodeString(2614,-17253);
  StringTable.cache[1128] = decodeString(2617,26065);
  StringTable.cache[1129] = decodeString(2616,26896);
  StringTable.cache[1130] = decodeString(2619,-1884);
  StringTable.cache[1131] = decodeString(2618,-8266);
  StringTable.cache[1132] = decodeString(2621,17342);
  StringTable.cache[1133] = decodeString(2620,17405);
  StringTable.cache[1134] = decodeString(2623,17796);
  StringTable.cache[1135] = decodeString(2622,-15744);
  StringTable.cache[1136] = decodeString(2593,-23194);
  StringTable.cache[1137] = decodeString(2592,-10616);
  StringTable.cache[1138] = decodeString(2595,2914);
  StringTable.cache[1139] = decodeString(2594,-9308);
  StringTable.cache[1140] = decodeString(2597,22675);
  StringTable.cache[1141] = decodeString(2596,-16024);
  StringTable.cache[1142] = decodeString(2599,26171);
  StringTable.cache[1143] = decodeString(2598,-11787);
  StringTable.cache[1144] = decodeString(2601,21917);
  StringTable.cache[1145] = decodeString(2600,15265);
  StringTable.cache[1146] = decodeString(2603,-19791);
  StringTable.cache[1147] = decodeString(2602,-1965);
  StringTable.cache[1148] = decodeString(2605,4383);
  StringTable.cache[1149] = decodeString(2604,6471);
  StringTable.cache[1150] = decodeString(2607,-593);
  StringTable.cache[1151] = decodeString(2606,-10325);
  StringTable.cache[1152] = decodeString(2769,-9770);
  StringTable.cache[1153] = decodeString(2768,32005);
  StringTable.cache[1154] = decodeString(2771,27373);
  StringTable.cache[1155] = decodeString(2770,18980);
  StringTable.cache[1156] = decodeString(2773,27379);
  StringTable.cache[1157] = decodeString(2772,28212);
  StringTable.cache[1158] = decodeString(2775,31030);
  StringTable.cache[1159] = decodeString(2774,-19391);
  StringTable.cache[1160] = decodeString(2777,27729);
  StringTable.cache[1161] = decodeString(2776,-26956);
  StringTable.cache[1162] = decodeString(2779,24596);
  StringTable.cache[1163] = decodeString(2778,-27279);
  StringTable.cache[1164] = decodeString(2781,2269);
  StringTable.cache[1165] = decodeString(2780,16225);
  StringTable.cache[1166] = decodeString(2783,-30532);
  StringTable.cache[1167] = decodeString(2782,5587);
  StringTable.cache[1168] = decodeString(2753,-2395);
  StringTable.cache[1169] = decodeString(2752,-25170);
  StringTable.cache[1170] = decodeString(2755,31183);
  StringTable.cache[1171] = decodeString(2754,-8518);
  StringTable.cache[1172] = decodeString(2757,-20692);
  StringTable.cache[1173] = decodeString(2756,14245);
  StringTable.cache[1174] = decodeString(2759,-28238);
  StringTable.cache[1175] = decodeString(2758,-9691);
  StringTable.cache[1176] = decodeString(2761,-4817);
  StringTable.cache[1177] = decodeString(2760,27102);
  StringTable.cache[1178] = decodeString(2763,-9122);
  StringTable.cache[1179] = decodeString(2762,-10011);
  StringTable.cache[1180] = decodeString(2765,-19207);
  StringTable.cache[1181] = decodeString(2764,20785);
  StringTable.cache[1182] = decodeString(2767,19252);
  StringTable.cache[1183] = decodeString(2766,14618);
  StringTable.cache[1184] = decodeString(2801,14649);
  StringTable.cache[1185] = decodeString(2800,-6366);
  StringTable.cache[1186] = decodeString(2803,-18709);
  StringTable.cache[1187] = decodeString(2802,-30022);
  StringTable.cache[1188] = decodeString(2805,7771);
  StringTable.cache[1189] = decodeString(2804,-14943);
  StringTable.cache[1190] = decodeString(2807,-23568);
  StringTable.cache[1191] = decodeString(2806,17735);
  StringTable.cache[1192] = decodeString(2809,20255);
  StringTable.cache[1193] = decodeString(2808,-579);
  StringTable.cache[1194] = decodeString(2811,-315);
  StringTable.cache[1195] = decodeString(2810,-27430);
  StringTable.cache[1196] = decodeString(2813,-18311);
  StringTable.cache[1197] = decodeString(2812,-2664);
  StringTable.cache[1198] = decodeString(2815,6641);
  StringTable.cache[1199] = decodeString(2814,16785);
  StringTable.cache[1200] = decodeString(2785,10695);
  StringTable.cache[1201] = decodeString(2784,-28032);
  StringTable.cache[1202] = decodeString(2787,22812);
  StringTable.cache[1203] = decodeString(2786,32617);
  StringTable.cache[1204] = decodeString(2789,12738);
  StringTable.cache[1205] = decodeString(2788,9952);
  StringTable.cache[1206] = decodeString(2791,-16889);
  StringTable.cache[1207] = decodeString(2790,6985);
  StringTable.cache[1208] = decodeString(2793,19982);
  StringTable.cache[1209] = decodeString(2792,9348);
  StringTable.cache[1210] = decodeString(2795,-12806);
  StringTable.cache[1211] = decodeString(2794,28057);
  StringTable.cache[1212] = decodeString(2797,-1842);
  StringTable.cache[1213] = decodeString(2796,10541);
  StringTable.cache[1214] = decodeString(2799,-25767);
  StringTable.cache[1215] = decodeString(2798,2134);
  StringTable.cache[1216] = decodeString(2705,-12696);
  StringTable.cache[1217] = decodeString(2704,1340);
  StringTable.cache[1218] = decodeString(2707,-28106);
  StringTable.cache[1219] = decodeString(2706,-23444);
  StringTable.cache[1220] = decodeString(2709,12607);
  StringTable.cache[1221] = decodeString(2708,-25014);
  StringTable.cache[1222] = decodeString(2711,9570);
  StringTable.cache[1223] = decodeString(2710,24476);
  StringTable.cache[1224] = decodeString(2713,11833);
  StringTable.cache[1225] = decodeString(2712,-17693);
  StringTable.cache[1226] = decodeString(2715,8787);
  StringTable.cache[1227] = decodeString(2714,-19151);
  StringTable.cache[1228] = decodeString(2717,-16749);
  StringTable.cache[1229] = decodeString(2716,12844);
  StringTable.cache[1230] = decodeString(2719,-4242);
  StringTable.cache[1231] = decodeString(2718,-9645);
  StringTable.cache[1232] = decodeString(2689,-23356);
  StringTable.cache[1233] = decodeString(2688,-20720);
  StringTable.cache[1234] = decodeString(2691,19651);
  StringTable.cache[1235] = decodeString(2690,27341);
  StringTable.cache[1236] = decodeString(2693,32529);
  StringTable.cache[1237] = decodeString(2692,-10242);
  StringTable.cache[1238] = decodeString(2695,-26882);
  StringTable.cache[1239] = decodeString(2694,-25365);
  StringTable.cache[1240] = decodeString(2697,2911);
  StringTable.cache[1241] = decodeString(2696,18693);
  StringTable.cache[1242] = decodeString(2699,6656);
  StringTable.cache[1243] = decodeString(2698,28554);
  StringTable.cache[1244] = decodeString(2701,23577);
  StringTable.cache[1245] = decodeString(2700,7759);
  StringTable.cache[1246] = decodeString(2703,8790);
  StringTable.cache[1247] = decodeString(2702,438);
  StringTable.cache[1248] = decodeString(2737,-23631);
  StringTable.cache[1249] = decodeString(2736,4377);
  StringTable.cache[1250] = decodeString(2739,-12138);
  StringTable.cache[1251] = decodeString(2738,658);
  StringTable.cache[1252] = decodeString(2741,-30046);
  StringTable.cache[1253] = decodeString(2740,-3379);
  StringTable.cache[1254] = decodeString(2743,20486);
  StringTable.cache[1255] = decodeString(2742,5335);
  StringTable.cache[1256] = decodeString(2745,-26571);
  StringTable.cache[1257] = decodeString(2744,15880);
  StringTable.cache[1258] = decodeString(2747,28958);
  StringTable.cache[1259] = decodeString(2746,31170);
  StringTable.cache[1260] = decodeString(2749,8584);
  StringTable.cache[1261] = decodeString(2748,-20588);
  StringTable.cache[1262] = decodeString(2751,-23452);
  StringTable.cache[1263] = decodeString(2750,7901);
  StringTable.cache[1264] = decodeString(2721,-952);
  StringTable.cache[1265] = decodeString(2720,-11796);
  StringTable.cache[1266] = decodeString(2723,-21561);
  StringTable.cache[1267] = decodeString(2722,2301);
  StringTable.cache[1268] = decodeString(2725,26438);
  StringTable.cache[1269] = decodeString(2724,1411);
  StringTable.cache[1270] = decodeString(2727,29535);
  StringTable.cache[1271] = decodeString(2726,-17894);
  StringTable.cache[1272] = decodeString(2729,-10573);
  StringTable.cache[1273] = decodeString(2728,-6857);
  StringTable.cache[1274] = decodeString(2731,-26964);
  StringTable.cache[1275] = decodeString(2730,14422);
  StringTable.cache[1276] = decodeString(2733,-12038);
  StringTable.cache[1277] = decodeString(2732,25743);
  StringTable.cache[1278] = decodeString(2735,-30060);
  StringTable.cache[1279] = decodeString(2734,-15044);
  // 2897 is 0xb51, and 0xb51 ^ 0xe51 = 0x500 = 1280.
  StringTable.cache[1280] = decodeString(2897,-31089);
  StringTable.cache[1281] = decodeString(2896,20259);
  StringTable.cache[1282] = decodeString(2899,-17697);
  StringTable.cache[1283] = decodeString(2898,-10322);
  StringTable.cache[1284] = decodeString(2901,-21356);
  StringTable.cache[1285] = decodeString(2900,-4871);
  StringTable.cache[1286] = decodeString(2903,3424);
  StringTable.cache[1287] = decodeString(2902,-27945);
  StringTable.cache[1288] = decodeString(2905,-11738);
  StringTable.cache[1289] = decodeString(2904,11014);
  StringTable.cache[1290] = decodeString(2907,-30633);
  StringTable.cache[1291] = decodeString(2906,5431);
  StringTable.cache[1292] = decodeString(2909,3012);
  StringTable.cache[1293] = decodeString(2908,-23208);
  StringTable.cache[1294] = decodeString(2911,27412);
  StringTable.cache[1295] = decodeString(2910,12324);
  StringTable.cache[1296] = decodeString(2881,-3407);
  StringTable.cache[1297] = decodeString(2880,2472);
  StringTable.cache[1298] = decodeString(2883,-11592);
  StringTable.cache[1299] = decodeString(2882,14921);
  StringTable.cache[1300] = decodeString(2885,-30143);
  StringTable.cache[1301] = decodeString(2884,-2946);
  StringTable.cache[1302] = decodeString(2887,-6159);
  StringTable.cache[1303] = decodeString(2886,-31493);
  StringTable.cache[1304] = decodeString(2889,16901);
  StringTable.cache[1305] = decodeString(2888,-886);
  StringTable.cache[1306] = decodeString(2891,-17314);
  StringTable.cache[1307] = decodeString(2890,-31056);
  StringTable.cache[1308] = decodeString(2893,11649);
  StringTable.cache[1309] = decodeString(2892,-10550);
  StringTable.cache[1310] = decodeString(2895,89);
  StringTable.cache[1311] = decodeString(2894,-27725);
  StringTable.cache[1312] = decodeString(2929,23406);
  StringTable.cache[1313] = decodeString(2928,4634);
  StringTable.cache[1314] = decodeString(2931,-4613);
  StringTable.cache[1315] = decodeString(2930,32200);
  StringTable.cache[1316] = decodeString(2933,6562);
  StringTable.cache[1317] = decodeString(2932,-8442);
  StringTable.cache[1318] = decodeString(2935,-11585);
  StringTable.cache[1319] = decodeString(2934,14712);
  StringTable.cache[1320] = decodeString(2937,-19153);
  StringTable.cache[1321] = decodeString(2936,8314);
  StringTable.cache[1322] = decodeString(2939,10940);
  StringTable.cache[1323] = decodeString(2938,20149);
  StringTable.cache[1324] = decodeString(2941,-29717);
  StringTable.cache[1325] = decodeString(2940,-18286);
  StringTable.cache[1326] = decodeString(2943,6374);
  StringTable.cache[1327] = decodeString(2942,-18452);
  StringTable.cache[1328] = decodeString(2913,24546);
  StringTable.cache[1329] = decodeString(2912,-24295);
  StringTable.cache[1330] = decodeString(2915,20897);
  StringTable.cache[1331] = decodeString(2914,2929);
  StringTable.cache[1332] = decodeString(2917,3782);
  StringTable.cache[1333] = decodeString(2916,-539);
  StringTable.cache[1334] = decodeString(2919,31618);
  StringTable.cache[1335] = decodeString(2918,-15642);
  StringTable.cache[1336] = decodeString(2921,28563);
  StringTable.cache[1337] = decodeString(2920,28263);
  StringTable.cache[1338] = decodeString(2923,12584);
  StringTable.cache[1339] = decodeString(2922,-15002);
  StringTable.cache[1340] = decodeString(2925,-31547);
  StringTable.cache[1341] = decodeString(2924,28238);
  StringTable.cache[1342] = decodeString(2927,20360);
  StringTable.cache[1343] = decodeString(2926,18196);
  StringTable.cache[1344] = decodeString(2833,32371);
  StringTable.cache[1345] = decodeString(2832,-22599);
  StringTable.cache[1346] = decodeString(2835,-27799);
  StringTable.cache[1347] = decodeString(2834,-12583);
  StringTable.cache[1348] = decodeString(2837,-13987);
  StringTable.cache[1349] = decodeString(2836,30764);
  StringTable.cache[1350] = decodeString(2839,32529);
  StringTable.cache[1351] = decodeString(2838,-22707);
  StringTable.cache[1352] = decodeString(2841,903);
  StringTable.cache[1353] = decodeString(2840,-22111);
  StringTable.cache[1354] = decodeString(2843,-8022);
  StringTable.cache[1355] = decodeString(2842,11996);
  StringTable.cache[1356] = decodeString(2845,22497);
  StringTable.cache[1357] = decodeString(2844,-23240);
  StringTable.cache[1358] = decodeString(2847,29655);
  StringTable.cache[1359] = decodeString(2846,-29107);
  StringTable.cache[1360] = decodeString(2817,-15676);
  StringTable.cache[1361] = decodeString(2816,9092);
  StringTable.cache[1362] = decodeString(2819,-9296);
  StringTable.cache[1363] = decodeString(2818,29163);
  StringTable.cache[1364] = decodeString(2821,17340);
  StringTable.cache[1365] = decodeString(2820,-23930);
  StringTable.cache[1366] = decodeString(2823,-22969);
  StringTable.cache[1367] = decodeString(2822,23038);
  StringTable.cache[1368] = decodeString(2825,-1043);
  StringTable.cache[1369] = decodeString(2824,-20907);
  StringTable.cache[1370] = decodeString(2827,11555);
  StringTable.cache[1371] = decodeString(2826,14929);
  StringTable.cache[1372] = decodeString(2829,32274);
  StringTable.cache[1373] = decodeString(2828,6850);
  StringTable.cache[1374] = decodeString(2831,9845);
  StringTable.cache[1375] = decodeString(2830,18401);
  StringTable.cache[1376] = decodeString(2865,-7922);
  StringTable.cache[1377] = decodeString(2864,-11288);
  StringTable.cache[1378] = decodeString(2867,-17454);
  StringTable.cache[1379] = decodeString(2866,-7811);
  StringTable.cache[1380] = decodeString(2869,-12275);
  StringTable.cache[1381] = decodeString(2868,-5857);
  StringTable.cache[1382] = decodeString(2871,-16887);
  StringTable.cache[1383] = decodeString(2870,13753);
  StringTable.cache[1384] = decodeString(2873,-10354);
  StringTable.cache[1385] = decodeString(2872,-7700);
  StringTable.cache[1386] = decodeString(2875,-14990);
  StringTable.cache[1387] = decodeString(2874,-19018);
  StringTable.cache[1388] = decodeString(2877,-29742);
  StringTable.cache[1389] = decodeString(2876,-13522);
  StringTable.cache[1390] = decodeString(2879,-21991);
  StringTable.cache[1391] = decodeString(2878,-14428);
  StringTable.cache[1392] = decodeString(2849,31325);
  StringTable.cache[1393] = decodeString(2848,-4226);
  StringTable.cache[1394] = decodeString(2851,-23459);
  StringTable.cache[1395] = decodeString(2850,-15129);
  StringTable.cache[1396] = decodeString(2853,-1277);
  StringTable.cache[1397] = decodeString(2852,14463);
  StringTable.cache[1398] = decodeString(2855,-28164);
  StringTable.cache[1399] = decodeString(2854,5648);
  StringTable.cache[1400] = decodeString(2857,20609);
  StringTable.cache[1401] = decodeString(2856,-3675);
  StringTable.cache[1402] = decodeString(2859,31347);
  StringTable.cache[1403] = decodeString(2858,19052);
  StringTable.cache[1404] = decodeString(2861,24764);
  StringTable.cache[1405] = decodeString(2860,20955);
  StringTable.cache[1406] = decodeString(2863,-7590);
  StringTable.cache[1407] = decodeString(2862,4101);
  StringTable.cache[1408] = decodeString(3025,-7626);
  StringTable.cache[1409] = decodeString(3024,-4986);
  StringTable.cache[1410] = decodeString(3027,-16218);
  StringTable.cache[1411] = decodeString(3026,-8741);
  StringTable.cache[1412] = decodeString(3029,-14560);
  StringTable.cache[1413] = decodeString(3028,6797);
  StringTable.cache[1414] = decodeString(3031,24677);
  StringTable.cache[1415] = decodeString(3030,10954);
  StringTable.cache[1416] = decodeString(3033,-14426);
  StringTable.cache[1417] = decodeString(3032,-24532);
  StringTable.cache[1418] = decodeString(3035,-12791);
  StringTable.cache[1419] = decodeString(3034,810);
  StringTable.cache[1420] = decodeString(3037,13579);
  StringTable.cache[1421] = decodeString(3036,12266);
  StringTable.cache[1422] = decodeString(3039,-27298);
  StringTable.cache[1423] = decodeString(3038,13308);
  StringTable.cache[1424] = decodeString(3009,-21061);
  StringTable.cache[1425] = decodeString(3008,1497);
  StringTable.cache[1426] = decodeString(3011,-22688);
  StringTable.cache[1427] = decodeString(3010,-2057);
  StringTable.cache[1428] = decodeString(3013,16069);
  StringTable.cache[1429] = decodeString(3012,17780);
  StringTable.cache[1430] = decodeString(3015,22398);
  StringTable.cache[1431] = decodeString(3014,23160);
  StringTable.cache[1432] = decodeString(3017,9282);
  StringTable.cache[1433] = decodeString(3016,20736);
  StringTable.cache[1434] = decodeString(3019,-2359);
  StringTable.cache[1435] = decodeString(3018,27256);
  StringTable.cache[1436] = decodeString(3021,-4659);
  StringTable.cache[1437] = decodeString(3020,16008);
  StringTable.cache[1438] = decodeString(3023,-16359);
  StringTable.cache[1439] = decodeString(3022,31121);
  StringTable.cache[1440] = decodeString(3057,-15277);
  StringTable.cache[1441] = decodeString(3056,16009);
  StringTable.cache[1442] = decodeString(3059,24439);
  StringTable.cache[1443] = decodeString(3058,31775);
  StringTable.cache[1444] = decodeString(3061,-3226);
  StringTable.cache[1445] = decodeString(3060,20002);
  StringTable.cache[1446] = decodeString(3063,-24563);
  StringTable.cache[1447] = decodeString(3062,-6129);
  StringTable.cache[1448] = decodeString(3065,-21607);
  StringTable.cache[1449] = decodeString(3064,21855);
  StringTable.cache[1450] = decodeString(3067,-6471);
  StringTable.cache[1451] = decodeString(3066,-7990);
  StringTable.cache[1452] = decodeString(3069,21322);
  StringTable.cache[1453] = decodeString(3068,-9378);
  StringTable.cache[1454] = decodeString(3071,27319);
  StringTable.cache[1455] = decodeString(3070,-1147);
  StringTable.cache[1456] = decodeString(3041,-21199);
  StringTable.cache[1457] = decodeString(3040,9731);
  StringTable.cache[1458] = decodeString(3043,29502);
  StringTable.cache[1459] = decodeString(3042,27010);
  StringTable.cache[1460] = decodeString(3045,18422);
  StringTable.cache[1461] = decodeString(3044,30039);
  StringTable.cache[1462] = decodeString(3047,-17960);
  StringTable.cache[1463] = decodeString(3046,9790);
  StringTable.cache[1464] = decodeString(3049,31183);
  StringTable.cache[1465] = decodeString(3048,-30813);
  StringTable.cache[1466] = decodeString(3051,-828);
  StringTable.cache[1467] = decodeString(3050,17138);
  StringTable.cache[1468] = decodeString(3053,-9147);
  StringTable.cache[1469] = decodeString(3052,15771);
  StringTable.cache[1470] = decodeString(3055,-20035);
  StringTable.cache[1471] = decodeString(3054,20654);
  StringTable.cache[1472] = decodeString(2961,-26733);
  StringTable.cache[1473] = decodeString(2960,14815);
  StringTable.cache[1474] = decodeString(2963,-8357);
  StringTable.cache[1475] = decodeString(2962,-2956);
  StringTable.cache[1476] = decodeString(2965,20261);
  StringTable.cache[1477] = decodeString(2964,-14468);
  StringTable.cache[1478] = decodeString(2967,-5195);
  StringTable.cache[1479] = decodeString(2966,29376);
  StringTable.cache[1480] = decodeString(2969,31032);
  StringTable.cache[1481] = decodeString(2968,-18613);
  StringTable.cache[1482] = decodeString(2971,-4982);
  StringTable.cache[1483] = decodeString(2970,-9162);
  StringTable.cache[1484] = decodeString(2973,17271);
  StringTable.cache[1485] = decodeString(2972,17664);
  StringTable.cache[1486] = decodeString(2975,1531);
  StringTable.cache[1487] = decodeString(2974,-27266);
  StringTable.cache[1488] = decodeString(2945,14482);
  StringTable.cache[1489] = decodeString(2944,-18404);
  StringTable.cache[1490] = decodeString(2947,9481);
  StringTable.cache[1491] = decodeString(2946,-15853);
  StringTable.cache[1492] = decodeString(2949,-23550);
  StringTable.cache[1493] = decodeString(2948,-8827);
  StringTable.cache[1494] = decodeString(2951,-11940);
  StringTable.cache[1495] = decodeString(2950,-23855);
  StringTable.cache[1496] = decodeString(2953,22371);
  StringTable.cache[1497] = decodeString(2952,6395);
  StringTable.cache[1498] = decodeString(2955,-6545);
  StringTable.cache[1499] = decodeString(2954,7235);
  StringTable.cache[1500] = decodeString(2957,-3059);
  StringTable.cache[1501] = decodeString(2956,13608);
  StringTable.cache[1502] = decodeString(2959,-14990);
  StringTable.cache[1503] = decodeString(2958,-3423);
  StringTable.cache[1504] = decodeString(2993,8256);
  StringTable.cache[1505] = decodeString(2992,32305);
  StringTable.cache[1506] = decodeString(2995,20578);
  StringTable.cache[1507] = decodeString(2994,-14130);
  StringTable.cache[1508] = decodeString(2997,6578);
  StringTable.cache[1509] = decodeString(2996,-22428);
  StringTable.cache[1510] = decodeString(2999,19494);
  StringTable.cache[1511] = decodeString(2998,-13376);
  StringTable.cache[1512] = decodeString(3001,28179);
  StringTable.cache[1513] = decodeString(3000,3277);
  StringTable.cache[1514] = decodeString(3003,-2034);
  StringTable.cache[1515] = decodeString(3002,-31334);
  StringTable.cache[1516] = decodeString(3005,10585);
  StringTable.cache[1517] = decodeString(3004,11053);
  StringTable.cache[1518] = decodeString(3007,-21608);
  StringTable.cache[1519] = decodeString(3006,9583);
  StringTable.cache[1520] = decodeString(2977,-8838);
  StringTable.cache[1521] = decodeString(2976,-1953);
  StringTable.cache[1522] = decodeString(2979,-23730);
  StringTable.cache[1523] = decodeString(2978,21568);
  StringTable.cache[1524] = decodeString(2981,-18979);
  StringTable.cache[1525] = decodeString(2980,-14494);
  StringTable.cache[1526] = decodeString(2983,12831);
  StringTable.cache[1527] = decodeString(2982,6435);
  StringTable.cache[1528] = decodeString(2985,-20511);
  StringTable.cache[1529] = decodeString(2984,15608);
  StringTable.cache[1530] = decodeString(2987,16249);
  StringTable.cache[1531] = decodeString(2986,22772);
  StringTable.cache[1532] = decodeString(2989,-6257);
  StringTable.cache[1533] = decodeString(2988,1289);
  StringTable.cache[1534] = decodeString(2991,-26986);
  StringTable.cache[1535] = decodeString(2990,12051);
  // 2129 is 0x851, and 0x851 ^ 0xe51 = 0x600 = 1536. Seed 81 again has a zero high byte.
  StringTable.cache[1536] = decodeString(2129,81);
  StringTable.cache[1537] = decodeString(2128,5574);
  StringTable.cache[1538] = decodeString(2131,16535);
  StringTable.cache[1539] = decodeString(2130,-19227);
  StringTable.cache[1540] = decodeString(2133,-3168);
  StringTable.cache[1541] = decodeString(2132,24458);
  StringTable.cache[1542] = decodeString(2135,19712);
  StringTable.cache[1543] = decodeString(2134,-16888);
  StringTable.cache[1544] = decodeString(2137,-31041);
  StringTable.cache[1545] = decodeString(2136,-11932);
  StringTable.cache[1546] = decodeString(2139,-28912);
  StringTable.cache[1547] = decodeString(2138,31228);
  StringTable.cache[1548] = decodeString(2141,20035);
  StringTable.cache[1549] = decodeString(2140,-13564);
  StringTable.cache[1550] = decodeString(2143,-7013);
  StringTable.cache[1551] = decodeString(2142,-18362);
  StringTable.cache[1552] = decodeString(2113,-1729);
  StringTable.cache[1553] = decodeString(2112,-166);
  StringTable.cache[1554] = decodeString(2115,4681);
  StringTable.cache[1555] = decodeString(2114,-4598);
  StringTable.cache[1556] = decodeString(2117,-15452);
  StringTable.cache[1557] = decodeString(2116,-31487);
  StringTable.cache[1558] = decodeString(2119,10893);
  StringTable.cache[1559] = decodeString(2118,23850);
  StringTable.cache[1560] = decodeString(2121,-19114);
  StringTable.cache[1561] = decodeString(2120,-4962);
  StringTable.cache[1562] = decodeString(2123,15000);
  StringTable.cache[1563] = decodeString(2122,9521);
  StringTable.cache[1564] = decodeString(2125,-24611);
  StringTable.cache[1565] = decodeString(2124,-29951);
  StringTable.cache[1566] = decodeString(2127,23402);
  StringTable.cache[1567] = decodeString(2126,16745);
  StringTable.cache[1568] = decodeString(2161,-32091);
  StringTable.cache[1569] = decodeString(2160,-25995);
  StringTable.cache[1570] = decodeString(2163,-24041);
  StringTable.cache[1571] = decodeString(2162,30977);
  StringTable.cache[1572] = decodeString(2165,-6446);
  StringTable.cache[1573] = decodeString(2164,-26414);
  StringTable.cache[1574] = decodeString(2167,-32742);
  StringTable.cache[1575] = decodeString(2166,-11696);
  StringTable.cache[1576] = decodeString(2169,26450);
  StringTable.cache[1577] = decodeString(2168,2173);
  StringTable.cache[1578] = decodeString(2171,-15569);
  StringTable.cache[1579] = decodeString(2170,-29258);
  StringTable.cache[1580] = decodeString(2173,27556);
  StringTable.cache[1581] = decodeString(2172,6438);
  StringTable.cache[1582] = decodeString(2175,-31797);
  StringTable.cache[1583] = decodeString(2174,28794);
  StringTable.cache[1584] = decodeString(2145,32159);
  StringTable.cache[1585] = decodeString(2144,19377);
  StringTable.cache[1586] = decodeString(2147,19488);
  StringTable.cache[1587] = decodeString(2146,-6810);
  StringTable.cache[1588] = decodeString(2149,4408);
  StringTable.cache[1589] = decodeString(2148,-20165);
  StringTable.cache[1590] = decodeString(2151,-12060);
  StringTable.cache[1591] = decodeString(2150,7534);
  StringTable.cache[1592] = decodeString(2153,4452);
  StringTable.cache[1593] = decodeString(2152,-25298);
  StringTable.cache[1594] = decodeString(2155,-9277);
  StringTable.cache[1595] = decodeString(2154,-11809);
  StringTable.cache[1596] = decodeString(2157,27560);
  StringTable.cache[1597] = decodeString(2156,22655);
  StringTable.cache[1598] = decodeString(2159,26921);
  StringTable.cache[1599] = decodeString(2158,121);
  StringTable.cache[1600] = decodeString(2065,-8586);
  StringTable.cache[1601] = decodeString(2064,7219);
  StringTable.cache[1602] = decodeString(2067,9044);
  StringTable.cache[1603] = decodeString(2066,28964);
  StringTable.cache[1604] = decodeString(2069,4344);
  StringTable.cache[1605] = decodeString(2068,12639);
  StringTable.cache[1606] = decodeString(2071,-25060);
  StringTable.cache[1607] = decodeString(2070,-25655);
  StringTable.cache[1608] = decodeString(2073,4603);
  StringTable.cache[1609] = decodeString(2072,1346);
  StringTable.cache[1610] = decodeString(2075,14178);
  StringTable.cache[1611] = decodeString(2074,17352);
  StringTable.cache[1612] = decodeString(2077,-23505);
  StringTable.cache[1613] = decodeString(2076,1496);
  StringTable.cache[1614] = decodeString(2079,16444);
  StringTable.cache[1615] = decodeString(2078,-25822);
  StringTable.cache[1616] = decodeString(2049,-19544);
  StringTable.cache[1617] = decodeString(2048,27003);
  StringTable.cache[1618] = decodeString(2051,-10203);
  StringTable.cache[1619] = decodeString(2050,-28624);
  StringTable.cache[1620] = decodeString(2053,-7389);
  StringTable.cache[1621] = decodeString(2052,-13577);
  StringTable.cache[1622] = decodeString(2055,25963);
  StringTable.cache[1623] = decodeString(2054,-13891);
  StringTable.cache[1624] = decodeString(2057,20097);
  StringTable.cache[1625] = decodeString(2056,-10961);
  StringTable.cache[1626] = decodeString(2059,1149);
  StringTable.cache[1627] = decodeString(2058,-21933);
  StringTable.cache[1628] = decodeString(2061,-16543);
  StringTable.cache[1629] = decodeString(2060,26608);
  StringTable.cache[1630] = decodeString(2063,-2058);
  StringTable.cache[1631] = decodeString(2062,26221);
  StringTable.cache[1632] = decodeString(2097,1779);
  StringTable.cache[1633] = decodeString(2096,16947);
  StringTable.cache[1634] = decodeString(2099,-18093);
  StringTable.cache[1635] = decodeString(2098,535);
  StringTable.cache[1636] = decodeString(2101,-31280);
  StringTable.cache[1637] = decodeString(2100,10151);
  StringTable.cache[1638] = decodeString(2103,27402);
  StringTable.cache[1639] = decodeString(2102,-22823);
  StringTable.cache[1640] = decodeString(2105,-30880);
  StringTable.cache[1641] = decodeString(2104,-26798);
  StringTable.cache[1642] = decodeString(2107,11940);
  StringTable.cache[1643] = decodeString(2106,-31318);
  StringTable.cache[1644] = decodeString(2109,22059);
  StringTable.cache[1645] = decodeString(2108,12151);
  StringTable.cache[1646] = decodeString(2111,-8437);
  StringTable.cache[1647] = decodeString(2110,14955);
  StringTable.cache[1648] = decodeString(2081,-2088);
  StringTable.cache[1649] = decodeString(2080,-1284);
  StringTable.cache[1650] = decodeString(2083,-7751);
  StringTable.cache[1651] = decodeString(2082,5179);
  StringTable.cache[1652] = decodeString(2085,-26748);
  StringTable.cache[1653] = decodeString(2084,10047);
  StringTable.cache[1654] = decodeString(2087,-5621);
  StringTable.cache[1655] = decodeString(2086,11973);
  StringTable.cache[1656] = decodeString(2089,21616);
  StringTable.cache[1657] = decodeString(2088,17741);
  StringTable.cache[1658] = decodeString(2091,-1219);
  StringTable.cache[1659] = decodeString(2090,25170);
  StringTable.cache[1660] = decodeString(2093,-28800);
  StringTable.cache[1661] = decodeString(2092,22347);
  StringTable.cache[1662] = decodeString(2095,-22414);
  StringTable.cache[1663] = decodeString(2094,-15695);
  StringTable.cache[1664] = decodeString(2257,21846);
  StringTable.cache[1665] = decodeString(2256,-21254);
  StringTable.cache[1666] = decodeString(2259,-24284);
  StringTable.cache[1667] = decodeString(2258,-16592);
  StringTable.cache[1668] = decodeString(2261,-12157);
  StringTable.cache[1669] = decodeString(2260,-3107);
  StringTable.cache[1670] = decodeString(2263,-23924);
  StringTable.cache[1671] = decodeString(2262,20747);
  StringTable.cache[1672] = decodeString(2265,24870);
  StringTable.cache[1673] = decodeString(2264,-10720);
  StringTable.cache[1674] = decodeString(2267,29425);
  StringTable.cache[1675] = decodeString(2266,19583);
  StringTable.cache[1676] = decodeString(2269,22549);
  StringTable.cache[1677] = decodeString(2268,-3099);
  StringTable.cache[1678] = decodeString(2271,2795);
  StringTable.cache[1679] = decodeString(2270,-12411);
  StringTable.cache[1680] = decodeString(2241,-11310);
  StringTable.cache[1681] = decodeString(2240,-10228);
  StringTable.cache[1682] = decodeString(2243,-31294);
  StringTable.cache[1683] = decodeString(2242,-3390);
  StringTable.cache[1684] = decodeString(2245,8941);
  StringTable.cache[1685] = decodeString(2244,-23005);
  StringTable.cache[1686] = decodeString(2247,2640);
  StringTable.cache[1687] = decodeString(2246,2795);
  StringTable.cache[1688] = decodeString(2249,-3469);
  StringTable.cache[1689] = decodeString(2248,-23268);
  StringTable.cache[1690] = decodeString(2251,15092);
  StringTable.cache[1691] = decodeString(2250,10305);
  StringTable.cache[1692] = decodeString(2253,9983);
  StringTable.cache[1693] = decodeString(2252,22618);
  StringTable.cache[1694] = decodeString(2255,29477);
  StringTable.cache[1695] = decodeString(2254,-14763);
  StringTable.cache[1696] = decodeString(2289,-31989);
  StringTable.cache[1697] = decodeString(2288,18643);
  StringTable.cache[1698] = decodeString(2291,-22725);
  StringTable.cache[1699] = decodeString(2290,-23421);
  StringTable.cache[1700] = decodeString(2293,7794);
  StringTable.cache[1701] = decodeString(2292,20422);
  StringTable.cache[1702] = decodeString(2295,2160);
  StringTable.cache[1703] = decodeString(2294,3836);
  StringTable.cache[1704] = decodeString(2297,21361);
  StringTable.cache[1705] = decodeString(2296,-4197);
  StringTable.cache[1706] = decodeString(2299,-32149);
  StringTable.cache[1707] = decodeString(2298,24516);
  StringTable.cache[1708] = decodeString(2301,15165);
  StringTable.cache[1709] = decodeString(2300,-29284);
  StringTable.cache[1710] = decodeString(2303,17163);
  StringTable.cache[1711] = decodeString(2302,-25319);
  StringTable.cache[1712] = decodeString(2273,-14188);
  StringTable.cache[1713] = decodeString(2272,19352);
  StringTable.cache[1714] = decodeString(2275,14324);
  StringTable.cache[1715] = decodeString(2274,26503);
  StringTable.cache[1716] = decodeString(2277,4126);
  StringTable.cache[1717] = decodeString(2276,-30530);
  StringTable.cache[1718] = decodeString(2279,-7171);
  StringTable.cache[1719] = decodeString(2278,-22456);
  StringTable.cache[1720] = decodeString(2281,-9595);
  StringTable.cache[1721] = decodeString(2280,-835);
  StringTable.cache[1722] = decodeString(2283,253);
  StringTable.cache[1723] = decodeString(2282,-12635);
  StringTable.cache[1724] = decodeString(2285,-19080);
  StringTable.cache[1725] = decodeString(2284,-17719);
  StringTable.cache[1726] = decodeString(2287,-10097);
  StringTable.cache[1727] = decodeString(2286,-7954);
  StringTable.cache[1728] = decodeString(2193,19715);
  StringTable.cache[1729] = decodeString(2192,21009);
  StringTable.cache[1730] = decodeString(2195,15827);
  StringTable.cache[1731] = decodeString(2194,263);
  StringTable.cache[1732] = decodeString(2197,28913);
  StringTable.cache[1733] = decodeString(2196,-9394);
  StringTable.cache[1734] = decodeString(2199,24167);
  StringTable.cache[1735] = decodeString(2198,7209);
  StringTable.cache[1736] = decodeString(2201,18886);
  StringTable.cache[1737] = decodeString(2200,-4753);
  StringTable.cache[1738] = decodeString(2203,23317);
  StringTable.cache[1739] = decodeString(2202,-18695);
  StringTable.cache[1740] = decodeString(2205,18365);
  StringTable.cache[1741] = decodeString(2204,29511);
  StringTable.cache[1742] = decodeString(2207,27874);
  StringTable.cache[1743] = decodeString(2206,-6610);
  StringTable.cache[1744] = decodeString(2177,-19225);
  StringTable.cache[1745] = decodeString(2176,-3321);
  StringTable.cache[1746] = decodeString(2179,32051);
  StringTable.cache[1747] = decodeString(2178,-30140);
  StringTable.cache[1748] = decodeString(2181,5003);
  StringTable.cache[1749] = decodeString(2180,-15466);
  StringTable.cache[1750] = decodeString(2183,30247);
  StringTable.cache[1751] = decodeString(2182,27856);
  StringTable.cache[1752] = decodeString(2185,16984);
  StringTable.cache[1753] = decodeString(2184,-14300);
  StringTable.cache[1754] = decodeString(2187,-30954);
  StringTable.cache[1755] = decodeString(2186,32248);
  StringTable.cache[1756] = decodeString(2189,13558);
  StringTable.cache[1757] = decodeString(2188,-23651);
  StringTable.cache[1758] = decodeString(2191,-31510);
  StringTable.cache[1759] = decodeString(2190,-27299);
  StringTable.cache[1760] = decodeString(2225,-19207);
  StringTable.cache[1761] = decodeString(2224,14827);
  StringTable.cache[1762] = decodeString(2227,-10117);
  StringTable.cache[1763] = decodeString(2226,-5244);
  StringTable.cache[1764] = decodeString(2229,-8770);
  StringTable.cache[1765] = decodeString(2228,-3709);
  StringTable.cache[1766] = decodeString(2231,-22629);
  StringTable.cache[1767] = decodeString(2230,30326);
  StringTable.cache[1768] = decodeString(2233,19519);
  StringTable.cache[1769] = decodeString(2232,-9630);
  StringTable.cache[1770] = decodeString(2235,5570);
  StringTable.cache[1771] = decodeString(2234,18490);
  StringTable.cache[1772] = decodeString(2237,17842);
  StringTable.cache[1773] = decodeString(2236,19472);
  StringTable.cache[1774] = decodeString(2239,28766);
  StringTable.cache[1775] = decodeString(2238,10318);
  StringTable.cache[1776] = decodeString(2209,-28518);
  StringTable.cache[1777] = decodeString(2208,-15463);
  StringTable.cache[1778] = decodeString(2211,-9188);
  StringTable.cache[1779] = decodeString(2210,-5265);
  StringTable.cache[1780] = decodeString(2213,12105);
  StringTable.cache[1781] = decodeString(2212,-8694);
  StringTable.cache[1782] = decodeString(2215,-5064);
  StringTable.cache[1783] = decodeString(2214,-27593);
  StringTable.cache[1784] = decodeString(2217,11625);
  StringTable.cache[1785] = decodeString(2216,-1588);
  StringTable.cache[1786] = decodeString(2219,-4055);
  StringTable.cache[1787] = decodeString(2218,-11774);
  StringTable.cache[1788] = decodeString(2221,27641);
  StringTable.cache[1789] = decodeString(2220,-29036);
  StringTable.cache[1790] = decodeString(2223,-30629);
  StringTable.cache[1791] = decodeString(2222,-32720);
  // 2385 is 0x951, and 0x951 ^ 0xe51 = 0x700 = 1792.
  StringTable.cache[1792] = decodeString(2385,-20672);
  StringTable.cache[1793] = decodeString(2384,-32423);
  StringTable.cache[1794] = decodeString(2387,8030);
  StringTable.cache[1795] = decodeString(2386,-27782);
  StringTable.cache[1796] = decodeString(2389,-10385);
  StringTable.cache[1797] = decodeString(2388,-22872);
  StringTable.cache[1798] = decodeString(2391,-20890);
  StringTable.cache[1799] = decodeString(2390,19807);
  StringTable.cache[1800] = decodeString(2393,8315);
  StringTable.cache[1801] = decodeString(2392,3026);
  StringTable.cache[1802] = decodeString(2395,6838);
  StringTable.cache[1803] = decodeString(2394,16443);
  StringTable.cache[1804] = decodeString(2397,-2518);
  StringTable.cache[1805] = decodeString(2396,-10779);
  StringTable.cache[1806] = decodeString(2399,5680);
  StringTable.cache[1807] = decodeString(2398,337);
  StringTable.cache[1808] = decodeString(2369,26392);
  StringTable.cache[1809] = decodeString(2368,13852);
  StringTable.cache[1810] = decodeString(2371,-31658);
  StringTable.cache[1811] = decodeString(2370,-21692);
  StringTable.cache[1812] = decodeString(2373,-23650);
  StringTable.cache[1813] = decodeString(2372,-24663);
  StringTable.cache[1814] = decodeString(2375,4662);
  StringTable.cache[1815] = decodeString(2374,-23159);
  StringTable.cache[1816] = decodeString(2377,-1948);
  StringTable.cache[1817] = decodeString(2376,1926);
  StringTable.cache[1818] = decodeString(2379,-12084);
  StringTable.cache[1819] = decodeString(2378,-19711);
  StringTable.cache[1820] = decodeString(2381,-28941);
  StringTable.cache[1821] = decodeString(2380,-29391);
  StringTable.cache[1822] = decodeString(2383,-6526);
  StringTable.cache[1823] = decodeString(2382,11246);
  StringTable.cache[1824] = decodeString(2417,-12686);
  StringTable.cache[1825] = decodeString(2416,30394);
  StringTable.cache[1826] = decodeString(2419,11938);
  StringTable.cache[1827] = decodeString(2418,-29971);
  StringTable.cache[1828] = decodeString(2421,-20176);
  StringTable.cache[1829] = decodeString(2420,22493);
  StringTable.cache[1830] = decodeString(2423,-5238);
  StringTable.cache[1831] = decodeString(2422,-7305);
  StringTable.cache[1832] = decodeString(2425,-26045);
  StringTable.cache[1833] = decodeString(2424,-5186);
  StringTable.cache[1834] = decodeString(2427,19494);
  StringTable.cache[1835] = decodeString(2426,-26710);
  StringTable.cache[1836] = decodeString(2429,25058);
  StringTable.cache[1837] = decodeString(2428,6914);
  StringTable.cache[1838] = decodeString(2431,8810);
  StringTable.cache[1839] = decodeString(2430,8503);
  StringTable.cache[1840] = decodeString(2401,-3953);
  StringTable.cache[1841] = decodeString(2400,-24392);
  StringTable.cache[1842] = decodeString(2403,23348);
  StringTable.cache[1843] = decodeString(2402,-25856);
  StringTable.cache[1844] = decodeString(2405,7149);
  StringTable.cache[1845] = decodeString(2404,-25266);
  StringTable.cache[1846] = decodeString(2407,-998);
  StringTable.cache[1847] = decodeString(2406,4346);
  StringTable.cache[1848] = decodeString(2409,10432);
  StringTable.cache[1849] = decodeString(2408,28585);
  StringTable.cache[1850] = decodeString(2411,26691);
  StringTable.cache[1851] = decodeString(2410,-24000);
  StringTable.cache[1852] = decodeString(2413,-14382);
  StringTable.cache[1853] = decodeString(2412,-4793);
  StringTable.cache[1854] = decodeString(2415,-22380);
  StringTable.cache[1855] = decodeString(2414,-24060);
  StringTable.cache[1856] = decodeString(2321,13689);
  StringTable.cache[1857] = decodeString(2320,-28358);
  StringTable.cache[1858] = decodeString(2323,21330);
  StringTable.cache[1859] = decodeString(2322,7495);
  StringTable.cache[1860] = decodeString(2325,-28958);
  StringTable.cache[1861] = decodeString(2324,-6545);
  StringTable.cache[1862] = decodeString(2327,-28041);
  StringTable.cache[1863] = decodeString(2326,-5774);
  StringTable.cache[1864] = decodeString(2329,-11760);
  // Seed 256 has low byte 0 and high byte 1, so k1 = 0 - k and k2 = 1 - k, each wrapped into 0 to
  // 255.
  StringTable.cache[1865] = decodeString(2328,256);
  StringTable.cache[1866] = decodeString(2331,-31715);
  StringTable.cache[1867] = decodeString(2330,-4907);
  StringTable.cache[1868] = decodeString(2333,26948);
  StringTable.cache[1869] = decodeString(2332,-28313);
  StringTable.cache[1870] = decodeString(2335,27433);
  StringTable.cache[1871] = decodeString(2334,12028);
  StringTable.cache[1872] = decodeString(2305,-22115);
  StringTable.cache[1873] = decodeString(2304,-19731);
  StringTable.cache[1874] = decodeString(2307,29399);
  StringTable.cache[1875] = decodeString(2306,-18863);
  StringTable.cache[1876] = decodeString(2309,-9332);
  StringTable.cache[1877] = decodeString(2308,27370);
  StringTable.cache[1878] = decodeString(2311,-10129);
  StringTable.cache[1879] = decodeString(2310,-27020);
  StringTable.cache[1880] = decodeString(2313,32161);
  StringTable.cache[1881] = decodeString(2312,9029);
  StringTable.cache[1882] = decodeString(2315,25901);
  StringTable.cache[1883] = decodeString(2314,30487);
  StringTable.cache[1884] = decodeString(2317,-8049);
  StringTable.cache[1885] = decodeString(2316,-6023);
  StringTable.cache[1886] = decodeString(2319,19649);
  StringTable.cache[1887] = decodeString(2318,25137);
  StringTable.cache[1888] = decodeString(2353,-27232);
  StringTable.cache[1889] = decodeString(2352,20638);
  StringTable.cache[1890] = decodeString(2355,-2466);
  StringTable.cache[1891] = decodeString(2354,-26326);
  StringTable.cache[1892] = decodeString(2357,5886);
  StringTable.cache[1893] = decodeString(2356,-31028);
  StringTable.cache[1894] = decodeString(2359,-16205);
  StringTable.cache[1895] = decodeString(2358,21141);
  StringTable.cache[1896] = decodeString(2361,-23844);
  StringTable.cache[1897] = decodeString(2360,15062);
  StringTable.cache[1898] = decodeString(2363,-6351);
  StringTable.cache[1899] = decodeString(2362,-16990);
  StringTable.cache[1900] = decodeString(2365,-22591);
  StringTable.cache[1901] = decodeString(2364,-999);
  StringTable.cache[1902] = decodeString(2367,8770);
  StringTable.cache[1903] = decodeString(2366,16118);
  StringTable.cache[1904] = decodeString(2337,-10019);
  StringTable.cache[1905] = decodeString(2336,-19138);
  StringTable.cache[1906] = decodeString(2339,5849);
  StringTable.cache[1907] = decodeString(2338,3420);
  StringTable.cache[1908] = decodeString(2341,-23981);
  StringTable.cache[1909] = decodeString(2340,-11170);
  StringTable.cache[1910] = decodeString(2343,21877);
  StringTable.cache[1911] = decodeString(2342,-31755);
  StringTable.cache[1912] = decodeString(2345,10466);
  StringTable.cache[1913] = decodeString(2344,-1983);
  StringTable.cache[1914] = decodeString(2347,32523);
  StringTable.cache[1915] = decodeString(2346,-32675);
  StringTable.cache[1916] = decodeString(2349,25671);
  StringTable.cache[1917] = decodeString(2348,12197);
  StringTable.cache[1918] = decodeString(2351,30706);
  StringTable.cache[1919] = decodeString(2350,-1412);
  StringTable.cache[1920] = decodeString(2513,32244);
  StringTable.cache[1921] = decodeString(2512,2576);
  StringTable.cache[1922] = decodeString(2515,27283);
  StringTable.cache[1923] = decodeString(2514,-4459);
  StringTable.cache[1924] = decodeString(2517,-31790);
  StringTable.cache[1925] = decodeString(2516,10227);
  StringTable.cache[1926] = decodeString(2519,17908);
  StringTable.cache[1927] = decodeString(2518,-26693);
  StringTable.cache[1928] = decodeString(2521,10993);
  StringTable.cache[1929] = decodeString(2520,47);
  StringTable.cache[1930] = decodeString(2523,-10545);
  StringTable.cache[1931] = decodeString(2522,-2571);
  StringTable.cache[1932] = decodeString(2525,14847);
  StringTable.cache[1933] = decodeString(2524,-17978);
  StringTable.cache[1934] = decodeString(2527,-6415);
  StringTable.cache[1935] = decodeString(2526,26186);
  StringTable.cache[1936] = decodeString(2497,-525);
  StringTable.cache[1937] = decodeString(2496,1591);
  StringTable.cache[1938] = decodeString(2499,-14622);
  StringTable.cache[1939] = decodeString(2498,5385);
  StringTable.cache[1940] = decodeString(2501,-10102);
  StringTable.cache[1941] = decodeString(2500,-727);
  StringTable.cache[1942] = decodeString(2503,31158);
  StringTable.cache[1943] = decodeString(2502,4386);
  StringTable.cache[1944] = decodeString(2505,9022);
  StringTable.cache[1945] = decodeString(2504,25044);
  StringTable.cache[1946] = decodeString(2507,25590);
  StringTable.cache[1947] = decodeString(2506,-14352);
  StringTable.cache[1948] = decodeString(2509,28414);
  StringTable.cache[1949] = decodeString(2508,13318);
  StringTable.cache[1950] = decodeString(2511,-20617);
  StringTable.cache[1951] = decodeString(2510,32543);
  StringTable.cache[1952] = decodeString(2545,-24177);
  StringTable.cache[1953] = decodeString(2544,21634);
  StringTable.cache[1954] = decodeString(2547,25386);
  StringTable.cache[1955] = decodeString(2546,-31669);
  StringTable.cache[1956] = decodeString(2549,-15141);
  StringTable.cache[1957] = decodeString(2548,27800);
  StringTable.cache[1958] = decodeString(2551,13800);
  StringTable.cache[1959] = decodeString(2550,-4329);
  StringTable.cache[1960] = decodeString(2553,1910);
  StringTable.cache[1961] = decodeString(2552,173);
  StringTable.cache[1962] = decodeString(2555,-2645);
  StringTable.cache[1963] = decodeString(2554,-22752);
  StringTable.cache[1964] = decodeString(2557,10181);
  StringTable.cache[1965] = decodeString(2556,17562);
  StringTable.cache[1966] = decodeString(2559,31997);
  StringTable.cache[1967] = decodeString(2558,-15386);
  StringTable.cache[1968] = decodeString(2529,31163);
  StringTable.cache[1969] = decodeString(2528,-28082);
  StringTable.cache[1970] = decodeString(2531,15707);
  StringTable.cache[1971] = decodeString(2530,28117);
  StringTable.cache[1972] = decodeString(2533,14131);
  StringTable.cache[1973] = decodeString(2532,21753);
  StringTable.cache[1974] = decodeString(2535,-12293);
  StringTable.cache[1975] = decodeString(2534,-28526);
  StringTable.cache[1976] = decodeString(2537,-2076);
  StringTable.cache[1977] = decodeString(2536,-26519);
  StringTable.cache[1978] = decodeString(2539,-6193);
  StringTable.cache[1979] = decodeString(2538,24139);
  StringTable.cache[1980] = decodeString(2541,21548);
  StringTable.cache[1981] = decodeString(2540,-12889);
  StringTable.cache[1982] = decodeString(2543,-19339);
  StringTable.cache[1983] = decodeString(2542,28363);
  StringTable.cache[1984] = decodeString(2449,18220);
  StringTable.cache[1985] = decodeString(2448,-24255);
  StringTable.cache[1986] = decodeString(2451,14134);
  StringTable.cache[1987] = decodeString(2450,-26963);
  StringTable.cache[1988] = decodeString(2453,-10162);
  StringTable.cache[1989] = decodeString(2452,30199);
  StringTable.cache[1990] = decodeString(2455,-31730);
  StringTable.cache[1991] = decodeString(2454,32037);
  StringTable.cache[1992] = decodeString(2457,-8373);
  StringTable.cache[1993] = decodeString(2456,30753);
  StringTable.cache[1994] = decodeString(2459,-20061);
  StringTable.cache[1995] = decodeString(2458,-16007);
  StringTable.cache[1996] = decodeString(2461,18488);
  StringTable.cache[1997] = decodeString(2460,-915);
  StringTable.cache[1998] = decodeString(2463,3207);
  StringTable.cache[1999] = decodeString(2462,-17502);
  StringTable.cache[2000] = decodeString(2433,-8401);
  StringTable.cache[2001] = decodeString(2432,-12190);
  StringTable.cache[2002] = decodeString(2435,19169);
  StringTable.cache[2003] = decodeString(2434,8227);
  StringTable.cache[2004] = decodeString(2437,23382);
  StringTable.cache[2005] = decodeString(2436,15605);
  StringTable.cache[2006] = decodeString(2439,32029);
  StringTable.cache[2007] = decodeString(2438,32533);
  StringTable.cache[2008] = decodeString(2441,2203);
  StringTable.cache[2009] = decodeString(2440,-30404);
  StringTable.cache[2010] = decodeString(2443,28778);
  StringTable.cache[2011] = decodeString(2442,-26615);
  StringTable.cache[2012] = decodeString(2445,26754);
  StringTable.cache[2013] = decodeString(2444,20841);
  StringTable.cache[2014] = decodeString(2447,-6344);
  StringTable.cache[2015] = decodeString(2446,22719);
  StringTable.cache[2016] = decodeString(2481,1251);
  StringTable.cache[2017] = decodeString(2480,3261);
  StringTable.cache[2018] = decodeString(2483,-31910);
  StringTable.cache[2019] = decodeString(2482,-12054);
  StringTable.cache[2020] = decodeString(2485,29162);
  StringTable.cache[2021] = decodeString(2484,15443);
  StringTable.cache[2022] = decodeString(2487,772);
  StringTable.cache[2023] = decodeString(2486,25438);
  StringTable.cache[2024] = decodeString(2489,9242);
  StringTable.cache[2025] = decodeString(2488,-6265);
  StringTable.cache[2026] = decodeString(2491,24895);
  StringTable.cache[2027] = decodeString(2490,3852);
  StringTable.cache[2028] = decodeString(2493,3886);
  StringTable.cache[2029] = decodeString(2492,-26753);
  StringTable.cache[2030] = decodeString(2495,-26373);
  StringTable.cache[2031] = decodeString(2494,3649);
  StringTable.cache[2032] = decodeString(2465,-14128);
  StringTable.cache[2033] = decodeString(2464,11938);
  StringTable.cache[2034] = decodeString(2467,29833);
  StringTable.cache[2035] = decodeString(2466,-3966);
  StringTable.cache[2036] = decodeString(2469,-26752);
  StringTable.cache[2037] = decodeString(2468,-4310);
  StringTable.cache[2038] = decodeString(2471,-13745);
  StringTable.cache[2039] = decodeString(2470,-15858);
  StringTable.cache[2040] = decodeString(2473,-32651);
  StringTable.cache[2041] = decodeString(2472,10864);
  StringTable.cache[2042] = decodeString(2475,16853);
  StringTable.cache[2043] = decodeString(2474,20088);
  StringTable.cache[2044] = decodeString(2477,-17003);
  StringTable.cache[2045] = decodeString(2476,-31304);
  StringTable.cache[2046] = decodeString(2479,-10807);
  StringTable.cache[2047] = decodeString(2478,-10717);
  // 1617 is 0x651, and 0x651 ^ 0xe51 = 0x800 = 2048.
  StringTable.cache[2048] = decodeString(1617,16582);
  StringTable.cache[2049] = decodeString(1616,18544);
  StringTable.cache[2050] = decodeString(1619,14858);
  StringTable.cache[2051] = decodeString(1618,16756);
  StringTable.cache[2052] = decodeString(1621,-8428);
  StringTable.cache[2053] = decodeString(1620,20420);
  StringTable.cache[2054] = decodeString(1623,27588);
  StringTable.cache[2055] = decodeString(1622,-31077);
  StringTable.cache[2056] = decodeString(1625,-11923);
  StringTable.cache[2057] = decodeString(1624,3888);
  StringTable.cache[2058] = decodeString(1627,22311);
  StringTable.cache[2059] = decodeString(1626,-974);
  StringTable.cache[2060] = decodeString(1629,26996);
  StringTable.cache[2061] = decodeString(1628,-21404);
  StringTable.cache[2062] = decodeString(1631,29693);
  StringTable.cache[2063] = decodeString(1630,-28654);
  StringTable.cache[2064] = decodeString(1601,5488);
  StringTable.cache[2065] = decodeString(1600,-4132);
  StringTable.cache[2066] = decodeString(1603,9396);
  StringTable.cache[2067] = decodeString(1602,-23791);
  StringTable.cache[2068] = decodeString(1605,-31993);
  StringTable.cache[2069] = decodeString(1604,-3417);
  StringTable.cache[2070] = decodeString(1607,-8028);
  StringTable.cache[2071] = decodeString(1606,10539);
  StringTable.cache[2072] = decodeString(1609,5484);
  StringTable.cache[2073] = decodeString(1608,14981);
  StringTable.cache[2074] = decodeString(1611,-11900);
  StringTable.cache[2075] = decodeString(1610,-528);
  StringTable.cache[2076] = decodeString(1613,13020);
  StringTable.cache[2077] = decodeString(1612,11262);
  StringTable.cache[2078] = decodeString(1615,29748);
  StringTable.cache[2079] = decodeString(1614,-32655);
  StringTable.cache[2080] = decodeString(1649,-31682);
  StringTable.cache[2081] = decodeString(1648,8794);
  StringTable.cache[2082] = decodeString(1651,-9259);
  StringTable.cache[2083] = decodeString(1650,307);
  StringTable.cache[2084] = decodeString(1653,1537);
  StringTable.cache[2085] = decodeString(1652,3987);
  StringTable.cache[2086] = decodeString(1655,-17595);
  StringTable.cache[2087] = decodeString(1654,26534);
  StringTable.cache[2088] = decodeString(1657,-16309);
  StringTable.cache[2089] = decodeString(1656,13632);
  StringTable.cache[2090] = decodeString(1659,30750);
  StringTable.cache[2091] = decodeString(1658,4056);
  StringTable.cache[2092] = decodeString(1661,16062);
  StringTable.cache[2093] = decodeString(1660,-27584);
  StringTable.cache[2094] = decodeString(1663,-22425);
  StringTable.cache[2095] = decodeString(1662,4547);
  StringTable.cache[2096] = decodeString(1633,9216);
  StringTable.cache[2097] = decodeString(1632,-815);
  StringTable.cache[2098] = decodeString(1635,509);
  StringTable.cache[2099] = decodeString(1634,-17859);
  StringTable.cache[2100] = decodeString(1637,-2377);
  StringTable.cache[2101] = decodeString(1636,16180);
  StringTable.cache[2102] = decodeString(1639,6162);
  StringTable.cache[2103] = decodeString(1638,-22598);
  StringTable.cache[2104] = decodeString(1641,-1764);
  StringTable.cache[2105] = decodeString(1640,-19322);
  StringTable.cache[2106] = decodeString(1643,-19433);
  StringTable.cache[2107] = decodeString(1642,10900);
  StringTable.cache[2108] = decodeString(1645,13925);
  StringTable.cache[2109] = decodeString(1644,-7848);
  StringTable.cache[2110] = decodeString(1647,343);
  StringTable.cache[2111] = decodeString(1646,9222);
  StringTable.cache[2112] = decodeString(1553,26894);
  StringTable.cache[2113] = decodeString(1552,4744);
  StringTable.cache[2114] = decodeString(1555,6454);
  StringTable.cache[2115] = decodeString(1554,-14687);
  StringTable.cache[2116] = decodeString(1557,32520);
  StringTable.cache[2117] = decodeString(1556,11469);
  StringTable.cache[2118] = decodeString(1559,-372);
  StringTable.cache[2119] = decodeString(1558,4295);
  StringTable.cache[2120] = decodeString(1561,-24184);
  StringTable.cache[2121] = decodeString(1560,23850);
  StringTable.cache[2122] = decodeString(1563,-3059);
  StringTable.cache[2123] = decodeString(1562,2661);
  StringTable.cache[2124] = decodeString(1565,22275);
  StringTable.cache[2125] = decodeString(1564,-31951);
  StringTable.cache[2126] = decodeString(1567,21262);
  StringTable.cache[2127] = decodeString(1566,-14167);
  StringTable.cache[2128] = decodeString(1537,-182);
  StringTable.cache[2129] = decodeString(1536,-32193);
  StringTable.cache[2130] = decodeString(1539,-4891);
  StringTable.cache[2131] = decodeString(1538,25007);
  StringTable.cache[2132] = decodeString(1541,-13252);
  StringTable.cache[2133] = decodeString(1540,-3427);
  StringTable.cache[2134] = decodeString(1543,16004);
  StringTable.cache[2135] = decodeString(1542,8392);
  StringTable.cache[2136] = decodeString(1545,826);
  StringTable.cache[2137] = decodeString(1544,11662);
  StringTable.cache[2138] = decodeString(1547,8557);
  StringTable.cache[2139] = decodeString(1546,-13697);
  StringTable.cache[2140] = decodeString(1549,29634);
  StringTable.cache[2141] = decodeString(1548,-11935);
  StringTable.cache[2142] = decodeString(1551,-13167);
  StringTable.cache[2143] = decodeString(1550,-18857);
  StringTable.cache[2144] = decodeString(1585,-30277);
  StringTable.cache[2145] = decodeString(1584,-29038);
  StringTable.cache[2146] = decodeString(1587,24475);
  StringTable.cache[2147] = decodeString(1586,-5415);
  StringTable.cache[2148] = decodeString(1589,-22658);
  StringTable.cache[2149] = decodeString(1588,-30108);
  StringTable.cache[2150] = decodeString(1591,-18623);
  StringTable.cache[2151] = decodeString(1590,-9630);
  StringTable.cache[2152] = decodeString(1593,-25897);
  StringTable.cache[2153] = decodeString(1592,-31071);
  StringTable.cache[2154] = decodeString(1595,-14505);
  StringTable.cache[2155] = decodeString(1594,-29519);
  StringTable.cache[2156] = decodeString(1597,-6527);
  StringTable.cache[2157] = decodeString(1596,-20916);
  StringTable.cache[2158] = decodeString(1599,17733);
  StringTable.cache[2159] = decodeString(1598,-6758);
  StringTable.cache[2160] = decodeString(1569,-18355);
  StringTable.cache[2161] = decodeString(1568,-21717);
  StringTable.cache[2162] = decodeString(1571,-32685);
  StringTable.cache[2163] = decodeString(1570,31286);
  StringTable.cache[2164] = decodeString(1573,16914);
  StringTable.cache[2165] = decodeString(1572,26896);
  StringTable.cache[2166] = decodeString(1575,-2206);
  StringTable.cache[2167] = decodeString(1574,-24575);
  StringTable.cache[2168] = decodeString(1577,-25140);
  StringTable.cache[2169] = decodeString(1576,21717);
  StringTable.cache[2170] = decodeString(1579,-27813);
  StringTable.cache[2171] = decodeString(1578,9774);
  StringTable.cache[2172] = decodeString(1581,5077);
  StringTable.cache[2173] = decodeString(1580,10288);
  StringTable.cache[2174] = decodeString(1583,-29022);
  StringTable.cache[2175] = decodeString(1582,-32625);
  // 1745 is 0x6d1, and 0x6d1 ^ 0xe51 = 0x880 = 2176.
  StringTable.cache[2176] = decodeString(1745,-27778);
  StringTable.cache[2177] = decodeString(1744,5343);
  StringTable.cache[2178] = decodeString(1747,-12868);
  StringTable.cache[2179] = decodeString(1746,-23877);
  StringTable.cache[2180] = decodeString(1749,-26448);
  StringTable.cache[2181] = decodeString(1748,24117);
  StringTable.cache[2182] = decodeString(1751,-20164);
  StringTable.cache[2183] = decodeString(1750,19748);
  StringTable.cache[2184] = decodeString(1753,-12032);
  StringTable.cache[2185] = decodeString(1752,-20127);
  StringTable.cache[2186] = decodeString(1755,11109);
  StringTable.cache[2187] = decodeString(1754,-7088);
  StringTable.cache[2188] = decodeString(1757,-5691);
  StringTable.cache[2189] = decodeString(1756,18857);
  StringTable.cache[2190] = decodeString(1759,-6395);
  StringTable.cache[2191] = decodeString(1758,-29130);
  StringTable.cache[2192] = decodeString(1729,6936);
  StringTable.cache[2193] = decodeString(1728,-10395);
  StringTable.cache[2194] = decodeString(1731,-21294);
  StringTable.cache[2195] = decodeString(1730,-30995);
  StringTable.cache[2196] = decodeString(1733,-15490);
  StringTable.cache[2197] = decodeString(1732,-20942);
  StringTable.cache[2198] = decodeString(1735,-20016);
  StringTable.cache[2199] = decodeString(1734,22036);
  StringTable.cache[2200] = decodeString(1737,28820);
  StringTable.cache[2201] = decodeString(1736,14998);
  StringTable.cache[2202] = decodeString(1739,-11499);
  StringTable.cache[2203] = decodeString(1738,16745);
  StringTable.cache[2204] = decodeString(1741,-30410);
  StringTable.cache[2205] = decodeString(1740,-14008);
  StringTable.cache[2206] = decodeString(1743,-20965);
  StringTable.cache[2207] = decodeString(1742,29147);
  StringTable.cache[2208] = decodeString(1777,-15545);
  StringTable.cache[2209] = decodeString(1776,32217);
  StringTable.cache[2210] = decodeString(1779,-7916);
  StringTable.cache[2211] = decodeString(1778,29457);
  StringTable.cache[2212] = decodeString(1781,25571);
  StringTable.cache[2213] = decodeString(1780,4274);
  StringTable.cache[2214] = decodeString(1783,29286);
  StringTable.cache[2215] = decodeString(1782,-3699);
  StringTable.cache[2216] = decodeString(1785,7747);
  StringTable.cache[2217] = decodeString(1784,-20106);
  StringTable.cache[2218] = decodeString(1787,-1204);
  StringTable.cache[2219] = decodeString(1786,-14351);
  StringTable.cache[2220] = decodeString(1789,-15305);
  StringTable.cache[2221] = decodeString(1788,29704);
  StringTable.cache[2222] = decodeString(1791,-22436);
  StringTable.cache[2223] = decodeString(1790,10785);
  StringTable.cache[2224] = decodeString(1761,-22879);
  StringTable.cache[2225] = decodeString(1760,-7063);
  StringTable.cache[2226] = decodeString(1763,23119);
  StringTable.cache[2227] = decodeString(1762,32423);
  StringTable.cache[2228] = decodeString(1765,3426);
  StringTable.cache[2229] = decodeString(1764,-31556);
  StringTable.cache[2230] = decodeString(1767,-21640);
  StringTable.cache[2231] = decodeString(1766,27293);
  StringTable.cache[2232] = decodeString(1769,8515);
  StringTable.cache[2233] = decodeString(1768,17455);
  StringTable.cache[2234] = decodeString(1771,-15827);
  StringTable.cache[2235] = decodeString(1770,5989);
  StringTable.cache[2236] = decodeString(1773,28628);
  StringTable.cache[2237] = decodeString(1772,-16942);
  StringTable.cache[2238] = decodeString(1775,17789);
  StringTable.cache[2239] = decodeString(1774,8846);
  StringTable.cache[2240] = decodeString(1681,30466);
  StringTable.cache[2241] = decodeString(1680,1091);
  StringTable.cache[2242] = decodeString(1683,-10568);
  StringTable.cache[2243] = decodeString(1682,-27165);
  StringTable.cache[2244] = decodeString(1685,18595);
  StringTable.cache[2245] = decodeString(1684,4216);
  StringTable.cache[2246] = decodeString(1687,-7510);
  StringTable.cache[2247] = decodeString(1686,9275);
  StringTable.cache[2248] = decodeString(1689,-2399);
  StringTable.cache[2249] = decodeString(1688,29604);
  StringTable.cache[2250] = decodeString(1691,-4865);
  StringTable.cache[2251] = decodeString(1690,-16750);
  StringTable.cache[2252] = decodeString(1693,-31388);
  StringTable.cache[2253] = decodeString(1692,-28160);
  StringTable.cache[2254] = decodeString(1695,-20843);
  StringTable.cache[2255] = decodeString(1694,-19701);
  StringTable.cache[2256] = decodeString(1665,-8924);
  StringTable.cache[2257] = decodeString(1664,25993);
  StringTable.cache[2258] = decodeString(1667,20041);
  StringTable.cache[2259] = decodeString(1666,-3563);
  StringTable.cache[2260] = decodeString(1669,-17033);
  StringTable.cache[2261] = decodeString(1668,30421);
  // Last slot, 2262: 1671 is 0x687, and 0x687 ^ 0xe51 = 0x8d6 = 2262, the highest index the
  // 2263-entry arrays allow.
  StringTable.cache[2262] = decodeString(1671,-31163);
  }



  /**
   * Turns a slot into a Class, loading it on the first call and caching it. getField and getMethod
   * call this with key 0, so the slot is the top 18 bits of the id. A primitive slot returns its
   * preset Class.
   */
  private static Class resolveClass(long id, long key) {
    // Decrypts the slot's name if that has not happened yet. Only the index comes back; the text
    // stays in names.
    int slot = decodeSlot(id, key);
    // Read after decodeSlot, so a slot resolved by an earlier call already holds a Class here.
    Object entry = cache[slot];
    Class answer;
    try {
      // A String entry means the class has not been loaded yet, and names[slot] holds the name to
      // load.
      if(entry instanceof String) {

        // Class.forName uses the caller's class loader and initializes the class. The loaded Class
        // replaces the String, so later calls skip both decryption and loading.
        cache[slot]= (answer = (Class)Class.forName(names[slot]));
        return answer;

      }
    } catch(Exception e) {
      // Any failure, such as ClassNotFoundException for an unknown name, becomes an unchecked
      // RuntimeException. Only the original exception's toString text is kept.
      throw new RuntimeException(e.toString());
    }
    // A non-String entry is cast directly. The slot must therefore hold a Class; a slot resolved
    // to a Field or Method would throw ClassCastException here.
    answer = (Class)entry;
    return answer;
  }

  /**
   * Looks for a field declared directly on clazz whose name and type both match. Inherited fields
   * are not seen here, which is why the callers walk interfaces and superclasses themselves.
   */
  private static Field findField(Class clazz, String fieldname, Class fieldClass) {
    // getDeclaredFields includes private and static fields but none inherited from supertypes.
    Field[] fields = clazz.getDeclaredFields();
    for(int i = 0; i < fields.length; i++) {
      Field ff = fields[i];
      // Both the name and the exact Class must match. The type check uses ==, so a field whose
      // type is a subtype, or a same-named class from another loader, does not count.
      if(ff.getName().equals(fieldname))
        if(ff.getType() == fieldClass) return ff;
    }
    // null tells the caller to keep searching elsewhere rather than fail.
    return null;
  }

  /**
   * Searches clazz and then, depth-first, every interface it extends; superclasses are not
   * visited. This is how fields declared in interfaces are found, since an implementing class does
   * not declare them itself.
   */
  private static Field findFieldDeep(Class clazz, String fieldname, Class fieldClass) {
    Field field = findField(clazz, fieldname, fieldClass);
    if(field != null) return field;
    // For an interface, getInterfaces lists the interfaces it extends, so the recursion climbs the
    // interface hierarchy.
    Class[] interfaces = clazz.getInterfaces();
    // getInterfaces returns an empty array when there are none, in which case the loop does
    // nothing.
    if(interfaces != null) {
      for(int i = 0; i < interfaces.length; i++) {
        // The first match in depth-first order is returned. An interface reachable by two paths
        // may be searched twice, which costs time but does not change the result.
        field = findFieldDeep(interfaces[i], fieldname, fieldClass);
        if(field != null) return field;
      }
    }
    // Returns null when neither clazz nor any superinterface declares the field.
    return null;
  }

  /**
   * Resolves a slot to a Field, parsing the slot's text on the first call and caching the Field in
   * place of the String. A field that cannot be found raises RuntimeException rather than
   * returning null.
   */
  public static Field getField(long id, long key) {
    // Ensures names[slot] holds the plain entry before it is parsed below.
    int slot = decodeSlot(id, key);
    {
      Field answer;
      // A String entry means the field has not been looked up yet. Otherwise cache already holds
      // the Field.
      if(cache[slot]instanceof String) {

        // entry: owner class id, field name, field type id, separated by '\b'
        String concat = names[slot];
        // Finds the first separator, char 8. Everything before it is the owner's id in base 36.
        int i = concat.indexOf((char)8);
        // The id is parsed in base 36 and passed with key 0, so decodeSlot uses it unchanged and
        // its top 18 bits name the owner's slot. A slot of 1, for instance, needs an id of at
        // least 2 to the 46th. If the separator is missing, i is -1 and substring throws.
        Class clazz = resolveClass(Long.parseLong(concat.substring(0, i), 36), 0L);
        // Java evaluates the first argument before the assignment in the second. The name
        // therefore starts after the old i and ends at the next separator, and i is left pointing
        // at that second separator.
        String fieldname = concat.substring(i + 1, i = concat.indexOf((char)8, i + 1));
        // The field type id runs to the end of the text with no trailing separator. Primitive
        // field types resolve through the preset Class slots.
        Class fieldClass = resolveClass(Long.parseLong(concat.substring(i + 1), 36), 0L);
        // The starting class is kept only for the error message, since clazz moves up the
        // hierarchy.
        Class clazzOrg = clazz;
        // Each round checks one class: its own declared fields, then its interfaces, then it moves
        // to the superclass. The first match wins, so a field on a subclass hides one with the
        // same name and type higher up.
        while(true) {
          Field field = findField(clazz, fieldname, fieldClass);
          if(field != null) {
            // The Field replaces the String in cache. Later calls then take the else branch below
            // after decodeSlot returns early.
            cache[slot]= (answer = field);
            return answer;
          }
          // Interface fields are searched at each level before moving up, giving the order own
          // fields, superinterfaces, then superclass, the same order the JVM uses for field
          // resolution.
          Class[] interfaces = clazz.getInterfaces();
          if(interfaces != null) {
            for(int j = 0; j < interfaces.length; j++) {
              field = findFieldDeep(interfaces[j], fieldname, fieldClass);
              if(field != null) {
                cache[slot]= (answer = field);
                return answer;
              }
            }
          }
          // Stops once java.lang.Object has been searched, since it is the top of every class
          // hierarchy.
          if(clazz.getName().equals("java.lang.Object")) break;
          // getSuperclass returns null for interfaces, primitives and Object. Object is already
          // handled by the check above.
          Class parent = clazz.getSuperclass();
          // When an interface or primitive owner has no superclass, the search continues in the
          // class held by the fixed id, whose top 18 bits select slot 1. The loop only ends once a
          // class named java.lang.Object has been searched.
          clazz = (parent == null)? (Class)resolveClass(123643581615658L, 0L): parent;
        }
        {
          StringBuffer buffer;
          buffer = new StringBuffer();
          // The message names the starting class, the field type and the field name, for example
          // NoSuchFieldException in pkg.Owner int count.
          buffer.append("NoSuchFieldException in ").append(clazzOrg.getName()).append(' ').append(fieldClass.getName()).append(' ').append(fieldname);
          // Thrown as RuntimeException, so callers need no throws clause. The String stays in
          // cache, so every later call for this slot repeats the search.
          throw new RuntimeException(buffer.toString());
        }
      } else
      answer = (Field)cache[slot];
      // Reached only through the else branch, returning the Field stored by an earlier call.
      return answer;
    }
  }

  /**
   * Finds a method declared on clazz itself with the given name, the exact return type and the
   * exact parameter types. nParams must not exceed parms.length.
   */
  private static Method findMethod(Class clazz, String methodname, Class returnType, int nParams, Class[] parms) {
    // getDeclaredMethods includes private and static methods but not inherited ones.
    Method[] methods = clazz.getDeclaredMethods();
    int i = 0;
    for(i = 0; i < methods.length; i++) {
      Method mm = methods[i];
      // Name and return type are checked first as a cheap filter. The return type must be the
      // identical Class, so two methods that differ only by covariant return type are told apart.
      if(mm.getName().equals(methodname) && mm.getReturnType() == returnType) {
        Class[] params = mm.getParameterTypes();
        // A different arity skips the method before the element-wise check, which also keeps parms
        // from being read past nParams.
        if (params.length != nParams) continue;
        boolean match = true;
        for(int j = 0; j < nParams; j++) {
          // Parameter types compare by identity. int.class and Integer.class differ, and so do
          // arrays with different component types.
          if(params[j] != parms[j]) {
            match = false;
            break;
          }
        }
        // Only a full match returns, and the first one in the array's order wins.
        if(match)
        return mm;
      }
    }
    // Returns null when no declared method matches, so the caller keeps searching.
    return null;
  }

  /**
   * Searches clazz, then depth-first each interface it extends. Like findFieldDeep, it never
   * visits superclasses.
   */
  private static Method findMethodDeep(Class clazz, String methodname, Class returnType, int nParams, Class[] parms) {
    Method method = findMethod(clazz, methodname, returnType, nParams, parms);
    if(method != null) return method;
    Class[] interfaces = clazz.getInterfaces();
    if(interfaces != null) {
      int i;
      for(i = 0; i < interfaces.length; i++) {
        // The recursion reaches every superinterface, and the first match in depth-first order is
        // returned.
        method = findMethodDeep(interfaces[i], methodname, returnType, nParams, parms);
        if(method != null) return method;
      }
    }
    return null;
  }

  /**
   * Resolves a slot to a Method. On the first call it parses the slot's text, searches the class
   * chain and then the interfaces, and caches the result in place of the String.
   */
  public static Method getMethod(long id, long key) {
    int slot = decodeSlot(id, key);
    {
      Method answer;
      if(cache[slot]instanceof String) {

        // entry: owner class id, method name, parameter type ids, return type id, each followed by '\b'
        String concat = names[slot];
        // The first separator ends the owner id, as in getField.
        int i = concat.indexOf((char)8);
        // The owner id is parsed in base 36 and resolved with key 0, so its top 18 bits are the
        // owner's slot.
        Class clazz = resolveClass(Long.parseLong(concat.substring(0, i), 36), 0L);
        // Afterwards i sits on the separator that ends the method name, and the type ids follow
        // it.
        String methodname = concat.substring(i + 1, i = concat.indexOf((char)8, i + 1));
        // Filled by the parsing loop; once that loop ends, this holds the last id parsed, which is
        // the return type.
        Class returnType = null;
        // Starts at -1 because the do loop adds one before each search. The final count equals the
        // number of separators after the end of the name.
        int argCount = -1;
        // A separate cursor is used so that i still marks the end of the name for the parsing
        // loop.
        int ii = i;
        // Counts the separators after i; each pass steps one past the last hit and searches again.
        // Example: with owner, name, one parameter and a return type each followed by char 8, i is
        // on the second separator, two more are found, and argCount becomes 2.
        do {
          argCount++;
          ++ii;
        } while((ii = concat.indexOf((char)8, ii)) > -1);
        // One entry fewer than the number of type ids, because the last id is the return type.
        // With no parameters argCount is 1 and the array is empty.
        Class[] classes = new Class[argCount - 1];
        // Reads each type id between consecutive separators. The text must therefore end with a
        // separator after the return type; otherwise indexOf gives -1 and substring throws.
        for(int j = 0; j < argCount; j++) {
          // ++i moves past the separator i sits on, so the substring starts at the first character
          // of the next id.
          int k = concat.indexOf((char)8, ++i);
          // Every id passes through returnType, and only the final one is left there.
          returnType = resolveClass(Long.parseLong(concat.substring(i, k), 36), 0L);
          // Every id except the last is a parameter type, stored in order.
          if(j < argCount - 1)
          classes[j]= returnType;
          // Moves i to the separator just found, ready for the next ++i.
          i = k;
        }

        // Kept for the error message and to restart the search for the second pass.
        Class clazzOrg = clazz;
        // First pass: methods declared on the class and on each superclass up to Object, without
        // interfaces. A declaration on a subclass is found before one higher up.
        while(true) {
          // argCount - 1 is the parameter count, the same as the length of classes.
          Method method = findMethod(clazz, methodname, returnType, argCount - 1, classes);
          if(method != null) {
            // Caching the Method means later calls skip the parsing and the search, and decodeSlot
            // returns early because names[slot] is already set.
            cache[slot]= (answer = method);
            return answer;
          }
          // Object is the last class searched in this pass.
          if(clazz.getName().equals("java.lang.Object")) break;
          Class parent = clazz.getSuperclass();
          // An interface or primitive owner has no superclass, so the search moves to the class
          // held by the fixed id instead of stopping.
          if(parent == null) {
            parent = resolveClass(123643581615658L, 0L);
          }
          clazz = parent;
        }
        // The second pass starts again from the original class and looks only at interfaces.
        clazz = clazzOrg;
        // At each class level, every directly implemented interface and its superinterfaces are
        // searched. A method declared only in an interface, such as a default method, is therefore
        // still found.
        while(true) {
          Class[] interfaces = clazz.getInterfaces();
          if(interfaces != null) {
            for(int j = 0; j < interfaces.length; j++) {
              // findMethodDeep returns the first match in depth-first order across this interface
              // and its superinterfaces.
              Method method = findMethodDeep(interfaces[j], methodname, returnType, argCount - 1, classes);
              if(method != null) {
                cache[slot]= (answer = method);
                return answer;
              }
            }
          }
          // The pass ends after the level for java.lang.Object, which implements no interfaces.
          if(clazz.getName().equals("java.lang.Object")) break;
          Class parent = clazz.getSuperclass();
          // Same fallback as in the first pass when there is no superclass.
          clazz = (parent == null)? (Class)resolveClass(123643581615658L, 0L): parent;
        }
        {
          StringBuffer buffer;
          buffer = new StringBuffer();
          // The message lists the starting class, return type, name and parameter types, for
          // example NoSuchMethodException in pkg.Owner void run(int, java.lang.String).
          buffer.append("NoSuchMethodException in ").append(clazzOrg.getName());
          buffer.append(' ').append(returnType.getName()).append(' ').append(methodname).append('(');
          for(int j = 0; j < argCount - 1; j++) {
            buffer.append(classes[j].getName());
            // A separator is added only between parameters, so the list has no trailing comma.
            if(j + 1 < argCount - 1) buffer.append(", ");
          }
          buffer.append(')');
          // Unchecked, as in the field case. The cache entry stays a String, so each later call
          // repeats the parse and the search.
          throw new RuntimeException(buffer.toString());
        }
      } else
      answer = (Method)cache[slot];
      // Reached only through the else branch, returning the Method cached by an earlier call.
      return answer;
    }
  }

  public static Object[] pack(Object o) {
    // Wraps one reference in a one-element array. A null argument becomes a null element, and an
    // array argument is stored as one element rather than spread out.
    return new Object[]{o};
  }

  public static Object[] pack(int o1, Object o2, int o3, int o4, int o5) {
    // Primitives are boxed in parameter order: element 0 is an Integer, element 1 the reference,
    // and elements 2 to 4 Integers. Integer.valueOf returns shared instances for -128 to 127.
    return new Object[]{Integer.valueOf(o1), o2, Integer.valueOf(o3), Integer.valueOf(o4), Integer.valueOf(o5)};
  }

  public static Object[] pack(int o) {
    // A single Integer element. Values from -128 to 127 come from the Integer cache, and others
    // may be new objects.
    return new Object[]{Integer.valueOf(o)};
  }

  public static Object[] pack(boolean o) {
    // Uses the shared Boolean.TRUE and Boolean.FALSE constants rather than new instances, so the
    // element is identical to one of those constants.
    return new Object[]{o?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] packEmpty() {
    // A zero-length array, created fresh on every call, for a call with no arguments.
    return new Object[]{};
  }

  public static Object[] pack(long o) {
    // A single Long element built with Long.valueOf.
    return new Object[]{Long.valueOf(o)};
  }

  public static Object[] pack(long o1, Object o2) {
    // A Long first, then the reference unchanged.
    return new Object[]{Long.valueOf(o1),o2};
  }

  public static Object[] pack(Object o1, long o2) {
    // Mirror of the previous overload: the reference first, then the Long.
    return new Object[]{o1,Long.valueOf(o2)};
  }

  public static Object[] pack(Object o1, int o2, int o3) {
    // The reference, then two Integers, in parameter order.
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3)};
  }

  public static Object[] pack(boolean o1, Object o2, long o3) {
    // A Boolean constant, the reference and a Long. As in every pack overload, the array length
    // equals the parameter count.
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,o2,Long.valueOf(o3)};
  }

  public static Object[] pack(long o1, long o2, Object o3) {
    return new Object[]{Long.valueOf(o1),Long.valueOf(o2),o3};
  }

  public static Object[] pack(long o1, Object o2, Object o3) {
    return new Object[]{Long.valueOf(o1),o2,o3};
  }

  public static Object[] pack(int o1, int o2) {
    // Two Integers in parameter order.
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2)};
  }

  public static Object[] pack(Object o1, Object o2) {
    // Two references stored as given, with no boxing.
    return new Object[]{o1,o2};
  }

  public static Object[] pack(long o1, Object o2, Object o3, Object o4) {
    return new Object[]{Long.valueOf(o1),o2,o3,o4};
  }

  public static Object[] pack(long o1, boolean o2) {
    // A Long followed by one of the shared Boolean constants.
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, Object o3) {
    // Three references stored as given.
    return new Object[]{o1,o2,o3};
  }

  public static Object[] pack(int o1, int o2, Object o3) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4, int o5, int o6, Object o7, Object o8) {
    // Eight elements: four references, two Integers at positions 4 and 5, then two references.
    return new Object[]{o1,o2,o3,o4,Integer.valueOf(o5),Integer.valueOf(o6),o7,o8};
  }

  public static Object[] pack(Object o1, Object o2, int o3, int o4) {
    return new Object[]{o1,o2,Integer.valueOf(o3),Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4)};
  }

  public static Object[] pack(int o1, int o2, long o3) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),Long.valueOf(o3)};
  }

  public static Object[] pack(long o1, long o2, long o3) {
    // Three Longs, each boxed with Long.valueOf.
    return new Object[]{Long.valueOf(o1),Long.valueOf(o2),Long.valueOf(o3)};
  }

  public static Object[] pack(int o1, Object o2, int o3) {
    return new Object[]{Integer.valueOf(o1),o2,Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, long o3, Object o4) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, Object o5, Object o6, Object o7) {
    // Seven elements, with the only Long at position 3 and references elsewhere.
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5,o6,o7};
  }

  public static Object[] pack(int o1, Object o2, Object o3, int o4) {
    return new Object[]{Integer.valueOf(o1),o2,o3,Integer.valueOf(o4)};
  }

  public static Object[] pack(int o1, Object o2, Object o3, int o4, Object o5) {
    return new Object[]{Integer.valueOf(o1),o2,o3,Integer.valueOf(o4),o5};
  }

  public static Object[] pack(Object o1, long o2, Object o3, int o4, Object o5, long o6) {
    return new Object[]{o1,Long.valueOf(o2),o3,Integer.valueOf(o4),o5,Long.valueOf(o6)};
  }

  public static Object[] pack(Object o1, Object o2, long o3, int o4, Object o5, long o6, Object o7) {
    return new Object[]{o1,o2,Long.valueOf(o3),Integer.valueOf(o4),o5,Long.valueOf(o6),o7};
  }

  public static Object[] pack(Object o1, long o2, Object o3) {
    return new Object[]{o1,Long.valueOf(o2),o3};
  }

  public static Object[] pack(Object o1, int o2, Object o3, int o4) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, long o2, long o3, Object o4) {
    return new Object[]{o1,Long.valueOf(o2),Long.valueOf(o3),o4};
  }

  public static Object[] pack(long o1, long o2) {
    // Two Longs in parameter order.
    return new Object[]{Long.valueOf(o1),Long.valueOf(o2)};
  }

  public static Object[] pack(long o1, Object o2, boolean o3) {
    return new Object[]{Long.valueOf(o1),o2,o3?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, int o2, Object o3, Object o4, Object o5) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3,o4,o5};
  }

  public static Object[] pack(boolean o1, long o2) {
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o2)};
  }

  public static Object[] pack(Object o1, Object o2, long o3) {
    return new Object[]{o1,o2,Long.valueOf(o3)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, Object o4) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4};
  }

  public static Object[] pack(boolean o1, boolean o2, boolean o3, int o4) {
    // Three Boolean constants and an Integer, positioned in parameter order.
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,o2?Boolean.TRUE:Boolean.FALSE,o3?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, int o2, int o3, Object o4) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4};
  }

  public static Object[] pack(int o1, boolean o2, int o3) {
    return new Object[]{Integer.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, Object o5) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5};
  }

  public static Object[] pack(int o1, long o2, Object o3, int o4) {
    return new Object[]{Integer.valueOf(o1),Long.valueOf(o2),o3,Integer.valueOf(o4)};
  }

  public static Object[] pack(int o1, long o2) {
    // An Integer, then a Long.
    return new Object[]{Integer.valueOf(o1),Long.valueOf(o2)};
  }

  public static Object[] pack(int o1, Object o2) {
    // An Integer, then the reference unchanged.
    return new Object[]{Integer.valueOf(o1),o2};
  }

  public static Object[] pack(Object o1, int o2, int o3, boolean o4) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, Object o2, boolean o3, int o4) {
    return new Object[]{Integer.valueOf(o1),o2,o3?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o4)};
  }

  public static Object[] pack(Object o1, Object o2, boolean o3) {
    return new Object[]{o1,o2,o3?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4, Object o5, long o6) {
    return new Object[]{o1,o2,o3,o4,o5,Long.valueOf(o6)};
  }

  public static Object[] pack(int o1, Object o2, Object o3, Object o4, int o5) {
    return new Object[]{Integer.valueOf(o1),o2,o3,o4,Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, int o4, int o5) {
    return new Object[]{o1,o2,o3,Integer.valueOf(o4),Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, Object o3) {
    return new Object[]{o1,Integer.valueOf(o2),o3};
  }

  public static Object[] pack(Object o1, Object o2, long o3, Object o4, Object o5) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4,o5};
  }

  public static Object[] pack(long o1, Object o2, Object o3, Object o4, long o5) {
    return new Object[]{Long.valueOf(o1),o2,o3,o4,Long.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, boolean o3, boolean o4, int o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE,o4?Boolean.TRUE:Boolean.FALSE,Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, int o3, boolean o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE,o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, Object o2, int o3, Object o4) {
    return new Object[]{Integer.valueOf(o1),o2,Integer.valueOf(o3),o4};
  }

  public static Object[] pack(Object o1, boolean o2, long o3, boolean o4) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, boolean o2, long o3) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4) {
    // Four references stored as given.
    return new Object[]{o1,o2,o3,o4};
  }

  public static Object[] pack(Object o1, long o2, long o3, Object o4, Object o5, int o6, Object o7, Object o8, Object o9) {
    // Nine elements: Longs at positions 1 and 2, an Integer at 5, and references elsewhere.
    return new Object[]{o1,Long.valueOf(o2),Long.valueOf(o3),o4,o5,Integer.valueOf(o6),o7,o8,o9};
  }

  public static Object[] pack(Object o1, Object o2, long o3, Object o4, Object o5, long o6) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4,o5,Long.valueOf(o6)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, long o4, long o5, Object o6, Object o7, Object o8) {
    return new Object[]{o1,Long.valueOf(o2),o3,Long.valueOf(o4),Long.valueOf(o5),o6,o7,o8};
  }

  public static Object[] pack(Object o1, int o2) {
    // The reference, then an Integer.
    return new Object[]{o1,Integer.valueOf(o2)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, boolean o4, Object o5, Object o6) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4?Boolean.TRUE:Boolean.FALSE,o5,o6};
  }

  public static Object[] pack(Object o1, boolean o2, Object o3, long o4, Object o5) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,o3,Long.valueOf(o4),o5};
  }

  public static Object[] pack(int o1, Object o2, int o3, Object o4, Object o5) {
    return new Object[]{Integer.valueOf(o1),o2,Integer.valueOf(o3),o4,o5};
  }

  public static Object[] pack(Object o1, Object o2, int o3, boolean o4, long o5, boolean o6) {
    return new Object[]{o1,o2,Integer.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o5),o6?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, boolean o3, long o4) {
    return new Object[]{o1,o2,o3?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o4)};
  }

  public static Object[] pack(Object o1, int o2, Object o3, int o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, long o2, int o3) {
    return new Object[]{o1,Long.valueOf(o2),Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, long o5, boolean o6) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),Long.valueOf(o5),o6?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, int o2, Object o3, int o4, int o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Integer.valueOf(o4),Integer.valueOf(o5)};
  }

  public static Object[] pack(Object o1, int o2, long o3) {
    return new Object[]{o1,Integer.valueOf(o2),Long.valueOf(o3)};
  }

  public static Object[] pack(boolean o1, boolean o2) {
    // Two Boolean constants in parameter order.
    return new Object[]{o1?Boolean.TRUE:Boolean.FALSE,o2?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, int o2, int o3, Object o4, Object o5) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4,o5};
  }

  public static Object[] pack(long o1, boolean o2, boolean o3) {
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,o3?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, Object o2, boolean o3, Object o4) {
    return new Object[]{Long.valueOf(o1),o2,o3?Boolean.TRUE:Boolean.FALSE,o4};
  }

  public static Object[] pack(int o1, int o2, Object o3, Object o4) {
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3,o4};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, Object o4, int o5, Object o6, long o7, long o8) {
    return new Object[]{o1,o2,o3,o4,Integer.valueOf(o5),o6,Long.valueOf(o7),Long.valueOf(o8)};
  }

  public static Object[] pack(Object o1, long o2, boolean o3, boolean o4) {
    return new Object[]{o1,Long.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE,o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, int o2, Object o3, Object o4, Object o5, boolean o6, Object o7, Object o8, Object o9, int o10, Object o11) {
    // Eleven elements, the longest helper here: Integers at positions 1 and 9, a Boolean at 5, and
    // references elsewhere.
    return new Object[]{o1,Integer.valueOf(o2),o3,o4,o5,o6?Boolean.TRUE:Boolean.FALSE,o7,o8,o9,Integer.valueOf(o10),o11};
  }

  public static Object[] pack(Object o1, int o2, int o3, Object o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),Integer.valueOf(o3),o4,o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, Object o2, int o3, Object o4, long o5) {
    return new Object[]{Long.valueOf(o1),o2,Integer.valueOf(o3),o4,Long.valueOf(o5)};
  }

  public static Object[] pack(Object o1, long o2, Object o3, Object o4, int o5, Object o6, long o7) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4,Integer.valueOf(o5),o6,Long.valueOf(o7)};
  }

  public static Object[] pack(int o1, int o2, int o3) {
    // Three Integers in parameter order.
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),Integer.valueOf(o3)};
  }

  public static Object[] pack(Object o1, int o2, Object o3, long o4, boolean o5) {
    return new Object[]{o1,Integer.valueOf(o2),o3,Long.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, boolean o2, boolean o3, boolean o4) {
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,o3?Boolean.TRUE:Boolean.FALSE,o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(long o1, boolean o2, Object o3) {
    return new Object[]{Long.valueOf(o1),o2?Boolean.TRUE:Boolean.FALSE,o3};
  }

  public static Object[] pack(long o1, Object o2, Object o3, Object o4, Object o5) {
    // A Long followed by four references.
    return new Object[]{Long.valueOf(o1),o2,o3,o4,o5};
  }

  public static Object[] pack(Object o1, Object o2, int o3, int o4, boolean o5, long o6, Object o7) {
    return new Object[]{o1,o2,Integer.valueOf(o3),Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o6),o7};
  }

  public static Object[] pack(Object o1, long o2, Object o3, Object o4, Object o5) {
    return new Object[]{o1,Long.valueOf(o2),o3,o4,o5};
  }

  public static Object[] pack(Object o1, Object o2, long o3, boolean o4) {
    return new Object[]{o1,o2,Long.valueOf(o3),o4?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, int o3, int o4, boolean o5) {
    return new Object[]{o1,o2,Integer.valueOf(o3),Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(int o1, Object o2, Object o3, int o4, boolean o5) {
    return new Object[]{Integer.valueOf(o1),o2,o3,Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, boolean o5) {
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, Object o2, boolean o3, long o4, Object o5) {
    return new Object[]{o1,o2,o3?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o4),o5};
  }

  public static Object[] pack(Object o1, boolean o2, long o3, Object o4, boolean o5) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o3),o4,o5?Boolean.TRUE:Boolean.FALSE};
  }

  public static Object[] pack(Object o1, long o2, boolean o3, Object o4) {
    return new Object[]{o1,Long.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE,o4};
  }

  public static Object[] pack(Object o1, boolean o2, Object o3, Object o4, boolean o5, long o6) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,o3,o4,o5?Boolean.TRUE:Boolean.FALSE,Long.valueOf(o6)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, int o4, boolean o5, Object o6) {
    return new Object[]{o1,o2,o3,Integer.valueOf(o4),o5?Boolean.TRUE:Boolean.FALSE,o6};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, int o4, int o5, Object o6, Object o7) {
    return new Object[]{o1,o2,o3,Integer.valueOf(o4),Integer.valueOf(o5),o6,o7};
  }

  public static Object[] pack(long o1, Object o2, char o3) {
    // The char is boxed with Character.valueOf, and values 0 to 127 come from a shared cache.
    return new Object[]{Long.valueOf(o1),o2,Character.valueOf(o3)};
  }

  public static Object[] pack(Object o1, Object o2, Object o3, long o4, Object o5, Object o6) {
    // Six elements, with the Long at position 3.
    return new Object[]{o1,o2,o3,Long.valueOf(o4),o5,o6};
  }

  public static Object[] pack(Object o1, boolean o2, Object o3) {
    return new Object[]{o1,o2?Boolean.TRUE:Boolean.FALSE,o3};
  }

  public static Object[] pack(int o1, int o2, boolean o3) {
    // Two Integers and a Boolean constant.
    return new Object[]{Integer.valueOf(o1),Integer.valueOf(o2),o3?Boolean.TRUE:Boolean.FALSE};
  }


  /**
   * Helpers that pack arguments into Object arrays, and a routine that decodes
   * and caches obfuscated strings on first use.
   */

    public static Object[] packLongObjectIntInt(long param1, Object param2, int param3, int param4) {
        // Same result as the pack overloads: autoboxing compiles to Long.valueOf and
        // Integer.valueOf, giving a Long, the reference and two Integers.
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packBooleanLongObject(boolean param1, long param2, Object param3) {
        // Autoboxing uses Boolean.valueOf, which also returns the shared TRUE or FALSE constant,
        // then a Long and the reference.
        return new Object[]{param1, param2, param3};
    }

    public static Object[] packIntObjectIntInt(int param1, Object param2, int param3, int param4) {
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packLongChar(long param1, char param3) {
        // The parameter names skip param2, but the array still holds two elements, a Long then a
        // Character.
        return new Object[]{param1, param3};
    }

    public static Object[] packObjectObjectIntIntIntInt(Object param1, Object param2, int param3, int param4, int param5, int param6) {
        // Six elements: two references followed by four Integers.
        return new Object[]{param1, param2, param3, param4, param5, param6};
    }

    public static Object[] packLongObjectInt(long param1, Object param2, int param3) {
        return new Object[]{param1, param2, param3};
    }

    public static Object[] packObjectByte(Object param1, byte param2) {
        // Byte.valueOf, reached through autoboxing, returns a cached instance for every byte
        // value.
        return new Object[]{param1, param2};
    }

    public static Object[] packObjectIntIntIntInt(Object param1, int param2, int param3, int param4, int param5) {
        return new Object[]{param1, param2, param3, param4, param5};
    }

    public static Object[] packByteIntObjectInt(byte param1, int param2, Object param3, int param4) {
        // A Byte, an Integer, the reference and another Integer.
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packObjectIntIntLong(Object param1, int param2, int param3, long param4) {
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packIntIntObjectInt(int param1, int param2, Object param3, int param4) {
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packIntObjectLong(int param1, Object param2, long param3) {
        return new Object[]{param1, param2, param3};
    }

    public static Object[] packIntIntIntObject(int param1, int param2, int param3, Object param4) {
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packObjectObjectIntObjectInt(Object param1, Object param2, int param3, Object param4, int param5) {
        return new Object[]{param1, param2, param3, param4, param5};
    }

    public static Object[] packIntObjectObject(int param1, Object param2, Object param3) {
        return new Object[]{param1, param2, param3};
    }

    public static Object[] packObjectLongBoolean(Object param1, long param2, boolean param3) {
        return new Object[]{param1, param2, param3};
    }

    public static Object[] packIntIntObjectIntInt(int param1, int param2, Object param3, int param4, int param5) {
        return new Object[]{param1, param2, param3, param4, param5};
    }

    public static Object[] packLongInt(long param1, int param3) {
        // A Long and an Integer; the gap in the parameter names has no effect on the array.
        return new Object[]{param1, param3};
    }

    public static Object[] packIntLongObjectIntObjectInt(int param1, long param2, Object param4, int param5, Object param6, int param7) {
        // Six elements in parameter order even though the names jump from param2 to param4.
        return new Object[]{param1, param2, param4, param5, param6, param7};
    }

    public static Object[] packIntIntIntIntIntObject(int param1, int param2, int param3, int param4, int param5, Object param6) {
        return new Object[]{param1, param2, param3, param4, param5, param6};
    }

    public static Object[] packIntObjectObjectLongObjectIntObject(int param1, Object param2, Object param3, long param4, Object param6, int param7, Object param8) {
        // Seven elements: an Integer, two references, a Long, a reference, an Integer and a
        // reference.
        return new Object[]{param1, param2, param3, param4, param6, param7, param8};
    }

    public static Object[] packLongIntObjectObjectObject(long param1, int param3, Object param4, Object param5, Object param6) {
        return new Object[]{param1, param3, param4, param5, param6};
    }

    public static Object[] packLongIntIntObject(long param1, int param3, int param4, Object param5) {
        return new Object[]{param1, param3, param4, param5};
    }

    public static Object[] packIntIntIntObjectObjectInt(int param1, int param2, int param3, Object param4, Object param5, int param6) {
        return new Object[]{param1, param2, param3, param4, param5, param6};
    }

    public static Object[] packObjectBoolean(Object param1, boolean param2) {
        return new Object[]{param1, param2};
    }

    public static Object[] packIntLongIntInt(int param1, long param2, int param4, int param5) {
        return new Object[]{param1, param2, param4, param5};
    }

    public static Object[] packCharIntInt(char param1, int param2, int param3) {
        // A Character, then two Integers.
        return new Object[]{param1, param2, param3};
    }

    public static Object[] packIntObjectIntIntInt(int param1, Object param2, int param3, int param4, int param5) {
        return new Object[]{param1, param2, param3, param4, param5};
    }

    public static Object[] packLongObjectObjectInt(long param1, Object param3, Object param4, int param5) {
        return new Object[]{param1, param3, param4, param5};
    }

    public static Object[] packIntLongInt(int param1, long param2, int param4) {
        return new Object[]{param1, param2, param4};
    }

    public static Object[] packIntIntBooleanInt(int param1, int param2, boolean param3, int param4) {
        // Two Integers, a Boolean, then an Integer.
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packBooleanIntLongObject(boolean param1, int param2, long param3, Object param5) {
        return new Object[]{param1, param2, param3, param5};
    }

    public static Object[] packLongObjectLong(long param1, Object param3, long param4) {
        return new Object[]{param1, param3, param4};
    }

    public static Object[] packObjectIntIntInt(Object param1, int param2, int param3, int param4) {
        return new Object[]{param1, param2, param3, param4};
    }

    public static Object[] packObjectLongByte(Object param1, long param2, byte param4) {
        // The reference, a Long and a Byte; three elements in all.
        return new Object[]{param1, param2, param4};
    }

    public static Object[] packObjectLongIntInt(Object param1, long param2, int param4, int param5) {
        return new Object[]{param1, param2, param4, param5};
    }

    public static Object[] packBooleanIntIntObjectIntIntByteInt(boolean param1, int param2, int param3, Object param4, int param5, int param6, byte param7, int param8) {
        // Eight elements: a Boolean, two Integers, the reference, two Integers, a Byte and an
        // Integer.
        return new Object[]{param1, param2, param3, param4, param5, param6, param7, param8};
    }

    public static Object[] packLongByte(long param1, byte param3) {
        return new Object[]{param1, param3};
    }

    public static Object[] packObjectIntIntObjectInt(Object param1, int param2, int param3, Object param4, int param5) {
        return new Object[]{param1, param2, param3, param4, param5};
    }

    public static Object[] packLongIntIntObjectInt(long param1, int param3, int param4, Object param5, int param6) {
        return new Object[]{param1, param3, param4, param5, param6};
    }

    public static Object[] packObjectIntIntLongObject(Object param1, int param2, int param3, long param4, Object param6) {
        // Five elements: the reference, two Integers, a Long and the second reference.
        return new Object[]{param1, param2, param3, param4, param6};
    }

    public static Object[] packObjectIntIntIntIntObjectInt(Object param1, int param2, int param3, int param4, int param5, Object param6, int param7) {
        return new Object[]{param1, param2, param3, param4, param5, param6, param7};
    }

    public static Object[] packObjectCharLong(Object param1, char param2, long param3) {
        // The reference, a Character and a Long.
        return new Object[]{param1, param2, param3};
    }

    public static Object[] packIntObjectObjectObject(int param1, Object param2, Object param3, Object param4) {
        // An Integer followed by three references.
        return new Object[]{param1, param2, param3, param4};
    }

    /**
     * First decryption layer, memoized per index. Example: id 3665 XOR 0xe51 is 0 and id 3664
     * gives 1, so the ids in initialize() land on the same index as the slot they fill. Repeated
     * calls with the same id return the same interned String, and the seed matters only on the
     * first call for an index.
     */
    private static String decodeString(int id, int seed) {
        // index into the string tables
        int stringId = (id ^ 0xe51) & 0xffff;
        // if not decoded yet
        if (decodedStrings[stringId] == null) {
            // retrieve the encoded characters
            char[] encoded = encodedStrings[stringId].toCharArray();
            // generate decryption keys
            int k;
            // The low byte of the first stored char selects the table value k. Because k depends
            // only on that char, texts whose first char has the same low byte share the same k.
            switch (encoded[0] & 255) {
                case 0:
                    k = 233;
                    break;
                case 1:
                    k = 220;
                    break;
                case 2:
                    k = 121;
                    break;
                case 3:
                    k = 169;
                    break;
                case 4:
                    k = 37;
                    break;
                case 5:
                    k = 189;
                    break;
                case 6:
                    k = 97;
                    break;
                case 7:
                    k = 49;
                    break;
                case 8:
                    k = 82;
                    break;
                case 9:
                    k = 22;
                    break;
                case 10:
                    k = 71;
                    break;
                case 11:
                    k = 167;
                    break;
                case 12:
                    k = 66;
                    break;
                case 13:
                    k = 242;
                    break;
                case 14:
                    k = 34;
                    break;
                case 15:
                    k = 110;
                    break;
                case 16:
                    k = 186;
                    break;
                case 17:
                    k = 203;
                    break;
                case 18:
                    k = 182;
                    break;
                case 19:
                    k = 30;
                    break;
                case 20:
                    k = 133;
                    break;
                case 21:
                    k = 129;
                    break;
                case 22:
                    k = 41;
                    break;
                case 23:
                    k = 247;
                    break;
                case 24:
                    k = 18;
                    break;
                case 25:
                    k = 175;
                    break;
                case 26:
                    k = 76;
                    break;
                case 27:
                    k = 64;
                    break;
                case 28:
                    k = 83;
                    break;
                case 29:
                    k = 160;
                    break;
                case 30:
                    k = 31;
                    break;
                case 31:
                    k = 202;
                    break;
                case 32:
                    k = 212;
                    break;
                case 33:
                    k = 231;
                    break;
                case 34:
                    k = 100;
                    break;
                case 35:
                    k = 236;
                    break;
                case 36:
                    k = 158;
                    break;
                case 37:
                    k = 221;
                    break;
                case 38:
                    k = 120;
                    break;
                case 39:
                    k = 153;
                    break;
                case 40:
                    k = 147;
                    break;
                case 41:
                    k = 248;
                    break;
                case 42:
                    k = 243;
                    break;
                case 43:
                    k = 9;
                    break;
                case 44:
                    k = 54;
                    break;
                case 45:
                    k = 184;
                    break;
                case 46:
                    k = 228;
                    break;
                case 47:
                    k = 24;
                    break;
                case 48:
                    k = 93;
                    break;
                case 49:
                    k = 50;
                    break;
                case 50:
                    k = 128;
                    break;
                case 51:
                    k = 194;
                    break;
                case 52:
                    k = 13;
                    break;
                case 53:
                    k = 164;
                    break;
                case 54:
                    k = 102;
                    break;
                case 55:
                    k = 16;
                    break;
                case 56:
                    k = 208;
                    break;
                case 57:
                    k = 86;
                    break;
                case 58:
                    k = 200;
                    break;
                case 59:
                    k = 156;
                    break;
                case 60:
                    k = 1;
                    break;
                case 61:
                    k = 215;
                    break;
                case 62:
                    k = 155;
                    break;
                case 63:
                    k = 25;
                    break;
                case 64:
                    k = 85;
                    break;
                case 65:
                    k = 58;
                    break;
                case 66:
                    k = 192;
                    break;
                case 67:
                    k = 226;
                    break;
                case 68:
                    k = 106;
                    break;
                case 69:
                    k = 46;
                    break;
                case 70:
                    k = 65;
                    break;
                case 71:
                    k = 244;
                    break;
                case 72:
                    k = 17;
                    break;
                case 73:
                    k = 239;
                    break;
                case 74:
                    k = 47;
                    break;
                case 75:
                    k = 223;
                    break;
                case 76:
                    k = 171;
                    break;
                case 77:
                    k = 94;
                    break;
                case 78:
                    k = 234;
                    break;
                case 79:
                    k = 26;
                    break;
                case 80:
                    k = 219;
                    break;
                case 81:
                    k = 3;
                    break;
                case 82:
                    k = 230;
                    break;
                case 83:
                    k = 69;
                    break;
                case 84:
                    k = 87;
                    break;
                case 85:
                    k = 39;
                    break;
                case 86:
                    k = 196;
                    break;
                case 87:
                    k = 72;
                    break;
                case 88:
                    k = 21;
                    break;
                case 89:
                    k = 210;
                    break;
                case 90:
                    k = 40;
                    break;
                case 91:
                    k = 42;
                    break;
                case 92:
                    k = 249;
                    break;
                case 93:
                    k = 245;
                    break;
                case 94:
                    k = 108;
                    break;
                case 95:
                    k = 135;
                    break;
                case 96:
                    k = 77;
                    break;
                case 97:
                    k = 188;
                    break;
                case 98:
                    k = 150;
                    break;
                case 99:
                    k = 23;
                    break;
                case 100:
                    k = 61;
                    break;
                case 101:
                    k = 134;
                    break;
                case 102:
                    k = 0;
                    break;
                case 103:
                    k = 89;
                    break;
                case 104:
                    k = 205;
                    break;
                case 105:
                    k = 146;
                    break;
                case 106:
                    k = 51;
                    break;
                case 107:
                    k = 98;
                    break;
                case 108:
                    k = 105;
                    break;
                case 109:
                    k = 180;
                    break;
                case 110:
                    k = 152;
                    break;
                case 111:
                    k = 201;
                    break;
                case 112:
                    k = 119;
                    break;
                case 113:
                    k = 20;
                    break;
                case 114:
                    k = 166;
                    break;
                case 115:
                    k = 80;
                    break;
                case 116:
                    k = 154;
                    break;
                case 117:
                    k = 227;
                    break;
                case 118:
                    k = 177;
                    break;
                case 119:
                    k = 113;
                    break;
                case 120:
                    k = 109;
                    break;
                case 121:
                    k = 130;
                    break;
                case 122:
                    k = 36;
                    break;
                case 123:
                    k = 252;
                    break;
                case 124:
                    k = 159;
                    break;
                case 125:
                    k = 114;
                    break;
                case 126:
                    k = 176;
                    break;
                case 127:
                    k = 145;
                    break;
                case 128:
                    k = 99;
                    break;
                case 129:
                    k = 53;
                    break;
                case 130:
                    k = 195;
                    break;
                case 131:
                    k = 74;
                    break;
                case 132:
                    k = 174;
                    break;
                case 133:
                    k = 187;
                    break;
                case 134:
                    k = 124;
                    break;
                case 135:
                    k = 214;
                    break;
                case 136:
                    k = 112;
                    break;
                case 137:
                    k = 217;
                    break;
                case 138:
                    k = 48;
                    break;
                case 139:
                    k = 136;
                    break;
                case 140:
                    k = 7;
                    break;
                case 141:
                    k = 122;
                    break;
                case 142:
                    k = 116;
                    break;
                case 143:
                    k = 15;
                    break;
                case 144:
                    k = 79;
                    break;
                case 145:
                    k = 38;
                    break;
                case 146:
                    k = 206;
                    break;
                case 147:
                    k = 57;
                    break;
                case 148:
                    k = 84;
                    break;
                case 149:
                    k = 104;
                    break;
                case 150:
                    k = 218;
                    break;
                case 151:
                    k = 68;
                    break;
                case 152:
                    k = 222;
                    break;
                case 153:
                    k = 168;
                    break;
                case 154:
                    k = 199;
                    break;
                case 155:
                    k = 118;
                    break;
                case 156:
                    k = 173;
                    break;
                case 157:
                    k = 144;
                    break;
                case 158:
                    k = 43;
                    break;
                case 159:
                    k = 165;
                    break;
                case 160:
                    k = 162;
                    break;
                case 161:
                    k = 60;
                    break;
                case 162:
                    k = 12;
                    break;
                case 163:
                    k = 178;
                    break;
                case 164:
                    k = 246;
                    break;
                case 165:
                    k = 29;
                    break;
                case 166:
                    k = 132;
                    break;
                case 167:
                    k = 11;
                    break;
                case 168:
                    k = 204;
                    break;
                case 169:
                    k = 157;
                    break;
                case 170:
                    k = 78;
                    break;
                case 171:
                    k = 240;
                    break;
                case 172:
                    k = 32;
                    break;
                case 173:
                    k = 148;
                    break;
                case 174:
                    k = 92;
                    break;
                case 175:
                    k = 170;
                    break;
                case 176:
                    k = 6;
                    break;
                case 177:
                    k = 191;
                    break;
                case 178:
                    k = 253;
                    break;
                case 179:
                    k = 52;
                    break;
                case 180:
                    k = 251;
                    break;
                case 181:
                    k = 95;
                    break;
                case 182:
                    k = 123;
                    break;
                case 183:
                    k = 185;
                    break;
                case 184:
                    k = 55;
                    break;
                case 185:
                    k = 211;
                    break;
                case 186:
                    k = 44;
                    break;
                case 187:
                    k = 138;
                    break;
                case 188:
                    k = 2;
                    break;
                case 189:
                    k = 96;
                    break;
                case 190:
                    k = 56;
                    break;
                case 191:
                    k = 193;
                    break;
                case 192:
                    k = 90;
                    break;
                case 193:
                    k = 107;
                    break;
                case 194:
                    k = 111;
                    break;
                case 195:
                    k = 250;
                    break;
                case 196:
                    k = 254;
                    break;
                case 197:
                    k = 232;
                    break;
                case 198:
                    k = 143;
                    break;
                case 199:
                    k = 62;
                    break;
                case 200:
                    k = 35;
                    break;
                case 201:
                    k = 163;
                    break;
                case 202:
                    k = 45;
                    break;
                case 203:
                    k = 27;
                    break;
                case 204:
                    k = 141;
                    break;
                case 205:
                    k = 4;
                    break;
                case 206:
                    k = 149;
                    break;
                case 207:
                    k = 197;
                    break;
                case 208:
                    k = 131;
                    break;
                case 209:
                    k = 151;
                    break;
                case 210:
                    k = 213;
                    break;
                case 211:
                    k = 209;
                    break;
                case 212:
                    k = 81;
                    break;
                case 213:
                    k = 10;
                    break;
                case 214:
                    k = 5;
                    break;
                case 215:
                    k = 198;
                    break;
                case 216:
                    k = 88;
                    break;
                case 217:
                    k = 67;
                    break;
                case 218:
                    k = 207;
                    break;
                case 219:
                    k = 70;
                    break;
                case 220:
                    k = 101;
                    break;
                case 221:
                    k = 8;
                    break;
                case 222:
                    k = 139;
                    break;
                case 223:
                    k = 127;
                    break;
                case 224:
                    k = 237;
                    break;
                case 225:
                    k = 73;
                    break;
                case 226:
                    k = 172;
                    break;
                case 227:
                    k = 225;
                    break;
                case 228:
                    k = 181;
                    break;
                case 229:
                    k = 179;
                    break;
                case 230:
                    k = 229;
                    break;
                case 231:
                    k = 115;
                    break;
                case 232:
                    k = 91;
                    break;
                case 233:
                    k = 224;
                    break;
                case 234:
                    k = 63;
                    break;
                case 235:
                    k = 238;
                    break;
                case 236:
                    k = 33;
                    break;
                case 237:
                    k = 19;
                    break;
                case 238:
                    k = 142;
                    break;
                case 239:
                    k = 125;
                    break;
                case 240:
                    k = 14;
                    break;
                case 241:
                    k = 216;
                    break;
                case 242:
                    k = 137;
                    break;
                case 243:
                    k = 28;
                    break;
                case 244:
                    k = 103;
                    break;
                case 245:
                    k = 255;
                    break;
                case 246:
                    k = 140;
                    break;
                case 247:
                    k = 75;
                    break;
                case 248:
                    k = 117;
                    break;
                case 249:
                    k = 161;
                    break;
                case 250:
                    k = 59;
                    break;
                case 251:
                    k = 183;
                    break;
                case 252:
                    k = 241;
                    break;
                case 253:
                    k = 190;
                    break;
                case 254:
                    k = 235;
                    break;
                // Only 255 ends up here: the & 255 mask limits the selector to 0 to 255, and every
                // other value has its own case.
                default:
                    k = 126;
                    break;
            }
            // k1 seeds the even-position stream with the seed's low byte minus k. Example: seed
            // 0x1234 and k 60 give 52 - 60 = -8.
            int k1 = (seed & 255) - k;
            // Adding 256 once is enough, because both operands lie in 0 to 255 and the difference
            // is never below -255. In the example, -8 + 256 = 248.
            if (k1 < 0) {
                k1 += 256;
            }
            // k2 uses bits 8 to 15 of the seed; the 65535 mask first drops the sign bits of a
            // negative seed. For seed 0x1234 and k 60: 18 - 60 = -42, which the next lines wrap to
            // 214.
            int k2 = ((seed & 65535) >>> 8) - k;
            if (k2 < 0) {
                k2 += 256;
            }
            // even characters use the first key, odd ones the second
            for (int i = 0; i < encoded.length; i++) {
                // Even and odd positions keep independent key streams. Decrypting character i
                // therefore needs every earlier character of the same parity decrypted first,
                // which the forward loop guarantees.
                if (i % 2 == 0) {
                    // decrypt the string character
                    encoded[i] = (char) (encoded[i] ^ k1);
                    // Next key: rotate the 8-bit key right by 3, then XOR the plain character just
                    // produced. Example: key 248 (binary 11111000) rotates to 31 (00011111); with
                    // plain char 'a', 0x61, the new key is 0x1F ^ 0x61 = 0x7E = 126.
                    k1 = ((k1 >>> 3) | (k1 << 5)) ^ encoded[i];
                    // Masking to 8 bits drops what the left shift, and a char wider than a byte,
                    // push above bit 7, which completes the rotation.
                    k1 &= 255;
                }
                else {
                    // decrypt the string character
                    encoded[i] = (char) (encoded[i] ^ k2);
                    // Same update for the odd stream, driven by k2 and the odd-position
                    // characters.
                    k2 = ((k2 >>> 3) | (k2 << 5)) ^ encoded[i];
                    // Keeps k2 within 0 to 255, so each XOR changes only the low byte of a char.
                    k2 &= 255;
                }
            }
            // intern() makes equal decoded texts share one instance. Storing the result also means
            // the in-place work on encoded is never repeated for this index.
            decodedStrings[stringId] = new String(encoded).intern();
        }
        // Returns the memoized value, whether it was just produced or stored by an earlier call.
        return decodedStrings[stringId];
    }
}
