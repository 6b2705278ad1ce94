/*
 * Joins a remote session as a guest, starting from a server URI. Construction runs on a background
 * thread, sends the local build string and a second value through a transport built from that URI,
 * and keeps the returned session info. The suspend join method then works in order: it picks
 * connection kinds from the host's features and local QUIC support, may look up a public UDP
 * address through STUN, sends a join description, opens a wire for the returned session id, and
 * starts one attempt per enabled kind. Log texts come from an encoded table in the companion
 * object that is decoded lazily.
 */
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
  /**
   * The single transport for this object; both the constructor and createJoinResponse send through
   * it.
   */
  private val clientTransport: a = com.intellij.codeWithMe.B.R.D.B(serverUri)
  /**
   * Set once in init and read by both overrides and by createJoinResponse, so every method relies
   * on construction having completed.
   */
  private val sessionInfo: com.jetbrains.codeWithMe.B.U

  init {
    val stringKey = 4631398024423L
    // Construction must happen off the UI thread, and the assertion reports a violation when it
    // does not.
    ThreadingAssertions.assertBackgroundThread()

    val clientVersion = com.jetbrains.codeWithMe.B.b(ApplicationInfo.getInstance().build.toString(), com.intellij.codeWithMe.B.H.B.B())

    // The transport's reply becomes sessionInfo; apply logs it with its toString appended to a
    // decoded prefix.
    sessionInfo = clientTransport.B(clientVersion).apply {
      log.info(decodeString(-1423289130 - -8153, -1423289130 - -5803, stringKey.toInt()) + this)
    }
  }

  /**
   * Builds the download info from four sessionInfo values, passed in this order.
   */
  override fun B(): JetbrainsClientDownloadInfo = JetbrainsClientDownloadInfo(
    sessionInfo.n(),
    sessionInfo.l(),
    sessionInfo.s(),
    sessionInfo.D()
  )

  /**
   * Runs the join in sequence: features, optional STUN address, join request, wire, connection
   * attempts, then the returned result built from the prepared wire and the attempt results.
   */
  override suspend fun B(
    hostUri: URI,
    parentLifetime: Lifetime,
    joinResponseConsumer: (com.jetbrains.codeWithMe.B.W) -> Unit,
    sessionTokenConsumer: (com.jetbrains.codeWithMe.B.BB, com.jetbrains.codeWithMe.B.BB) -> Unit,
  ): G {
    val stringKey = 46515691211831L
    // A null server list becomes empty, so later code only has to deal with an empty list, never a
    // null one.
    val stunServers: List<com.jetbrains.codeWithMe.B.BR> = sessionInfo.A() ?: emptyList()
    val stunTurnServers = createP2pServers(stunServers)
    // Keeps only host features the client can serve. For example, host features {DirectTcp,
    // Peer2PeerQuic} with no STUN servers resolve to {DirectTcp}.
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

    // STUN is skipped when no servers remain. The nested lifetime ends when parentLifetime does,
    // which releases the socket's lifetime.
    val quicConnectionInfo = if (stunTurnServers.isEmpty()) null else createP2pConnection(parentLifetime.createNested(), stunTurnServers)

    val clientQuicEndpoint = quicConnectionInfo?.quicEndpoint
    log.debug(decodeString(-1195358400 + -(-30007).toChar().code, -1195358400 + -(-28623).toChar().code,
                           stringKey.toInt()) + clientQuicEndpoint.printToString())

    // Sending the local user name depends on the host's raw feature set, not on the resolved
    // features.
    val clientUserMoniker = if (sessionInfo.B().contains(com.jetbrains.codeWithMe.B.x.UserNames)) {
      LocalUserSettings.userName
    } else {
      null
    }

    // The consumer receives the response inside createJoinResponse, before the wire is opened.
    val joinResponse = createJoinResponse(clientQuicEndpoint, clientUserMoniker, joinResponseConsumer)

    // A WireCreationException here surfaces as SessionJoinException, so the join stops before any
    // connection attempt starts.
    val wire = openSession(hostUri, joinResponse.Z())

    // Attempts are registered in a fixed order (P2P QUIC, TURN relay, WebSocket relay, direct
    // TCP), all tied to parentLifetime, and handler.result() gathers them at the end.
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
      // Each entry's value is parsed with URI.create, which throws IllegalArgumentException for a
      // malformed URI and ends the join.
      handler.connectDirectTcp(parentLifetime, joinResponse.A().map { URI.create(it.A()) }, wire)
    }

    // The token consumer runs only when the wrapping object invokes this block, not at this point.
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

  /**
   * Logs the incoming servers and rebuilds each one from three of its values.
   * CwmStunUtil.filterSimpleStunServers then decides which ones remain as StunTurnUrl entries, and
   * that list is logged again.
   */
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

  /**
   * Maps each feature to itself or to nothing, so the result is always a subset of the input. Null
   * and unlisted values drop out, and both QUIC kinds also need Quiche.isAvailable().
   */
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

  /**
   * Returns null when STUN yields no address or when any Throwable is thrown. Otherwise it returns
   * the lifetime, the address, an endpoint string and the socket together.
   */
  private suspend fun createP2pConnection(p2pLifetime: LifetimeDefinition,
                                          stunTurnServers: List<StunTurnUrl>): QuicConnectionInfo? {
    val stringKey = 86719190823331L
    try {
      val socket = DatagramSocketWrapper(p2pLifetime)
      p2pLifetime.onTermination {
      }

      val p2pAddress = StunConnector.getStunnedAddress(p2pLifetime, stunTurnServers, socket) ?: return null
      val quicEndpoint = decodeString(493871760 - 24746, -493871760 - -12366, stringKey.toInt()) +
                         p2pAddress.hostString + ":" + p2pAddress.port

      return QuicConnectionInfo(p2pLifetime, p2pAddress, quicEndpoint, socket)
    }
    catch (e: Throwable) {
      log.info(decodeString(493871760 - 24727, 493871760 + 1659, stringKey.toInt()))
      return null
    }
  }

  /**
   * Builds and sends the join description, cleans the host's id and user name, wraps the reply,
   * and passes it to the consumer before returning it.
   */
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
      // A null value from sessionInfo.E() skips this comparison and leaves the guest meeting id
      // null.
      if (VersionComparatorUtil.compare(it, decodeString(746967930 + 16180, -746967930 + -(-22166).toChar().code,
                                                         stringKey.toInt())) >= 0) {
        null
      }
      else com.jetbrains.codeWithMe.B.Bh(ClientSessionsUtil.getCurrentSession(application).clientId.value)
    }

    // Null endpoint and moniker values stay null here, and only non-null ones are wrapped.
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
    // Characters matched by notAllowedNameCharactersRegex are removed. An id made only of such
    // characters becomes an empty string that is still wrapped, not null.
    val hostMeetingId = jc.B()?.A()?.let {
      it.replace(RdConstants.notAllowedNameCharactersRegex, "").let { id -> com.jetbrains.codeWithMe.B.Bh(id) }
    }
    val hostUser = jc.A()?.A()?.let {
      it.replace(RdConstants.notAllowedNameCharactersRegex, "").let { u -> com.jetbrains.codeWithMe.B.Bh(u) }
    }
    // Only the reply, host user and host meeting id are filled in; the other arguments are null,
    // apart from a fixed numeric argument.
    val response = com.jetbrains.codeWithMe.B.W.B(jc, null, null, hostUser, hostMeetingId, null, null, null,
                                                  null, null, null, null, null, null, null, null, null, 65523, null)

    joinResponseConsumer.invoke(response)
    return response
  }

  /**
   * Wraps WireFactory failures in SessionJoinException with a localized message; the original
   * exception is not passed on.
   */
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
      // The table has exactly 22 slots. count advances once per chunk, so the segments together
      // must hold at most 22 chunks.
      val strings = arrayOfNulls<String>(22)
      var count = 0
      // Each segment is a run of length-prefixed chunks, XOR-ed with the segment's mask
      for ((data, firstLength, mask) in listOf(Triple("\u00fd\u00a2\u005e", 3, 84), Triple("\u00d0\u008fs+\u001a\u001a\u00ce\u00bdj\u008b\u00d0g\u00ad\u00d6\u00f9\u0009E\u0099\u007c\u000aXp\u008f\u00bd\u0085\u00e8\u00adR<,\u00bc\u0023\u00bb\u00a3wn\u00b1\u00db\u001eJ;\u00263\u0098\u00f1M\u00d4\u00fcW\u00d7<\u00c5\u0060\u00ad\u00c3.\u00c2\u00c3\u00cbWo\u00e9\u0012\u00bf\u00a9\u000b\u0018\u0001\u00d0\u0001\u00d0\u000eXm\u000e\u0016\u00c25\u0092L\u0010b\u0093[\u00b5\u0084\u0015\u008b\u00a8\u0060\u00a2\u008e9\u00a08\u009e\u0095\u00d7\u00c67\u00f6X\u00de?\u001f\u00c2o\u00c6\u0014\u008b\u008fgF\u008e\u00fa\u0019\u00ef0Q\u009a\u00c1l\u0025\u009b\u0099\u009e]=\u000b\u0018\u001aTv\u000d\u00db\u00c6\u00d6z\u00f6Z\u0080J\u00ab\u00e5p6\u0081\u00d9\u00c4\u009c?x\u00d0A\u0016m \u00aav\u00e6\u00a5\u00caHE\u007e\u00e2\u0016\u00c4\u001db\u001d\u008eB\u00a4\u00ae\u0098X\u0001\u00d0\u0002\u0019\u0092\u0019twl\u00f8C\u00c7\u00f8\u00df\u001e.\u00e5\u008f\u00f5\u00e8XH\u00ba\u00be\u00a1\u00be\u00f8J\u00c8\u000a\u00d2\u0014]\u008d\u00d5\u00cf\u0000KeN\u00ad\u001c\u009c\u00ee\u0004\u0027h\u00d0\u0082V\u00cf!\u0007\u001d\u0027\u00d0\u00aa\u00fd\u00a3x1\u0024JfM\u0014d\u00ac?\u00b0E7\u00c3\u00dd\u00f6WZ\u00f2\u00fd\u00ee\u00f3\u00c5fo\u00b4eD\u0000\u00f3\u00e8\u00d2\u00d2\u00ed\u00cd\u00cai\u000f-8\u001f\u0016?\u001eU\u001dDca\u00d6)\u0001\u00d0\u0026\u00a5\u007d\u009b\u00b5\u00c7\u00adNa[\u0025\u0002x,\u00db\u00bc\u00ac\u00a6\u0011gV\u00ae\u00d10u\u00b9\u00d2Rd\u000c\u00ad[\u0006W]\u00fc\u001c\u00a5\u00c8\u001b\u00c7\u00b8\u00f0\u000c\u00ab\u008d\u00e6\u00ae\u00d7\u0014\u0026\u00a6\u0091\u00ea\u0014\u0002\u007b\u00f6\u00b8B/\u00cc\u000f\u00cb\u00fb\u00d0*\u0003\u0007\u00e5\u00e2\u0024L\u00ca\u00a7H\u00f2\u007f\u0026\u0094>\u00d7\u00df\u00c0\u00a9\u00c3\u008e\u007f\u0040\u009bz\u0084\u00c8m\u00ed\u0082\u0016t0\u008e\u007b\u0010\u00ef\u007e\u00a78\u0040\u00d5", 4, 121))) {
        // position starts at -1 because the increment at the loop top also skips each length
        // character. For a 3-char segment with first length 3, position becomes 0, chars 0 to 2
        // are read, position reaches 3, and the loop stops after one string.
        var position = -1
        var chunkLength = firstLength
        while (true) {
          position++
          val chars = data.substring(position, position + chunkLength).toCharArray()
          var index = 0
          do {
            // The salt cycles with period 7, so each char is XORed with the segment mask combined
            // with the salt for its position in the chunk.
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
          // Interning makes equal decoded texts share one String instance.
          strings[count++] = String(chars).intern()
          position += chunkLength
          if (position >= data.length) break
          // The char that follows a chunk gives the length of the next chunk.
          chunkLength = data[position].code
        }
      }
      encodedStrings = strings
      decodedStrings = arrayOfNulls(22)
    }

    private val log: Logger = SessionLog.getLogger()

    /**
     * There are 256 entries, one for each value of the low byte of a string's first encoded char,
     * so the index can never go out of range.
     */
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

    /**
     * Decodes one table entry on first request and then caches it. Calls that use the same index
     * and key always resolve to the same slot and return the cached string.
     */
    private fun decodeString(index: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are used, and the result must fall within 0 to 21 or the array access
      // throws.
      val slot = (index xor key xor 0xfffff04a.toInt()) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        val shift = DECODE_SHIFTS[chars[0].code and 0xff]
        // The low byte of seed XOR key starts the even-position key and the next byte starts the
        // odd one, each reduced by the same shift.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - shift
        // Wraps the key into 0 to 255. For example, a low byte of 10 with a shift of 30 gives -20,
        // and adding 256 gives 236.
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
            // The key rotates right by 3 within 8 bits and is then XORed with the char just
            // decoded, so each later char depends on the earlier ones. For example, a key of 1
            // rotates to 32 before that XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
          }
          else {
            chars[position] = (chars[position].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
          }
        }
        // Once cached, later calls for this slot return the stored string without decoding again.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
