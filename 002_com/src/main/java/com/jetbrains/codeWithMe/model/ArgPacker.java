/*
 * Turns numeric keys into Class, Field and Method objects through a two-stage string decode, and
 * builds boxed argument arrays. During class initialization, populateCache fills slots 2262 to
 * 4516 of the shared cache table with first-stage strings from decodeString, which is keyed by a
 * 16-bit slot number and a pair of 8-bit start values. When resolveClass, resolveField or
 * resolveMethod receives a 64-bit id and secret, decodeAndCache takes the slot from the top bits,
 * applies a second XOR stage to that slot's string and keeps the text in decodedStrings. The
 * resolve method then loads the class, field or method the text describes and overwrites the slot
 * with it, so later calls for that slot return the object directly. The pack and packArguments
 * overloads do not touch these tables: each copies its arguments, autoboxing primitives, into a
 * fresh Object array in parameter order.
 */
package com.jetbrains.codeWithMe.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

// Holds lookup tables for encoded strings and their decoded forms.
// Decodes an encoded entry into its string form and caches the result.
public class ArgPacker {
  /**
   * Slot table shared by every lookup. After class initialization, slots 2262 to 4516 hold
   * first-stage strings from decodeString and every lower slot is null. resolveClass, resolveField
   * and resolveMethod overwrite a String slot with the Class, Field or Method it describes, so the
   * runtime type of an entry shows whether that slot has been resolved yet. decodeAndCache relies
   * on this and decodes only while the entry is still a String.
   */
  private static final Object[] cache;
  /**
   * Second-stage text per slot, written only by decodeAndCache. A non-null entry makes
   * decodeAndCache return at once. The resolve methods read the text they parse from here rather
   * than from cache, because the cache slot still holds the first-stage string until they replace
   * it.
   */
  private static final String[] decodedStrings;
  /**
   * Source strings for decodeString, indexed by the masked 16-bit key it computes. Any entry that
   * decodeString reaches must be non-null and hold at least one char, because it calls toCharArray
   * and then reads the first char to choose its table value.
   */
  private static final String encodedData[];
  /**
   * Memo for decodeString, indexed by the same key as encodedData. Once a key has been decoded,
   * the stored interned String is returned on every later call without reading encodedData again.
   */
  private static final String decodedStrings2[];

  // The tables are sized for the slots that populateCache() fills and the strings it decodes.
  static {
    // All four arrays get the same length so that one slot number is valid in each. A key from
    // decodeAndCache or decodeString must be below 4517, or the array access throws
    // ArrayIndexOutOfBoundsException.
    cache = new Object[4517];
    decodedStrings = new String[4517];
    encodedData = new String[4517];
    decodedStrings2 = new String[4517];
    // Runs after the four assignments because populateCache writes into cache and decodeString
    // uses encodedData and decodedStrings2. While those fields are still unassigned, any access to
    // them would throw NullPointerException.
    populateCache();
  }
  /**
   * Maps an (index, secret) pair to a slot number and, while that slot still holds a String, makes
   * sure its second-stage text is in decodedStrings. The returned key is the slot; callers read
   * cache[key] and decodedStrings[key] themselves. Each slot is decoded at most once: later calls
   * return at the decodedStrings check. A slot already replaced by a Class, Field or Method, or
   * left null, is returned without any decoding.
   */
  private static int decodeAndCache(long index, long secret) {
        // The secret is copied into bits 0 to 15 and 48 to 63 of a mask before the XOR. With
        // secret 0 the mask is 0 and pair equals index; the resolve methods make their nested
        // calls this way. With secret 1 the mask sets bits 0 and 48, so an index of 5L << 46 (bits
        // 46 and 48 set) becomes (1L << 46) + 1, and the slot moves from 5 to 1. For a negative
        // secret down to -2^48, the sign bits already fill bits 48 to 63, so the mask equals the
        // secret.
        long pair = index ^ (secret << 48 | secret);
        // The slot is the top 18 bits of pair. Any pair below 1L << 46 lands in slot 0, and 2262L
        // << 46 lands in slot 2262. The unsigned shift keeps the key non-negative, but values
        // above 4516 would run past the arrays.
        int key = (int)(pair >>> 46);
        String result = decodedStrings[key];
        // The text is already decoded for this slot, so nothing is redone. This early return stops
        // repeated lookups of one slot from applying the XOR twice.
        if (result != null) {
            return key;
        }
        Object dataObject = cache[key];
        // A slot that a resolve method has replaced, or one that holds null, has no string to
        // decode. Returning the key still lets the caller read whatever object cache holds there.
        if (!(dataObject instanceof String)) {
            return key;
        }
        // Stays 0 when bits 42 to 47 equal 63, the one value the switch has no case for. In that
        // case the key values below are the raw 7-bit groups.
        int seed = 0;
        // Bits 42 to 47 of pair (six bits, 0 to 63) pick the seed that is subtracted from each key
        // value below. For example, bits 42 to 47 equal to 3 select seed 49. Bits 46 and 47
        // therefore feed both the seed and the slot number.
        switch((int)((pair >>> 42) & 0x3FL)) {
            case 0: seed = 56; break;
            case 1: seed = 46; break;
            case 2: seed = 23; break;
            case 3: seed = 49; break;
            case 4: seed = 19; break;
            case 5: seed = 42; break;
            case 6: seed = 63; break;
            case 7: seed = 44; break;
            case 8: seed = 15; break;
            case 9: seed = 57; break;
            case 10: seed = 53; break;
            case 11: seed = 31; break;
            case 12: seed = 16; break;
            case 13: seed = 26; break;
            case 14: seed = 7; break;
            case 15: seed = 29; break;
            case 16: seed = 17; break;
            case 17: seed = 3; break;
            case 18: seed = 45; break;
            case 19: seed = 51; break;
            case 20: seed = 60; break;
            case 21: seed = 50; break;
            case 22: seed = 21; break;
            case 23: seed = 28; break;
            case 24: seed = 10; break;
            case 25: seed = 1; break;
            case 26: seed = 11; break;
            case 27: seed = 59; break;
            case 28: seed = 27; break;
            case 29: seed = 6; break;
            case 30: seed = 9; break;
            case 31: seed = 36; break;
            case 32: seed = 39; break;
            case 33: seed = 41; break;
            case 34: seed = 12; break;
            case 35: seed = 47; break;
            case 36: seed = 35; break;
            case 37: seed = 62; break;
            case 38: seed = 32; break;
            case 39: seed = 18; break;
            case 40: seed = 25; break;
            case 41: seed = 34; break;
            case 42: seed = 40; break;
            case 43: seed = 30; break;
            case 44: seed = 61; break;
            case 45: seed = 52; break;
            case 46: seed = 22; break;
            case 47: seed = 24; break;
            case 48: seed = 48; break;
            case 49: seed = 5; break;
            case 50: seed = 54; break;
            case 51: seed = 55; break;
            case 52: seed = 37; break;
            case 53: seed = 43; break;
            case 54: seed = 20; break;
            case 55: seed = 58; break;
            case 56: seed = 13; break;
            case 57: seed = 8; break;
            case 58: seed = 4; break;
            case 59: seed = 38; break;
            case 60: seed = 2; break;
            case 61: seed = 33; break;
            case 62: seed = 14; break;
        }
        // Six 7-bit key values taken from the pair, shifted down by the seed
        int[] bytes = new int[6];
        // Worked example with seed 49: a 7-bit group of 10 gives 10 - 49 = -39, wrapped to 89. A
        // group of 60 gives 11. A group of 49 gives 0, which ends the XOR pass below at that
        // position.
        for (int i = 0; i < 6; i++) {
            // Shifts of 35, 28, 21, 14, 7 and 0 take six non-overlapping 7-bit groups from bits 0
            // to 41, highest group first. The lower 42 bits of pair therefore supply the XOR key
            // for the slot, and the bits above them supply the seed and the slot.
            int b = (int)((pair >>> (7 * (5 - i))) & 0x7F) - seed;
            // Adding 128 keeps the subtraction inside 0 to 127, so this is subtraction modulo 128.
            if (b < 0) {
                b += 128;
            }
            bytes[i] = b;
        }
        String original = (String) dataObject;
        char[] chars = original.toCharArray();
        // The six key values repeat every six chars: char 0 uses bytes[0], char 6 uses bytes[0]
        // again and char 7 uses bytes[1].
        for (int i = 0; i < chars.length; i++) {
            int b = bytes[i % bytes.length];
            // The first key value of zero ends the whole loop. That char and every char after it
            // keep their stored value, even where a later key value is non-zero. When bytes[0] is
            // zero, the string comes out unchanged.
            if (b == 0) {
                break;
            }
            // Key values are 0 to 127, so only the low seven bits of each char can change; the
            // upper bits of a char above 127 are kept.
            chars[i] ^= b;
        }
        // toCharArray returned a copy, so the String still held in cache is not altered; a new
        // String is built from the modified copy.
        result = new String(chars);
        // The text is stored per slot while cache keeps the encoded string. Only the resolve
        // methods replace the cache entry, after they have parsed this text.
        decodedStrings[key] = result;

        // Returning the slot rather than the text lets each caller first check what cache holds
        // there.
        return key;
    }


    // Fills a range of the cache with decoded string entries.
    private static void populateCache() {
        // The first argument is chosen so that decodeString's key equals the slot on the left. As
        // an int, -12829 is 0xFFFFCDE3; XOR with 0xFFFFC535 gives 0x08D6, which is 2262. The next
        // call's -12830 is 0xFFFFCDE2, which gives 0x08D7, or 2263. The second argument supplies
        // the two start values of decodeString's chained XOR.
        cache[2262] = decodeString(-12829, 14511);
        cache[2263] = decodeString(-12830, -30846);
        cache[2264] = decodeString(-12819, -30540);
        cache[2265] = decodeString(-12820, -28163);
        cache[2266] = decodeString(-12817, 21107);
        cache[2267] = decodeString(-12818, -20402);
        cache[2268] = decodeString(-12823, 15369);
        cache[2269] = decodeString(-12824, -24707);
        cache[2270] = decodeString(-12821, -16837);
        cache[2271] = decodeString(-12822, -23024);
        cache[2272] = decodeString(-12843, 31970);
        cache[2273] = decodeString(-12844, -28783);
        cache[2274] = decodeString(-12841, 25511);
        cache[2275] = decodeString(-12842, 30132);
        cache[2276] = decodeString(-12847, -14252);
        cache[2277] = decodeString(-12848, 5753);
        cache[2278] = decodeString(-12845, -8789);
        cache[2279] = decodeString(-12846, 30030);
        cache[2280] = decodeString(-12835, -662);
        cache[2281] = decodeString(-12836, 27706);
        cache[2282] = decodeString(-12833, 5365);
        cache[2283] = decodeString(-12834, 6503);
        cache[2284] = decodeString(-12839, -16278);
        cache[2285] = decodeString(-12840, -3928);
        cache[2286] = decodeString(-12837, -20928);
        cache[2287] = decodeString(-12838, -27156);
        cache[2288] = decodeString(-12859, 24314);
        cache[2289] = decodeString(-12860, -24813);
        cache[2290] = decodeString(-12857, -13863);
        cache[2291] = decodeString(-12858, 5617);
        cache[2292] = decodeString(-12863, 13546);
        cache[2293] = decodeString(-12864, 22584);
        cache[2294] = decodeString(-12861, 5385);
        cache[2295] = decodeString(-12862, -10426);
        cache[2296] = decodeString(-12851, -22897);
        cache[2297] = decodeString(-12852, -19185);
        cache[2298] = decodeString(-12849, -3155);
        cache[2299] = decodeString(-12850, -29503);
        cache[2300] = decodeString(-12855, 25986);
        cache[2301] = decodeString(-12856, -18677);
        cache[2302] = decodeString(-12853, -21737);
        cache[2303] = decodeString(-12854, 27785);
        // -13259 is 0xFFFFCC35, and XOR with 0xFFFFC535 gives 0x0900, slot 2304. Within each run
        // of eight lines the low bits of the first argument are permuted, while the resulting keys
        // still climb one by one.
        cache[2304] = decodeString(-13259, -31493);
        cache[2305] = decodeString(-13260, 18271);
        cache[2306] = decodeString(-13257, -22559);
        cache[2307] = decodeString(-13258, 8825);
        cache[2308] = decodeString(-13263, 28428);
        cache[2309] = decodeString(-13264, -20503);
        cache[2310] = decodeString(-13261, -23157);
        cache[2311] = decodeString(-13262, 12261);
        cache[2312] = decodeString(-13251, -12902);
        cache[2313] = decodeString(-13252, 23048);
        cache[2314] = decodeString(-13249, 8656);
        cache[2315] = decodeString(-13250, -4922);
        cache[2316] = decodeString(-13255, -5719);
        cache[2317] = decodeString(-13256, 26332);
        cache[2318] = decodeString(-13253, -12687);
        cache[2319] = decodeString(-13254, 10786);
        cache[2320] = decodeString(-13275, 31041);
        cache[2321] = decodeString(-13276, -15196);
        cache[2322] = decodeString(-13273, -31481);
        cache[2323] = decodeString(-13274, -31661);
        cache[2324] = decodeString(-13279, -5100);
        cache[2325] = decodeString(-13280, -15338);
        cache[2326] = decodeString(-13277, -32164);
        cache[2327] = decodeString(-13278, -28757);
        cache[2328] = decodeString(-13267, 31768);
        cache[2329] = decodeString(-13268, 22597);
        cache[2330] = decodeString(-13265, 11394);
        cache[2331] = decodeString(-13266, -26169);
        cache[2332] = decodeString(-13271, -27687);
        cache[2333] = decodeString(-13272, 19452);
        cache[2334] = decodeString(-13269, -764);
        cache[2335] = decodeString(-13270, -16136);
        cache[2336] = decodeString(-13291, -8477);
        cache[2337] = decodeString(-13292, 7235);
        cache[2338] = decodeString(-13289, -32337);
        cache[2339] = decodeString(-13290, -24584);
        cache[2340] = decodeString(-13295, -26399);
        cache[2341] = decodeString(-13296, 30457);
        cache[2342] = decodeString(-13293, 2278);
        cache[2343] = decodeString(-13294, -19318);
        cache[2344] = decodeString(-13283, -3903);
        cache[2345] = decodeString(-13284, 29422);
        cache[2346] = decodeString(-13281, -19810);
        cache[2347] = decodeString(-13282, -15072);
        cache[2348] = decodeString(-13287, 29779);
        cache[2349] = decodeString(-13288, 18595);
        cache[2350] = decodeString(-13285, 16382);
        cache[2351] = decodeString(-13286, 13107);
        cache[2352] = decodeString(-13307, 15439);
        cache[2353] = decodeString(-13308, 28921);
        cache[2354] = decodeString(-13305, -3144);
        cache[2355] = decodeString(-13306, -15049);
        cache[2356] = decodeString(-13311, 20973);
        cache[2357] = decodeString(-13312, 8995);
        cache[2358] = decodeString(-13309, -16233);
        cache[2359] = decodeString(-13310, 3505);
        cache[2360] = decodeString(-13299, 16221);
        cache[2361] = decodeString(-13300, -29717);
        cache[2362] = decodeString(-13297, -21792);
        cache[2363] = decodeString(-13298, 13982);
        cache[2364] = decodeString(-13303, 23285);
        cache[2365] = decodeString(-13304, -590);
        cache[2366] = decodeString(-13301, -21172);
        cache[2367] = decodeString(-13302, -18872);
        cache[2368] = decodeString(-13195, 2182);
        cache[2369] = decodeString(-13196, -22783);
        cache[2370] = decodeString(-13193, -32746);
        cache[2371] = decodeString(-13194, -22761);
        cache[2372] = decodeString(-13199, 15710);
        cache[2373] = decodeString(-13200, -14588);
        cache[2374] = decodeString(-13197, -28312);
        cache[2375] = decodeString(-13198, -17980);
        cache[2376] = decodeString(-13187, 8531);
        cache[2377] = decodeString(-13188, 27077);
        cache[2378] = decodeString(-13185, 18301);
        cache[2379] = decodeString(-13186, -20583);
        cache[2380] = decodeString(-13191, -11837);
        cache[2381] = decodeString(-13192, -19482);
        cache[2382] = decodeString(-13189, -30089);
        cache[2383] = decodeString(-13190, 3593);
        cache[2384] = decodeString(-13211, -21514);
        cache[2385] = decodeString(-13212, -4410);
        cache[2386] = decodeString(-13209, 525);
        cache[2387] = decodeString(-13210, 26696);
        cache[2388] = decodeString(-13215, 23392);
        cache[2389] = decodeString(-13216, 30508);
        cache[2390] = decodeString(-13213, 12255);
        cache[2391] = decodeString(-13214, -1285);
        cache[2392] = decodeString(-13203, -5876);
        cache[2393] = decodeString(-13204, -21900);
        cache[2394] = decodeString(-13201, 685);
        cache[2395] = decodeString(-13202, -6278);
        cache[2396] = decodeString(-13207, 22703);
        cache[2397] = decodeString(-13208, 15192);
        cache[2398] = decodeString(-13205, 18085);
        cache[2399] = decodeString(-13206, -31040);
        cache[2400] = decodeString(-13227, 15787);
        cache[2401] = decodeString(-13228, 3121);
        cache[2402] = decodeString(-13225, 5883);
        cache[2403] = decodeString(-13226, -9805);
        cache[2404] = decodeString(-13231, -18369);
        cache[2405] = decodeString(-13232, -9575);
        cache[2406] = decodeString(-13229, -7467);
        cache[2407] = decodeString(-13230, -12068);
        cache[2408] = decodeString(-13219, -1197);
        cache[2409] = decodeString(-13220, -7446);
        cache[2410] = decodeString(-13217, 6285);
        cache[2411] = decodeString(-13218, -6995);
        cache[2412] = decodeString(-13223, -538);
        cache[2413] = decodeString(-13224, 29623);
        cache[2414] = decodeString(-13221, 5540);
        cache[2415] = decodeString(-13222, 24122);
        cache[2416] = decodeString(-13243, -4174);
        cache[2417] = decodeString(-13244, -29600);
        cache[2418] = decodeString(-13241, -19463);
        cache[2419] = decodeString(-13242, -20490);
        cache[2420] = decodeString(-13247, -21615);
        cache[2421] = decodeString(-13248, 9946);
        cache[2422] = decodeString(-13245, 2373);
        cache[2423] = decodeString(-13246, -3890);
        cache[2424] = decodeString(-13235, 15959);
        cache[2425] = decodeString(-13236, -8283);
        cache[2426] = decodeString(-13233, -31934);
        cache[2427] = decodeString(-13234, 4916);
        cache[2428] = decodeString(-13239, 553);
        cache[2429] = decodeString(-13240, 21569);
        cache[2430] = decodeString(-13237, -18603);
        cache[2431] = decodeString(-13238, 16457);
        cache[2432] = decodeString(-13131, -6269);
        cache[2433] = decodeString(-13132, -968);
        cache[2434] = decodeString(-13129, -22234);
        cache[2435] = decodeString(-13130, -6649);
        cache[2436] = decodeString(-13135, 371);
        cache[2437] = decodeString(-13136, 3399);
        cache[2438] = decodeString(-13133, 31047);
        cache[2439] = decodeString(-13134, 22437);
        cache[2440] = decodeString(-13123, 32294);
        cache[2441] = decodeString(-13124, 25932);
        cache[2442] = decodeString(-13121, -19019);
        cache[2443] = decodeString(-13122, 30286);
        cache[2444] = decodeString(-13127, -12905);
        cache[2445] = decodeString(-13128, 22122);
        cache[2446] = decodeString(-13125, 31673);
        cache[2447] = decodeString(-13126, -12840);
        cache[2448] = decodeString(-13147, -10039);
        cache[2449] = decodeString(-13148, -9119);
        cache[2450] = decodeString(-13145, -3415);
        cache[2451] = decodeString(-13146, 13775);
        cache[2452] = decodeString(-13151, 21231);
        cache[2453] = decodeString(-13152, -13429);
        cache[2454] = decodeString(-13149, 17606);
        cache[2455] = decodeString(-13150, 29534);
        cache[2456] = decodeString(-13139, 6936);
        cache[2457] = decodeString(-13140, 4143);
        cache[2458] = decodeString(-13137, 8186);
        cache[2459] = decodeString(-13138, 14968);
        cache[2460] = decodeString(-13143, -4977);
        cache[2461] = decodeString(-13144, -21419);
        cache[2462] = decodeString(-13141, -9483);
        cache[2463] = decodeString(-13142, 17537);
        cache[2464] = decodeString(-13163, 10561);
        cache[2465] = decodeString(-13164, -14811);
        cache[2466] = decodeString(-13161, 19931);
        cache[2467] = decodeString(-13162, -28710);
        cache[2468] = decodeString(-13167, 4931);
        cache[2469] = decodeString(-13168, 19340);
        cache[2470] = decodeString(-13165, -25937);
        cache[2471] = decodeString(-13166, 19745);
        cache[2472] = decodeString(-13155, 17208);
        cache[2473] = decodeString(-13156, 32451);
        cache[2474] = decodeString(-13153, 21013);
        cache[2475] = decodeString(-13154, -25429);
        cache[2476] = decodeString(-13159, 12237);
        cache[2477] = decodeString(-13160, -12533);
        cache[2478] = decodeString(-13157, -3467);
        cache[2479] = decodeString(-13158, -6043);
        cache[2480] = decodeString(-13179, -5381);
        cache[2481] = decodeString(-13180, -12487);
        cache[2482] = decodeString(-13177, -5322);
        cache[2483] = decodeString(-13178, 6491);
        cache[2484] = decodeString(-13183, 9653);
        cache[2485] = decodeString(-13184, -9222);
        cache[2486] = decodeString(-13181, -12404);
        cache[2487] = decodeString(-13182, 3906);
        cache[2488] = decodeString(-13171, 20625);
        cache[2489] = decodeString(-13172, 31967);
        cache[2490] = decodeString(-13169, 7066);
        cache[2491] = decodeString(-13170, 27955);
        cache[2492] = decodeString(-13175, 32066);
        cache[2493] = decodeString(-13176, -31441);
        cache[2494] = decodeString(-13173, -15320);
        cache[2495] = decodeString(-13174, -2818);
        cache[2496] = decodeString(-13067, 11160);
        cache[2497] = decodeString(-13068, -22268);
        cache[2498] = decodeString(-13065, 28808);
        cache[2499] = decodeString(-13066, 5160);
        cache[2500] = decodeString(-13071, -12573);
        cache[2501] = decodeString(-13072, -16631);
        cache[2502] = decodeString(-13069, -9490);
        cache[2503] = decodeString(-13070, -1794);
        cache[2504] = decodeString(-13059, 8423);
        cache[2505] = decodeString(-13060, 1902);
        cache[2506] = decodeString(-13057, 22994);
        cache[2507] = decodeString(-13058, 21052);
        cache[2508] = decodeString(-13063, 11163);
        cache[2509] = decodeString(-13064, -24638);
        cache[2510] = decodeString(-13061, -16526);
        cache[2511] = decodeString(-13062, 3547);
        cache[2512] = decodeString(-13083, -7264);
        cache[2513] = decodeString(-13084, 24624);
        cache[2514] = decodeString(-13081, -3339);
        cache[2515] = decodeString(-13082, 31059);
        cache[2516] = decodeString(-13087, 29675);
        cache[2517] = decodeString(-13088, -22977);
        cache[2518] = decodeString(-13085, 3444);
        cache[2519] = decodeString(-13086, -7084);
        cache[2520] = decodeString(-13075, -25533);
        cache[2521] = decodeString(-13076, -19634);
        cache[2522] = decodeString(-13073, -13133);
        cache[2523] = decodeString(-13074, 4170);
        cache[2524] = decodeString(-13079, -25844);
        cache[2525] = decodeString(-13080, 21156);
        cache[2526] = decodeString(-13077, -30572);
        cache[2527] = decodeString(-13078, -12031);
        cache[2528] = decodeString(-13099, 18415);
        cache[2529] = decodeString(-13100, 6642);
        cache[2530] = decodeString(-13097, 6110);
        cache[2531] = decodeString(-13098, 13141);
        cache[2532] = decodeString(-13103, -5838);
        cache[2533] = decodeString(-13104, 12911);
        cache[2534] = decodeString(-13101, -20757);
        cache[2535] = decodeString(-13102, -2954);
        cache[2536] = decodeString(-13091, -17786);
        cache[2537] = decodeString(-13092, -24737);
        cache[2538] = decodeString(-13089, -23696);
        cache[2539] = decodeString(-13090, 747);
        cache[2540] = decodeString(-13095, 22961);
        cache[2541] = decodeString(-13096, -12146);
        cache[2542] = decodeString(-13093, -24742);
        cache[2543] = decodeString(-13094, -2753);
        cache[2544] = decodeString(-13115, -24792);
        cache[2545] = decodeString(-13116, -25647);
        cache[2546] = decodeString(-13113, 22218);
        cache[2547] = decodeString(-13114, 14871);
        cache[2548] = decodeString(-13119, 10169);
        cache[2549] = decodeString(-13120, 2969);
        cache[2550] = decodeString(-13117, -14055);
        cache[2551] = decodeString(-13118, 29654);
        cache[2552] = decodeString(-13107, -29789);
        cache[2553] = decodeString(-13108, -1055);
        cache[2554] = decodeString(-13105, 22805);
        cache[2555] = decodeString(-13106, -13187);
        cache[2556] = decodeString(-13111, 10253);
        cache[2557] = decodeString(-13112, -24836);
        cache[2558] = decodeString(-13109, 2835);
        cache[2559] = decodeString(-13110, -12188);
        // -12491 is 0xFFFFCF35, and XOR with 0xFFFFC535 leaves 0x0A00, so this run of keys starts
        // at slot 2560, matching the index on the left as in the lines above.
        cache[2560] = decodeString(-12491, 402);
        cache[2561] = decodeString(-12492, -23315);
        cache[2562] = decodeString(-12489, -795);
        cache[2563] = decodeString(-12490, 25754);
        cache[2564] = decodeString(-12495, -18901);
        cache[2565] = decodeString(-12496, 7175);
        cache[2566] = decodeString(-12493, -21657);
        cache[2567] = decodeString(-12494, 26211);
        cache[2568] = decodeString(-12483, -27978);
        cache[2569] = decodeString(-12484, -16192);
        cache[2570] = decodeString(-12481, 28666);
        cache[2571] = decodeString(-12482, 12843);
        cache[2572] = decodeString(-12487, -30996);
        cache[2573] = decodeString(-12488, -31771);
        cache[2574] = decodeString(-12485, -11592);
        cache[2575] = decodeString(-12486, 11834);
        cache[2576] = decodeString(-12507, 18667);
        cache[2577] = decodeString(-12508, -25255);
        cache[2578] = decodeString(-12505, 29330);
        cache[2579] = decodeString(-12506, -13780);
        cache[2580] = decodeString(-12511, 17707);
        cache[2581] = decodeString(-12512, -4908);
        cache[2582] = decodeString(-12509, -10890);
        cache[2583] = decodeString(-12510, -26185);
        cache[2584] = decodeString(-12499, 31491);
        cache[2585] = decodeString(-12500, -10767);
        cache[2586] = decodeString(-12497, -2122);
        cache[2587] = decodeString(-12498, -14697);
        cache[2588] = decodeString(-12503, -31802);
        cache[2589] = decodeString(-12504, 5950);
        cache[2590] = decodeString(-12501, 29024);
        cache[2591] = decodeString(-12502, -24726);
        cache[2592] = decodeString(-12523, 18671);
        cache[2593] = decodeString(-12524, -28573);
        cache[2594] = decodeString(-12521, 26553);
        cache[2595] = decodeString(-12522, -26628);
        cache[2596] = decodeString(-12527, 5276);
        cache[2597] = decodeString(-12528, 14547);
        cache[2598] = decodeString(-12525, -28015);
        cache[2599] = decodeString(-12526, 13626);
        cache[2600] = decodeString(-12515, -26010);
        cache[2601] = decodeString(-12516, 31697);
        cache[2602] = decodeString(-12513, 32341);
        cache[2603] = decodeString(-12514, -28539);
        cache[2604] = decodeString(-12519, 26120);
        cache[2605] = decodeString(-12520, 3464);
        cache[2606] = decodeString(-12517, 19706);
        cache[2607] = decodeString(-12518, 14664);
        cache[2608] = decodeString(-12539, -914);
        cache[2609] = decodeString(-12540, 28141);
        cache[2610] = decodeString(-12537, -21865);
        cache[2611] = decodeString(-12538, 459);
        cache[2612] = decodeString(-12543, 10151);
        cache[2613] = decodeString(-12544, -10238);
        cache[2614] = decodeString(-12541, 22860);
        cache[2615] = decodeString(-12542, 4985);
        cache[2616] = decodeString(-12531, -17009);
        cache[2617] = decodeString(-12532, 6550);
        cache[2618] = decodeString(-12529, 8597);
        cache[2619] = decodeString(-12530, 11501);
        cache[2620] = decodeString(-12535, -28265);
        cache[2621] = decodeString(-12536, 16679);
        cache[2622] = decodeString(-12533, -3776);
        cache[2623] = decodeString(-12534, -9838);
        cache[2624] = decodeString(-12427, 26044);
        cache[2625] = decodeString(-12428, 25740);
        cache[2626] = decodeString(-12425, 14480);
        cache[2627] = decodeString(-12426, -951);
        cache[2628] = decodeString(-12431, 30188);
        cache[2629] = decodeString(-12432, -19905);
        cache[2630] = decodeString(-12429, 9577);
        cache[2631] = decodeString(-12430, 24905);
        cache[2632] = decodeString(-12419, -9012);
        cache[2633] = decodeString(-12420, -30207);
        cache[2634] = decodeString(-12417, 7781);
        cache[2635] = decodeString(-12418, 17236);
        cache[2636] = decodeString(-12423, 24440);
        cache[2637] = decodeString(-12424, -2478);
        cache[2638] = decodeString(-12421, 31240);
        cache[2639] = decodeString(-12422, 10862);
        cache[2640] = decodeString(-12443, -18972);
        cache[2641] = decodeString(-12444, 29052);
        cache[2642] = decodeString(-12441, -20411);
        cache[2643] = decodeString(-12442, -24549);
        cache[2644] = decodeString(-12447, 1196);
        cache[2645] = decodeString(-12448, -8876);
        cache[2646] = decodeString(-12445, 27577);
        cache[2647] = decodeString(-12446, 20567);
        cache[2648] = decodeString(-12435, -1658);
        cache[2649] = decodeString(-12436, -21001);
        cache[2650] = decodeString(-12433, -20858);
        cache[2651] = decodeString(-12434, 6459);
        cache[2652] = decodeString(-12439, 10665);
        cache[2653] = decodeString(-12440, -5406);
        cache[2654] = decodeString(-12437, 22872);
        cache[2655] = decodeString(-12438, 25736);
        cache[2656] = decodeString(-12459, 24685);
        cache[2657] = decodeString(-12460, -19671);
        cache[2658] = decodeString(-12457, -7793);
        cache[2659] = decodeString(-12458, -30254);
        cache[2660] = decodeString(-12463, 32116);
        cache[2661] = decodeString(-12464, 21719);
        cache[2662] = decodeString(-12461, -25662);
        cache[2663] = decodeString(-12462, 11694);
        cache[2664] = decodeString(-12451, -25620);
        cache[2665] = decodeString(-12452, -4147);
        cache[2666] = decodeString(-12449, -29268);
        cache[2667] = decodeString(-12450, 17561);
        cache[2668] = decodeString(-12455, -10597);
        cache[2669] = decodeString(-12456, -12591);
        cache[2670] = decodeString(-12453, 14839);
        cache[2671] = decodeString(-12454, 14305);
        cache[2672] = decodeString(-12475, 12204);
        cache[2673] = decodeString(-12476, 26636);
        cache[2674] = decodeString(-12473, 17995);
        cache[2675] = decodeString(-12474, -8333);
        cache[2676] = decodeString(-12479, 18802);
        cache[2677] = decodeString(-12480, -19133);
        cache[2678] = decodeString(-12477, 1863);
        cache[2679] = decodeString(-12478, -11280);
        cache[2680] = decodeString(-12467, -13118);
        cache[2681] = decodeString(-12468, 7827);
        cache[2682] = decodeString(-12465, -22618);
        cache[2683] = decodeString(-12466, 26471);
        cache[2684] = decodeString(-12471, -6852);
        cache[2685] = decodeString(-12472, -28490);
        cache[2686] = decodeString(-12469, -15844);
        cache[2687] = decodeString(-12470, -23833);
        cache[2688] = decodeString(-12363, 8821);
        cache[2689] = decodeString(-12364, 20119);
        cache[2690] = decodeString(-12361, -14811);
        cache[2691] = decodeString(-12362, 6075);
        cache[2692] = decodeString(-12367, 17009);
        cache[2693] = decodeString(-12368, -4561);
        cache[2694] = decodeString(-12365, 6214);
        cache[2695] = decodeString(-12366, 30589);
        cache[2696] = decodeString(-12355, -16805);
        cache[2697] = decodeString(-12356, -29594);
        cache[2698] = decodeString(-12353, 26080);
        cache[2699] = decodeString(-12354, -25170);
        cache[2700] = decodeString(-12359, -13982);
        cache[2701] = decodeString(-12360, 22059);
        cache[2702] = decodeString(-12357, 31893);
        cache[2703] = decodeString(-12358, 8310);
        cache[2704] = decodeString(-12379, -19256);
        cache[2705] = decodeString(-12380, -25232);
        cache[2706] = decodeString(-12377, 32605);
        cache[2707] = decodeString(-12378, 18401);
        cache[2708] = decodeString(-12383, 4501);
        cache[2709] = decodeString(-12384, -15206);
        cache[2710] = decodeString(-12381, -11587);
        cache[2711] = decodeString(-12382, 16568);
        cache[2712] = decodeString(-12371, 3793);
        cache[2713] = decodeString(-12372, -18187);
        cache[2714] = decodeString(-12369, -22617);
        cache[2715] = decodeString(-12370, 23686);
        cache[2716] = decodeString(-12375, 19129);
        cache[2717] = decodeString(-12376, 10734);
        cache[2718] = decodeString(-12373, 3043);
        cache[2719] = decodeString(-12374, 22626);
        cache[2720] = decodeString(-12395, 14249);
        cache[2721] = decodeString(-12396, 1395);
        cache[2722] = decodeString(-12393, 6758);
        cache[2723] = decodeString(-12394, -20677);
        cache[2724] = decodeString(-12399, 8875);
        cache[2725] = decodeString(-12400, -2945);
        cache[2726] = decodeString(-12397, 1065);
        cache[2727] = decodeString(-12398, -2475);
        cache[2728] = decodeString(-12387, 26427);
        cache[2729] = decodeString(-12388, -15088);
        cache[2730] = decodeString(-12385, -17147);
        cache[2731] = decodeString(-12386, 21537);
        cache[2732] = decodeString(-12391, 16673);
        cache[2733] = decodeString(-12392, 32603);
        cache[2734] = decodeString(-12389, -16024);
        cache[2735] = decodeString(-12390, 19269);
        cache[2736] = decodeString(-12411, -19841);
        cache[2737] = decodeString(-12412, -21465);
        cache[2738] = decodeString(-12409, 26643);
        cache[2739] = decodeString(-12410, -21712);
        cache[2740] = decodeString(-12415, -30618);
        cache[2741] = decodeString(-12416, 29627);
        cache[2742] = decodeString(-12413, 22651);
        cache[2743] = decodeString(-12414, -21547);
        cache[2744] = decodeString(-12403, -21001);
        cache[2745] = decodeString(-12404, -25891);
        cache[2746] = decodeString(-12401, 25423);
        cache[2747] = decodeString(-12402, 9931);
        cache[2748] = decodeString(-12407, 7719);
        cache[2749] = decodeString(-12408, -13833);
        cache[2750] = decodeString(-12405, -10807);
        cache[2751] = decodeString(-12406, -12507);
        cache[2752] = decodeString(-12299, -25372);
        cache[2753] = decodeString(-12300, 30780);
        cache[2754] = decodeString(-12297, 20513);
        cache[2755] = decodeString(-12298, -23336);
        cache[2756] = decodeString(-12303, 18037);
        cache[2757] = decodeString(-12304, 2390);
        cache[2758] = decodeString(-12301, 21797);
        cache[2759] = decodeString(-12302, -32359);
        cache[2760] = decodeString(-12291, 20573);
        cache[2761] = decodeString(-12292, -27317);
        cache[2762] = decodeString(-12289, 11322);
        cache[2763] = decodeString(-12290, 27168);
        cache[2764] = decodeString(-12295, 14194);
        cache[2765] = decodeString(-12296, -4072);
        cache[2766] = decodeString(-12293, -23600);
        cache[2767] = decodeString(-12294, 29857);
        cache[2768] = decodeString(-12315, 32237);
        cache[2769] = decodeString(-12316, 13670);
        cache[2770] = decodeString(-12313, -22034);
        cache[2771] = decodeString(-12314, -19286);
        cache[2772] = decodeString(-12319, 26475);
        cache[2773] = decodeString(-12320, -21829);
        cache[2774] = decodeString(-12317, 28724);
        cache[2775] = decodeString(-12318, -20963);
        cache[2776] = decodeString(-12307, -28997);
        cache[2777] = decodeString(-12308, 25409);
        cache[2778] = decodeString(-12305, 583);
        cache[2779] = decodeString(-12306, 17915);
        cache[2780] = decodeString(-12311, 30391);
        cache[2781] = decodeString(-12312, 5064);
        cache[2782] = decodeString(-12309, 5348);
        cache[2783] = decodeString(-12310, -17742);
        cache[2784] = decodeString(-12331, -14947);
        cache[2785] = decodeString(-12332, 17513);
        cache[2786] = decodeString(-12329, 10420);
        cache[2787] = decodeString(-12330, 15960);
        cache[2788] = decodeString(-12335, 7183);
        cache[2789] = decodeString(-12336, -7932);
        cache[2790] = decodeString(-12333, -32539);
        cache[2791] = decodeString(-12334, 27916);
        cache[2792] = decodeString(-12323, -7891);
        cache[2793] = decodeString(-12324, 30202);
        cache[2794] = decodeString(-12321, 3132);
        cache[2795] = decodeString(-12322, 30121);
        cache[2796] = decodeString(-12327, 16331);
        cache[2797] = decodeString(-12328, -29782);
        cache[2798] = decodeString(-12325, -31726);
        cache[2799] = decodeString(-12326, 2537);
        cache[2800] = decodeString(-12347, -3509);
        cache[2801] = decodeString(-12348, 10177);
        cache[2802] = decodeString(-12345, -18251);
        cache[2803] = decodeString(-12346, 24046);
        cache[2804] = decodeString(-12351, -31853);
        cache[2805] = decodeString(-12352, 15075);
        cache[2806] = decodeString(-12349, -633);
        cache[2807] = decodeString(-12350, 21945);
        cache[2808] = decodeString(-12339, -2722);
        cache[2809] = decodeString(-12340, 7744);
        cache[2810] = decodeString(-12337, 12597);
        cache[2811] = decodeString(-12338, -21781);
        cache[2812] = decodeString(-12343, -27642);
        cache[2813] = decodeString(-12344, 18672);
        cache[2814] = decodeString(-12341, -9803);
        cache[2815] = decodeString(-12342, 16241);
        // -12747 is 0xFFFFCE35, which gives key 0x0B00, slot 2816.
        cache[2816] = decodeString(-12747, -32402);
        cache[2817] = decodeString(-12748, 8865);
        cache[2818] = decodeString(-12745, 4748);
        cache[2819] = decodeString(-12746, 13387);
        cache[2820] = decodeString(-12751, 13497);
        cache[2821] = decodeString(-12752, -24009);
        cache[2822] = decodeString(-12749, -17866);
        cache[2823] = decodeString(-12750, -14682);
        cache[2824] = decodeString(-12739, 26295);
        cache[2825] = decodeString(-12740, 9767);
        cache[2826] = decodeString(-12737, -1299);
        cache[2827] = decodeString(-12738, 23554);
        cache[2828] = decodeString(-12743, 1952);
        cache[2829] = decodeString(-12744, -21598);
        cache[2830] = decodeString(-12741, -10821);
        cache[2831] = decodeString(-12742, 9166);
        cache[2832] = decodeString(-12763, -8175);
        cache[2833] = decodeString(-12764, 3955);
        cache[2834] = decodeString(-12761, 21344);
        cache[2835] = decodeString(-12762, 22071);
        cache[2836] = decodeString(-12767, 20124);
        cache[2837] = decodeString(-12768, 13297);
        cache[2838] = decodeString(-12765, -25616);
        cache[2839] = decodeString(-12766, 21527);
        cache[2840] = decodeString(-12755, -18073);
        cache[2841] = decodeString(-12756, -1829);
        cache[2842] = decodeString(-12753, 3199);
        cache[2843] = decodeString(-12754, 27133);
        cache[2844] = decodeString(-12759, 9899);
        cache[2845] = decodeString(-12760, 3657);
        cache[2846] = decodeString(-12757, 16412);
        cache[2847] = decodeString(-12758, -24183);
        cache[2848] = decodeString(-12779, 21469);
        cache[2849] = decodeString(-12780, 18594);
        cache[2850] = decodeString(-12777, 16028);
        cache[2851] = decodeString(-12778, 24382);
        cache[2852] = decodeString(-12783, -4089);
        cache[2853] = decodeString(-12784, -17828);
        cache[2854] = decodeString(-12781, -16764);
        cache[2855] = decodeString(-12782, 19383);
        cache[2856] = decodeString(-12771, -24722);
        cache[2857] = decodeString(-12772, 1722);
        cache[2858] = decodeString(-12769, -29955);
        cache[2859] = decodeString(-12770, -27537);
        cache[2860] = decodeString(-12775, -29490);
        cache[2861] = decodeString(-12776, 28808);
        cache[2862] = decodeString(-12773, 8669);
        cache[2863] = decodeString(-12774, -11101);
        cache[2864] = decodeString(-12795, 25174);
        cache[2865] = decodeString(-12796, 15204);
        cache[2866] = decodeString(-12793, -12305);
        cache[2867] = decodeString(-12794, 28118);
        cache[2868] = decodeString(-12799, -8157);
        cache[2869] = decodeString(-12800, 6154);
        cache[2870] = decodeString(-12797, 28863);
        cache[2871] = decodeString(-12798, 30606);
        cache[2872] = decodeString(-12787, -21346);
        cache[2873] = decodeString(-12788, 23298);
        cache[2874] = decodeString(-12785, 1653);
        cache[2875] = decodeString(-12786, 30745);
        cache[2876] = decodeString(-12791, -1728);
        cache[2877] = decodeString(-12792, -20728);
        cache[2878] = decodeString(-12789, -7103);
        cache[2879] = decodeString(-12790, 13356);
        cache[2880] = decodeString(-12683, 9358);
        cache[2881] = decodeString(-12684, 23833);
        cache[2882] = decodeString(-12681, 26038);
        cache[2883] = decodeString(-12682, 27630);
        cache[2884] = decodeString(-12687, 24684);
        cache[2885] = decodeString(-12688, 22076);
        cache[2886] = decodeString(-12685, -24736);
        cache[2887] = decodeString(-12686, -22607);
        cache[2888] = decodeString(-12675, -12005);
        cache[2889] = decodeString(-12676, 18378);
        cache[2890] = decodeString(-12673, 16296);
        cache[2891] = decodeString(-12674, 18166);
        cache[2892] = decodeString(-12679, -24319);
        cache[2893] = decodeString(-12680, 28625);
        cache[2894] = decodeString(-12677, 26722);
        cache[2895] = decodeString(-12678, -28757);
        cache[2896] = decodeString(-12699, -776);
        cache[2897] = decodeString(-12700, -2868);
        cache[2898] = decodeString(-12697, -9927);
        cache[2899] = decodeString(-12698, 22261);
        cache[2900] = decodeString(-12703, 7664);
        cache[2901] = decodeString(-12704, -8655);
        cache[2902] = decodeString(-12701, -22310);
        cache[2903] = decodeString(-12702, -19586);
        cache[2904] = decodeString(-12691, -13966);
        cache[2905] = decodeString(-12692, -9700);
        cache[2906] = decodeString(-12689, 21267);
        cache[2907] = decodeString(-12690, 814);
        cache[2908] = decodeString(-12695, -22916);
        cache[2909] = decodeString(-12696, -9918);
        cache[2910] = decodeString(-12693, -25672);
        cache[2911] = decodeString(-12694, -9621);
        cache[2912] = decodeString(-12715, 12724);
        cache[2913] = decodeString(-12716, 12097);
        cache[2914] = decodeString(-12713, 4189);
        cache[2915] = decodeString(-12714, 14103);
        cache[2916] = decodeString(-12719, -32750);
        cache[2917] = decodeString(-12720, -7572);
        cache[2918] = decodeString(-12717, 24768);
        cache[2919] = decodeString(-12718, 24499);
        cache[2920] = decodeString(-12707, 19981);
        cache[2921] = decodeString(-12708, 7166);
        cache[2922] = decodeString(-12705, -6684);
        cache[2923] = decodeString(-12706, 25669);
        cache[2924] = decodeString(-12711, -12933);
        cache[2925] = decodeString(-12712, -11447);
        cache[2926] = decodeString(-12709, 11013);
        cache[2927] = decodeString(-12710, -17289);
        cache[2928] = decodeString(-12731, 15162);
        cache[2929] = decodeString(-12732, -30305);
        cache[2930] = decodeString(-12729, 2189);
        cache[2931] = decodeString(-12730, 25931);
        cache[2932] = decodeString(-12735, 7294);
        cache[2933] = decodeString(-12736, -12871);
        cache[2934] = decodeString(-12733, 11920);
        cache[2935] = decodeString(-12734, 20636);
        cache[2936] = decodeString(-12723, 24427);
        cache[2937] = decodeString(-12724, 29958);
        cache[2938] = decodeString(-12721, -5544);
        cache[2939] = decodeString(-12722, 24430);
        cache[2940] = decodeString(-12727, -28783);
        cache[2941] = decodeString(-12728, 29069);
        cache[2942] = decodeString(-12725, -11943);
        cache[2943] = decodeString(-12726, -5511);
        cache[2944] = decodeString(-12619, -3975);
        cache[2945] = decodeString(-12620, -1769);
        cache[2946] = decodeString(-12617, -1850);
        cache[2947] = decodeString(-12618, -3315);
        cache[2948] = decodeString(-12623, -22808);
        cache[2949] = decodeString(-12624, -17643);
        cache[2950] = decodeString(-12621, -312);
        cache[2951] = decodeString(-12622, -32051);
        cache[2952] = decodeString(-12611, 23243);
        cache[2953] = decodeString(-12612, -26477);
        cache[2954] = decodeString(-12609, -18334);
        cache[2955] = decodeString(-12610, 14061);
        cache[2956] = decodeString(-12615, 30484);
        cache[2957] = decodeString(-12616, 3600);
        cache[2958] = decodeString(-12613, -6218);
        cache[2959] = decodeString(-12614, -26972);
        cache[2960] = decodeString(-12635, 18259);
        cache[2961] = decodeString(-12636, -18832);
        cache[2962] = decodeString(-12633, 32105);
        cache[2963] = decodeString(-12634, -3467);
        cache[2964] = decodeString(-12639, -16726);
        cache[2965] = decodeString(-12640, -12770);
        cache[2966] = decodeString(-12637, -12038);
        cache[2967] = decodeString(-12638, 24440);
        cache[2968] = decodeString(-12627, 6770);
        cache[2969] = decodeString(-12628, 20574);
        cache[2970] = decodeString(-12625, 30593);
        cache[2971] = decodeString(-12626, 882);
        cache[2972] = decodeString(-12631, 14035);
        cache[2973] = decodeString(-12632, -21029);
        cache[2974] = decodeString(-12629, 24961);
        cache[2975] = decodeString(-12630, 16399);
        cache[2976] = decodeString(-12651, 7045);
        cache[2977] = decodeString(-12652, 31315);
        cache[2978] = decodeString(-12649, -18937);
        cache[2979] = decodeString(-12650, 3109);
        cache[2980] = decodeString(-12655, 7397);
        cache[2981] = decodeString(-12656, -18552);
        cache[2982] = decodeString(-12653, 10020);
        cache[2983] = decodeString(-12654, 2813);
        cache[2984] = decodeString(-12643, -20910);
        cache[2985] = decodeString(-12644, -5191);
        cache[2986] = decodeString(-12641, -17750);
        cache[2987] = decodeString(-12642, 21270);
        cache[2988] = decodeString(-12647, 15234);
        cache[2989] = decodeString(-12648, -11814);
        cache[2990] = decodeString(-12645, 7328);
        cache[2991] = decodeString(-12646, 20182);
        cache[2992] = decodeString(-12667, -22217);
        cache[2993] = decodeString(-12668, 26243);
        cache[2994] = decodeString(-12665, -27857);
        cache[2995] = decodeString(-12666, -26314);
        cache[2996] = decodeString(-12671, 10839);
        cache[2997] = decodeString(-12672, 3883);
        cache[2998] = decodeString(-12669, 32362);
        cache[2999] = decodeString(-12670, -16740);
        cache[3000] = decodeString(-12659, -8978);
        cache[3001] = decodeString(-12660, 16848);
        cache[3002] = decodeString(-12657, 26217);
        cache[3003] = decodeString(-12658, 4107);
        cache[3004] = decodeString(-12663, 24662);
        cache[3005] = decodeString(-12664, 24982);
        cache[3006] = decodeString(-12661, -23150);
        cache[3007] = decodeString(-12662, -29408);
        cache[3008] = decodeString(-12555, -5186);
        cache[3009] = decodeString(-12556, -25604);
        cache[3010] = decodeString(-12553, 21575);
        cache[3011] = decodeString(-12554, -18764);
        cache[3012] = decodeString(-12559, 13748);
        cache[3013] = decodeString(-12560, -22336);
        cache[3014] = decodeString(-12557, -28394);
        cache[3015] = decodeString(-12558, 24139);
        cache[3016] = decodeString(-12547, 29148);
        cache[3017] = decodeString(-12548, 24773);
        cache[3018] = decodeString(-12545, -1221);
        cache[3019] = decodeString(-12546, -2681);
        cache[3020] = decodeString(-12551, 14194);
        cache[3021] = decodeString(-12552, -13843);
        cache[3022] = decodeString(-12549, 19216);
        cache[3023] = decodeString(-12550, -20681);
        cache[3024] = decodeString(-12571, -689);
        cache[3025] = decodeString(-12572, 3750);
        cache[3026] = decodeString(-12569, -27402);
        cache[3027] = decodeString(-12570, 6732);
        cache[3028] = decodeString(-12575, 14585);
        cache[3029] = decodeString(-12576, -31733);
        cache[3030] = decodeString(-12573, 31175);
        cache[3031] = decodeString(-12574, 29191);
        cache[3032] = decodeString(-12563, 10856);
        cache[3033] = decodeString(-12564, 23352);
        cache[3034] = decodeString(-12561, 29803);
        cache[3035] = decodeString(-12562, 27519);
        cache[3036] = decodeString(-12567, 13137);
        cache[3037] = decodeString(-12568, -13002);
        cache[3038] = decodeString(-12565, 10531);
        cache[3039] = decodeString(-12566, -31152);
        cache[3040] = decodeString(-12587, 23302);
        cache[3041] = decodeString(-12588, -13395);
        cache[3042] = decodeString(-12585, 24919);
        cache[3043] = decodeString(-12586, -30425);
        cache[3044] = decodeString(-12591, 16717);
        cache[3045] = decodeString(-12592, 530);
        cache[3046] = decodeString(-12589, -23337);
        cache[3047] = decodeString(-12590, -27744);
        cache[3048] = decodeString(-12579, 19874);
        cache[3049] = decodeString(-12580, -8747);
        cache[3050] = decodeString(-12577, 8666);
        cache[3051] = decodeString(-12578, 6030);
        cache[3052] = decodeString(-12583, -12994);
        cache[3053] = decodeString(-12584, 3815);
        cache[3054] = decodeString(-12581, 9875);
        cache[3055] = decodeString(-12582, 25744);
        cache[3056] = decodeString(-12603, -5267);
        cache[3057] = decodeString(-12604, 232);
        cache[3058] = decodeString(-12601, -30103);
        cache[3059] = decodeString(-12602, -22093);
        cache[3060] = decodeString(-12607, 18836);
        cache[3061] = decodeString(-12608, -23926);
        cache[3062] = decodeString(-12605, 29922);
        cache[3063] = decodeString(-12606, 25596);
        cache[3064] = decodeString(-12595, -21669);
        cache[3065] = decodeString(-12596, -28937);
        cache[3066] = decodeString(-12593, -10018);
        cache[3067] = decodeString(-12594, 9278);
        cache[3068] = decodeString(-12599, 12949);
        cache[3069] = decodeString(-12600, 15784);
        cache[3070] = decodeString(-12597, 7637);
        cache[3071] = decodeString(-12598, -32519);
        // -14027 is 0xFFFFC935, and XOR with 0xFFFFC535 gives 0x0C00, slot 3072.
        cache[3072] = decodeString(-14027, 27656);
        cache[3073] = decodeString(-14028, -18637);
        cache[3074] = decodeString(-14025, -28181);
        cache[3075] = decodeString(-14026, -23648);
        cache[3076] = decodeString(-14031, -25944);
        cache[3077] = decodeString(-14032, -16603);
        cache[3078] = decodeString(-14029, -17284);
        cache[3079] = decodeString(-14030, -28537);
        cache[3080] = decodeString(-14019, -29236);
        cache[3081] = decodeString(-14020, -16939);
        cache[3082] = decodeString(-14017, -22607);
        cache[3083] = decodeString(-14018, -17435);
        cache[3084] = decodeString(-14023, -32092);
        cache[3085] = decodeString(-14024, -7234);
        cache[3086] = decodeString(-14021, 9608);
        cache[3087] = decodeString(-14022, 9811);
        cache[3088] = decodeString(-14043, 31262);
        cache[3089] = decodeString(-14044, 24294);
        cache[3090] = decodeString(-14041, -11929);
        cache[3091] = decodeString(-14042, 1988);
        cache[3092] = decodeString(-14047, -11428);
        cache[3093] = decodeString(-14048, 3918);
        cache[3094] = decodeString(-14045, -31333);
        cache[3095] = decodeString(-14046, -28600);
        cache[3096] = decodeString(-14035, 31413);
        cache[3097] = decodeString(-14036, -18268);
        cache[3098] = decodeString(-14033, 25729);
        cache[3099] = decodeString(-14034, -21692);
        cache[3100] = decodeString(-14039, 11214);
        cache[3101] = decodeString(-14040, 21862);
        cache[3102] = decodeString(-14037, -20956);
        cache[3103] = decodeString(-14038, -27490);
        cache[3104] = decodeString(-14059, -7052);
        cache[3105] = decodeString(-14060, 14950);
        cache[3106] = decodeString(-14057, 25040);
        cache[3107] = decodeString(-14058, 4817);
        cache[3108] = decodeString(-14063, -13446);
        cache[3109] = decodeString(-14064, -26839);
        cache[3110] = decodeString(-14061, 2454);
        cache[3111] = decodeString(-14062, 2748);
        cache[3112] = decodeString(-14051, -29542);
        cache[3113] = decodeString(-14052, -22403);
        cache[3114] = decodeString(-14049, -25130);
        cache[3115] = decodeString(-14050, 18396);
        cache[3116] = decodeString(-14055, -6778);
        cache[3117] = decodeString(-14056, -5314);
        cache[3118] = decodeString(-14053, 26594);
        cache[3119] = decodeString(-14054, 12017);
        cache[3120] = decodeString(-14075, -26563);
        cache[3121] = decodeString(-14076, 11100);
        cache[3122] = decodeString(-14073, 5146);
        cache[3123] = decodeString(-14074, -14741);
        cache[3124] = decodeString(-14079, -12726);
        cache[3125] = decodeString(-14080, -4953);
        cache[3126] = decodeString(-14077, 2542);
        cache[3127] = decodeString(-14078, -8645);
        cache[3128] = decodeString(-14067, -15419);
        cache[3129] = decodeString(-14068, 16985);
        cache[3130] = decodeString(-14065, -7890);
        cache[3131] = decodeString(-14066, 10415);
        cache[3132] = decodeString(-14071, 424);
        cache[3133] = decodeString(-14072, -2267);
        cache[3134] = decodeString(-14069, -25235);
        cache[3135] = decodeString(-14070, -8823);
        cache[3136] = decodeString(-13963, -14342);
        cache[3137] = decodeString(-13964, 7639);
        cache[3138] = decodeString(-13961, 17569);
        cache[3139] = decodeString(-13962, -16274);
        cache[3140] = decodeString(-13967, 15504);
        cache[3141] = decodeString(-13968, -4658);
        cache[3142] = decodeString(-13965, 7525);
        cache[3143] = decodeString(-13966, 20378);
        cache[3144] = decodeString(-13955, -25332);
        cache[3145] = decodeString(-13956, 25934);
        cache[3146] = decodeString(-13953, -11191);
        cache[3147] = decodeString(-13954, 4764);
        cache[3148] = decodeString(-13959, -8145);
        cache[3149] = decodeString(-13960, -12034);
        cache[3150] = decodeString(-13957, -30726);
        cache[3151] = decodeString(-13958, 21692);
        cache[3152] = decodeString(-13979, -6729);
        cache[3153] = decodeString(-13980, 12645);
        cache[3154] = decodeString(-13977, 22790);
        cache[3155] = decodeString(-13978, -27549);
        cache[3156] = decodeString(-13983, 9393);
        cache[3157] = decodeString(-13984, 27060);
        cache[3158] = decodeString(-13981, -12457);
        cache[3159] = decodeString(-13982, -9100);
        cache[3160] = decodeString(-13971, 31788);
        cache[3161] = decodeString(-13972, -1483);
        cache[3162] = decodeString(-13969, -12313);
        cache[3163] = decodeString(-13970, -2707);
        cache[3164] = decodeString(-13975, -2419);
        cache[3165] = decodeString(-13976, -7111);
        cache[3166] = decodeString(-13973, -3305);
        cache[3167] = decodeString(-13974, -7032);
        cache[3168] = decodeString(-13995, 7050);
        cache[3169] = decodeString(-13996, 15573);
        cache[3170] = decodeString(-13993, 27694);
        cache[3171] = decodeString(-13994, 29334);
        cache[3172] = decodeString(-13999, -11263);
        cache[3173] = decodeString(-14000, 27115);
        cache[3174] = decodeString(-13997, -28618);
        cache[3175] = decodeString(-13998, -27917);
        cache[3176] = decodeString(-13987, 19174);
        cache[3177] = decodeString(-13988, 23356);
        cache[3178] = decodeString(-13985, -25470);
        cache[3179] = decodeString(-13986, -28414);
        cache[3180] = decodeString(-13991, 3451);
        cache[3181] = decodeString(-13992, -9928);
        cache[3182] = decodeString(-13989, -27270);
        cache[3183] = decodeString(-13990, 19472);
        cache[3184] = decodeString(-14011, 20778);
        cache[3185] = decodeString(-14012, -24441);
        cache[3186] = decodeString(-14009, -14870);
        cache[3187] = decodeString(-14010, -26466);
        cache[3188] = decodeString(-14015, 19701);
        cache[3189] = decodeString(-14016, -25154);
        cache[3190] = decodeString(-14013, -10566);
        cache[3191] = decodeString(-14014, -26408);
        cache[3192] = decodeString(-14003, 2500);
        cache[3193] = decodeString(-14004, 25164);
        cache[3194] = decodeString(-14001, 5080);
        cache[3195] = decodeString(-14002, 17445);
        cache[3196] = decodeString(-14007, -697);
        cache[3197] = decodeString(-14008, -3678);
        cache[3198] = decodeString(-14005, 29806);
        cache[3199] = decodeString(-14006, 6082);
        cache[3200] = decodeString(-13899, 7963);
        cache[3201] = decodeString(-13900, 12558);
        cache[3202] = decodeString(-13897, -11770);
        cache[3203] = decodeString(-13898, -14760);
        cache[3204] = decodeString(-13903, 6660);
        cache[3205] = decodeString(-13904, 30978);
        cache[3206] = decodeString(-13901, -30571);
        cache[3207] = decodeString(-13902, -19331);
        cache[3208] = decodeString(-13891, -29794);
        cache[3209] = decodeString(-13892, 12664);
        cache[3210] = decodeString(-13889, -23765);
        cache[3211] = decodeString(-13890, 20319);
        cache[3212] = decodeString(-13895, -16190);
        cache[3213] = decodeString(-13896, -9462);
        cache[3214] = decodeString(-13893, 9552);
        cache[3215] = decodeString(-13894, -15296);
        cache[3216] = decodeString(-13915, 4828);
        cache[3217] = decodeString(-13916, -26458);
        cache[3218] = decodeString(-13913, -13839);
        cache[3219] = decodeString(-13914, -25767);
        cache[3220] = decodeString(-13919, -7869);
        cache[3221] = decodeString(-13920, -17419);
        cache[3222] = decodeString(-13917, 27319);
        cache[3223] = decodeString(-13918, -30574);
        cache[3224] = decodeString(-13907, 11983);
        cache[3225] = decodeString(-13908, 429);
        cache[3226] = decodeString(-13905, -21670);
        cache[3227] = decodeString(-13906, 837);
        cache[3228] = decodeString(-13911, 14053);
        cache[3229] = decodeString(-13912, 27172);
        cache[3230] = decodeString(-13909, 3986);
        cache[3231] = decodeString(-13910, -8658);
        cache[3232] = decodeString(-13931, -316);
        cache[3233] = decodeString(-13932, -16682);
        cache[3234] = decodeString(-13929, 16162);
        cache[3235] = decodeString(-13930, 7947);
        cache[3236] = decodeString(-13935, 10356);
        cache[3237] = decodeString(-13936, 18504);
        cache[3238] = decodeString(-13933, 12409);
        cache[3239] = decodeString(-13934, 5426);
        cache[3240] = decodeString(-13923, 15012);
        cache[3241] = decodeString(-13924, 7394);
        cache[3242] = decodeString(-13921, -6704);
        cache[3243] = decodeString(-13922, 25243);
        cache[3244] = decodeString(-13927, 21265);
        cache[3245] = decodeString(-13928, 20690);
        cache[3246] = decodeString(-13925, -2218);
        cache[3247] = decodeString(-13926, -10782);
        cache[3248] = decodeString(-13947, -31578);
        cache[3249] = decodeString(-13948, -11499);
        cache[3250] = decodeString(-13945, 16889);
        cache[3251] = decodeString(-13946, -29028);
        cache[3252] = decodeString(-13951, 1814);
        cache[3253] = decodeString(-13952, -19300);
        cache[3254] = decodeString(-13949, -28861);
        cache[3255] = decodeString(-13950, 27151);
        cache[3256] = decodeString(-13939, -16395);
        cache[3257] = decodeString(-13940, 19693);
        cache[3258] = decodeString(-13937, 31508);
        cache[3259] = decodeString(-13938, -1177);
        cache[3260] = decodeString(-13943, -29513);
        cache[3261] = decodeString(-13944, 16464);
        cache[3262] = decodeString(-13941, 19268);
        cache[3263] = decodeString(-13942, -16139);
        cache[3264] = decodeString(-13835, -3715);
        cache[3265] = decodeString(-13836, 23455);
        cache[3266] = decodeString(-13833, 22126);
        cache[3267] = decodeString(-13834, 16240);
        cache[3268] = decodeString(-13839, 3540);
        cache[3269] = decodeString(-13840, 18738);
        cache[3270] = decodeString(-13837, -12789);
        cache[3271] = decodeString(-13838, -32539);
        cache[3272] = decodeString(-13827, 23382);
        cache[3273] = decodeString(-13828, -9929);
        cache[3274] = decodeString(-13825, -11803);
        cache[3275] = decodeString(-13826, -9372);
        cache[3276] = decodeString(-13831, 2013);
        cache[3277] = decodeString(-13832, -21557);
        cache[3278] = decodeString(-13829, 11628);
        cache[3279] = decodeString(-13830, 1200);
        cache[3280] = decodeString(-13851, 8480);
        cache[3281] = decodeString(-13852, 15737);
        cache[3282] = decodeString(-13849, 23271);
        cache[3283] = decodeString(-13850, 14720);
        cache[3284] = decodeString(-13855, -14898);
        cache[3285] = decodeString(-13856, 305);
        cache[3286] = decodeString(-13853, -19532);
        cache[3287] = decodeString(-13854, -10241);
        cache[3288] = decodeString(-13843, -22663);
        cache[3289] = decodeString(-13844, 14454);
        cache[3290] = decodeString(-13841, 10174);
        cache[3291] = decodeString(-13842, 3243);
        cache[3292] = decodeString(-13847, 4561);
        cache[3293] = decodeString(-13848, -2698);
        cache[3294] = decodeString(-13845, 15733);
        cache[3295] = decodeString(-13846, 31337);
        cache[3296] = decodeString(-13867, 10957);
        cache[3297] = decodeString(-13868, -14691);
        cache[3298] = decodeString(-13865, 24975);
        cache[3299] = decodeString(-13866, 15976);
        cache[3300] = decodeString(-13871, 775);
        cache[3301] = decodeString(-13872, 10225);
        cache[3302] = decodeString(-13869, 5119);
        cache[3303] = decodeString(-13870, -13091);
        cache[3304] = decodeString(-13859, 5543);
        cache[3305] = decodeString(-13860, 28215);
        cache[3306] = decodeString(-13857, 9951);
        cache[3307] = decodeString(-13858, -17219);
        cache[3308] = decodeString(-13863, -24837);
        cache[3309] = decodeString(-13864, 2127);
        cache[3310] = decodeString(-13861, -31130);
        cache[3311] = decodeString(-13862, 1179);
        cache[3312] = decodeString(-13883, -17837);
        cache[3313] = decodeString(-13884, 20145);
        cache[3314] = decodeString(-13881, -19284);
        cache[3315] = decodeString(-13882, -11601);
        cache[3316] = decodeString(-13887, 30680);
        cache[3317] = decodeString(-13888, -3113);
        cache[3318] = decodeString(-13885, 28311);
        cache[3319] = decodeString(-13886, -19402);
        cache[3320] = decodeString(-13875, -13330);
        cache[3321] = decodeString(-13876, -13421);
        cache[3322] = decodeString(-13873, 5047);
        cache[3323] = decodeString(-13874, -5894);
        cache[3324] = decodeString(-13879, -4246);
        cache[3325] = decodeString(-13880, -20563);
        cache[3326] = decodeString(-13877, 32391);
        cache[3327] = decodeString(-13878, -28738);
        // -14283 is 0xFFFFC835, which gives key 0x0D00, slot 3328.
        cache[3328] = decodeString(-14283, 32498);
        cache[3329] = decodeString(-14284, 2183);
        cache[3330] = decodeString(-14281, -27738);
        cache[3331] = decodeString(-14282, 16021);
        cache[3332] = decodeString(-14287, 18979);
        cache[3333] = decodeString(-14288, 12014);
        cache[3334] = decodeString(-14285, 9656);
        cache[3335] = decodeString(-14286, -24351);
        cache[3336] = decodeString(-14275, 26081);
        cache[3337] = decodeString(-14276, 5689);
        cache[3338] = decodeString(-14273, -27318);
        cache[3339] = decodeString(-14274, -20734);
        cache[3340] = decodeString(-14279, 16778);
        cache[3341] = decodeString(-14280, -23835);
        cache[3342] = decodeString(-14277, -8634);
        cache[3343] = decodeString(-14278, 32077);
        cache[3344] = decodeString(-14299, -25287);
        cache[3345] = decodeString(-14300, 2766);
        cache[3346] = decodeString(-14297, -31581);
        cache[3347] = decodeString(-14298, -12622);
        cache[3348] = decodeString(-14303, -26913);
        cache[3349] = decodeString(-14304, -7529);
        cache[3350] = decodeString(-14301, 1765);
        cache[3351] = decodeString(-14302, 9774);
        cache[3352] = decodeString(-14291, -529);
        cache[3353] = decodeString(-14292, -23428);
        cache[3354] = decodeString(-14289, 22273);
        cache[3355] = decodeString(-14290, 21869);
        cache[3356] = decodeString(-14295, -13563);
        cache[3357] = decodeString(-14296, -29132);
        cache[3358] = decodeString(-14293, 16177);
        cache[3359] = decodeString(-14294, 26200);
        cache[3360] = decodeString(-14315, 7410);
        cache[3361] = decodeString(-14316, 27570);
        cache[3362] = decodeString(-14313, -28971);
        cache[3363] = decodeString(-14314, 29748);
        cache[3364] = decodeString(-14319, -31104);
        cache[3365] = decodeString(-14320, -7508);
        cache[3366] = decodeString(-14317, 30396);
        cache[3367] = decodeString(-14318, 20196);
        cache[3368] = decodeString(-14307, 2302);
        cache[3369] = decodeString(-14308, -17903);
        cache[3370] = decodeString(-14305, -16312);
        cache[3371] = decodeString(-14306, -6522);
        cache[3372] = decodeString(-14311, 15868);
        cache[3373] = decodeString(-14312, -22795);
        cache[3374] = decodeString(-14309, -31974);
        cache[3375] = decodeString(-14310, -27461);
        cache[3376] = decodeString(-14331, -9827);
        cache[3377] = decodeString(-14332, -23324);
        cache[3378] = decodeString(-14329, 22501);
        cache[3379] = decodeString(-14330, -10252);
        cache[3380] = decodeString(-14335, 32753);
        cache[3381] = decodeString(-14336, -7719);
        cache[3382] = decodeString(-14333, -27006);
        cache[3383] = decodeString(-14334, 9897);
        cache[3384] = decodeString(-14323, -29873);
        cache[3385] = decodeString(-14324, 8719);
        cache[3386] = decodeString(-14321, -29867);
        cache[3387] = decodeString(-14322, -8618);
        cache[3388] = decodeString(-14327, 28925);
        cache[3389] = decodeString(-14328, -20229);
        cache[3390] = decodeString(-14325, 12031);
        cache[3391] = decodeString(-14326, 14804);
        cache[3392] = decodeString(-14219, 22682);
        cache[3393] = decodeString(-14220, -28066);
        cache[3394] = decodeString(-14217, 27320);
        cache[3395] = decodeString(-14218, 9101);
        cache[3396] = decodeString(-14223, 10181);
        cache[3397] = decodeString(-14224, -4131);
        cache[3398] = decodeString(-14221, -19272);
        cache[3399] = decodeString(-14222, -13103);
        cache[3400] = decodeString(-14211, -14893);
        cache[3401] = decodeString(-14212, 22948);
        cache[3402] = decodeString(-14209, 21759);
        cache[3403] = decodeString(-14210, 2622);
        cache[3404] = decodeString(-14215, -21758);
        cache[3405] = decodeString(-14216, 7809);
        cache[3406] = decodeString(-14213, -4159);
        cache[3407] = decodeString(-14214, 9376);
        cache[3408] = decodeString(-14235, -15983);
        cache[3409] = decodeString(-14236, -24498);
        cache[3410] = decodeString(-14233, -23);
        cache[3411] = decodeString(-14234, 17726);
        cache[3412] = decodeString(-14239, 7076);
        cache[3413] = decodeString(-14240, -12986);
        cache[3414] = decodeString(-14237, -8848);
        cache[3415] = decodeString(-14238, -26365);
        cache[3416] = decodeString(-14227, -29157);
        cache[3417] = decodeString(-14228, 22123);
        cache[3418] = decodeString(-14225, 10216);
        cache[3419] = decodeString(-14226, 17338);
        cache[3420] = decodeString(-14231, -6202);
        cache[3421] = decodeString(-14232, -29172);
        cache[3422] = decodeString(-14229, 15020);
        cache[3423] = decodeString(-14230, 2097);
        cache[3424] = decodeString(-14251, 31839);
        cache[3425] = decodeString(-14252, 9043);
        cache[3426] = decodeString(-14249, 2998);
        cache[3427] = decodeString(-14250, 20804);
        cache[3428] = decodeString(-14255, 26596);
        cache[3429] = decodeString(-14256, 11943);
        cache[3430] = decodeString(-14253, 17217);
        cache[3431] = decodeString(-14254, -7342);
        cache[3432] = decodeString(-14243, 7865);
        cache[3433] = decodeString(-14244, 147);
        cache[3434] = decodeString(-14241, 23826);
        cache[3435] = decodeString(-14242, 28619);
        cache[3436] = decodeString(-14247, -22188);
        cache[3437] = decodeString(-14248, 27411);
        cache[3438] = decodeString(-14245, 711);
        cache[3439] = decodeString(-14246, -2781);
        cache[3440] = decodeString(-14267, -11010);
        cache[3441] = decodeString(-14268, 14420);
        cache[3442] = decodeString(-14265, -12359);
        cache[3443] = decodeString(-14266, 4532);
        cache[3444] = decodeString(-14271, 19418);
        cache[3445] = decodeString(-14272, 26313);
        cache[3446] = decodeString(-14269, 23703);
        cache[3447] = decodeString(-14270, 12725);
        cache[3448] = decodeString(-14259, -14225);
        cache[3449] = decodeString(-14260, 8841);
        cache[3450] = decodeString(-14257, 14442);
        cache[3451] = decodeString(-14258, -8192);
        cache[3452] = decodeString(-14263, 9767);
        cache[3453] = decodeString(-14264, 7103);
        cache[3454] = decodeString(-14261, 886);
        cache[3455] = decodeString(-14262, -27460);
        cache[3456] = decodeString(-14155, -19840);
        cache[3457] = decodeString(-14156, 449);
        cache[3458] = decodeString(-14153, -7884);
        cache[3459] = decodeString(-14154, -20024);
        cache[3460] = decodeString(-14159, 17650);
        cache[3461] = decodeString(-14160, -13521);
        cache[3462] = decodeString(-14157, -1866);
        cache[3463] = decodeString(-14158, 28457);
        cache[3464] = decodeString(-14147, -3674);
        cache[3465] = decodeString(-14148, 24266);
        cache[3466] = decodeString(-14145, 11080);
        cache[3467] = decodeString(-14146, 11360);
        cache[3468] = decodeString(-14151, -14280);
        cache[3469] = decodeString(-14152, 22113);
        cache[3470] = decodeString(-14149, -21912);
        cache[3471] = decodeString(-14150, 24013);
        cache[3472] = decodeString(-14171, 11212);
        cache[3473] = decodeString(-14172, -20294);
        cache[3474] = decodeString(-14169, 5503);
        cache[3475] = decodeString(-14170, 27772);
        cache[3476] = decodeString(-14175, -26953);
        cache[3477] = decodeString(-14176, -1271);
        cache[3478] = decodeString(-14173, 5677);
        cache[3479] = decodeString(-14174, 3506);
        cache[3480] = decodeString(-14163, -21650);
        cache[3481] = decodeString(-14164, 9392);
        cache[3482] = decodeString(-14161, -10567);
        cache[3483] = decodeString(-14162, 7344);
        cache[3484] = decodeString(-14167, -8538);
        cache[3485] = decodeString(-14168, 12097);
        cache[3486] = decodeString(-14165, 16755);
        cache[3487] = decodeString(-14166, -6526);
        cache[3488] = decodeString(-14187, -32067);
        cache[3489] = decodeString(-14188, 26658);
        cache[3490] = decodeString(-14185, 582);
        cache[3491] = decodeString(-14186, -7897);
        cache[3492] = decodeString(-14191, -23530);
        cache[3493] = decodeString(-14192, 2991);
        cache[3494] = decodeString(-14189, -29486);
        cache[3495] = decodeString(-14190, -26976);
        cache[3496] = decodeString(-14179, -990);
        cache[3497] = decodeString(-14180, -16254);
        cache[3498] = decodeString(-14177, -32371);
        cache[3499] = decodeString(-14178, 17077);
        cache[3500] = decodeString(-14183, -31220);
        cache[3501] = decodeString(-14184, -5441);
        cache[3502] = decodeString(-14181, -9224);
        cache[3503] = decodeString(-14182, 1234);
        cache[3504] = decodeString(-14203, -2283);
        cache[3505] = decodeString(-14204, -9855);
        cache[3506] = decodeString(-14201, -21484);
        cache[3507] = decodeString(-14202, -26461);
        cache[3508] = decodeString(-14207, 12299);
        cache[3509] = decodeString(-14208, -19558);
        cache[3510] = decodeString(-14205, -26274);
        cache[3511] = decodeString(-14206, 9076);
        cache[3512] = decodeString(-14195, -15964);
        cache[3513] = decodeString(-14196, 17009);
        cache[3514] = decodeString(-14193, -18240);
        cache[3515] = decodeString(-14194, -16626);
        cache[3516] = decodeString(-14199, -2661);
        cache[3517] = decodeString(-14200, 21642);
        cache[3518] = decodeString(-14197, 14047);
        cache[3519] = decodeString(-14198, 24139);
        cache[3520] = decodeString(-14091, -1620);
        cache[3521] = decodeString(-14092, 4643);
        cache[3522] = decodeString(-14089, -9259);
        cache[3523] = decodeString(-14090, 20862);
        cache[3524] = decodeString(-14095, 1821);
        cache[3525] = decodeString(-14096, -17589);
        cache[3526] = decodeString(-14093, 13939);
        cache[3527] = decodeString(-14094, -25721);
        cache[3528] = decodeString(-14083, -27526);
        cache[3529] = decodeString(-14084, -8958);
        cache[3530] = decodeString(-14081, -1519);
        cache[3531] = decodeString(-14082, -25389);
        cache[3532] = decodeString(-14087, 11577);
        cache[3533] = decodeString(-14088, -24332);
        cache[3534] = decodeString(-14085, -14470);
        cache[3535] = decodeString(-14086, 5538);
        cache[3536] = decodeString(-14107, 20390);
        cache[3537] = decodeString(-14108, 24691);
        cache[3538] = decodeString(-14105, 5916);
        cache[3539] = decodeString(-14106, -15353);
        cache[3540] = decodeString(-14111, -31694);
        cache[3541] = decodeString(-14112, 29627);
        cache[3542] = decodeString(-14109, -780);
        cache[3543] = decodeString(-14110, 9101);
        cache[3544] = decodeString(-14099, -27683);
        cache[3545] = decodeString(-14100, -27119);
        cache[3546] = decodeString(-14097, 15042);
        cache[3547] = decodeString(-14098, 1675);
        cache[3548] = decodeString(-14103, 2620);
        cache[3549] = decodeString(-14104, -29910);
        cache[3550] = decodeString(-14101, -5312);
        cache[3551] = decodeString(-14102, 984);
        cache[3552] = decodeString(-14123, -30257);
        cache[3553] = decodeString(-14124, 16991);
        cache[3554] = decodeString(-14121, -10021);
        cache[3555] = decodeString(-14122, 14713);
        cache[3556] = decodeString(-14127, -24997);
        cache[3557] = decodeString(-14128, 9572);
        cache[3558] = decodeString(-14125, 22881);
        cache[3559] = decodeString(-14126, -8095);
        cache[3560] = decodeString(-14115, -12975);
        cache[3561] = decodeString(-14116, -3919);
        cache[3562] = decodeString(-14113, 22107);
        cache[3563] = decodeString(-14114, -1073);
        cache[3564] = decodeString(-14119, 31478);
        cache[3565] = decodeString(-14120, -7084);
        cache[3566] = decodeString(-14117, -1506);
        cache[3567] = decodeString(-14118, 2075);
        cache[3568] = decodeString(-14139, 12728);
        cache[3569] = decodeString(-14140, 11966);
        cache[3570] = decodeString(-14137, -21181);
        cache[3571] = decodeString(-14138, 23216);
        cache[3572] = decodeString(-14143, 10574);
        cache[3573] = decodeString(-14144, 18590);
        cache[3574] = decodeString(-14141, -1774);
        cache[3575] = decodeString(-14142, -27025);
        cache[3576] = decodeString(-14131, 10656);
        cache[3577] = decodeString(-14132, -19367);
        cache[3578] = decodeString(-14129, 20362);
        cache[3579] = decodeString(-14130, -9672);
        cache[3580] = decodeString(-14135, -14703);
        cache[3581] = decodeString(-14136, 2110);
        cache[3582] = decodeString(-14133, 31);
        cache[3583] = decodeString(-14134, 18576);
        // -13515 is 0xFFFFCB35, which gives key 0x0E00, slot 3584.
        cache[3584] = decodeString(-13515, 21528);
        cache[3585] = decodeString(-13516, -6071);
        cache[3586] = decodeString(-13513, 16825);
        cache[3587] = decodeString(-13514, 13948);
        cache[3588] = decodeString(-13519, 28838);
        cache[3589] = decodeString(-13520, 12813);
        cache[3590] = decodeString(-13517, -6943);
        cache[3591] = decodeString(-13518, 27673);
        cache[3592] = decodeString(-13507, 6591);
        cache[3593] = decodeString(-13508, -17631);
        cache[3594] = decodeString(-13505, 27651);
        cache[3595] = decodeString(-13506, -27855);
        cache[3596] = decodeString(-13511, 23060);
        cache[3597] = decodeString(-13512, -17145);
        cache[3598] = decodeString(-13509, -430);
        cache[3599] = decodeString(-13510, -19687);
        cache[3600] = decodeString(-13531, 6715);
        cache[3601] = decodeString(-13532, -19839);
        cache[3602] = decodeString(-13529, -21687);
        cache[3603] = decodeString(-13530, -25990);
        cache[3604] = decodeString(-13535, -20103);
        cache[3605] = decodeString(-13536, 27209);
        cache[3606] = decodeString(-13533, -11070);
        cache[3607] = decodeString(-13534, 30394);
        cache[3608] = decodeString(-13523, 21355);
        cache[3609] = decodeString(-13524, -18159);
        cache[3610] = decodeString(-13521, -17158);
        cache[3611] = decodeString(-13522, -32050);
        cache[3612] = decodeString(-13527, -26182);
        cache[3613] = decodeString(-13528, 14713);
        cache[3614] = decodeString(-13525, 23961);
        cache[3615] = decodeString(-13526, 15791);
        cache[3616] = decodeString(-13547, -21088);
        cache[3617] = decodeString(-13548, -16382);
        cache[3618] = decodeString(-13545, -24278);
        cache[3619] = decodeString(-13546, 29540);
        cache[3620] = decodeString(-13551, 28742);
        cache[3621] = decodeString(-13552, 13122);
        cache[3622] = decodeString(-13549, 10148);
        cache[3623] = decodeString(-13550, -20494);
        cache[3624] = decodeString(-13539, -4503);
        cache[3625] = decodeString(-13540, -10151);
        cache[3626] = decodeString(-13537, -16886);
        cache[3627] = decodeString(-13538, 22286);
        cache[3628] = decodeString(-13543, 7240);
        cache[3629] = decodeString(-13544, -6208);
        cache[3630] = decodeString(-13541, 15360);
        cache[3631] = decodeString(-13542, 16837);
        cache[3632] = decodeString(-13563, -11175);
        cache[3633] = decodeString(-13564, -9735);
        cache[3634] = decodeString(-13561, -22401);
        cache[3635] = decodeString(-13562, -5522);
        cache[3636] = decodeString(-13567, 31209);
        cache[3637] = decodeString(-13568, -29499);
        cache[3638] = decodeString(-13565, -15613);
        cache[3639] = decodeString(-13566, -586);
        cache[3640] = decodeString(-13555, -524);
        cache[3641] = decodeString(-13556, 13943);
        cache[3642] = decodeString(-13553, 5433);
        cache[3643] = decodeString(-13554, -20471);
        cache[3644] = decodeString(-13559, -6473);
        cache[3645] = decodeString(-13560, 5535);
        cache[3646] = decodeString(-13557, 22381);
        cache[3647] = decodeString(-13558, -5514);
        cache[3648] = decodeString(-13451, 16892);
        cache[3649] = decodeString(-13452, 24105);
        cache[3650] = decodeString(-13449, -20821);
        cache[3651] = decodeString(-13450, 19114);
        cache[3652] = decodeString(-13455, 6242);
        cache[3653] = decodeString(-13456, 28093);
        cache[3654] = decodeString(-13453, -2279);
        cache[3655] = decodeString(-13454, -2781);
        cache[3656] = decodeString(-13443, 14951);
        cache[3657] = decodeString(-13444, 14417);
        cache[3658] = decodeString(-13441, 15456);
        cache[3659] = decodeString(-13442, -6459);
        cache[3660] = decodeString(-13447, 13311);
        cache[3661] = decodeString(-13448, -27876);
        cache[3662] = decodeString(-13445, 2825);
        cache[3663] = decodeString(-13446, -23670);
        cache[3664] = decodeString(-13467, -8043);
        cache[3665] = decodeString(-13468, 30247);
        cache[3666] = decodeString(-13465, -15102);
        cache[3667] = decodeString(-13466, 21072);
        cache[3668] = decodeString(-13471, -8588);
        cache[3669] = decodeString(-13472, -12058);
        cache[3670] = decodeString(-13469, -23516);
        cache[3671] = decodeString(-13470, 16791);
        cache[3672] = decodeString(-13459, 21842);
        cache[3673] = decodeString(-13460, -21459);
        cache[3674] = decodeString(-13457, 8049);
        cache[3675] = decodeString(-13458, -13769);
        cache[3676] = decodeString(-13463, 20039);
        cache[3677] = decodeString(-13464, -22743);
        cache[3678] = decodeString(-13461, 28826);
        cache[3679] = decodeString(-13462, 12300);
        cache[3680] = decodeString(-13483, 7297);
        cache[3681] = decodeString(-13484, -23027);
        cache[3682] = decodeString(-13481, -12660);
        cache[3683] = decodeString(-13482, -4451);
        cache[3684] = decodeString(-13487, -24819);
        cache[3685] = decodeString(-13488, -12777);
        cache[3686] = decodeString(-13485, -22910);
        cache[3687] = decodeString(-13486, -4967);
        cache[3688] = decodeString(-13475, -10446);
        cache[3689] = decodeString(-13476, -6224);
        cache[3690] = decodeString(-13473, -24565);
        cache[3691] = decodeString(-13474, 17540);
        cache[3692] = decodeString(-13479, 20108);
        cache[3693] = decodeString(-13480, -8270);
        cache[3694] = decodeString(-13477, 11038);
        cache[3695] = decodeString(-13478, 20265);
        cache[3696] = decodeString(-13499, 4640);
        cache[3697] = decodeString(-13500, 5612);
        cache[3698] = decodeString(-13497, 260);
        cache[3699] = decodeString(-13498, 24722);
        cache[3700] = decodeString(-13503, -8311);
        cache[3701] = decodeString(-13504, -4261);
        cache[3702] = decodeString(-13501, -32282);
        cache[3703] = decodeString(-13502, 14635);
        cache[3704] = decodeString(-13491, 2851);
        cache[3705] = decodeString(-13492, -24117);
        cache[3706] = decodeString(-13489, 2351);
        cache[3707] = decodeString(-13490, 13783);
        cache[3708] = decodeString(-13495, -22155);
        cache[3709] = decodeString(-13496, 20648);
        cache[3710] = decodeString(-13493, 1791);
        cache[3711] = decodeString(-13494, 22510);
        cache[3712] = decodeString(-13387, 10225);
        cache[3713] = decodeString(-13388, -22208);
        cache[3714] = decodeString(-13385, 29387);
        cache[3715] = decodeString(-13386, 28148);
        cache[3716] = decodeString(-13391, 1574);
        cache[3717] = decodeString(-13392, 18808);
        cache[3718] = decodeString(-13389, 9533);
        cache[3719] = decodeString(-13390, 3187);
        cache[3720] = decodeString(-13379, -21450);
        cache[3721] = decodeString(-13380, 18699);
        cache[3722] = decodeString(-13377, -24805);
        cache[3723] = decodeString(-13378, 22668);
        cache[3724] = decodeString(-13383, -18269);
        cache[3725] = decodeString(-13384, 18983);
        cache[3726] = decodeString(-13381, -2467);
        cache[3727] = decodeString(-13382, -13376);
        cache[3728] = decodeString(-13403, -271);
        cache[3729] = decodeString(-13404, 21386);
        cache[3730] = decodeString(-13401, 20991);
        cache[3731] = decodeString(-13402, 11612);
        cache[3732] = decodeString(-13407, 24265);
        cache[3733] = decodeString(-13408, -29476);
        cache[3734] = decodeString(-13405, 4530);
        cache[3735] = decodeString(-13406, 17956);
        cache[3736] = decodeString(-13395, 1605);
        cache[3737] = decodeString(-13396, 29242);
        cache[3738] = decodeString(-13393, 867);
        cache[3739] = decodeString(-13394, 10935);
        cache[3740] = decodeString(-13399, -5358);
        cache[3741] = decodeString(-13400, -10261);
        cache[3742] = decodeString(-13397, -31639);
        cache[3743] = decodeString(-13398, 9204);
        cache[3744] = decodeString(-13419, -29159);
        cache[3745] = decodeString(-13420, 10980);
        cache[3746] = decodeString(-13417, 10664);
        cache[3747] = decodeString(-13418, -18595);
        cache[3748] = decodeString(-13423, 23410);
        cache[3749] = decodeString(-13424, 29339);
        cache[3750] = decodeString(-13421, -3622);
        cache[3751] = decodeString(-13422, 21768);
        cache[3752] = decodeString(-13411, 19427);
        cache[3753] = decodeString(-13412, -11373);
        cache[3754] = decodeString(-13409, 7320);
        cache[3755] = decodeString(-13410, -18988);
        cache[3756] = decodeString(-13415, 8747);
        cache[3757] = decodeString(-13416, 31640);
        cache[3758] = decodeString(-13413, -5318);
        cache[3759] = decodeString(-13414, -1404);
        cache[3760] = decodeString(-13435, 15819);
        cache[3761] = decodeString(-13436, -12057);
        cache[3762] = decodeString(-13433, -19015);
        cache[3763] = decodeString(-13434, -8157);
        cache[3764] = decodeString(-13439, 24989);
        cache[3765] = decodeString(-13440, -13935);
        cache[3766] = decodeString(-13437, -18649);
        cache[3767] = decodeString(-13438, -5015);
        cache[3768] = decodeString(-13427, 14485);
        cache[3769] = decodeString(-13428, 23596);
        cache[3770] = decodeString(-13425, 3924);
        cache[3771] = decodeString(-13426, -14510);
        cache[3772] = decodeString(-13431, 5435);
        cache[3773] = decodeString(-13432, 27169);
        cache[3774] = decodeString(-13429, -15918);
        cache[3775] = decodeString(-13430, 32239);
        cache[3776] = decodeString(-13323, -7640);
        cache[3777] = decodeString(-13324, 12280);
        cache[3778] = decodeString(-13321, -18873);
        cache[3779] = decodeString(-13322, 11415);
        cache[3780] = decodeString(-13327, -17819);
        cache[3781] = decodeString(-13328, 31256);
        cache[3782] = decodeString(-13325, -29254);
        cache[3783] = decodeString(-13326, 690);
        cache[3784] = decodeString(-13315, 4683);
        cache[3785] = decodeString(-13316, 3363);
        cache[3786] = decodeString(-13313, 16491);
        cache[3787] = decodeString(-13314, 24208);
        cache[3788] = decodeString(-13319, -4952);
        cache[3789] = decodeString(-13320, -14158);
        cache[3790] = decodeString(-13317, 575);
        cache[3791] = decodeString(-13318, -22351);
        cache[3792] = decodeString(-13339, 3468);
        cache[3793] = decodeString(-13340, 6048);
        cache[3794] = decodeString(-13337, -11017);
        cache[3795] = decodeString(-13338, -23891);
        cache[3796] = decodeString(-13343, 12706);
        cache[3797] = decodeString(-13344, 27427);
        cache[3798] = decodeString(-13341, 11390);
        cache[3799] = decodeString(-13342, -4636);
        cache[3800] = decodeString(-13331, 26496);
        cache[3801] = decodeString(-13332, 21640);
        cache[3802] = decodeString(-13329, 13312);
        cache[3803] = decodeString(-13330, 4914);
        cache[3804] = decodeString(-13335, 25983);
        cache[3805] = decodeString(-13336, -2867);
        cache[3806] = decodeString(-13333, 24489);
        cache[3807] = decodeString(-13334, 16856);
        cache[3808] = decodeString(-13355, -10659);
        cache[3809] = decodeString(-13356, -29873);
        cache[3810] = decodeString(-13353, -13528);
        cache[3811] = decodeString(-13354, -32482);
        cache[3812] = decodeString(-13359, -26613);
        cache[3813] = decodeString(-13360, 21625);
        cache[3814] = decodeString(-13357, 2195);
        cache[3815] = decodeString(-13358, 9777);
        cache[3816] = decodeString(-13347, 20090);
        cache[3817] = decodeString(-13348, -22148);
        cache[3818] = decodeString(-13345, 14834);
        cache[3819] = decodeString(-13346, -990);
        cache[3820] = decodeString(-13351, -15508);
        cache[3821] = decodeString(-13352, 3627);
        cache[3822] = decodeString(-13349, 20251);
        cache[3823] = decodeString(-13350, 3483);
        cache[3824] = decodeString(-13371, 28959);
        cache[3825] = decodeString(-13372, -20862);
        cache[3826] = decodeString(-13369, -4787);
        cache[3827] = decodeString(-13370, 18479);
        cache[3828] = decodeString(-13375, -27764);
        cache[3829] = decodeString(-13376, 11253);
        cache[3830] = decodeString(-13373, -28944);
        cache[3831] = decodeString(-13374, -1279);
        cache[3832] = decodeString(-13363, 25952);
        cache[3833] = decodeString(-13364, -22843);
        cache[3834] = decodeString(-13361, 4309);
        cache[3835] = decodeString(-13362, -7240);
        cache[3836] = decodeString(-13367, 18653);
        cache[3837] = decodeString(-13368, 31752);
        cache[3838] = decodeString(-13365, 19624);
        cache[3839] = decodeString(-13366, -8558);
        // -13771 is 0xFFFFCA35, which gives key 0x0F00, slot 3840.
        cache[3840] = decodeString(-13771, 9913);
        cache[3841] = decodeString(-13772, 8750);
        cache[3842] = decodeString(-13769, -10652);
        cache[3843] = decodeString(-13770, -29366);
        cache[3844] = decodeString(-13775, -52);
        cache[3845] = decodeString(-13776, 25527);
        cache[3846] = decodeString(-13773, -6590);
        cache[3847] = decodeString(-13774, 10582);
        cache[3848] = decodeString(-13763, -10388);
        cache[3849] = decodeString(-13764, -13358);
        cache[3850] = decodeString(-13761, -24518);
        cache[3851] = decodeString(-13762, 6425);
        cache[3852] = decodeString(-13767, -18458);
        cache[3853] = decodeString(-13768, 30364);
        cache[3854] = decodeString(-13765, 9924);
        cache[3855] = decodeString(-13766, -15719);
        cache[3856] = decodeString(-13787, 16012);
        cache[3857] = decodeString(-13788, 18878);
        cache[3858] = decodeString(-13785, -15706);
        cache[3859] = decodeString(-13786, -25784);
        cache[3860] = decodeString(-13791, 22333);
        cache[3861] = decodeString(-13792, -28860);
        cache[3862] = decodeString(-13789, 1432);
        cache[3863] = decodeString(-13790, 6342);
        cache[3864] = decodeString(-13779, 739);
        cache[3865] = decodeString(-13780, 19820);
        cache[3866] = decodeString(-13777, -9768);
        cache[3867] = decodeString(-13778, -18153);
        cache[3868] = decodeString(-13783, 31949);
        cache[3869] = decodeString(-13784, 12008);
        cache[3870] = decodeString(-13781, 3992);
        cache[3871] = decodeString(-13782, 11446);
        cache[3872] = decodeString(-13803, 21749);
        cache[3873] = decodeString(-13804, -6158);
        cache[3874] = decodeString(-13801, -27717);
        cache[3875] = decodeString(-13802, -4038);
        cache[3876] = decodeString(-13807, 14417);
        cache[3877] = decodeString(-13808, -22105);
        cache[3878] = decodeString(-13805, -30676);
        cache[3879] = decodeString(-13806, -48);
        cache[3880] = decodeString(-13795, -26505);
        cache[3881] = decodeString(-13796, -4557);
        cache[3882] = decodeString(-13793, 17936);
        cache[3883] = decodeString(-13794, 4195);
        cache[3884] = decodeString(-13799, -9045);
        cache[3885] = decodeString(-13800, -9082);
        cache[3886] = decodeString(-13797, 20207);
        cache[3887] = decodeString(-13798, -28129);
        cache[3888] = decodeString(-13819, -19359);
        cache[3889] = decodeString(-13820, -14461);
        cache[3890] = decodeString(-13817, -31261);
        cache[3891] = decodeString(-13818, -29745);
        cache[3892] = decodeString(-13823, -10718);
        cache[3893] = decodeString(-13824, 6610);
        cache[3894] = decodeString(-13821, 26410);
        cache[3895] = decodeString(-13822, 2070);
        cache[3896] = decodeString(-13811, 343);
        cache[3897] = decodeString(-13812, 17603);
        cache[3898] = decodeString(-13809, 899);
        cache[3899] = decodeString(-13810, -13873);
        cache[3900] = decodeString(-13815, 24390);
        cache[3901] = decodeString(-13816, 23477);
        cache[3902] = decodeString(-13813, 25018);
        cache[3903] = decodeString(-13814, 23905);
        cache[3904] = decodeString(-13707, 12889);
        cache[3905] = decodeString(-13708, 4779);
        cache[3906] = decodeString(-13705, 13916);
        cache[3907] = decodeString(-13706, 4899);
        cache[3908] = decodeString(-13711, 5048);
        cache[3909] = decodeString(-13712, -6451);
        cache[3910] = decodeString(-13709, -7951);
        cache[3911] = decodeString(-13710, 3860);
        cache[3912] = decodeString(-13699, 21102);
        cache[3913] = decodeString(-13700, -15438);
        cache[3914] = decodeString(-13697, -555);
        cache[3915] = decodeString(-13698, 11536);
        cache[3916] = decodeString(-13703, -31960);
        cache[3917] = decodeString(-13704, 331);
        cache[3918] = decodeString(-13701, -11869);
        cache[3919] = decodeString(-13702, 22282);
        cache[3920] = decodeString(-13723, 27802);
        cache[3921] = decodeString(-13724, 18274);
        cache[3922] = decodeString(-13721, 31821);
        cache[3923] = decodeString(-13722, 8935);
        cache[3924] = decodeString(-13727, 17400);
        cache[3925] = decodeString(-13728, 13013);
        cache[3926] = decodeString(-13725, 15716);
        cache[3927] = decodeString(-13726, 18592);
        cache[3928] = decodeString(-13715, 5872);
        cache[3929] = decodeString(-13716, -5412);
        cache[3930] = decodeString(-13713, -2849);
        cache[3931] = decodeString(-13714, -9126);
        cache[3932] = decodeString(-13719, -8636);
        cache[3933] = decodeString(-13720, -23708);
        cache[3934] = decodeString(-13717, 17691);
        cache[3935] = decodeString(-13718, -26206);
        cache[3936] = decodeString(-13739, -13751);
        cache[3937] = decodeString(-13740, 15561);
        cache[3938] = decodeString(-13737, 5197);
        cache[3939] = decodeString(-13738, 4234);
        cache[3940] = decodeString(-13743, -8047);
        cache[3941] = decodeString(-13744, -28931);
        cache[3942] = decodeString(-13741, -28529);
        cache[3943] = decodeString(-13742, 32235);
        cache[3944] = decodeString(-13731, -22796);
        cache[3945] = decodeString(-13732, -9154);
        cache[3946] = decodeString(-13729, -28735);
        cache[3947] = decodeString(-13730, -31387);
        cache[3948] = decodeString(-13735, 22430);
        cache[3949] = decodeString(-13736, -24374);
        cache[3950] = decodeString(-13733, 9265);
        cache[3951] = decodeString(-13734, 4631);
        cache[3952] = decodeString(-13755, 11894);
        cache[3953] = decodeString(-13756, -18086);
        cache[3954] = decodeString(-13753, 13458);
        cache[3955] = decodeString(-13754, -21315);
        cache[3956] = decodeString(-13759, 13034);
        cache[3957] = decodeString(-13760, 17761);
        cache[3958] = decodeString(-13757, 6691);
        cache[3959] = decodeString(-13758, 26491);
        cache[3960] = decodeString(-13747, 9541);
        cache[3961] = decodeString(-13748, -16453);
        cache[3962] = decodeString(-13745, -16888);
        cache[3963] = decodeString(-13746, 20612);
        cache[3964] = decodeString(-13751, -1374);
        cache[3965] = decodeString(-13752, -29018);
        cache[3966] = decodeString(-13749, -15801);
        cache[3967] = decodeString(-13750, 21361);
        cache[3968] = decodeString(-13643, 3198);
        cache[3969] = decodeString(-13644, 314);
        cache[3970] = decodeString(-13641, -27034);
        cache[3971] = decodeString(-13642, -17161);
        cache[3972] = decodeString(-13647, 31359);
        cache[3973] = decodeString(-13648, 28364);
        cache[3974] = decodeString(-13645, -23488);
        cache[3975] = decodeString(-13646, -17977);
        cache[3976] = decodeString(-13635, 11861);
        cache[3977] = decodeString(-13636, -8513);
        cache[3978] = decodeString(-13633, 23245);
        cache[3979] = decodeString(-13634, -12374);
        cache[3980] = decodeString(-13639, 29721);
        cache[3981] = decodeString(-13640, -2087);
        cache[3982] = decodeString(-13637, -18904);
        cache[3983] = decodeString(-13638, 8470);
        cache[3984] = decodeString(-13659, 32756);
        cache[3985] = decodeString(-13660, -16160);
        cache[3986] = decodeString(-13657, -11619);
        cache[3987] = decodeString(-13658, -12058);
        cache[3988] = decodeString(-13663, 24464);
        cache[3989] = decodeString(-13664, -19542);
        cache[3990] = decodeString(-13661, 6302);
        cache[3991] = decodeString(-13662, 2178);
        cache[3992] = decodeString(-13651, 8039);
        cache[3993] = decodeString(-13652, -27425);
        cache[3994] = decodeString(-13649, 11782);
        cache[3995] = decodeString(-13650, 31570);
        cache[3996] = decodeString(-13655, -26048);
        cache[3997] = decodeString(-13656, -18525);
        cache[3998] = decodeString(-13653, -14586);
        cache[3999] = decodeString(-13654, 11294);
        cache[4000] = decodeString(-13675, -1115);
        cache[4001] = decodeString(-13676, 5437);
        cache[4002] = decodeString(-13673, 28823);
        cache[4003] = decodeString(-13674, -12076);
        cache[4004] = decodeString(-13679, 906);
        cache[4005] = decodeString(-13680, -9095);
        cache[4006] = decodeString(-13677, 28289);
        cache[4007] = decodeString(-13678, 18284);
        cache[4008] = decodeString(-13667, 27953);
        cache[4009] = decodeString(-13668, -8900);
        cache[4010] = decodeString(-13665, -8316);
        cache[4011] = decodeString(-13666, 13030);
        cache[4012] = decodeString(-13671, -27531);
        cache[4013] = decodeString(-13672, 12476);
        cache[4014] = decodeString(-13669, -7759);
        cache[4015] = decodeString(-13670, -1853);
        cache[4016] = decodeString(-13691, 32424);
        cache[4017] = decodeString(-13692, 15997);
        cache[4018] = decodeString(-13689, 5920);
        cache[4019] = decodeString(-13690, -18255);
        cache[4020] = decodeString(-13695, 4695);
        cache[4021] = decodeString(-13696, -6580);
        cache[4022] = decodeString(-13693, 7491);
        cache[4023] = decodeString(-13694, -66);
        cache[4024] = decodeString(-13683, -1775);
        cache[4025] = decodeString(-13684, 30357);
        cache[4026] = decodeString(-13681, -20361);
        cache[4027] = decodeString(-13682, 17147);
        cache[4028] = decodeString(-13687, -12624);
        cache[4029] = decodeString(-13688, 24575);
        cache[4030] = decodeString(-13685, -30808);
        cache[4031] = decodeString(-13686, 32101);
        cache[4032] = decodeString(-13579, -11010);
        cache[4033] = decodeString(-13580, 19199);
        cache[4034] = decodeString(-13577, -8660);
        cache[4035] = decodeString(-13578, -6890);
        cache[4036] = decodeString(-13583, -7225);
        cache[4037] = decodeString(-13584, 4365);
        cache[4038] = decodeString(-13581, 6354);
        cache[4039] = decodeString(-13582, 9496);
        cache[4040] = decodeString(-13571, -31773);
        cache[4041] = decodeString(-13572, -10154);
        cache[4042] = decodeString(-13569, -19642);
        cache[4043] = decodeString(-13570, -15018);
        cache[4044] = decodeString(-13575, 4922);
        cache[4045] = decodeString(-13576, 13553);
        cache[4046] = decodeString(-13573, -14636);
        cache[4047] = decodeString(-13574, 9430);
        cache[4048] = decodeString(-13595, 26946);
        cache[4049] = decodeString(-13596, 27416);
        cache[4050] = decodeString(-13593, -14965);
        cache[4051] = decodeString(-13594, 5718);
        cache[4052] = decodeString(-13599, -19406);
        cache[4053] = decodeString(-13600, -19716);
        cache[4054] = decodeString(-13597, -25558);
        cache[4055] = decodeString(-13598, -16860);
        cache[4056] = decodeString(-13587, 9556);
        cache[4057] = decodeString(-13588, -7284);
        cache[4058] = decodeString(-13585, -17722);
        cache[4059] = decodeString(-13586, 30402);
        cache[4060] = decodeString(-13591, 9166);
        cache[4061] = decodeString(-13592, 10791);
        cache[4062] = decodeString(-13589, 7058);
        cache[4063] = decodeString(-13590, 9693);
        cache[4064] = decodeString(-13611, -14446);
        cache[4065] = decodeString(-13612, 17384);
        cache[4066] = decodeString(-13609, -16662);
        cache[4067] = decodeString(-13610, -8606);
        cache[4068] = decodeString(-13615, -4604);
        cache[4069] = decodeString(-13616, -5925);
        cache[4070] = decodeString(-13613, -24373);
        cache[4071] = decodeString(-13614, 14026);
        cache[4072] = decodeString(-13603, 26484);
        cache[4073] = decodeString(-13604, 20907);
        cache[4074] = decodeString(-13601, 31623);
        cache[4075] = decodeString(-13602, 22818);
        cache[4076] = decodeString(-13607, -28137);
        cache[4077] = decodeString(-13608, 11701);
        cache[4078] = decodeString(-13605, -31718);
        cache[4079] = decodeString(-13606, 5340);
        cache[4080] = decodeString(-13627, -16225);
        cache[4081] = decodeString(-13628, -23849);
        cache[4082] = decodeString(-13625, 31844);
        cache[4083] = decodeString(-13626, 21085);
        cache[4084] = decodeString(-13631, -30600);
        cache[4085] = decodeString(-13632, -18668);
        cache[4086] = decodeString(-13629, 28559);
        cache[4087] = decodeString(-13630, 10683);
        cache[4088] = decodeString(-13619, 10866);
        cache[4089] = decodeString(-13620, -2722);
        cache[4090] = decodeString(-13617, 1060);
        cache[4091] = decodeString(-13618, 3991);
        cache[4092] = decodeString(-13623, -16833);
        cache[4093] = decodeString(-13624, 13272);
        cache[4094] = decodeString(-13621, -24768);
        cache[4095] = decodeString(-13622, 20023);
        // -10955 is 0xFFFFD535, which gives 0x1000, slot 4096. The first arguments jump in value
        // here, but the key still matches the slot.
        cache[4096] = decodeString(-10955, 8399);
        cache[4097] = decodeString(-10956, 13837);
        cache[4098] = decodeString(-10953, -28899);
        cache[4099] = decodeString(-10954, -24985);
        cache[4100] = decodeString(-10959, -10794);
        cache[4101] = decodeString(-10960, 24512);
        cache[4102] = decodeString(-10957, -8094);
        cache[4103] = decodeString(-10958, 31293);
        cache[4104] = decodeString(-10947, -30208);
        cache[4105] = decodeString(-10948, 24523);
        cache[4106] = decodeString(-10945, 6730);
        cache[4107] = decodeString(-10946, -31394);
        cache[4108] = decodeString(-10951, -28332);
        cache[4109] = decodeString(-10952, -17343);
        cache[4110] = decodeString(-10949, 28711);
        cache[4111] = decodeString(-10950, -23084);
        cache[4112] = decodeString(-10971, -32766);
        cache[4113] = decodeString(-10972, -3878);
        cache[4114] = decodeString(-10969, -7929);
        cache[4115] = decodeString(-10970, 30907);
        cache[4116] = decodeString(-10975, 26277);
        cache[4117] = decodeString(-10976, -30179);
        cache[4118] = decodeString(-10973, -4703);
        cache[4119] = decodeString(-10974, -25099);
        cache[4120] = decodeString(-10963, 31198);
        cache[4121] = decodeString(-10964, -30441);
        cache[4122] = decodeString(-10961, -15714);
        cache[4123] = decodeString(-10962, 1649);
        cache[4124] = decodeString(-10967, 16042);
        cache[4125] = decodeString(-10968, -6268);
        cache[4126] = decodeString(-10965, -17223);
        cache[4127] = decodeString(-10966, 26593);
        cache[4128] = decodeString(-10987, 13299);
        cache[4129] = decodeString(-10988, 18458);
        cache[4130] = decodeString(-10985, -10486);
        cache[4131] = decodeString(-10986, -9363);
        cache[4132] = decodeString(-10991, -16169);
        cache[4133] = decodeString(-10992, 16523);
        cache[4134] = decodeString(-10989, 633);
        cache[4135] = decodeString(-10990, -16770);
        cache[4136] = decodeString(-10979, -118);
        cache[4137] = decodeString(-10980, -12216);
        cache[4138] = decodeString(-10977, -4703);
        cache[4139] = decodeString(-10978, -16111);
        cache[4140] = decodeString(-10983, 30394);
        cache[4141] = decodeString(-10984, -20876);
        cache[4142] = decodeString(-10981, -9486);
        cache[4143] = decodeString(-10982, 4398);
        cache[4144] = decodeString(-11003, 28507);
        cache[4145] = decodeString(-11004, 17278);
        cache[4146] = decodeString(-11001, -30192);
        cache[4147] = decodeString(-11002, -17017);
        cache[4148] = decodeString(-11007, -23183);
        cache[4149] = decodeString(-11008, 29355);
        cache[4150] = decodeString(-11005, 2106);
        cache[4151] = decodeString(-11006, -31601);
        cache[4152] = decodeString(-10995, 28549);
        cache[4153] = decodeString(-10996, -31512);
        cache[4154] = decodeString(-10993, -17437);
        cache[4155] = decodeString(-10994, 12163);
        cache[4156] = decodeString(-10999, -31777);
        cache[4157] = decodeString(-11000, 16654);
        cache[4158] = decodeString(-10997, -16495);
        cache[4159] = decodeString(-10998, 15776);
        cache[4160] = decodeString(-10891, 10062);
        cache[4161] = decodeString(-10892, -3991);
        cache[4162] = decodeString(-10889, -20614);
        cache[4163] = decodeString(-10890, 6900);
        cache[4164] = decodeString(-10895, 8202);
        cache[4165] = decodeString(-10896, 21495);
        cache[4166] = decodeString(-10893, -12197);
        cache[4167] = decodeString(-10894, 10296);
        cache[4168] = decodeString(-10883, 23977);
        cache[4169] = decodeString(-10884, -22521);
        cache[4170] = decodeString(-10881, -14858);
        cache[4171] = decodeString(-10882, -575);
        cache[4172] = decodeString(-10887, 4834);
        cache[4173] = decodeString(-10888, -23163);
        cache[4174] = decodeString(-10885, -3573);
        cache[4175] = decodeString(-10886, 755);
        cache[4176] = decodeString(-10907, 28562);
        cache[4177] = decodeString(-10908, 13395);
        cache[4178] = decodeString(-10905, 24646);
        cache[4179] = decodeString(-10906, 7883);
        cache[4180] = decodeString(-10911, 17665);
        cache[4181] = decodeString(-10912, -3262);
        cache[4182] = decodeString(-10909, -19984);
        cache[4183] = decodeString(-10910, 17112);
        cache[4184] = decodeString(-10899, -13962);
        cache[4185] = decodeString(-10900, 16354);
        cache[4186] = decodeString(-10897, 17949);
        cache[4187] = decodeString(-10898, 3740);
        cache[4188] = decodeString(-10903, 18105);
        cache[4189] = decodeString(-10904, 380);
        cache[4190] = decodeString(-10901, 17530);
        cache[4191] = decodeString(-10902, -3815);
        cache[4192] = decodeString(-10923, 21524);
        cache[4193] = decodeString(-10924, 11470);
        cache[4194] = decodeString(-10921, 27508);
        cache[4195] = decodeString(-10922, -20099);
        cache[4196] = decodeString(-10927, -324);
        cache[4197] = decodeString(-10928, -22611);
        cache[4198] = decodeString(-10925, -23847);
        cache[4199] = decodeString(-10926, -1717);
        cache[4200] = decodeString(-10915, 19896);
        cache[4201] = decodeString(-10916, 18004);
        cache[4202] = decodeString(-10913, 17836);
        cache[4203] = decodeString(-10914, -5968);
        cache[4204] = decodeString(-10919, -26856);
        cache[4205] = decodeString(-10920, 19779);
        cache[4206] = decodeString(-10917, 25256);
        cache[4207] = decodeString(-10918, -19982);
        cache[4208] = decodeString(-10939, -32640);
        cache[4209] = decodeString(-10940, 3906);
        cache[4210] = decodeString(-10937, 18389);
        cache[4211] = decodeString(-10938, 4453);
        cache[4212] = decodeString(-10943, -18475);
        cache[4213] = decodeString(-10944, -23967);
        cache[4214] = decodeString(-10941, 7945);
        cache[4215] = decodeString(-10942, -23707);
        cache[4216] = decodeString(-10931, 22735);
        cache[4217] = decodeString(-10932, 15638);
        cache[4218] = decodeString(-10929, 3453);
        cache[4219] = decodeString(-10930, -10625);
        cache[4220] = decodeString(-10935, 3188);
        cache[4221] = decodeString(-10936, 15376);
        cache[4222] = decodeString(-10933, -31360);
        cache[4223] = decodeString(-10934, 31727);
        cache[4224] = decodeString(-10827, 32031);
        cache[4225] = decodeString(-10828, -8300);
        cache[4226] = decodeString(-10825, -17052);
        cache[4227] = decodeString(-10826, 27079);
        cache[4228] = decodeString(-10831, 5445);
        cache[4229] = decodeString(-10832, -22754);
        cache[4230] = decodeString(-10829, 15940);
        cache[4231] = decodeString(-10830, -23889);
        cache[4232] = decodeString(-10819, 27776);
        cache[4233] = decodeString(-10820, -25364);
        cache[4234] = decodeString(-10817, -3716);
        cache[4235] = decodeString(-10818, 20254);
        cache[4236] = decodeString(-10823, 8873);
        cache[4237] = decodeString(-10824, -5752);
        cache[4238] = decodeString(-10821, 19960);
        cache[4239] = decodeString(-10822, 13340);
        cache[4240] = decodeString(-10843, -25916);
        cache[4241] = decodeString(-10844, -24458);
        cache[4242] = decodeString(-10841, -9334);
        cache[4243] = decodeString(-10842, 14316);
        cache[4244] = decodeString(-10847, 19016);
        cache[4245] = decodeString(-10848, 9924);
        cache[4246] = decodeString(-10845, 24496);
        cache[4247] = decodeString(-10846, -17072);
        cache[4248] = decodeString(-10835, 21569);
        cache[4249] = decodeString(-10836, -6990);
        cache[4250] = decodeString(-10833, -30868);
        cache[4251] = decodeString(-10834, 4881);
        cache[4252] = decodeString(-10839, 14108);
        cache[4253] = decodeString(-10840, 10384);
        cache[4254] = decodeString(-10837, -31979);
        cache[4255] = decodeString(-10838, 6839);
        cache[4256] = decodeString(-10859, 7580);
        cache[4257] = decodeString(-10860, 27067);
        cache[4258] = decodeString(-10857, 884);
        cache[4259] = decodeString(-10858, -11300);
        cache[4260] = decodeString(-10863, -12143);
        cache[4261] = decodeString(-10864, 26258);
        cache[4262] = decodeString(-10861, -6985);
        cache[4263] = decodeString(-10862, -626);
        cache[4264] = decodeString(-10851, -92);
        cache[4265] = decodeString(-10852, -1094);
        cache[4266] = decodeString(-10849, 8875);
        cache[4267] = decodeString(-10850, 9298);
        cache[4268] = decodeString(-10855, 5154);
        cache[4269] = decodeString(-10856, 7964);
        cache[4270] = decodeString(-10853, -30494);
        cache[4271] = decodeString(-10854, -25411);
        cache[4272] = decodeString(-10875, 27765);
        cache[4273] = decodeString(-10876, -30246);
        cache[4274] = decodeString(-10873, -8752);
        cache[4275] = decodeString(-10874, 9376);
        cache[4276] = decodeString(-10879, 30449);
        cache[4277] = decodeString(-10880, -923);
        cache[4278] = decodeString(-10877, -14060);
        cache[4279] = decodeString(-10878, -31470);
        cache[4280] = decodeString(-10867, 29037);
        cache[4281] = decodeString(-10868, 27466);
        cache[4282] = decodeString(-10865, -400);
        cache[4283] = decodeString(-10866, 28288);
        cache[4284] = decodeString(-10871, -28318);
        cache[4285] = decodeString(-10872, -3425);
        cache[4286] = decodeString(-10869, -29820);
        cache[4287] = decodeString(-10870, 27304);
        cache[4288] = decodeString(-10763, 59);
        cache[4289] = decodeString(-10764, 26457);
        cache[4290] = decodeString(-10761, -13290);
        cache[4291] = decodeString(-10762, 13241);
        cache[4292] = decodeString(-10767, -19409);
        cache[4293] = decodeString(-10768, -3786);
        cache[4294] = decodeString(-10765, 16414);
        cache[4295] = decodeString(-10766, 14825);
        cache[4296] = decodeString(-10755, -24570);
        cache[4297] = decodeString(-10756, 1175);
        cache[4298] = decodeString(-10753, -3505);
        cache[4299] = decodeString(-10754, -13371);
        cache[4300] = decodeString(-10759, -23622);
        cache[4301] = decodeString(-10760, -24997);
        cache[4302] = decodeString(-10757, 2757);
        cache[4303] = decodeString(-10758, -30190);
        cache[4304] = decodeString(-10779, 13311);
        cache[4305] = decodeString(-10780, -29569);
        cache[4306] = decodeString(-10777, -22104);
        cache[4307] = decodeString(-10778, 17556);
        cache[4308] = decodeString(-10783, 5893);
        cache[4309] = decodeString(-10784, -9164);
        cache[4310] = decodeString(-10781, -7950);
        cache[4311] = decodeString(-10782, -15926);
        cache[4312] = decodeString(-10771, 24982);
        cache[4313] = decodeString(-10772, -14039);
        cache[4314] = decodeString(-10769, 19625);
        cache[4315] = decodeString(-10770, -28511);
        cache[4316] = decodeString(-10775, -17037);
        cache[4317] = decodeString(-10776, 13747);
        cache[4318] = decodeString(-10773, -25793);
        cache[4319] = decodeString(-10774, 26154);
        cache[4320] = decodeString(-10795, 19092);
        cache[4321] = decodeString(-10796, -19655);
        cache[4322] = decodeString(-10793, 18316);
        cache[4323] = decodeString(-10794, 2044);
        cache[4324] = decodeString(-10799, 11288);
        cache[4325] = decodeString(-10800, -29432);
        cache[4326] = decodeString(-10797, 14079);
        cache[4327] = decodeString(-10798, 21102);
        cache[4328] = decodeString(-10787, 2686);
        cache[4329] = decodeString(-10788, 7011);
        cache[4330] = decodeString(-10785, -21528);
        cache[4331] = decodeString(-10786, -400);
        cache[4332] = decodeString(-10791, 18335);
        cache[4333] = decodeString(-10792, 6156);
        cache[4334] = decodeString(-10789, -6924);
        cache[4335] = decodeString(-10790, 31731);
        cache[4336] = decodeString(-10811, -29477);
        cache[4337] = decodeString(-10812, -9013);
        cache[4338] = decodeString(-10809, -4946);
        cache[4339] = decodeString(-10810, 29940);
        cache[4340] = decodeString(-10815, 12257);
        cache[4341] = decodeString(-10816, 26984);
        cache[4342] = decodeString(-10813, 7065);
        cache[4343] = decodeString(-10814, 23435);
        cache[4344] = decodeString(-10803, -20231);
        cache[4345] = decodeString(-10804, -28347);
        cache[4346] = decodeString(-10801, 24244);
        cache[4347] = decodeString(-10802, -20978);
        cache[4348] = decodeString(-10807, 25732);
        cache[4349] = decodeString(-10808, -8099);
        cache[4350] = decodeString(-10805, 5708);
        cache[4351] = decodeString(-10806, 544);
        // -11211 is 0xFFFFD435, which gives 0x1100, slot 4352.
        cache[4352] = decodeString(-11211, 29477);
        cache[4353] = decodeString(-11212, 27474);
        cache[4354] = decodeString(-11209, 4010);
        cache[4355] = decodeString(-11210, 12725);
        cache[4356] = decodeString(-11215, 12751);
        cache[4357] = decodeString(-11216, 8484);
        cache[4358] = decodeString(-11213, 20736);
        cache[4359] = decodeString(-11214, 7591);
        cache[4360] = decodeString(-11203, -29198);
        cache[4361] = decodeString(-11204, -23713);
        cache[4362] = decodeString(-11201, -21154);
        cache[4363] = decodeString(-11202, 21772);
        cache[4364] = decodeString(-11207, -17541);
        cache[4365] = decodeString(-11208, 30215);
        cache[4366] = decodeString(-11205, 14194);
        cache[4367] = decodeString(-11206, -17310);
        cache[4368] = decodeString(-11227, 21774);
        cache[4369] = decodeString(-11228, 13167);
        cache[4370] = decodeString(-11225, -23245);
        cache[4371] = decodeString(-11226, -17551);
        cache[4372] = decodeString(-11231, 32395);
        cache[4373] = decodeString(-11232, 9443);
        cache[4374] = decodeString(-11229, -26694);
        cache[4375] = decodeString(-11230, -22473);
        cache[4376] = decodeString(-11219, -7938);
        cache[4377] = decodeString(-11220, -31242);
        cache[4378] = decodeString(-11217, 32486);
        cache[4379] = decodeString(-11218, 19140);
        cache[4380] = decodeString(-11223, 8835);
        cache[4381] = decodeString(-11224, -25403);
        cache[4382] = decodeString(-11221, -24198);
        cache[4383] = decodeString(-11222, -26591);
        cache[4384] = decodeString(-11243, -13277);
        cache[4385] = decodeString(-11244, -563);
        cache[4386] = decodeString(-11241, -19871);
        cache[4387] = decodeString(-11242, 8911);
        cache[4388] = decodeString(-11247, -25253);
        cache[4389] = decodeString(-11248, -4263);
        cache[4390] = decodeString(-11245, -16949);
        cache[4391] = decodeString(-11246, -31752);
        cache[4392] = decodeString(-11235, 8563);
        cache[4393] = decodeString(-11236, -23113);
        cache[4394] = decodeString(-11233, -29438);
        cache[4395] = decodeString(-11234, 121);
        cache[4396] = decodeString(-11239, -31323);
        cache[4397] = decodeString(-11240, -26085);
        cache[4398] = decodeString(-11237, 26579);
        cache[4399] = decodeString(-11238, -27212);
        cache[4400] = decodeString(-11259, -126);
        cache[4401] = decodeString(-11260, 10384);
        cache[4402] = decodeString(-11257, 25636);
        cache[4403] = decodeString(-11258, -28229);
        cache[4404] = decodeString(-11263, -14486);
        cache[4405] = decodeString(-11264, 2560);
        cache[4406] = decodeString(-11261, -390);
        cache[4407] = decodeString(-11262, 27352);
        cache[4408] = decodeString(-11251, 11758);
        cache[4409] = decodeString(-11252, -14572);
        cache[4410] = decodeString(-11249, 20786);
        cache[4411] = decodeString(-11250, -5703);
        cache[4412] = decodeString(-11255, -10394);
        cache[4413] = decodeString(-11256, -1923);
        cache[4414] = decodeString(-11253, -25532);
        cache[4415] = decodeString(-11254, -24898);
        cache[4416] = decodeString(-11147, -4741);
        cache[4417] = decodeString(-11148, 11531);
        cache[4418] = decodeString(-11145, 13604);
        cache[4419] = decodeString(-11146, 2132);
        cache[4420] = decodeString(-11151, -23998);
        cache[4421] = decodeString(-11152, -18067);
        cache[4422] = decodeString(-11149, -10328);
        cache[4423] = decodeString(-11150, 29812);
        cache[4424] = decodeString(-11139, 5090);
        cache[4425] = decodeString(-11140, 3064);
        cache[4426] = decodeString(-11137, -3675);
        cache[4427] = decodeString(-11138, -10502);
        cache[4428] = decodeString(-11143, -13597);
        cache[4429] = decodeString(-11144, 3631);
        cache[4430] = decodeString(-11141, -32028);
        cache[4431] = decodeString(-11142, -20214);
        cache[4432] = decodeString(-11163, 13824);
        cache[4433] = decodeString(-11164, 9975);
        cache[4434] = decodeString(-11161, 9833);
        cache[4435] = decodeString(-11162, 29379);
        cache[4436] = decodeString(-11167, 24169);
        cache[4437] = decodeString(-11168, 31839);
        cache[4438] = decodeString(-11165, -23286);
        cache[4439] = decodeString(-11166, -31214);
        cache[4440] = decodeString(-11155, -21706);
        cache[4441] = decodeString(-11156, -5134);
        cache[4442] = decodeString(-11153, 3163);
        cache[4443] = decodeString(-11154, -14263);
        cache[4444] = decodeString(-11159, -12540);
        cache[4445] = decodeString(-11160, 5054);
        cache[4446] = decodeString(-11157, -28412);
        cache[4447] = decodeString(-11158, -1916);
        cache[4448] = decodeString(-11179, -23525);
        cache[4449] = decodeString(-11180, 4827);
        cache[4450] = decodeString(-11177, -10905);
        cache[4451] = decodeString(-11178, -13345);
        cache[4452] = decodeString(-11183, 17750);
        cache[4453] = decodeString(-11184, 16781);
        cache[4454] = decodeString(-11181, -3559);
        cache[4455] = decodeString(-11182, -9489);
        cache[4456] = decodeString(-11171, -27995);
        cache[4457] = decodeString(-11172, 15051);
        cache[4458] = decodeString(-11169, -17368);
        cache[4459] = decodeString(-11170, -25439);
        cache[4460] = decodeString(-11175, -672);
        cache[4461] = decodeString(-11176, -6403);
        cache[4462] = decodeString(-11173, -28350);
        cache[4463] = decodeString(-11174, 24297);
        cache[4464] = decodeString(-11195, -23117);
        cache[4465] = decodeString(-11196, -20877);
        cache[4466] = decodeString(-11193, 29805);
        cache[4467] = decodeString(-11194, 6000);
        cache[4468] = decodeString(-11199, 9981);
        cache[4469] = decodeString(-11200, 18952);
        cache[4470] = decodeString(-11197, 25802);
        cache[4471] = decodeString(-11198, -5610);
        cache[4472] = decodeString(-11187, 31421);
        cache[4473] = decodeString(-11188, -19421);
        cache[4474] = decodeString(-11185, 23317);
        cache[4475] = decodeString(-11186, -10247);
        cache[4476] = decodeString(-11191, 18516);
        cache[4477] = decodeString(-11192, -1735);
        cache[4478] = decodeString(-11189, -4139);
        cache[4479] = decodeString(-11190, -4488);
        cache[4480] = decodeString(-11083, 1265);
        cache[4481] = decodeString(-11084, -27685);
        cache[4482] = decodeString(-11081, 2848);
        cache[4483] = decodeString(-11082, 18924);
        cache[4484] = decodeString(-11087, -13223);
        cache[4485] = decodeString(-11088, -19146);
        cache[4486] = decodeString(-11085, 1431);
        cache[4487] = decodeString(-11086, -12564);
        cache[4488] = decodeString(-11075, -12912);
        cache[4489] = decodeString(-11076, 9247);
        cache[4490] = decodeString(-11073, 21837);
        cache[4491] = decodeString(-11074, -31690);
        cache[4492] = decodeString(-11079, 2103);
        cache[4493] = decodeString(-11080, 32657);
        cache[4494] = decodeString(-11077, -20047);
        cache[4495] = decodeString(-11078, 26121);
        cache[4496] = decodeString(-11099, -18711);
        cache[4497] = decodeString(-11100, 19492);
        cache[4498] = decodeString(-11097, -6787);
        cache[4499] = decodeString(-11098, 24385);
        cache[4500] = decodeString(-11103, -28211);
        cache[4501] = decodeString(-11104, 26153);
        cache[4502] = decodeString(-11101, 28577);
        cache[4503] = decodeString(-11102, -20995);
        cache[4504] = decodeString(-11091, -7100);
        cache[4505] = decodeString(-11092, 31858);
        cache[4506] = decodeString(-11089, 20234);
        cache[4507] = decodeString(-11090, -3693);
        cache[4508] = decodeString(-11095, -19050);
        cache[4509] = decodeString(-11096, -3430);
        cache[4510] = decodeString(-11093, 4163);
        cache[4511] = decodeString(-11094, 2697);
        cache[4512] = decodeString(-11115, 27789);
        cache[4513] = decodeString(-11116, -14164);
        cache[4514] = decodeString(-11113, 31771);
        cache[4515] = decodeString(-11114, 5327);
        // -11119 is 0xFFFFD491, and XOR with 0xFFFFC535 gives 0x11A4, slot 4516, the last index of
        // the 4517-entry arrays. Nothing in this method writes cache slots 0 to 2261, so they stay
        // null.
        cache[4516] = decodeString(-11119, -146);
    }


  /**
   * Returns the Class for a slot. The first call for a slot decodes its text through
   * decodeAndCache, loads the named class with Class.forName and stores the Class in cache. Every
   * later call for the same slot then skips both decoding and loading. resolveField and
   * resolveMethod call this with secret 0 for the keys inside their entries.
   */
  private static Class resolveClass(long id, long id2) {
    int index = decodeAndCache(id, id2);
    // Read after decodeAndCache, so the slot's text is in decodedStrings whenever the entry is
    // still a String.
    Object entry = cache[index];
    Class clazz;
    try
    {
      if(entry instanceof String) {
        // Class.forName(String) loads through this class's own loader and initializes the class
        // before returning it.
        clazz = Class.forName(decodedStrings[index]);
        // Replacing the String marks the slot as resolved. decodeAndCache then skips it, and later
        // calls go to the cast below.
        cache[index] = clazz;
        return clazz;
      }
    } catch(Exception e) {
      // ClassNotFoundException or any other failure is rethrown unchecked, with only its toString
      // text as the message, so the original exception is not attached as a cause. The slot keeps
      // its String, so a later call tries to load the class again.
      throw new RuntimeException(e.toString());
    }
    // Reached when the slot was already resolved. A null slot returns null, and a slot holding a
    // Field or Method fails here with ClassCastException.
    clazz = (Class)entry;
    return clazz;
  }

  /**
   * Looks only at fields declared directly by ac, at any access level and none inherited. Returns
   * the first whose name equals s and whose type is exactly class1; a field whose type is a
   * subtype or supertype of class1 does not match. Returns null when nothing matches.
   */
  private static Field findDeclaredField(Class ac, String s, Class class1) {
    Field af[] = ac.getDeclaredFields();
    for (Field f : af) {
      // The type is compared by identity, so for a primitive field the caller must pass the
      // primitive class, such as int.class, not its wrapper.
      if (f.getName().equals(s) && f.getType() == class1) {
        return f;
      }
    }

    return null;
  }

  /**
   * Searches ac, then each interface it implements or extends, depth first, in the order
   * getInterfaces reports them; the first match wins. Superclasses are not visited here:
   * resolveField walks those itself and calls this for the interfaces at each level.
   */
  private static Field findField(Class ac, String s, Class class1) {
    Field field = findDeclaredField(ac, s, class1);
    if (field != null) {
      return field;
    }

    // Recursion ends at interfaces with no superinterfaces, where getInterfaces gives an empty
    // array and the loop body never runs.
    Class[] aclass = ((Class) ac).getInterfaces();
    if (aclass != null) {
      for (int i = 0; i < aclass.length; i++) {
        Field field1 = findField(aclass[i], s, class1);
        if (field1 != null) {
          return field1;
        }
      }
    }

    return null;
  }

  // An unresolved entry holds the owner class key, the field name and the field type key, separated by '\b'.
  public static Field resolveField(long id, long id2) {
    // decodeAndCache fills decodedStrings for this slot first, so the parsing below reads
    // second-stage text. A slot that already holds a Field skips straight to the final return.
    int index = decodeAndCache(id, id2);
    Object entry = cache[index];
    if(entry instanceof String) {
      String s = decodedStrings[index];
      // Example layout: key text, '\b', name, '\b', key text. With the text "k1\bvalue\bk2", the
      // owner key is parsed from "k1", the name is "value" and the type key is parsed from "k2".
      int i = s.indexOf('\b');
      // Keys are base-36 longs passed to resolveClass with secret 0, so the slot comes from the
      // parsed value's bits 46 and up, and its lower bits drive that slot's second-stage key.
      // Without a '\b', indexOf returns -1 and substring throws.
      Class clazz1 = resolveClass(Long.parseLong(s.substring(0, i), 36), 0);
      i++;
      // Searches from just past the first separator, so the name ends at the second '\b'.
      int j = s.indexOf('\b', i);
      String s1 = s.substring(i, j);
      j++;
      // The type key runs to the end of the text; a field entry has no trailing separator.
      Class clazz2 = resolveClass(Long.parseLong(s.substring(j), 36), 0);
      Class clazz = clazz1;
      // Walks from the owner up the superclass chain. At each level, declared fields are checked
      // before that level's interfaces, so a field in a subclass hides one with the same name and
      // type in a superclass or interface.
      while(true) {
        Field field = findDeclaredField(clazz, s1, clazz2);
        if(field != null) {
          // Caching the Field makes later calls for this slot return it at the last line without
          // parsing.
          cache[index] = field;
          return field;
        }
        // Interfaces are searched through findField, which also covers their superinterfaces.
        Class aclass[] = clazz.getInterfaces();
        if(aclass != null) {
          for(int k = 0; k < aclass.length; k++) {
            Field field1 = findField(aclass[k], s1, clazz2);
            if(field1 != null) {
              cache[index] = field1;
              return field1;
            }
          }

        }
        // The walk stops only after java.lang.Object itself, with its declared fields and
        // interfaces, has been searched.
        if(clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        // getSuperclass returns null for interfaces and primitive types. The walk then continues
        // from the class that resolveClass gives for the fixed key.
        if(clazz == null) {
          clazz = resolveClass(103375888047149L, 0);
        }
      }
      // The error names the owner, type and field name taken from the entry, not the class where
      // the search ended.
      Class clazz3 = clazz1;
      StringBuffer stringbuffer = new StringBuffer();
      stringbuffer.append("NoSuchFieldException in ").append(clazz3.getName()).append(' ').append(clazz2.getName()).append(' ').append(s1);
      // Thrown unchecked. The slot keeps its String, so each later call repeats the whole search.
      throw new RuntimeException(stringbuffer.toString());
    }
    // A slot that was already resolved returns the cached Field; a null slot returns null.
    return (Field)entry;
  }

  /**
   * Returns the first method declared directly by clazz whose name equals as, whose return type is
   * exactly clazz1, and whose i parameter types equal the first i entries of aclass by identity;
   * inherited methods are not seen. Because the return type must match too, a covariant override
   * and its bridge method, which share a name and parameters, are told apart. Returns null when
   * none matches.
   */
  private static Method findDeclaredMethod(Class clazz, String as, Class clazz1, int i, Class aclass[]) {
    Method amethod[] = clazz.getDeclaredMethods();
    for (Method m : amethod) {
      // Name and return type are checked first, so parameter arrays are fetched only for methods
      // that pass both.
      if (!m.getName().equals(as) || m.getReturnType() != clazz1) {
        continue;
      }
      Class aclass1[] = m.getParameterTypes();
      // A different parameter count rules the method out before any element is compared; with i =
      // 0 only no-argument methods pass.
      if (aclass1.length == i) {
        boolean flag = true;
        int j = 0;

        // Compares parameter types position by position and clears flag at the first difference.
        // When i is 0, the first test breaks at once with flag still true.
        do {
          if (j >= i) {
            break;
          }
          if (aclass1[j] != aclass[j]) {
            flag = false;
            break;
          }
          j++;
        } while (true);
        // flag is still true only if all i positions matched.
        if (flag) {
          return m;
        }
      }
    }

    return null;
  }

  /**
   * Works like findField, but for methods: clazz's own declared methods first, then each interface
   * depth first through recursion, and the first match wins. Superclasses are left to
   * resolveMethod.
   */
  private static Method findMethod(Class clazz, String s, Class class1, int i, Class class2[]) {
    Method method = findDeclaredMethod(clazz, s, class1, i, class2);
    if (method != null) {
      return method;
    }

    Class[] aclass = clazz.getInterfaces();
    if (aclass != null) {
      for (int k = 0; k < aclass.length; k++) {
        Method method1 = findMethod(aclass[k], s, class1, i, class2);
        if (method1 != null) {
          return method1;
        }
      }

    }
    return null;
  }

  // An unresolved entry holds the owner class key, the method name, then the parameter type keys and
  // the return type key last, each followed by '\b'.
  public static Method resolveMethod(long id, long id2) {
    // Same pattern as resolveField: make sure the text is decoded, then parse it only while the
    // slot still holds a String.
    int index = decodeAndCache(id, id2);
    Object entry = cache[index];
    if(entry instanceof String) {
      String s = decodedStrings[index];
      // Example text "a\bm\bp\bq\br\b": owner key "a", name "m", parameter keys "p" and "q", and
      // return key "r". Every key after the name is followed by '\b', including the last one.
      int i = s.indexOf('\b');
      Class clazz1 = resolveClass(Long.parseLong(s.substring(0, i), 36), 0);
      i++;
      int j = s.indexOf('\b', i);
      String s1 = s.substring(i, j);
      // Counts the separators after the name's closing '\b'. In the example j is 3 and separators
      // sit at 5, 7 and 9. The loop finds them with k at 0, 1 and 2; k then becomes 3 and the
      // search from 10 returns -1. That gives three keys: two parameters plus the return type.
      int k = -1;
      int pos = j;
      do
      {
        k++;
        pos++;
      } while((pos = s.indexOf('\b', pos)) > -1);
      // One slot per parameter; the last key is the return type and is not stored here. At least
      // the return key must follow the name: with none, k stays 0 and the size -1 throws
      // NegativeArraySizeException.
      Class aclass[] = new Class[k - 1];
      Class clazz2 = null;
      int j1 = j + 1;
      // Resolves each key in order. Because the return key comes last, clazz2 holds the return
      // type after the loop. A key without its trailing '\b' makes indexOf return -1 and substring
      // throw.
      for(int k1 = 0; k1 < k; k1++) {
        int i2 = s.indexOf('\b', j1);
        clazz2 = resolveClass(Long.parseLong(s.substring(j1, i2), 36), 0);
        // Only the first k - 1 keys are parameters.
        if(k1 < k - 1) {
          aclass[k1] = clazz2;
        }
        j1 = i2 + 1;
      }

      // First pass: declared methods only, from the owner up through its superclasses to
      // java.lang.Object. An implementation anywhere in the class chain is found before any
      // interface is consulted.
      Class clazz = clazz1;
      while(true) {
        // k - 1 is the parameter count, so findDeclaredMethod compares that many entries of
        // aclass.
        Method method = findDeclaredMethod(clazz, s1, clazz2, k - 1, aclass);
        if(method != null) {
          cache[index] = method;
          return method;
        }
        // Object's own declared methods are searched before this pass ends.
        if(clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        // For an interface owner getSuperclass is null, so the pass continues from the class that
        // resolveClass gives for the fixed key, as in resolveField.
        if(clazz == null) {
          clazz = resolveClass(103375888047149L, 0);
        }
      }
      // Second pass restarts at the owner and checks each level's interfaces recursively through
      // findMethod. Unlike resolveField, interfaces are consulted only after the whole class chain
      // has failed, so a superclass's declared method wins over a matching interface method of the
      // owner.
      clazz = clazz1;
      while(true) {
        Class aclass1[] = clazz.getInterfaces();
        if(aclass1 != null) {
          for(int l = 0; l < aclass1.length; l++) {
            Method method2 = findMethod(aclass1[l], s1, clazz2, k - 1, aclass);
            if(method2 != null) {
              // Cached the same way as in the first pass, so later calls return it without
              // parsing.
              cache[index] = method2;
              return method2;
            }
          }

        }
        if(clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        if(clazz == null) {
          clazz = resolveClass(103375888047149L, 0);
        }
      }
      // The message lists owner, return type, name and parameter class names in order, for example
      // "NoSuchMethodException in A R m(P, Q)". It is thrown as an unchecked exception, and the
      // slot keeps its String.
      StringBuffer stringbuffer = new StringBuffer();
      stringbuffer.append("NoSuchMethodException in ").append(clazz1.getName()).append(' ').append(clazz2.getName()).append(' ').append(s1).append('(');
      // The increment sits in the condition so that ", " goes only between names. With no
      // parameters the loop body never runs and the message ends in "()".
      for(int l1 = 0; l1 < k - 1; ) {
        stringbuffer.append(aclass[l1].getName());
        if(++l1 < k - 1) {
          stringbuffer.append(", ");
        }
      }

      stringbuffer.append(')');
      throw new RuntimeException(stringbuffer.toString());
    }
    // A slot that was already resolved returns the cached Method; an empty slot returns null.
    return (Method)entry;
  }

  /**
   * pack(null) resolves to this overload, since the other one-argument pack overloads take
   * primitives, and yields an array holding one null. An Object[] argument is stored as a single
   * element, not spread out.
   */
  public static Object[] pack(Object obj) {
    Object aobj[] = new Object[1];
    aobj[0] =  obj;
    return aobj;
  }

  /**
   * Boxes to Integer, Short, Integer. An int literal cannot fill the short parameter without a
   * cast, so pack(1, 2, 3) does not select this overload; the middle value must already be a
   * short.
   */
  public static Object[] pack(int i, short word0, int j) {
    Object aobj[] = new Object[3];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    return aobj;
  }

  /**
   * Index 0 is a Long. pack(5, x) with an int literal and a reference picks pack(int, Object)
   * instead and stores an Integer; pass 5L to reach this overload.
   */
  public static Object[] pack(long l, Object obj) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] =  obj;
    return aobj;
  }

  /**
   * The array initializer boxes the long at index 2 as a Long. The result is the same as the
   * element-by-element assignment used by most overloads here.
   */
  public static Object[] pack(Object obj, Object obj1, long l, Object obj2, Object obj3) {
    return new Object[]{obj, obj1, l, obj2, obj3};
  }

  /**
   * Returns a new zero-length array on each call, so no two callers share the same instance.
   */
  public static Object[] emptyArgs() {
    return new Object[0];
  }

  /**
   * Index 3 holds a Long, and the three references keep their positions, including any null
   * values.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, long l) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    return aobj;
  }

  /**
   * pack(5L) comes here and stores a Long. pack(5) with an int picks pack(int) below instead,
   * because int is the more specific match, and stores an Integer. The box type in the array
   * follows the chosen overload, not the value.
   */
  public static Object[] pack(long l) {
    Object aobj[] = new Object[1];
    aobj[0] = (l);
    return aobj;
  }

  /**
   * The only one-argument overload that an int reaches without widening, so any int value ends up
   * here as an Integer.
   */
  public static Object[] pack(int i) {
    Object aobj[] = new Object[1];
    aobj[0] = i;
    return aobj;
  }

  /**
   * pack(1, x, y) with an int and two references also lands here: no (int, Object, Object) pack
   * exists, and widening int to long is tried before boxing. Index 0 is then a Long.
   */
  public static Object[] pack(long l, Object obj, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    return aobj;
  }

  /**
   * Index 3 receives the boolean through autoboxing, which gives Boolean.TRUE or Boolean.FALSE.
   */
  public static Object[] pack(long l, Object obj, Object obj1, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (flag);
    return aobj;
  }

  /**
   * Four slots: the reference first, then Integer, Short, Integer. Only the reference slot can
   * hold null.
   */
  public static Object[] pack(Object obj, int i, short word0, int j) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] = j;
    return aobj;
  }

  /**
   * The char is boxed as a Character at index 2, not as an Integer code, so a consumer must cast
   * that slot to Character.
   */
  public static Object[] pack(int i, short word0, char c, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = c;
    aobj[3] = j;
    return aobj;
  }

  /**
   * Same layout as the overload above, except that index 1 is an Integer rather than a Short;
   * which one a call reaches depends on the declared type of its second argument.
   */
  public static Object[] pack(int i, int j, char c, int k) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = j;
    aobj[2] = c;
    aobj[3] = k;
    return aobj;
  }

  /**
   * Six slots: Integer, reference, Short, Integer, reference, reference.
   */
  public static Object[] pack(int i, Object obj, short word0, int j, Object obj1, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = obj;
    aobj[2] = word0;
    aobj[3] = j;
    aobj[4] = obj1;
    aobj[5] = obj2;
    return aobj;
  }

  /**
   * Six slots: Integer, Short, two references, Integer, reference.
   */
  public static Object[] pack(int i, short word0, Object obj, Object obj1, int j, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = obj;
    aobj[3] = obj1;
    aobj[4] = j;
    aobj[5] = obj2;
    return aobj;
  }

  /**
   * Five slots with the Short at index 3 and the Integers at 1 and 4.
   */
  public static Object[] pack(Object obj, int i, Object obj1, short word0, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = obj;
    aobj[1] = i;
    aobj[2] = obj1;
    aobj[3] = word0;
    aobj[4] = j;
    return aobj;
  }

  /**
   * Two Integers lead, then a Short, another Integer and the reference last.
   */
  public static Object[] pack(int i, int j, short word0, int k, Object obj) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = j;
    aobj[2] = word0;
    aobj[3] = k;
    aobj[4] = obj;
    return aobj;
  }

  /**
   * The Long sits at index 1 between two references and is followed by two more.
   */
  public static Object[] pack(Object obj, long l, Object obj1, Object obj2) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    return aobj;
  }

  /**
   * pack(a, b, 5) with two references and an int literal also lands here: the int is widened,
   * since no (Object, Object, int) pack exists, so index 2 becomes a Long.
   */
  public static Object[] pack(Object obj, Object obj1, long l) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    return aobj;
  }

  /**
   * pack(x, 5) with an int literal picks pack(Object, int) instead and stores an Integer; pass 5L
   * to get a Long at index 1.
   */
  public static Object[] pack(Object obj, long l) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] = (l);
    return aobj;
  }

  /**
   * Both flags become Boolean values at indexes 0 and 1.
   */
  public static Object[] pack(boolean flag, boolean flag1) {
    Object aobj[] = new Object[2];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    return aobj;
  }

  /**
   * pack(5, true) with an int literal also reaches here by widening, because no (int, boolean)
   * pack exists, so index 0 is always a Long.
   */
  public static Object[] pack(long l, boolean flag) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] = (flag);
    return aobj;
  }

  /**
   * pack(x, 5, true) with an int also resolves here, widened to long, since no (Object, int,
   * boolean) pack exists.
   */
  public static Object[] pack(Object obj, long l, boolean flag) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] = (flag);
    return aobj;
  }

  /**
   * Integer, Short, Integer, then the reference at index 3.
   */
  public static Object[] pack(int i, short word0, int j, Object obj) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] =  obj;
    return aobj;
  }

  /**
   * The two references come first, followed by Integer, Short, Integer.
   */
  public static Object[] pack(Object obj, Object obj1, int i, short word0, int j) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] = j;
    return aobj;
  }

  /**
   * Seven slots: Integer, two references, Short, Integer, two references.
   */
  public static Object[] pack(int i, Object obj, Object obj1, short word0, int j, Object obj2, Object obj3) {
    Object aobj[] = new Object[7];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] = j;
    aobj[5] =  obj2;
    aobj[6] =  obj3;
    return aobj;
  }

  /**
   * pack(true, 5) with an int literal also reaches here by widening, so index 1 always holds a
   * Long.
   */
  public static Object[] pack(boolean flag, long l) {
    Object aobj[] = new Object[2];
    aobj[0] = (flag);
    aobj[1] = (l);
    return aobj;
  }

  /**
   * pack(a, b) with two references resolves here. A primitive argument only comes here when no
   * more specific two-argument overload fits; it is boxed at the call site first.
   */
  public static Object[] pack(Object obj, Object obj1) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    return aobj;
  }

  /**
   * pack(a, 5, b) with an int literal picks pack(Object, int, Object) instead, since int is more
   * specific than long, and stores an Integer at index 1.
   */
  public static Object[] pack(Object obj, long l, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    return aobj;
  }

  /**
   * A leading Long followed by four references.
   */
  public static Object[] pack(long l, Object obj, Object obj1, Object obj2, Object obj3) {
    Object aobj[] = new Object[5];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    return aobj;
  }

  /**
   * Integer, Short, reference, Integer. Callers must pass a short value for the second parameter.
   */
  public static Object[] pack(int i, short word0, Object obj, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = j;
    return aobj;
  }

  /**
   * Six slots: Long, three references, Long, Boolean.
   */
  public static Object[] pack(long l, Object obj, Object obj1, Object obj2, long l1, boolean flag) {
    Object aobj[] = new Object[6];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = (l1);
    aobj[5] = (flag);
    return aobj;
  }

  /**
   * pack(1, 2) resolves here rather than to pack(int, long) or pack(long, int), since (int, int)
   * is the most specific; both values are stored as Integer.
   */
  public static Object[] pack(int i, int j) {
    Object aobj[] = new Object[2];
    aobj[0] = i;
    aobj[1] = j;
    return aobj;
  }

  /**
   * The only one-argument pack that takes a boolean; the flag is stored as a Boolean.
   */
  public static Object[] pack(boolean flag) {
    Object aobj[] = new Object[1];
    aobj[0] = (flag);
    return aobj;
  }

  /**
   * Five slots: Integer, Short, reference, Integer, reference.
   */
  public static Object[] pack(int i, short word0, Object obj, int j, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = j;
    aobj[4] =  obj1;
    return aobj;
  }

  /**
   * The reference slots are 0, 2 and 4, with Integer, Short and Integer at 1, 3 and 5.
   */
  public static Object[] pack(Object obj, int i, Object obj1, short word0, Object obj2, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] = j;
    return aobj;
  }

  /**
   * Differs from the overload above only in the order of the last two slots: here index 4 is the
   * Integer and index 5 the reference.
   */
  public static Object[] pack(Object obj, int i, Object obj1, short word0, int j, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] = j;
    aobj[5] =  obj2;
    return aobj;
  }

  /**
   * Integer, reference, Short, Integer.
   */
  public static Object[] pack(int i, Object obj, short word0, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] = j;
    return aobj;
  }

  /**
   * Long at index 2 between two references and one trailing reference.
   */
  public static Object[] pack(Object obj, Object obj1, long l, Object obj2) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] =  obj2;
    return aobj;
  }

  /**
   * Five slots with the Long at index 3.
   */
  public static Object[] pack(Object  obj, Object obj1, Object obj2, long l, Object obj3) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    aobj[4] =  obj3;
    return aobj;
  }

  /**
   * A Long followed by two Boolean values.
   */
  public static Object[] pack(long l, boolean flag, boolean flag1) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (flag);
    aobj[2] = (flag1);
    return aobj;
  }

  /**
   * The Long comes last here, after two Boolean values.
   */
  public static Object[] pack(boolean flag, boolean flag1, long l) {
    Object aobj[] = new Object[3];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    aobj[2] = (l);
    return aobj;
  }

  /**
   * Reference, Boolean, reference, Long.
   */
  public static Object[] pack(Object obj, boolean flag, Object obj1, long l) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] =  obj1;
    aobj[3] = (l);
    return aobj;
  }

  /**
   * Reference, Boolean, Long.
   */
  public static Object[] pack(Object obj, boolean flag, long l) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = (l);
    return aobj;
  }

  /**
   * Six slots: three references, a Long at index 3, then two references.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, long l, Object obj3, Object obj4) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    aobj[4] =  obj3;
    aobj[5] =  obj4;
    return aobj;
  }

  /**
   * A Long followed by three references.
   */
  public static Object[] pack(long l, Object obj, Object obj1, Object obj2) {
    Object aobj[] = new Object[4];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    return aobj;
  }

  /**
   * Integer, Short, three references, Integer.
   */
  public static Object[] pack(int i, short word0, Object obj, Object obj1, Object obj2, int j) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] = j;
    return aobj;
  }

  /**
   * Stores two Long values. pack(1L, 2L) does not compile as it is ambiguous between pack(Object,
   * long) and pack(long, Object), and two ints choose pack(int, int). This separately named method
   * gives two Longs for any pair of long or int arguments.
   */
  public static Object[] packLongs(long l, long l1) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] = (l1);
    return aobj;
  }

  /**
   * Integer, Short, two references, Integer.
   */
  public static Object[] pack(int i, short word0, Object obj, Object obj1, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] = j;
    return aobj;
  }

  /**
   * Six slots: Integer, two references, Short, Integer, reference.
   */
  public static Object[] pack(int i, Object obj, Object obj1, short word0, int j, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] = j;
    aobj[5] =  obj2;
    return aobj;
  }

  /**
   * pack(x, true) resolves here; the flag is stored as a Boolean at index 1.
   */
  public static Object[] pack(Object obj, boolean flag) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] = (flag);
    return aobj;
  }

  /**
   * pack(a, 5, b) resolves here rather than to pack(Object, long, Object), so index 1 holds an
   * Integer.
   */
  public static Object[] pack(Object obj, int i, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    return aobj;
  }

  /**
   * Two Long values around one reference.
   */
  public static Object[] pack(long l, Object obj, long l1) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = (l1);
    return aobj;
  }

  /**
   * Reference, Integer, Short, Integer, reference.
   */
  public static Object[] pack(Object obj, int i, short word0, int j, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] = j;
    aobj[4] =  obj1;
    return aobj;
  }

  /**
   * Reference, Integer, Short, reference, Integer.
   */
  public static Object[] pack(Object obj, int i, short word0, Object obj1, int j) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] = j;
    return aobj;
  }

  /**
   * Six slots mixing a reference, Integer, Boolean, Short, Boolean, Integer.
   */
  public static Object[] pack(Object obj, int i, boolean flag, short word0, boolean flag1, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = (flag);
    aobj[3] = word0;
    aobj[4] = (flag1);
    aobj[5] = j;
    return aobj;
  }

  /**
   * Reference, two Boolean values, Long.
   */
  public static Object[] pack(Object obj, boolean flag, boolean flag1, long l) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = (flag1);
    aobj[3] = (l);
    return aobj;
  }

  /**
   * Seven slots: three references, Integer, Short, Integer, reference.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, int i, short word0, int j, Object obj3) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = i;
    aobj[4] = word0;
    aobj[5] = j;
    aobj[6] =  obj3;
    return aobj;
  }

  /**
   * Integer, Short, Boolean, Integer, reference.
   */
  public static Object[] pack(int i, short word0, boolean flag, int j, Object obj) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = (flag);
    aobj[3] = j;
    aobj[4] =  obj;
    return aobj;
  }

  /**
   * Integer, Short, reference, Integer, two references.
   */
  public static Object[] pack(int i, short word0, Object obj, int j, Object obj1, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = j;
    aobj[4] =  obj1;
    aobj[5] =  obj2;
    return aobj;
  }

  /**
   * Nine slots: four references, Long, two references, Long, Boolean.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l, Object obj4, Object obj5, long l1, boolean flag) {
    Object aobj[] = new Object[9];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    aobj[7] = (l1);
    aobj[8] = (flag);
    return aobj;
  }

  /**
   * Seven slots: two references, Integer, reference, Long, reference, Long.
   */
  public static Object[] pack(Object obj, Object obj1, int i, Object obj2, long l, Object obj3, long l1) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] =  obj2;
    aobj[4] = (l);
    aobj[5] =  obj3;
    aobj[6] = (l1);
    return aobj;
  }

  /**
   * The same first seven slots as the overload above, plus a reference at index 7.
   */
  public static Object[] pack(Object obj, Object obj1, int i, Object obj2, long l, Object obj3, long l1, Object obj4) {
    Object aobj[] = new Object[8];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] =  obj2;
    aobj[4] = (l);
    aobj[5] =  obj3;
    aobj[6] = (l1);
    aobj[7] =  obj4;
    return aobj;
  }

  /**
   * Two references, Boolean, reference, Long.
   */
  public static Object[] pack(Object obj, Object obj1, boolean flag, Object obj2, long l) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (flag);
    aobj[3] =  obj2;
    aobj[4] = (l);
    return aobj;
  }

  /**
   * Seven slots with the only primitive, a Long, at index 3.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, long l, Object obj3, Object obj4, Object obj5) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (l);
    aobj[4] =  obj3;
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    return aobj;
  }

  /**
   * Seven slots: two references, Long, Integer, reference, Long, Integer.
   */
  public static Object[] pack(Object obj, Object obj1, long l, int i, Object obj2, long l1, int j) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] = i;
    aobj[4] =  obj2;
    aobj[5] = (l1);
    aobj[6] = j;
    return aobj;
  }

  /**
   * Nine slots: reference, Integer, reference, Integer, reference, Long, Short, reference,
   * Integer.
   */
  public static Object[] pack(Object obj, int i, Object obj1, int j, Object obj2, long l, short word0, Object obj3, int k) {
    Object aobj[] = new Object[9];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = j;
    aobj[4] =  obj2;
    aobj[5] = (l);
    aobj[6] = word0;
    aobj[7] =  obj3;
    aobj[8] = k;
    return aobj;
  }

  /**
   * Integer, Short, four references, Integer.
   */
  public static Object[] pack(int i, short word0, Object obj, Object obj1, Object obj2, Object obj3, int j) {
    Object aobj[] = new Object[7];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    return aobj;
  }

  /**
   * Four references followed by a Long.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    return aobj;
  }

  /**
   * The same first seven slots as the (int, short, four references, int) overload, plus a
   * reference at index 7.
   */
  public static Object[] pack(int i, short word0, Object obj, Object obj1, Object obj2, Object obj3, int j, Object obj4) {
    Object aobj[] = new Object[8];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    aobj[7] =  obj4;
    return aobj;
  }

  /**
   * Three Boolean values followed by an Integer.
   */
  public static Object[] pack(boolean flag, boolean flag1, boolean flag2, int i) {
    Object aobj[] = new Object[4];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    aobj[2] = (flag2);
    aobj[3] = i;
    return aobj;
  }

  /**
   * Four references, each stored as passed; null values stay null.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    return aobj;
  }

  /**
   * Integer, two references, Short, Integer.
   */
  public static Object[] pack(int i, Object obj, Object obj1, short word0, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] = j;
    return aobj;
  }

  /**
   * Long, reference, Boolean.
   */
  public static Object[] pack(long l, Object obj, boolean flag) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = (flag);
    return aobj;
  }

  /**
   * Integer, reference, Short, Integer, reference.
   */
  public static Object[] pack(int i, Object obj, short word0, int j, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] = j;
    aobj[4] =  obj1;
    return aobj;
  }

  /**
   * Six slots: Long, two references, Long, two references.
   */
  public static Object[] pack(long l, Object obj, Object obj1, long l1, Object obj2, Object obj3) {
    Object aobj[] = new Object[6];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (l1);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    return aobj;
  }

  /**
   * Eight slots: two references, two Long values, three references, Long.
   */
  public static Object[] pack(Object obj, Object obj1, long l, long l1, Object obj2, Object obj3, Object obj4, long l2) {
    Object aobj[] = new Object[8];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] = (l1);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] =  obj4;
    aobj[7] = (l2);
    return aobj;
  }

  /**
   * Eleven slots, the largest pack here: reference, Long, two references, Integer, reference,
   * Integer, Short, two references, Integer.
   */
  public static Object[] pack(Object obj, long l, Object obj1, Object obj2, int i, Object obj3, int j, short word0, Object obj4, Object obj5, int k) {
    Object aobj[] = new Object[11];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = i;
    aobj[5] =  obj3;
    aobj[6] = j;
    aobj[7] = word0;
    aobj[8] =  obj4;
    aobj[9] =  obj5;
    aobj[10] = k;
    return aobj;
  }

  /**
   * pack(x, 5) with an int resolves here, being more specific than pack(Object, long), so index 1
   * is an Integer.
   */
  public static Object[] pack(Object obj, int i) {
    Object aobj[] = new Object[2];
    aobj[0] =  obj;
    aobj[1] = i;
    return aobj;
  }

  /**
   * Reference, two Long values, reference.
   */
  public static Object[] pack(Object obj, long l, long l1, Object obj1) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] = (l1);
    aobj[3] =  obj1;
    return aobj;
  }

  /**
   * Integer, reference, Short, reference, Integer.
   */
  public static Object[] pack(int i, Object obj, short word0, Object obj1, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] = j;
    return aobj;
  }

  /**
   * Five references and then a Long.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, long l) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] =  obj4;
    aobj[5] = (l);
    return aobj;
  }

  /**
   * Seven slots: two references, Long, Boolean, three references.
   */
  public static Object[] pack(Object obj, Object obj1, long l, boolean flag, Object obj2, Object obj3, Object obj4) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] = (flag);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] =  obj4;
    return aobj;
  }

  /**
   * Integer, three references, Short, Integer.
   */
  public static Object[] pack(int i, Object obj, Object obj1, Object obj2, short word0, int j) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = word0;
    aobj[5] = j;
    return aobj;
  }

  /**
   * Long, Boolean, reference.
   */
  public static Object[] pack(long l, boolean flag, Object obj) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (flag);
    aobj[2] =  obj;
    return aobj;
  }

  /**
   * Reference, Boolean, Long, two references.
   */
  public static Object[] pack(Object obj, boolean flag, long l, Object obj1, Object obj2) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = (l);
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    return aobj;
  }

  /**
   * Integer, Short, Boolean, Integer.
   */
  public static Object[] pack(int i, short word0, boolean flag, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = (flag);
    aobj[3] = j;
    return aobj;
  }

  /**
   * pack(1, 2L) resolves here, and pack(1, 2) does not, since pack(int, int) is more specific;
   * index 0 is an Integer and index 1 a Long.
   */
  public static Object[] pack(int i, long l) {
    Object aobj[] = new Object[2];
    aobj[0] = i;
    aobj[1] = (l);
    return aobj;
  }

  /**
   * Six slots: two references, Integer, Long, two Boolean values.
   */
  public static Object[] pack(Object obj, Object obj1, int i, long l, boolean flag, boolean flag1) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = (l);
    aobj[4] = (flag);
    aobj[5] = (flag1);
    return aobj;
  }

  /**
   * Reference, Long, three references.
   */
  public static Object[] pack(Object obj, long l, Object obj1, Object obj2, Object obj3) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    return aobj;
  }

  /**
   * Two Long values then a reference.
   */
  public static Object[] pack(long l, long l1, Object obj) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (l1);
    aobj[2] =  obj;
    return aobj;
  }

  /**
   * pack(5, x) with an int and a reference resolves here rather than to pack(long, Object), so
   * index 0 is an Integer.
   */
  public static Object[] pack(int i, Object obj) {
    Object aobj[] = new Object[2];
    aobj[0] = i;
    aobj[1] =  obj;
    return aobj;
  }

  /**
   * pack(1L, 2) resolves here: Long at index 0 and Integer at index 1.
   */
  public static Object[] pack(long l, int i) {
    Object aobj[] = new Object[2];
    aobj[0] = (l);
    aobj[1] = i;
    return aobj;
  }

  /**
   * Two references, Long, reference, Boolean.
   */
  public static Object[] pack(Object obj, Object obj1, long l, Object obj2, boolean flag) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] =  obj2;
    aobj[4] = (flag);
    return aobj;
  }

  /**
   * pack(a, b, c) with three references resolves here. With an int as the third argument,
   * pack(Object, Object, long) wins instead.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    return aobj;
  }

  /**
   * Reference, Long, three references, Boolean.
   */
  public static Object[] pack(Object obj, long l, Object obj1, Object obj2, Object obj3, boolean flag) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    aobj[5] = (flag);
    return aobj;
  }

  /**
   * Integer, Short, Integer, two references.
   */
  public static Object[] pack(int i, short word0, int j, Object obj, Object obj1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] =  obj;
    aobj[4] =  obj1;
    return aobj;
  }

  /**
   * Integer, Long, Short, Integer.
   */
  public static Object[] pack(int i, long l, short word0, int j) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = (l);
    aobj[2] = word0;
    aobj[3] = j;
    return aobj;
  }

  /**
   * pack(1, 2, 3) with three int literals resolves here. Widening int to long is tried before any
   * boxing, and this is the only three-argument pack whose parameters all accept an int by
   * widening alone, so the array holds three Long values.
   */
  public static Object[] pack(long l, long l1, long l2) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] = (l1);
    aobj[2] = (l2);
    return aobj;
  }

  /**
   * Integer, Short, Integer, two Long values.
   */
  public static Object[] pack(int i, short word0, int j, long l, long l1) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] = (l);
    aobj[4] = (l1);
    return aobj;
  }

  /**
   * Seven slots: four references, Long, two references.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l, Object obj4, Object obj5) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    return aobj;
  }

  /**
   * Integer, reference, Short, Boolean, Integer.
   */
  public static Object[] pack(int i, Object obj, short word0, boolean flag, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] = word0;
    aobj[3] = (flag);
    aobj[4] = j;
    return aobj;
  }

  /**
   * Reference, Integer, Short, reference, Boolean, Integer.
   */
  public static Object[] pack(Object obj, int i, short word0, Object obj1, boolean flag, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] = (flag);
    aobj[5] = j;
    return aobj;
  }

  /**
   * Ten slots: two references, Integer, Short, two references, Integer, reference, Integer, Long.
   */
  public static Object[] pack(Object obj, Object obj1, int i, short word0, Object obj2, Object obj3, int j, Object obj4, int k, long l) {
    Object aobj[] = new Object[10];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    aobj[7] =  obj4;
    aobj[8] = k;
    aobj[9] = (l);
    return aobj;
  }

  /**
   * Three Boolean values followed by a Long.
   */
  public static Object[] pack(boolean flag, boolean flag1, boolean flag2, long l) {
    Object aobj[] = new Object[4];
    aobj[0] = (flag);
    aobj[1] = (flag1);
    aobj[2] = (flag2);
    aobj[3] = (l);
    return aobj;
  }

  /**
   * Boolean, three references, Long.
   */
  public static Object[] pack(boolean flag, Object obj, Object obj1, Object obj2, long l) {
    Object aobj[] = new Object[5];
    aobj[0] = (flag);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] = (l);
    return aobj;
  }

  /**
   * Boolean, Integer, Short, Integer, reference.
   */
  public static Object[] pack(boolean flag, int i, short word0, int j, Object obj) {
    Object aobj[] = new Object[5];
    aobj[0] = (flag);
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] = j;
    aobj[4] =  obj;
    return aobj;
  }

  /**
   * Six references, stored in order.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] =  obj4;
    aobj[5] =  obj5;
    return aobj;
  }

  /**
   * Two references followed by a Boolean.
   */
  public static Object[] pack(Object obj, Object obj1, boolean flag) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (flag);
    return aobj;
  }

  /**
   * Reference, Boolean, Integer, Short, Boolean, Integer.
   */
  public static Object[] pack(Object obj, boolean flag, int i, short word0, boolean flag1, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] = (flag1);
    aobj[5] = j;
    return aobj;
  }

  /**
   * Integer, Short, Integer, Boolean.
   */
  public static Object[] pack(int i, short word0, int j, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] = j;
    aobj[3] = (flag);
    return aobj;
  }

  /**
   * Integer, Short, reference, Long, Integer.
   */
  public static Object[] pack(int i, short word0, Object obj, long l, int j) {
    Object aobj[] = new Object[5];
    aobj[0] = i;
    aobj[1] = word0;
    aobj[2] =  obj;
    aobj[3] = (l);
    aobj[4] = j;
    return aobj;
  }

  /**
   * pack(x, 1, 2) resolves here with two Integers; no (Object, long, long) pack exists.
   */
  public static Object[] pack(Object obj, int i, int j) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = j;
    return aobj;
  }

  /**
   * Three references followed by a Boolean.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (flag);
    return aobj;
  }

  /**
   * Reference, Boolean, reference.
   */
  public static Object[] pack(Object obj, boolean flag, Object obj1) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] =  obj1;
    return aobj;
  }

  /**
   * Eleven slots: four references, Boolean, two references, Long, three references.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, boolean flag, Object obj4, Object obj5, long l, Object obj6,
                            Object obj7, Object obj8) {
    Object aobj[] = new Object[11];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (flag);
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    aobj[7] = (l);
    aobj[8] =  obj6;
    aobj[9] =  obj7;
    aobj[10] =  obj8;
    return aobj;
  }

  /**
   * Two references, Integer, Short, Integer, reference.
   */
  public static Object[] pack(Object obj, Object obj1, int i, short word0, int j, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] = j;
    aobj[5] =  obj2;
    return aobj;
  }

  /**
   * Reference, Long, reference, Boolean.
   */
  public static Object[] pack(Object obj, long l, Object obj1, boolean flag) {
    Object aobj[] = new Object[4];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] =  obj1;
    aobj[3] = (flag);
    return aobj;
  }

  /**
   * pack(x, 5L, 1) resolves here; an int in the middle would pick pack(Object, int, int) instead
   * and store an Integer at index 1.
   */
  public static Object[] pack(Object obj, long l, int j) {
    Object aobj[] = new Object[3];
    aobj[0] =  obj;
    aobj[1] = (l);
    aobj[2] = j;
    return aobj;
  }

  /**
   * Long, reference, Integer. pack(1, x, 2) with ints does not come here: no (int, Object, int)
   * pack exists, and widening the first int while keeping the last as int fits this overload only
   * in the boxing phase, where pack(long, Object, long) and others also apply.
   */
  public static Object[] pack(long l, Object obj, int j) {
    Object aobj[] = new Object[3];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = j;
    return aobj;
  }

  /**
   * Reference, Integer, Short, two references, Integer.
   */
  public static Object[] pack(Object obj, int i, short word0, Object obj1, Object obj2, int j) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] = word0;
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] = j;
    return aobj;
  }

  /**
   * Long, two references, Boolean, reference.
   */
  public static Object[] pack(long l, Object obj, Object obj1, boolean flag, Object obj2) {
    Object aobj[] = new Object[5];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (flag);
    aobj[4] =  obj2;
    return aobj;
  }

  /**
   * Three references, Boolean, Long.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, boolean flag, long l) {
    Object aobj[] = new Object[5];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] = (flag);
    aobj[4] = (l);
    return aobj;
  }

  /**
   * Seven slots: reference, Integer, reference, Short, two references, Integer.
   */
  public static Object[] pack(Object obj, int i, Object obj1, short word0, Object obj2, Object obj3, int j) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    return aobj;
  }

  /**
   * Eight slots: Integer, two references, Boolean, two references, Short, Integer.
   */
  public static Object[] pack(int i, Object obj, Object obj1, boolean flag, Object obj2, Object obj3, short word0, int j) {
    Object aobj[] = new Object[8];
    aobj[0] = i;
    aobj[1] =  obj;
    aobj[2] =  obj1;
    aobj[3] = (flag);
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = word0;
    aobj[7] = j;
    return aobj;
  }

  /**
   * Reference, Boolean, reference, Long, Boolean, reference.
   */
  public static Object[] pack(Object obj, boolean flag, Object obj1, long l, boolean flag1, Object obj2) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] = (flag);
    aobj[2] =  obj1;
    aobj[3] = (l);
    aobj[4] = (flag1);
    aobj[5] =  obj2;
    return aobj;
  }

  /**
   * Seven slots: Long, reference, Boolean, two references, Boolean, reference.
   */
  public static Object[] pack(long l, Object obj, boolean flag, Object obj1, Object obj2, boolean flag1, Object obj3) {
    Object aobj[] = new Object[7];
    aobj[0] = (l);
    aobj[1] =  obj;
    aobj[2] = (flag);
    aobj[3] =  obj1;
    aobj[4] =  obj2;
    aobj[5] = (flag1);
    aobj[6] =  obj3;
    return aobj;
  }

  /**
   * Seven slots: two references, Long, reference, Integer, reference, Long.
   */
  public static Object[] pack(Object obj, Object obj1, long l, Object obj2, int j, Object obj3, long l1) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = (l);
    aobj[3] =  obj2;
    aobj[4] = j;
    aobj[5] =  obj3;
    aobj[6] = (l1);
    return aobj;
  }

  /**
   * Seven slots: reference, Integer, reference, Integer, Short, Long, Integer.
   */
  public static Object[] pack(Object obj, int i, Object obj1, int j, short word0, long l, int k) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] = j;
    aobj[4] = word0;
    aobj[5] = (l);
    aobj[6] = k;
    return aobj;
  }

  /**
   * Integer, Boolean, reference, Short, reference, Integer.
   */
  public static Object[] pack(int i, boolean flag, Object obj, short word0, Object obj1, int j) {
    Object aobj[] = new Object[6];
    aobj[0] = i;
    aobj[1] = (flag);
    aobj[2] =  obj;
    aobj[3] = word0;
    aobj[4] =  obj1;
    aobj[5] = j;
    return aobj;
  }

  /**
   * Seven slots: two references, Integer, Short, two references, Integer.
   */
  public static Object[] pack(Object obj, Object obj1, int i, short word0, Object obj2, Object obj3, int j) {
    Object aobj[] = new Object[7];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] = i;
    aobj[3] = word0;
    aobj[4] =  obj2;
    aobj[5] =  obj3;
    aobj[6] = j;
    return aobj;
  }

  /**
   * Ten slots: reference, Integer, five references, Short, Integer, Boolean.
   */
  public static Object[] pack(Object obj, int i, Object obj1, Object obj2, Object obj3, Object obj4, Object obj5, short word0, int j, boolean flag) {
    Object aobj[] = new Object[10];
    aobj[0] =  obj;
    aobj[1] = i;
    aobj[2] =  obj1;
    aobj[3] =  obj2;
    aobj[4] =  obj3;
    aobj[5] =  obj4;
    aobj[6] =  obj5;
    aobj[7] = word0;
    aobj[8] = j;
    aobj[9] = (flag);
    return aobj;
  }

  /**
   * Four references, Long, reference.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, long l, Object obj4) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (l);
    aobj[5] =  obj4;
    return aobj;
  }

  /**
   * Eight slots: four references, Integer, Short, Integer, reference.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, int i, short word0, int j, Object obj4) {
    Object aobj[] = new Object[8];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = i;
    aobj[5] = word0;
    aobj[6] = j;
    aobj[7] =  obj4;
    return aobj;
  }

  /**
   * Four references, Boolean, Long.
   */
  public static Object[] pack(Object obj, Object obj1, Object obj2, Object obj3, boolean flag, long l) {
    Object aobj[] = new Object[6];
    aobj[0] =  obj;
    aobj[1] =  obj1;
    aobj[2] =  obj2;
    aobj[3] =  obj3;
    aobj[4] = (flag);
    aobj[5] = (l);
    return aobj;
  }






  // Decodes the string at the given index with a two-byte key and caches it.
  private static String decodeString(int index, int flags) {
    // Undoes the XOR with 0xFFFFC535 and keeps the low 16 bits, so the first argument from
    // populateCache becomes its slot; -12829, for example, gives 2262. The mask keeps any key
    // within 0 to 65535, but only keys below 4517 fit the arrays.
    int key = (index ^ 0xFFFFC535) & 0xFFFF;
    // Decodes only on the first call for a key; later calls go straight to the stored String.
    if (decodedStrings2[key] == null) {
      // toCharArray gives a fresh copy, so decoding in place leaves the source string in
      // encodedData untouched.
      char[] data = encodedData[key].toCharArray();
      // The low byte of the still-encoded first char selects the table value k. That first char is
      // then decoded in the loop below like every other char.
      int opt1 = data[0] & 0xFF;
      // A fixed mapping from the byte to a value in 0 to 255; for example, a first char whose low
      // byte is 0 selects 151.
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
        // Low byte 255, the only value without its own case, selects 229.
        default -> 229;
      };
      // Start value for even positions: the low byte of flags minus k, modulo 256. With flags
      // 14511 (0x38AF) and k 151, 175 - 151 gives 24.
      int k2 = (flags & 0xFF) - k;
      if (k2 < 0) {
        k2 += 256;
      }
      // Start value for odd positions, taken from the second byte of flags; the mask makes
      // negative flags work the same way. With flags 14511 that byte is 56, and 56 - 151 + 256
      // gives 161.
      int k3 = ((flags & 0xFFFF) >>> 8) - k;
      if (k3 < 0) {
        k3 += 256;
      }
      // Even and odd positions run two independent chains, each feeding its own decoded char back
      // into its next key, so a char's result depends on every earlier char of the same parity.
      for (int j = 0; j < data.length; ++j) {
        char c = data[j];
        if (j % 2 == 0) {
          // XOR with a value in 0 to 255 changes only the low byte of the char.
          data[j] = (char) (c ^ k2);
          // Next key: the decoded char XOR the old key rotated left by five bits within a byte.
          // For example, key 24 (00011000) rotates to 3 (00000011) before the XOR. The mask drops
          // everything above the low byte, including high bits of a char above 255.
          k2 = (data[j] ^ (k2 << 5 | k2 >>> 3)) & 0xFF;
        }
        else {
          // The odd chain uses the same update with its own key, so a change in an even char never
          // affects odd positions.
          data[j] = (char) (c ^ k3);
          k3 = (data[j] ^ (k3 << 5 | k3 >>> 3)) & 0xFF;
        }
      }
      // Interning makes equal decoded texts share one String instance across keys, and storing it
      // here lets later calls for this key return it directly.
      decodedStrings2[key] = new String(data).intern();
    }
    // Either the value just stored or one stored by an earlier call for the same key.
    return decodedStrings2[key];
  }



  /**
   * Uses an array initializer, which creates the array and boxes each primitive in one expression:
   * Long, two references, two Integers, Boolean, reference.
   */
  public static Object[] packArguments(long arg0, Object arg1, Object arg2, int arg3, int arg4, boolean arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Integer, four references, Short, Integer. The short parameter rejects an int literal, so the
   * sixth argument must already be a short.
   */
  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3, Object arg4, short arg5, int arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Reference, Integer, two references, Short, Integer.
   */
  public static Object[] packArguments(Object arg0, int arg1, Object arg2, Object arg3, short arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Four references, Integer, Boolean, reference.
   */
  public static Object[] packArguments(Object arg0, Object arg1, Object arg2, Object arg3, int arg4, boolean arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * A Long followed by five references.
   */
  public static Object[] packArguments(long arg0, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Integer, Short, reference, Integer, then the char boxed as a Character.
   */
  public static Object[] packArguments(int arg0, short arg1, Object arg2, int arg3, char arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Eight slots: three references, Integer, Short, reference, Integer, reference.
   */
  public static Object[] packArguments(Object arg0, Object arg1, Object arg2, int arg3, short arg4, Object arg5, int arg6, Object arg7) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7};
  }

  /**
   * Seven slots: reference, Integer, Short, Integer, three references.
   */
  public static Object[] packArguments(Object arg0, int arg1, short arg2, int arg3, Object arg4, Object arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Reference, two Integers, Long.
   */
  public static Object[] packArguments(Object arg0, int arg1, int arg2, long arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * packArguments(true, x, 5) with an int also resolves here, widened, since no (boolean, Object,
   * int) packArguments exists, so index 2 is a Long.
   */
  public static Object[] packArguments(boolean arg0, Object arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * packArguments(x, 'a', 5L) picks the (Object, char, long) overload instead, because char is
   * more specific than int; an int value such as 65 comes here and is stored as an Integer.
   */
  public static Object[] packArguments(Object arg0, int arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Reference, Integer, Long, Integer.
   */
  public static Object[] packArguments(Object arg0, int arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * packArguments(5, 'a') with an int literal also resolves here by widening the first value, so
   * index 0 is a Long and index 1 a Character.
   */
  public static Object[] packArguments(long arg0, char arg1) {
    return new Object[]{arg0, arg1};
  }

  /**
   * Two references followed by four Integers.
   */
  public static Object[] packArguments(Object arg0, Object arg1, int arg2, int arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Reference, Integer, reference, two Integers.
   */
  public static Object[] packArguments(Object arg0, int arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * An int literal does not convert to byte in a method call, so the second argument must already
   * be a byte; it is stored as a Byte.
   */
  public static Object[] packArguments(Object arg0, byte arg1) {
    return new Object[]{arg0, arg1};
  }

  /**
   * Reference, two Integers, then a Byte; the last argument needs a byte value, as above.
   */
  public static Object[] packArguments(Object arg0, int arg1, int arg2, byte arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Integer, Short, Integer, reference, Boolean.
   */
  public static Object[] packArguments(int arg0, short arg1, int arg2, Object arg3, boolean arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Long, reference, two Integers.
   */
  public static Object[] packArguments(long arg0, Object arg1, int arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Reference, Long, two Integers.
   */
  public static Object[] packArguments(Object arg0, long arg1, int arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Integer, Long, reference.
   */
  public static Object[] packArguments(int arg0, long arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Reference, Integer, reference, Short, Integer.
   */
  public static Object[] packArguments(Object arg0, int arg1, Object arg2, short arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Integer, Short, two references, Integer, reference.
   */
  public static Object[] packArguments(int arg0, short arg1, Object arg2, Object arg3, int arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Integer, reference, Long. An int third argument is widened here, since no (int, Object, int)
   * form exists with this prefix apart from packArguments(int, Object, int), which is more
   * specific and wins for ints.
   */
  public static Object[] packArguments(int arg0, Object arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Integer, reference, Short, Integer, two references.
   */
  public static Object[] packArguments(int arg0, Object arg1, short arg2, int arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Two Integers, Short, Integer, reference.
   */
  public static Object[] packArguments(int arg0, int arg1, short arg2, int arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Reference, Integer, reference, Short, Integer, reference.
   */
  public static Object[] packArguments(Object arg0, int arg1, Object arg2, short arg3, int arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Integer and two references; the pack name has no such overload, so pack(1, x, y) stores a Long
   * instead, while this method keeps an Integer.
   */
  public static Object[] packArguments(int arg0, Object arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Seven slots: Integer, three references, Short, Integer, reference.
   */
  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3, short arg4, int arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Integer, reference, Short, three Integers.
   */
  public static Object[] packArguments(int arg0, Object arg1, short arg2, int arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Two Integers, Short, Integer.
   */
  public static Object[] packArguments(int arg0, int arg1, short arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Integer, Short, two Integers, two references.
   */
  public static Object[] packArguments(int arg0, short arg1, int arg2, int arg3, Object arg4, Object arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Seven slots: two Integers, Short, two Integers, reference, Integer.
   */
  public static Object[] packArguments(int arg0, int arg1, short arg2, int arg3, int arg4, Object arg5, int arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Seven slots: Integer, three references, Long, Integer, reference.
   */
  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3, long arg4, int arg5, Object arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * Long, Integer, three references.
   */
  public static Object[] packArguments(long arg0, int arg1, Object arg2, Object arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Two Integers, Long, reference.
   */
  public static Object[] packArguments(int arg0, int arg1, long arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Two Integers, two references, Long.
   */
  public static Object[] packArguments(int arg0, int arg1, Object arg2, Object arg3, long arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Integer, Short, Integer, two references, Integer.
   */
  public static Object[] packArguments(int arg0, short arg1, int arg2, Object arg3, Object arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Long, Integer, reference, Integer.
   */
  public static Object[] packArguments(long arg0, int arg1, Object arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Integer, reference, Integer, Short, two Integers.
   */
  public static Object[] packArguments(int arg0, Object arg1, int arg2, short arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Three Integers, Long, reference.
   */
  public static Object[] packArguments(int arg0, int arg1, int arg2, long arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Long, Integer, two references.
   */
  public static Object[] packArguments(long arg0, int arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Two Integers, Short, reference, Integer.
   */
  public static Object[] packArguments(int arg0, int arg1, short arg2, Object arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Integer, Long, two Integers.
   */
  public static Object[] packArguments(int arg0, long arg1, int arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Three Integers followed by a reference.
   */
  public static Object[] packArguments(int arg0, int arg1, int arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * packArguments(1L, 2, 3) resolves here; with three ints packArguments(int, int, int) is more
   * specific and stores an Integer at index 0 instead.
   */
  public static Object[] packArguments(long arg0, int arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Integer, Short, Character, Integer: the same values as pack(int, short, char, int), built with
   * an initializer.
   */
  public static Object[] packArguments(int arg0, short arg1, char arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Integer, Short, reference, three Integers.
   */
  public static Object[] packArguments(int arg0, short arg1, Object arg2, int arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * packArguments(true, 1, 2) with two int literals does not compile, since it is ambiguous
   * between this and packArguments(boolean, int, long); one of the two values must be a long to
   * choose.
   */
  public static Object[] packArguments(boolean arg0, long arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Boolean, Integer, reference, Long.
   */
  public static Object[] packArguments(boolean arg0, int arg1, Object arg2, long arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Named pack but built with an initializer: reference, Integer, Short, Long, Integer.
   */
  public static Object[] pack(Object arg0, int arg1, short arg2, long arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * packArguments(1, x, 2) resolves here rather than to the (int, Object, long) form, so index 2
   * is an Integer.
   */
  public static Object[] packArguments(int arg0, Object arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Two references, Long, Integer.
   */
  public static Object[] packArguments(Object arg0, Object arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Integer, Short, reference, two Integers.
   */
  public static Object[] packArguments(int arg0, short arg1, Object arg2, int arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Long, Integer, reference.
   */
  public static Object[] packArguments(long arg0, int arg1, Object arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Reference, Long, Byte; the last argument must already be a byte.
   */
  public static Object[] packArguments(Object arg0, long arg1, byte arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Seven slots: Boolean, Integer, reference, Integer, Long, Integer, Byte.
   */
  public static Object[] packArguments(boolean arg0, int arg1, Object arg2, int arg3, long arg4, int arg5, byte arg6) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5, arg6};
  }

  /**
   * The other half of the ambiguous pair noted for packArguments(boolean, long, int): here index 1
   * is an Integer and index 2 a Long.
   */
  public static Object[] packArguments(boolean arg0, int arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Integer, Short, Integer, reference, two Integers.
   */
  public static Object[] packArguments(int arg0, short arg1, int arg2, Object arg3, int arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * Named pack: reference, two Integers, Short, Integer.
   */
  public static Object[] pack(Object arg0, int arg1, int arg2, short arg3, int arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * The first argument must be a byte value, so a literal needs a (byte) cast; it is stored as a
   * Byte before the Long.
   */
  public static Object[] packArguments(byte arg0, long arg1) {
    return new Object[]{arg0, arg1};
  }

  /**
   * Integer, Short, Integer, Long.
   */
  public static Object[] packArguments(int arg0, short arg1, int arg2, long arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * packArguments(1, 2, 3) resolves here, the most specific of the three-argument forms, so all
   * three slots are Integers.
   */
  public static Object[] packArguments(int arg0, int arg1, int arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Named pack: reference, Integer, Long, reference.
   */
  public static Object[] pack(Object arg0, int arg1, long arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Named pack: Long, reference, Long, Integer.
   */
  public static Object[] pack(long arg0, Object arg1, long arg2, int arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * Long, reference, two Integers, reference.
   */
  public static Object[] packArguments(long arg0, Object arg1, int arg2, int arg3, Object arg4) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4};
  }

  /**
   * Reference, two Integers, Long, reference, Integer.
   */
  public static Object[] packArguments(Object arg0, int arg1, int arg2, long arg3, Object arg4, int arg5) {
    return new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
  }

  /**
   * A char literal such as 'a' selects this overload over (Object, int, long) and is stored as a
   * Character at index 1.
   */
  public static Object[] packArguments(Object arg0, char arg1, long arg2) {
    return new Object[]{arg0, arg1, arg2};
  }

  /**
   * Integer followed by three references.
   */
  public static Object[] packArguments(int arg0, Object arg1, Object arg2, Object arg3) {
    return new Object[]{arg0, arg1, arg2, arg3};
  }

  /**
   * The only one-argument packArguments, so packArguments(5) with an int is widened and also
   * stores a Long.
   */
  public static Object[] packArguments(long arg0) {
    return new Object[]{arg0};
  }

  /**
   * Only a String fits the first parameter. packArguments("a", 5) resolves here with the int
   * widened to a Long; other reference types need a different overload such as pack(Object, long).
   */
  public static Object[] packArguments(String arg0, long arg1) {
    return new Object[]{arg0, arg1};
  }

}
