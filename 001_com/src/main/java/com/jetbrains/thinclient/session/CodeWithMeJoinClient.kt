package com.jetbrains.thinclient.session

import com.intellij.codeWithMe.B.a
import com.intellij.ide.users.LocalUserSettings
import com.intellij.openapi.application.ApplicationInfo
import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.diagnostic.Logger
import com.intellij.remoteDev.connection.JetbrainsClientDownloadInfo
import com.intellij.util.application
import com.intellij.util.concurrency.ThreadingAssertions
import com.intellij.util.text.VersionComparatorUtil
import com.jetbrains.rd.platform.RdConstants
import com.jetbrains.rd.platform.codeWithMe.A.B.l.B
import com.jetbrains.rd.platform.codeWithMe.B.G
import com.jetbrains.rd.platform.codeWithMe.B.i
import com.jetbrains.rd.platform.codeWithMe.network.CwmStunUtil
import com.jetbrains.rd.platform.codeWithMe.network.DatagramSocketWrapper
import com.jetbrains.rd.platform.codeWithMe.network.quic.QuicConnectionInfo
import com.jetbrains.rd.platform.codeWithMe.network.quic.Quiche
import com.jetbrains.rd.platform.codeWithMe.network.quic.StunConnector
import com.jetbrains.rd.platform.codeWithMe.network.quic.StunTurnUrl
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.string.printToString
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.session.errors.SessionJoinException
import com.jetbrains.thinclient.session.errors.WireCreationException
import com.jetbrains.thinclient.session.transport.ConnectionAttempts
import com.jetbrains.thinclient.session.wire.WireFactory
import java.net.URI

class CodeWithMeJoinClient(val serverUri: URI) : i {
  private val clientTransport: a = com.intellij.codeWithMe.B.R.D.B(serverUri)
  private val sessionInfo: com.jetbrains.codeWithMe.B.U

  init {
    val stringKey = 4631398024423L
    ThreadingAssertions.assertBackgroundThread()

    val clientVersion = com.jetbrains.codeWithMe.B.b(ApplicationInfo.getInstance().build.toString(), com.intellij.codeWithMe.B.H.B.B())

    sessionInfo = clientTransport.B(clientVersion).apply {
      log.info(decodeString(-1423289130 - -8153, -1423289130 - -5803, stringKey.toInt()) + this)
    }
  }

  override fun B(): JetbrainsClientDownloadInfo = JetbrainsClientDownloadInfo(
    sessionInfo.n(),
    sessionInfo.l(),
    sessionInfo.s(),
    sessionInfo.D()
  )

  override suspend fun B(
    hostUri: URI,
    parentLifetime: Lifetime,
    joinResponseConsumer: (com.jetbrains.codeWithMe.B.W) -> Unit,
    sessionTokenConsumer: (com.jetbrains.codeWithMe.B.BB, com.jetbrains.codeWithMe.B.BB) -> Unit,
  ): G {
    val stringKey = 46515691211831L
    val stunServers: List<com.jetbrains.codeWithMe.B.BR> = sessionInfo.B() ?: emptyList()
    val stunTurnServers = createP2pServers(stunServers)
    val activatedFeatures = resolveFeatures(resolveFeatures(sessionInfo.B(), stunTurnServers), stunTurnServers)
    val clientEnableTcp = activatedFeatures.contains(com.jetbrains.codeWithMe.B.x.DirectTcp)
    val clientEnableP2PQuic = activatedFeatures.contains(com.jetbrains.codeWithMe.B.x.Peer2PeerQuic)
    val clientEnableWsRDServer = activatedFeatures.contains(com.jetbrains.codeWithMe.B.x.WsRelay)
    val clientRelayToTurnServerQuic = activatedFeatures.contains(com.jetbrains.codeWithMe.B.x.TurnRelayQuic)
    log.info(StringBuilder()
               .appendLine(decodeString(-1195358400 + -(-30014).toChar().code, 1195358400 + 20571, stringKey.toInt()))
               .appendLine(decodeString(-1195358400 + -(-30011).toChar().code, -1195358400 + -(-25786).toChar().code,
                                        stringKey.toInt()) + clientEnableTcp)
               .appendLine(decodeString(-1195358400 + -(-30010).toChar().code, 1195358400 + 32281,
                                        stringKey.toInt()) + clientEnableP2PQuic)
               .appendLine(decodeString(-1195358400 + -(-30005).toChar().code, -1195358400 - 28007,
                                        stringKey.toInt()) + clientEnableWsRDServer)
               .append(decodeString(-1195358400 + -(-30004).toChar().code, -1195358400 + -(-17989).toChar().code,
                                    stringKey.toInt()) + clientRelayToTurnServerQuic)
               .toString())

    val quicConnectionInfo = if (stunTurnServers.isEmpty()) null else createP2pConnection(parentLifetime.createNested(), stunTurnServers)

    val clientQuicEndpoint = quicConnectionInfo?.quicEndpoint
    log.debug(decodeString(-1195358400 + -(-30007).toChar().code, -1195358400 + -(-28623).toChar().code,
                           stringKey.toInt()) + clientQuicEndpoint.printToString())

    val clientUserMoniker = if (sessionInfo.B().contains(com.jetbrains.codeWithMe.B.x.UserNames)) {
      LocalUserSettings.userName
    } else {
      null
    }

    val joinResponse = createJoinResponse(clientQuicEndpoint, clientUserMoniker, joinResponseConsumer)

    val wire = openSession(hostUri, joinResponse.Z())

    val handler = ConnectionAttempts()

    if (clientEnableP2PQuic) {
      handler.connectP2pQuic(parentLifetime, quicConnectionInfo, joinResponse.s(), wire)
    }
    if (clientRelayToTurnServerQuic) {
      handler.connectTurnRelay(parentLifetime, joinResponse.A()?.A(), clientQuicEndpoint, wire)
    }
    if (clientEnableWsRDServer) {
      handler.connectWsRelay(parentLifetime, joinResponse.B(), wire)
    }
    if (clientEnableTcp) {
      handler.connectDirectTcp(parentLifetime, joinResponse.A().map { URI.create(it.A()) }, wire)
    }

    val creds = com.jetbrains.rd.platform.codeWithMe.A.M {
      sessionTokenConsumer(joinResponse.A(), joinResponse.B())
    }
    val preparedWire = com.jetbrains.rd.platform.codeWithMe.B.f(
      joinResponse.Z(),
      hostUri,
      joinResponse.D(),
      sessionInfo.n(),
      joinResponse.A(),
      joinResponse.A()?.A(),
      joinResponse,
      creds
    )
    return G(preparedWire, handler.result())
  }

  private fun createP2pServers(servers: List<com.jetbrains.codeWithMe.B.BR>): List<StunTurnUrl> {
    val stringKey = 7586665886802L
    log.info(decodeString(-1753585530 + -(-7055).toChar().code, -1753585530 + -(-14319).toChar().code, stringKey.toInt()) +
             servers.joinToString(decodeString(-1753585530 + -(-7054).toChar().code, 1753585530 + (-19924).toChar().code,
                                               stringKey.toInt())))
    val p2pServers = CwmStunUtil.filterSimpleStunServers(servers.map {
      com.jetbrains.codeWithMe.B.BR(it.A(), it.B(), it.l())
    })
    log.info(decodeString(-1753585530 + -(-7056).toChar().code, -1753585530 - 30438, stringKey.toInt()) + p2pServers.joinToString(" "))
    return p2pServers;
  }

  private fun resolveFeatures(
    enabledFeatures: Set<com.jetbrains.codeWithMe.B.x?>,
    stunServers: List<StunTurnUrl>
  ): Set<com.jetbrains.codeWithMe.B.x> {
    return enabledFeatures.flatMap {
      when (it) {
        com.jetbrains.codeWithMe.B.x.DirectTcp ->
          if (enabledFeatures.contains(com.jetbrains.codeWithMe.B.x.DirectTcp)) setOf(it) else emptySet()
        com.jetbrains.codeWithMe.B.x.Peer2PeerQuic ->
          if (enabledFeatures.contains(com.jetbrains.codeWithMe.B.x.Peer2PeerQuic)
              && Quiche.isAvailable() && stunServers.isNotEmpty())
            setOf(it)
          else emptySet()
        com.jetbrains.codeWithMe.B.x.WsRelay -> {
          if (enabledFeatures.contains(com.jetbrains.codeWithMe.B.x.WsRelay)) setOf(it) else emptySet()
        }
        com.jetbrains.codeWithMe.B.x.TurnRelayQuic ->
          if (enabledFeatures.contains(com.jetbrains.codeWithMe.B.x.TurnRelayQuic)
              && Quiche.isAvailable())
            setOf(it)
          else emptySet()
        else ->  emptySet()
      }
    }.toSet()
  }

  private suspend fun createP2pConnection(p2pLifetime: LifetimeDefinition,
                                          stunTurnServers: List<StunTurnUrl>): QuicConnectionInfo? {
    val stringKey = 86719190823331L
    try {
      val socket = DatagramSocketWrapper(p2pLifetime)
      p2pLifetime.onTermination {
      }

      val p2pAddress = StunConnector.getStunnedAddress(p2pLifetime, stunTurnServers, socket) ?: return null
      val quicEndpoint = decodeString(493871760 - 24746, -493871760 - -12366, stringKey.toInt()) +
                         p2pAddress.hostString + "" + p2pAddress.port

      return QuicConnectionInfo(p2pLifetime, p2pAddress, quicEndpoint, socket)
    }
    catch (e: Throwable) {
      log.info(decodeString(493871760 - 24727, 493871760 + 1659, stringKey.toInt()))
      return null
    }
  }

  private fun createJoinResponse(
    clientQuicEndpoint: String?,
    clientUserMoniker: String?,
    joinResponseConsumer: (com.jetbrains.codeWithMe.B.W) -> Unit
  ): com.jetbrains.codeWithMe.B.W {
    val stringKey = 111518078853872L
    log.info(decodeString(746967930 + 16174, 746967930 + 29757, stringKey.toInt()) + clientTransport.B().printToString() +
             decodeString(746967930 + 16175, 746967930 + 31704, stringKey.toInt()) + clientQuicEndpoint)

    // Older hosts get the client id of the current session as the guest meeting id
    val guestMeetingId = sessionInfo.E()?.let {
      if (VersionComparatorUtil.compare(it, decodeString(746967930 + 16180, -746967930 + -(-22166).toChar().code,
                                                         stringKey.toInt())) >= 0) {
        null
      }
      else com.jetbrains.codeWithMe.B.Bh(ClientSessionsUtil.getCurrentSession(application).clientId.value)
    }

    val cwmJoinDesc = com.jetbrains.codeWithMe.B.t(
      ApplicationInfo.getInstance().build.toString(),
      com.intellij.codeWithMe.B.H.B.B(),
      guestMeetingId,
      clientQuicEndpoint?.let { com.jetbrains.codeWithMe.B.Bh(it) },
      emptyList(),
      clientUserMoniker?.let {
        com.jetbrains.codeWithMe.B.Bh(it)
      },
    )
    val jc = clientTransport.B(cwmJoinDesc)
    val hostMeetingId = jc.B()?.A()?.let {
      it.replace(RdConstants.notAllowedNameCharactersRegex, "").let { id -> com.jetbrains.codeWithMe.B.Bh(id) }
    }
    val hostUser = jc.A()?.A()?.let {
      it.replace(RdConstants.notAllowedNameCharactersRegex, "").let { u -> com.jetbrains.codeWithMe.B.Bh(u) }
    }
    val response = com.jetbrains.codeWithMe.B.W.B(jc, null, null, hostUser, hostMeetingId, null, null, null,
                                                  null, null, null, null, null, null, null, null, null, 65523, null)

    joinResponseConsumer.invoke(response)
    return response
  }

  private fun openSession(uri: URI, sessionId: String): B {
    val stringKey = 77688828777283L
    try {
      return WireFactory.createWire(uri, sessionId)
    }
    catch (e: WireCreationException) {
      throw SessionJoinException(CodeWithMeGuestBundle.message(
        decodeString(-1460381940 - -(-13296).toChar().code, 1460381940 - (-20160).toChar().code, stringKey.toInt())))
    }
  }

  companion object {
    // Encrypted string table; entries are decoded on first use by decodeString
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(22)
      var count = 0
      // Each segment is a run of length-prefixed chunks, XOR-ed with the segment's mask
      for ((data, firstLength, mask) in listOf(Triple("", 3, 84), Triple("", 4, 121))) {
        var position = -1
        var chunkLength = firstLength
        while (true) {
          position++
          val chars = data.substring(position, position + chunkLength).toCharArray()
          var index = 0
          do {
            val salt = when (index % 7) {
              0 -> 40
              1 -> 119
              2 -> 22
              3 -> 78
              4 -> 13
              5 -> 73
              else -> 98
            }
            chars[index] = (chars[index].code xor (mask xor salt)).toChar()
            index++
          } while (index < chars.size)
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= data.length) break
          chunkLength = data[position].code
        }
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(22)
    }

    private val log: Logger = SessionLog.getLogger()

    private val DECODE_SHIFTS = intArrayOf(
      96, 151, 138, 45, 11, 178, 42, 205, 103, 164,
      50, 117, 150, 94, 194, 123, 152, 100, 195, 132,
      77, 240, 78, 16, 128, 39, 212, 110, 56, 121,
      113, 64, 210, 68, 191, 81, 24, 190, 119, 5,
      111, 146, 145, 15, 169, 89, 70, 243, 133, 189,
      149, 122, 73, 61, 10, 135, 27, 116, 141, 74,
      185, 55, 33, 28, 97, 115, 76, 14, 155, 163,
      54, 104, 129, 75, 65, 71, 224, 230, 86, 248,
      95, 29, 254, 105, 200, 233, 136, 237, 249, 231,
      193, 184, 166, 12, 7, 57, 139, 207, 180, 199,
      213, 63, 93, 188, 170, 134, 21, 160, 19, 0,
      46, 167, 90, 52, 106, 8, 147, 109, 118, 20,
      92, 197, 88, 98, 198, 25, 221, 85, 161, 32,
      48, 192, 3, 6, 47, 9, 112, 60, 143, 51,
      148, 108, 144, 107, 40, 34, 44, 153, 99, 1,
      236, 22, 242, 173, 251, 30, 241, 253, 196, 218,
      216, 13, 176, 41, 36, 38, 222, 101, 186, 165,
      174, 215, 125, 217, 162, 53, 175, 91, 209, 58,
      187, 37, 2, 62, 140, 43, 238, 84, 171, 82,
      252, 232, 102, 49, 235, 204, 168, 87, 247, 156,
      124, 159, 114, 4, 67, 177, 120, 157, 246, 227,
      225, 83, 172, 219, 79, 127, 130, 181, 244, 255,
      183, 26, 203, 220, 245, 239, 18, 223, 229, 72,
      35, 211, 80, 17, 131, 142, 214, 206, 126, 31,
      208, 69, 234, 228, 137, 158, 66, 23, 202, 154,
      226, 179, 250, 59, 201, 182
    )

    private fun decodeString(index: Int, seed: Int, key: Int): String {
      val slot = (index xor key xor 0xfffff04a.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (position in chars.indices) {
          if (position % 2 == 0) {
            chars[position] = (chars[position].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
