/*
 * Rewrites the settings list the IDE is about to show so that, when a frontend session exists and
 * a registry flag is on, configurables from ThinClientRemoteSettingsManager replace or sit beside
 * the client's own. Every ConfigurableWrapper in the list first gets a marker text. Then either
 * client and remote entries are merged into one id-keyed map (remote session ready), or host-only
 * and dropped ids are stripped and a stub is appended (not ready). Three id sets in the companion
 * steer both paths, and they, the registry key and the bundle key all come from a string table
 * that is unpacked once and decrypted lazily into a per-index cache.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.actions.ConfigurablesPatcher
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableWithId
import com.intellij.openapi.options.ex.ConfigurableWrapper
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.frontendAppSessionOrNull

/**
 * Adds or overrides the client-side settings with the corresponding configurables from the remote side.
 */
class ThinClientConfigurablesPatcher : ConfigurablesPatcher {

  /**
   * Mutates originalConfigurables in place. It returns early, leaving the list untouched, when
   * there is no frontend session or when the registry flag is off; Registry.is with a default of
   * true treats a missing key as on.
   */
  override fun modifyOriginalConfigurablesList(originalConfigurables: MutableList<Configurable>, project: Project?) {
    // toInt keeps only the low 32 bits of the Long; this key is shared by every decryptString call
    // in this method.
    val key = 138345038014981L.toInt()
    val appSession = frontendAppSessionOrNull ?: return
    if(!Registry.`is`(decryptString(-153552775, -153576411, key), true)) return
    val fromHostSettingsMarkText = CodeWithMeGuestBundle.message(decryptString(-153552774, -153563606, key))
    // The marker is applied before the merge, so it reaches only client entries already in the
    // list, not the remote ones added below.
    originalConfigurables.forEach { configurable ->
      if (configurable is ConfigurableWrapper) {
        configurable.setMarkerText(fromHostSettingsMarkText)
      }
    }
    val thinClientRemoteSettingsManager = ThinClientRemoteSettingsManager.getInstance(appSession)
    if (thinClientRemoteSettingsManager.isRemoteSessionReadyForUse(project)) {
      val remoteConfigurables = thinClientRemoteSettingsManager.getRemoteConfigurables(project)
      // Keyed by id, so a later put with the same id replaces the earlier entry. HashMap iteration
      // order is not insertion order, so the rebuilt list does not keep the original ordering.
      val effectiveConfigurables = HashMap<String, ConfigurableWithId>()
      val clientConfigurables = mutableListOf<Configurable>()
      // Entries without an id cannot be matched against remote ones, so they are set aside and
      // appended unchanged after the merged entries.
      originalConfigurables.forEach {
        if (it is ConfigurableWithId) {
          if (!DROP_CONFIGURABLES_IDS.contains(it.id)) {
            effectiveConfigurables[it.id] = it
          }
        }
        else {
          clientConfigurables.add(it)
        }
      }

      remoteConfigurables.forEach {
        val id = it.id
        // A remote entry is ignored when the client must own that id or when the id is dropped
        // altogether.
        if (ONLY_CLIENT_CONFIGURABLES_IDS.contains(id) || DROP_CONFIGURABLES_IDS.contains(id)) {
          return@forEach
        }

        // Host-only ids always take the remote entry, replacing any client entry stored under the
        // same id.
        if (ONLY_HOST_CONFIGURABLES_IDS.contains(id)) {
          effectiveConfigurables[id] = it
        }
        else {
          // For any other id, a wrapped client entry survives and the remote one is added under a
          // suffixed id, e.g. id "a" becomes "a" plus the suffix. A missing or unwrapped client
          // entry is simply replaced.
          val existingConfigurable = effectiveConfigurables[id]
          if (existingConfigurable is ConfigurableWrapper) {
            // Keep the wrapped client configurable and register the host one under a suffixed id
            val uniqueId = it.id + decryptString(-153552771, -153575609, key)
            // The configurable's own id is changed too, so it matches the map key it is stored
            // under.
            it.overrideId(uniqueId)
            effectiveConfigurables[uniqueId] = it
          }
          else {
            effectiveConfigurables[id] = it
          }
        }
      }

      // Point remote configurables to their parents registered under a suffixed id
      effectiveConfigurables.values.forEach {
        if (it is ThinClientRemoteConfigurable) {
          // The parent is redirected only when a suffixed entry for it exists, i.e. when that
          // parent went through the wrapped-collision branch above; otherwise the original parent
          // id stays.
          val parentId = it.parentId + decryptString(-153552770, 153580259, key)
          if (effectiveConfigurables.containsKey(parentId)) {
            it.overrideParentId(parentId)
          }
        }
      }

      // Final order: merged id entries first, in map order, then the id-less client entries.
      originalConfigurables.clear()
      originalConfigurables.addAll(effectiveConfigurables.values)
      originalConfigurables.addAll(clientConfigurables)
    }
    else {
      thinClientRemoteSettingsManager.forceCloseCurrentRemoteSession(project)
      // Matching entries are collected first and removed afterwards, so the list is not modified
      // while it is being iterated.
      val configurablesToNotAdd = originalConfigurables
        .filterIsInstance<ConfigurableWithId>()
        .filter { ONLY_HOST_CONFIGURABLES_IDS.contains(it.id) || DROP_CONFIGURABLES_IDS.contains(it.id) }

      configurablesToNotAdd.forEach { originalConfigurables.remove(it) }

      // The stub is appended after the removals, as the last entry of the list.
      originalConfigurables.add(ThinClientRemoteConfigurableStub())
    }
  }

  /**
   * Companion properties initialize in declaration order, so both string arrays must stay above
   * FROM_HOST_SUFFIX and the id sets; moved below them, decryptString would read uninitialized
   * arrays while those values are built.
   */
  companion object {
    // Encrypted string table, unpacked from two packed blocks
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Decryption cache with one slot per table entry, filled by decryptString on first use of each
     * index.
     */
    private val decryptedStrings = arrayOfNulls<String>(36)

    /**
     * JvmField exposes the value as a plain static field on the outer class for Java callers.
     */
    @JvmField
    val FROM_HOST_SUFFIX: String = decryptString(-1165079922, -1165082488, 1145591191760L.toInt())

    /**
     * Ids whose remote counterparts are always skipped, so the client's configurable stays in the
     * ready branch.
     */
    private val ONLY_CLIENT_CONFIGURABLES_IDS = hashSetOf(
      decryptString(-1165081230 - -1331, -1165081230 - -14988, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1330, 1165081230 - 1103, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1333, 1165081230 + 8419, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1332, -1165081230 - -6745, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1327, -1165081230 - 6609, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1326, 1165081230 - 8966, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1329, 1165081230 - 13219, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1328, -1165081230 - -7717, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1355, 1165081230 - 6889, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1354, -1165081230 - -13813, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1357, -1165081230 - 6975, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1356, -1165081230 - -1461, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1351, 1165081230 - 6530, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1350, 1165081230 + 5721, 1145591191760L.toInt())
    )
    /**
     * Ids for which the remote configurable wins when ready, and which are removed from the client
     * list when not ready.
     */
    private val ONLY_HOST_CONFIGURABLES_IDS = hashSetOf(
      decryptString(-1165081230 - -1353, 1165081230 - 3404, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1352, -1165081230 - 14792, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1347, 1165081230 - 14855, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1346, 1165081230 + 11890, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1349, -1165081230 - -14119, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1348, 1165081230 - 14309, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1343, -1165081230 - -11519, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1342, -1165081230 - 17245, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1345, 1165081230 - 1904, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1344, 1165081230 - 3169, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1307, -1165081230 - 13029, 1145591191760L.toInt()),
      decryptString(-1165081230 - -1306, 1165081230 - 9493, 1145591191760L.toInt())
    )

    /**
     * Ids removed in both branches, from client and remote lists alike.
     */
    private val DROP_CONFIGURABLES_IDS = hashSetOf(
      decryptString(-1165081230 - -1309, -1165081230 - -4809, 1145591191760L.toInt())
    )

    // Each packed block is a run of chunks; every chunk after the first is prefixed by its length
    private fun unpackStrings(): Array<String?> {
      // Each decoded chunk takes the next slot, so the two blocks together must yield at most 36
      // chunks or the store overflows the array.
      val strings = arrayOfNulls<String>(36)
      var count = 0
      var packed = "\u00ef\u0081\u0096\u00f8\u0016=\u00b3\u00df\u00a3\u0090\u00bc\u00d6\u00b5\u00ab\u00ce\u00a0\u00b2\u00dc\u0092\u00b9\u0023,MQ\u00f4L\u00f8\u00c1\u0089ak_\u008d\u0003\u00b8\u00ddwX\u00b4E\u0027\u008a\u0040\u0002\u00ca m\u00c0\u008bH\u00ba\u008f\u00aa\u0005\u00b0F\u0026\u00dfy\u0004\u00bb[\u00ae\u009eC1\u0014\u00a0\u00c6\u00ccC\u00cbf\u0023x\u00a9R\u00cc\u0008\u00cept\u00f4\u00f2\u00d5fI"
      var chunkLength = 21
      var chunkKey = 60
      var lastBlock = false
      // Starting at -1 lets the increment at the loop top both begin the first chunk at 0 and step
      // over each later chunk's length character. The first chunk covers 0..20; the length is then
      // read at 21, and the next chunk starts at 22.
      var position = -1
      while (true) {
        position++
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
          // The mask cycles with index mod 7 and is combined with the block's chunk key. For index
          // 9 in the first block, 9 mod 7 is 2, so the mask is 84 and the character is XORed with
          // 60 xor 84 = 104.
          val mask = when (index % 7) {
            0 -> 9
            1 -> 103
            2 -> 84
            3 -> 58
            4 -> 80
            5 -> 123
            else -> 101
          }
          chars[index] = (chars[index].code xor (chunkKey xor mask)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        position += chunkLength
        // When characters remain, the character at position holds the next chunk's length;
        // otherwise the current block is exhausted.
        if (position < packed.length) {
          chunkLength = packed[position].code
          continue
        }
        // Stops after the second block runs out, so exactly two blocks are read.
        if (lastBlock) break
        packed = "\u00ab\u00c5\u00d2\u00bcRy\u00f7\u009b\u00e7\u00d4\u0001\u00ab\u0009-\u00dc>\u00ff;\u007e\u00d0\u00ecP\u0009\u001b\u008f\u00f8\u0095\u00e33\u00cbE3\u0001\u00ab\u0012\u00af\u00ca\u00ec\u00a2\u009c\u00c7\u0027\u00bb\u00f2\u00b3\u0083<M\u0011\u00c7:\u00cdV\u0014W8\u00f3\u00fc\u007f\u000c[\u00c2\u007d\u009cr\u00d9t\u00a7\u0011\u00a1\u00e4\u00f6\u00da0 =p\u00053\u0026\u00a5p\u00e9+\u0024\u009e\u0085\u0040\u0004K\u0096\u00ad\u000f\u00ff\u00d1c\u00ef\u0026/\u00b11\u00f3\u00b0\u00c7u\u00db\u00a0\u0019 \u0060\u001d\u00f7\u00a2m\u00e0\u00ee\u000a\u0019\u009ci\u00a0\u00ba\u00a5w\u009d\u00c7\u00b2\u00ec\u00ca\u00ef\u0008lQ\u001d\u000ffC\u00f1\u00ee\u00fdi\u00e2\u0008E\u00fa\u00a9\u00cc\u0081\u00da\u0026\u009f\u0019\u00b9\u0014\u00b4\u00ae1\u00c8<\u0098\u009e\u0025\u0004\u0019c\u00b4um\u00af>A\u0084>T\u001a\u00c0e\u0087\u00b6\u00caf\u001dh*\u009fx\u008b\u0025)\u0013\u009c-\u008a\u005ePX\u00beH\u00c1\u00cd\u00e5\u00f3\u009f\u00fd]\u001c5\u000a\u0082\u0013u\u0005\u00b7[\u00f7\u00f8J\u005c_O6\u00a3\u00f7\u00e2\u000aL\u0092\u0080\u00af\u0026K\u00e01\u0011S\u00c5 \u0003\u007eC\u00d4K\u00b8\u00cc\u0095\u00b1\u0093Gz\u00d7\u00d8\u00caa\u00e1\u0003\u00f8\u0096\u0094W\u000d8\u00a5\u00d9q\u00f7\u00d8\u00ae\u009b\u0017\u00bb\u0060\u00d51<\u00e53\u00e1C\u0025\u0093\u00a5\u00e1\u0000\u007f\u0016+\u001f/\u00c1w\u00b1l-\u005c\u0094\u00d3\u009f\u000f\u0014\u00ab9\u000f\u0004\u00fa\u00a3\u007d\u00d1-\u0012\u00843\u0098Y\u0084\u001b\u00ea\u00dbr\u00bf\u00b8\u007c\u0092\u0010\u0080\u0006\u00ce\u000f\u0016\u001b\u00e2L4\u0001\u00b6\u001cR\u0015\u00b9\u001f\u00cf\u0092\u00a1_A\u000cb:6d\u00c7\u00ae\u0092V\u00ef\u001fB\u00d1qR\u00e6\u00fe\u0018[\u001ej2\u00c0s1F\u0018(+\u001c\u009e\u0082\u0040\u00e4K\u008a\u00ad\u008c\u00ff\u00b0i\u00fcv\u00d1\u00f6\u00d6\u00de36\u00b5\u007e\u000dc\u00e8\u0023\u0001Z\u00ffp>\u0017\u008b\u00d1\u008bD\u001f\u0096\u0097\u00c1\u0005r\u00af\u00eb\u00c5K\u0023\u00d9\u0085\u00a4\u0095Jv\u0007\u0026\u00e6\u009e\u00c84\u00b73\u00dd_\u00cd\u00e4\u00b8\u0003\u00c5\u0016\u00e1\u00d4\u0025a\u00a5\u00bf\u0000\u00b4\u0016R\u001f\u0000\u00c6\u009c\u00a1\u00df\u008e\u00030\u008dQG\u0007\u00c1;\u00f1\u00e7\u00c95\u00fa\u0026v,\u0096\u0088\u00a7\u00f6\u00bee\u00ad\u008f\u00ae\u00d2\u00f7\u00ff\u007c\u00d7\u00ae\u008b\u0097Nc\u00f0\u00f2\u009aS\u0005\u00b8\u00a9PnL\u00d1\u0005\u00e62\u007b\u00d2\u00bb\u0014\u0060Q\u001f\u00dd\u00a9\u00b4\u0090\u00a6\u0024O4\u0008\u000c\u0008\u00d6OqZ\u00a2\u0093\u0019\u00a9e\u0097\u0091t\u00f1:cbu\u00b7\u00afeA\u00ef>9\u001am\u007c3\u00aau[\u00f9\u0027R\u00a0\u0012\u00197\u00c4\u00ac\u0023\u00efG\u00e6\u00cb\u00fe\u00dc]\u00b3\u008a\u0007\u0013\u00df\u00f3\u00c2\u00e0\u00dc\u0011\u00cd\u00f0\u00b0YMm\u00b5!\u0060\u00a5\u00f7P\u00dd\u0026\u0006*\u00de\u00d8)\u00f8\u009f/\u00c9\u009da\u00beY0a\u00bdV\u0094\u00d2\u00a6\u0000\u009a\u00f6\u00aba\u00a8\u001e7fd\u00e4\u00ad\u00ed\u00bd\u0088+b+\u00e7\u00d6p\u0002\u00f1\u0007\u0008\u00b3\u008c\u0000\u00f8z\u00fcZ\u008f\u00cb\u00cf\u0015\u00e6\u008d\u00c5J\u00b9\u00da\u0083\u0018f\u00c7\u0011\u00b2\u0012\u00cc\u0095\u0004\u0005\u0091\u00a3Ja\u001e\u0013\u0092\u007b\u00a9n\u00a6y\u009796\u00fa\u008c\u0060\u000c-\u00fb3c\u0001\u00b2\u0012\u00952\u009d\u0000\u00f5\u00d2\u00fbr\u00e5\u000eQ\u00199\u00d4m\u0095\u0008\u00824\u00daU\u0089\u0006\u0024\u000d\u00e8\u0085v\u00ac\u00f0J\u0025\u0088\u00bd\u007d\u0084q\u00ee\u0009\u007c\u009a\u00147\u007egx\u00cfE"
        // The second block uses its own first-chunk length and key, and position is reset to -1
        // for the same reason as in the first block.
        chunkLength = 10
        chunkKey = 120
        lastBlock = true
        position = -1
      }
      return strings
    }

    private fun decryptString(id: Int, salt: Int, key: Int): String {
      // Only the low 16 bits of the XOR are kept; the result must fall within 0..35 to address
      // both arrays.
      val index = (id xor key xor 0x127d) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The lookup uses the low byte of the first, still encrypted, character, so the table
        // needs all 256 entries.
        val shift = intArrayOf(
          131, 234, 82, 147, 211, 177, 136, 91, 206, 93,
          116, 114, 182, 53, 244, 78, 229, 232, 246, 96,
          36, 5, 201, 171, 26, 73, 192, 233, 185, 245,
          166, 183, 89, 56, 55, 80, 165, 239, 153, 137,
          98, 92, 117, 210, 6, 132, 33, 105, 187, 0,
          203, 209, 68, 216, 197, 66, 172, 164, 45, 13,
          163, 191, 69, 32, 130, 110, 161, 104, 155, 118,
          16, 135, 12, 144, 28, 31, 120, 157, 124, 17,
          109, 250, 194, 115, 169, 222, 113, 174, 123, 179,
          173, 167, 208, 107, 125, 11, 176, 21, 75, 235,
          95, 225, 63, 186, 214, 170, 162, 83, 218, 146,
          103, 7, 149, 97, 67, 2, 207, 65, 54, 196,
          20, 178, 100, 37, 243, 44, 86, 3, 76, 204,
          142, 51, 180, 60, 18, 156, 27, 226, 249, 215,
          19, 87, 58, 212, 154, 121, 106, 119, 49, 50,
          111, 22, 189, 1, 220, 237, 40, 57, 52, 64,
          108, 140, 88, 71, 247, 175, 46, 138, 199, 228,
          129, 221, 252, 127, 133, 198, 145, 253, 241, 30,
          72, 255, 141, 223, 4, 122, 159, 35, 151, 219,
          43, 15, 217, 41, 200, 101, 94, 126, 238, 139,
          61, 181, 8, 112, 202, 70, 254, 184, 34, 25,
          48, 29, 24, 10, 59, 84, 188, 74, 9, 152,
          42, 102, 128, 38, 227, 14, 240, 85, 242, 39,
          160, 251, 248, 231, 148, 143, 134, 158, 47, 224,
          77, 190, 62, 236, 205, 230, 150, 90, 99, 79,
          213, 168, 23, 81, 195, 193
        )[chars[0].code and 0xff]
        // The even and odd character streams get separate starting keys: the low byte and the
        // second byte of salt xor key, each minus the shift and wrapped into 0..255. With a low
        // byte of 10 and a shift of 30, 10 - 30 = -20 becomes 236.
        val seed = salt xor key
        var evenKey = (seed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((seed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // After each character is XORed, its stream key is rotated right by 3 within 8 bits and
        // XORed with the decoded character, so each output depends on the previous decoded
        // character of the same parity. Starting from key 1, the rotation gives 0 | 32 = 32 before
        // that XOR.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached per index, so each string is decrypted only once; later calls return the cached
        // string.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
