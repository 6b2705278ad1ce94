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

  override fun modifyOriginalConfigurablesList(originalConfigurables: MutableList<Configurable>, project: Project?) {
    val key = 138345038014981L.toInt()
    val appSession = frontendAppSessionOrNull ?: return
    if(!Registry.`is`(decryptString(-153552775, -153576411, key), true)) return
    val fromHostSettingsMarkText = CodeWithMeGuestBundle.message(decryptString(-153552774, -153563606, key))
    originalConfigurables.forEach { configurable ->
      if (configurable is ConfigurableWrapper) {
        configurable.setMarkerText(fromHostSettingsMarkText)
      }
    }
    val thinClientRemoteSettingsManager = ThinClientRemoteSettingsManager.getInstance(appSession)
    if (thinClientRemoteSettingsManager.isRemoteSessionReadyForUse(project)) {
      val remoteConfigurables = thinClientRemoteSettingsManager.getRemoteConfigurables(project)
      val effectiveConfigurables = HashMap<String, ConfigurableWithId>()
      val clientConfigurables = mutableListOf<Configurable>()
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
        if (ONLY_CLIENT_CONFIGURABLES_IDS.contains(id) || DROP_CONFIGURABLES_IDS.contains(id)) {
          return@forEach
        }

        if (ONLY_HOST_CONFIGURABLES_IDS.contains(id)) {
          effectiveConfigurables[id] = it
        }
        else {
          val existingConfigurable = effectiveConfigurables[id]
          if (existingConfigurable is ConfigurableWrapper) {
            // Keep the wrapped client configurable and register the host one under a suffixed id
            val uniqueId = it.id + decryptString(-153552771, -153575609, key)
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
          val parentId = it.parentId + decryptString(-153552770, 153580259, key)
          if (effectiveConfigurables.containsKey(parentId)) {
            it.overrideParentId(parentId)
          }
        }
      }

      originalConfigurables.clear()
      originalConfigurables.addAll(effectiveConfigurables.values)
      originalConfigurables.addAll(clientConfigurables)
    }
    else {
      thinClientRemoteSettingsManager.forceCloseCurrentRemoteSession(project)
      val configurablesToNotAdd = originalConfigurables
        .filterIsInstance<ConfigurableWithId>()
        .filter { ONLY_HOST_CONFIGURABLES_IDS.contains(it.id) || DROP_CONFIGURABLES_IDS.contains(it.id) }

      configurablesToNotAdd.forEach { originalConfigurables.remove(it) }

      originalConfigurables.add(ThinClientRemoteConfigurableStub())
    }
  }

  companion object {
    // Encrypted string table, unpacked from two packed blocks
    private val encryptedStrings: Array<String?> = unpackStrings()
    private val decryptedStrings = arrayOfNulls<String>(36)

    @JvmField
    val FROM_HOST_SUFFIX: String = decryptString(-1165079922, -1165082488, 1145591191760L.toInt())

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

    private val DROP_CONFIGURABLES_IDS = hashSetOf(
      decryptString(-1165081230 - -1309, -1165081230 - -4809, 1145591191760L.toInt())
    )

    // Each packed block is a run of chunks; every chunk after the first is prefixed by its length
    private fun unpackStrings(): Array<String?> {
      val strings = arrayOfNulls<String>(36)
      var count = 0
      var packed = ""
      var chunkLength = 21
      var chunkKey = 60
      var lastBlock = false
      var position = -1
      while (true) {
        position++
        val chars = packed.substring(position, position + chunkLength).toCharArray()
        var index = 0
        do {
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
        if (position < packed.length) {
          chunkLength = packed[position].code
          continue
        }
        if (lastBlock) break
        packed = ""
        chunkLength = 10
        chunkKey = 120
        lastBlock = true
        position = -1
      }
      return strings
    }

    private fun decryptString(id: Int, salt: Int, key: Int): String {
      val index = (id xor key xor 0x127d) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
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
        val seed = salt xor key
        var evenKey = (seed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((seed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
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
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }
  }
}
