/*
 * Answers SSH agent requests that arrive over the client protocol model by forwarding them to a
 * local or isolated agent. When an app session initializes, it registers identity-listing and
 * signing handlers on a background scheduler and mirrors the forwarding setting into the model.
 * Each request checks the forwarding settings and reuses stored connection parameters if they
 * still validate. Otherwise it shows a modal dialog on the UI thread and records the user's
 * choice. The chosen parameters pick either the agent from the SSH connection service or an
 * isolated connector holding one key file; failures become empty or failure results plus a
 * notification.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.openapi.util.NlsContexts
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.RequestIdentitiesArg
import com.jetbrains.codeWithMe.model.SignRequestArg
import com.jetbrains.codeWithMe.model.SignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.session.SessionContext
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Path
import kotlin.io.path.notExists
import kotlinx.coroutines.CoroutineScope

/**
 * Manages SSH agent forwarding by setting up an endpoint to handle SSH agent requests.
 * This class is responsible for:
 * - Creating and configuring SSH agent connections.
 * - Handling SSH agent forwarding callbacks.
 * - Managing user authentication dialogs.
 */
internal class SshAgentProxyEndPoint(private val coroutineScope: CoroutineScope) : ClientSessionListener {
  /**
   * Holds the encoded text table used for every log and notification string, plus the logger; the
   * declaration order of these properties is the order of static initialization.
   */
  companion object {
    /**
     * Filled during class initialization; it must stay declared before the two properties below,
     * because they call decryptString while the companion is still initializing and would
     * otherwise read a null table.
     */
    private val encryptedStrings: Array<String?> = unpackStrings()
    /**
     * Lazy cache with one slot per entry of the encoded table; a slot stays null until
     * decryptString first decodes it.
     */
    private val decryptedStrings = arrayOfNulls<String>(43)
    private val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)
    /**
     * Decoded eagerly, so any inconsistency between the seed arguments and the table fails at
     * class load rather than at the first notification.
     */
    private val notificationGroupId = decryptString(-746557873, 746576683, 53601938429022L.toInt())
    private val unknownError = decryptString(-746557876, 746553927, 53601938429022L.toInt())

    // The packed data consists of length-prefixed segments; the first segment is 14 chars long.
    // Each of the two blocks is xor-decoded with its own key.
    private fun unpackStrings(): Array<String?> {
      // Both packed blocks write into this one array through a shared counter, so the second
      // block's entries continue right after the first block's entries.
      val strings = arrayOfNulls<String>(43)
      var count = 0
      // Each pair is a packed block and its own key; the same segment-splitting and per-character
      // xor run over both blocks.
      for ((packed, blockKey) in listOf("\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u0019\u00bb\u00d50=\u0026\u000e\u00cf\u001bt\u00fc\u00e2\u00ba\u00dca\u0009\u00a8\u0002\u00aa\u00b3\u00bdA9\u0083\u00f68\u00ff\u00d5S\u00f7\u00e1j\u0023\u00a6\u005e\u00bb\u001fjr\u0010\u00f6\u00ea\u00e9\u00d3\u0096\u00ab\u009aT\u0081\u0026\u007dO;\u00f6\u008c\u00fe\u00b7\u00e5Z\u007c\u00e3\u00f5\u000e*\u0089\u000e\u00acp\u0023\u007c\u00ca\u0000<\u00a7\u00be\u00b1\u00fa7(,\u0022\u00e8\u00dc\u0088\u00cc\u00c2\u009a\u007d\u00c5O\u0095\u00d1\u00c5\u0082\u009fg\u007dGp\u0092\u00d4\u00d9\u00ca\u00eb\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f72\u00d2\u007f\u00d1\u00a0\u00b9\u00e2rqOW\u0023\u0002\u0009\u00d8\u00b4LE\u008a\u008d\u00c7_\u00d2\u0000\u00c4?j\u00da\u0095\u00ca\u00c9J\u00e8\u00a8L\u00f2\u0082\u00a8\u00ce\u00946\u00b8\u00eee ?\u00ef\u00d7\u00dc\u00b4\u0083-\u00b4\u00e9w*\u0000LW\u00e9\u00eb\u00fa\u00be\u00ad\u0094p\u00c9\u00cb\u00e2\u00e7Y\u000b\u00e4b\u0024\u0098\u009a\u00d6b\u009d9\u008cT\u0086G\u00df\u00f1A\u00a8p\u0087\u00e6\u00ab\u0040T\u00c6:1\u009f\u00ed\u009f\u0098s\u0025\u00fc \u00bc\u00bbk\u009f\u00b9r92\u0060v:Q\u00881\u00e8\u00d0g\u00e8q\u00c4J\u00ac\u0009\u00df\u00f0\u000c\u00d1\u0097\u00ca\u009b\u0019\u00b4\u00f8\u00ba\u00b9Q\u00b9\u000e\u00be\u00cc9\u001d\u0027\u0087\u00a5\u00e3\u00ab\u009e\u00a6t\u0081!1\u00e3\u00efF\u0013\u000c\u00fa>r9\u00fbM\u009c\u0018\u00a4Q\u00e74\u0089\u0015\u0003\u0040\u0095\u001fK\u00ea\u00dd+\u007ev\u00130\u00d9I\u00bf\u000aH\u00ab\u00fd\u007e\u00bd\u001d\u00a1\u00b3\u00cb\u00aeL\u0087\u0019\u00d1\u0011\u008b\u00acph/VOT\u00d0h\u00e2\u00dc\u00ae\u008f\u0092\u009ad\u00ac\u000f\u0087\u0025\u00f4n!\u00b8Ku\u00a6\u00ff\u0023d\u00de\u00e9\u00ae\u00ed2\u008f\u00f7\u007d\u00abV\u0087G\u00e9Y\u00e9k\u00ebm\u0007fk\u0083\u00ee\u0086\u0098\u00fd\u0012\u0027\u00c2K\u00d7\u000c]\u00b8\u00ee:\u00dc0Q!G\u00bc\u007d\u00c0\u007c\u001b\u00aa\u00f5\u00b5\u0091\u008eJd\u0089Z\u00dc\u000f\u000f\u00fe\u000a\u00f1h\u00d9\u0006\u00a6\u001b\u0007\u000d4\u00fb\u00cc\u00e4S\u00fd\u00eb\u00ce\u0007u\u000d\u005eZ \u0009\u00f4\u009e\u00eb\u00bc\u001fX\u00a4\u00e0\u00d0w\u0004\u0017roHC\u0027\u00d6\u00f1\u00de\u00db\u00a8\u00a1\u00aa,\u0097\u0099\u0023\u00a5\u00df\u009d)\u00ab2\u00fa\u0023\u00f8]Z\u0086J\u00a7\u0083\u00d3\u001d\u00e26\u000b\u0015b\u0087\u00da\u0010k\u0025\u00ef\u00ef\u00fe!\u009f\u0023oy8\u0002\u00cd\u00caAo\u0011\u009a\u00a0c\u000d\u000b;\u000f\u00fc+\u00fe\u00e4\u00ae\u00e6y1\u00df\u00dd\u0014*\u00a5\u00ce\u00fbz\u0089.\u001c\u00c4\u00far\u00b7\u0007nu\u009a\u007dP\u008a\u009c\u0027+\u0023\u00ea\u0001\u00fa\u0019\u001a\u000eB\u00b6\u0082\u00f1=\u00a62\u0083\u0095s\u0097\u00f8\u00122zk\u00f2R\u00c6\u00ee5\u001ax\u0080\u0086\u0009jk\u007f\u00bf\u0026\u0024\u0008\u00f9\u00b5o\u00b7>\u00f3,A\u00802,\u00b6BU\u0095\u00bc\u0022\u00f4L\u0095\u00d4\u0024\u00c2\u0001\u00be\u0099\u0096\u00aaF\u001b2HIb\u00dc\u000d\u009d(\u00ee\u00ba?\u009dc]\u0095[\u00c1\u0008\u00c8\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u001dm\u00da\u00ecH\u009c\u00fd\u0081\u009e\u00bcd\u0007\u000e\u0094\u0001\u0011\u0011)\u009d\u00f5M\u0004\u00c3\u00a3\u00de\u0082\u007c\u00d5\u00c5\u00a8\u0023\u0026\u00ea\u0085N\u00b97;\u00c2\u001dbH\u0089)vO\u00a1VnE)\u00edY\u00adYY\u0094\u00e2\u00a9\u00bc\u0095\u00d2\u00a1-\u00a5M\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u0016\u000b\u00bc\u00f2\u007d\u00c7\u00b2(\u00a3\u0025\u00c5*\u00b9\u00a5\u001a]y\u00ec\u00b3\u00b0\u00ee\u00e4\u0022\u0016\u00c2\u00a7\u00cb\u001e\u00e0\u00de\u00cc.\u00b9t\u00b9\u008f\u00d7\u00dc\u0013\u00a1\u0025\u00a8\u0089\u008d\u00c3N.n\u00ddB\u00de\u00ef\u00e2\u00b8q\u0016Y\u0008\u000cl\u0019\u0018t\u00d0\u008d?\u0027\u0007\u00d5\u00d2\u000d\u00b08\u000b\u00d7\u009a\u00d5\u0026\u00cd\u00e1\u00b1\u009bp\u00e2k=)i\u00c2\u0026\u00c5\u001fk0+xD\u00e4\u00b8\u00bdY\u00fch)\u00c4\u00c3\u008dUX\u0090L\u008e\u00a4If\u00d6\u0099[3\u000d\u0082n,=\u00e0\u00b4\u0025T\u00b8[\u008b\u00d2\u000f\u001c\u00e9miT\u0014\u00fd\u0000\u008f\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7\u0006\u00de\u00fa\u008f\u00d9\u00ec\u00f7" to 104, "\u00c2R\u00acB\u00e9Xe\u00fa\u00d8\u00eb\u0091\u0017\u00d4!\u000c\u009dJcA\u00108Z\u00f6?jm\u0027\u0017\u0027\u00914:\u00bfA\u0007\u001euC\u00ae\u00f3\u008b\u0022W\u00fb\u0015DU\u000a\u009b\u0018\u0006 d9w6=\u008b\u0096(\u00a7\u0006J\u0093P\u009e\u00eb\u00f0\u00dai\u000a\u00cf\u00d5\u00bd\u00f0C\u0016\u001a\u00c6\u00d0\u00a7\u00f3[\u00d9\u001e\u0040\u0082\u00c3Qc<\u00d7\u00b2\u007f\u00a2\u00e7(\u00e9Ql\u00ce\u00d9\u00ea\u00a0\u0003HF\u00b67\u00ed\u0011?\u0013\u00be\u0017\u0006\u00ec\u00c8\u00bd\u00eb\u00de\u00c5\u0014\u009f\u001a\u000cxV\u008d\u00df\u00e8\u008e\u0010O\u009e\u00d4?\u007b\u00c4\u00c8\u00efH\u001f\u000dr;T\u00884\u0004s\u0085\u0060h\u0095\u0089=" to 90)) {
        var length = 14
        // Starting at -1 makes the first increment land on 0, because the first segment has no
        // length character in front of it; for later segments the increment skips the length
        // character.
        var position = -1
        while (true) {
          position++
          val chars = packed.substring(position, position + length).toCharArray()
          var i = 0
          do {
            // The mask cycles with the character's index modulo 7 and is combined with the block
            // key, so for the first block character 0 is xored with 104 xor 71 = 47.
            val mask = when (i % 7) {
              0 -> 71
              1 -> 120
              2 -> 119
              3 -> 60
              4 -> 40
              5 -> 87
              else -> 13
            }
            chars[i] = (chars[i].code xor (blockKey xor mask)).toChar()
            i++
          } while (i < chars.size)
          // The counter spans both blocks, so together they must yield at most 43 segments or this
          // store throws ArrayIndexOutOfBoundsException.
          strings[count++] = String(chars).intern()
          // After the segment, position points at the next length character; reaching the end of
          // the block ends that block, otherwise the length is read from that character's code.
          position += length
          if (position >= packed.length) break
          length = packed[position].code
        }
      }
      return strings
    }

    // Decodes a table entry on first use and caches the result.
    private fun decryptString(index: Int, key: Int, seed: Int): String {
      // Maps the caller's index to a table slot by xoring with the seed and a constant and keeping
      // the low 16 bits; every call site must yield a slot in 0..42, or the array access throws.
      val slot = (index xor seed xor 0xffffba38.toInt()) and 0xffff
      // Decoding happens once per slot; later calls return the cached interned string.
      if (decryptedStrings[slot] == null) {
        // The not-null assertion throws if the slot was never filled by unpackStrings.
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first encoded character selects a shift from this fixed 256-way
        // table; a code with no listed case falls to the else branch.
        val shift = when (chars[0].code and 0xff) {
          0 -> 114
          1 -> 103
          2 -> 122
          3 -> 13
          4 -> 115
          5 -> 203
          6 -> 10
          7 -> 89
          8 -> 78
          9 -> 162
          10 -> 62
          11 -> 2
          12 -> 105
          13 -> 69
          14 -> 132
          15 -> 170
          16 -> 102
          17 -> 228
          18 -> 172
          19 -> 213
          20 -> 184
          21 -> 174
          22 -> 193
          23 -> 245
          24 -> 168
          25 -> 152
          26 -> 108
          27 -> 253
          28 -> 185
          29 -> 99
          30 -> 90
          31 -> 91
          32 -> 135
          33 -> 254
          34 -> 219
          35 -> 113
          36 -> 5
          37 -> 244
          38 -> 225
          39 -> 61
          40 -> 159
          41 -> 176
          42 -> 127
          43 -> 24
          44 -> 47
          45 -> 17
          46 -> 63
          47 -> 12
          48 -> 239
          49 -> 112
          50 -> 145
          51 -> 233
          52 -> 92
          53 -> 79
          54 -> 197
          55 -> 55
          56 -> 110
          57 -> 117
          58 -> 173
          59 -> 175
          60 -> 121
          61 -> 52
          62 -> 6
          63 -> 93
          64 -> 8
          65 -> 58
          66 -> 31
          67 -> 141
          68 -> 246
          69 -> 38
          70 -> 57
          71 -> 183
          72 -> 125
          73 -> 75
          74 -> 207
          75 -> 222
          76 -> 242
          77 -> 36
          78 -> 65
          79 -> 236
          80 -> 194
          81 -> 14
          82 -> 237
          83 -> 142
          84 -> 128
          85 -> 20
          86 -> 21
          87 -> 227
          88 -> 44
          89 -> 250
          90 -> 201
          91 -> 241
          92 -> 212
          93 -> 208
          94 -> 42
          95 -> 235
          96 -> 64
          97 -> 243
          98 -> 234
          99 -> 101
          100 -> 247
          101 -> 1
          102 -> 60
          103 -> 149
          104 -> 210
          105 -> 191
          106 -> 4
          107 -> 88
          108 -> 218
          109 -> 205
          110 -> 19
          111 -> 223
          112 -> 77
          113 -> 188
          114 -> 232
          115 -> 169
          116 -> 37
          117 -> 83
          118 -> 0
          119 -> 158
          120 -> 180
          121 -> 96
          122 -> 23
          123 -> 34
          124 -> 116
          125 -> 143
          126 -> 179
          127 -> 50
          128 -> 43
          129 -> 98
          130 -> 164
          131 -> 165
          132 -> 211
          133 -> 46
          134 -> 49
          135 -> 81
          136 -> 26
          137 -> 181
          138 -> 87
          139 -> 66
          140 -> 33
          141 -> 204
          142 -> 16
          143 -> 35
          144 -> 209
          145 -> 97
          146 -> 171
          147 -> 177
          148 -> 56
          149 -> 148
          150 -> 94
          151 -> 214
          152 -> 86
          153 -> 22
          154 -> 54
          155 -> 206
          156 -> 192
          157 -> 45
          158 -> 85
          159 -> 100
          160 -> 126
          161 -> 131
          162 -> 157
          163 -> 40
          164 -> 154
          165 -> 195
          166 -> 73
          167 -> 136
          168 -> 202
          169 -> 151
          170 -> 248
          171 -> 190
          172 -> 230
          173 -> 51
          174 -> 27
          175 -> 231
          176 -> 240
          177 -> 80
          178 -> 109
          179 -> 106
          180 -> 255
          181 -> 166
          182 -> 129
          183 -> 41
          184 -> 9
          185 -> 249
          186 -> 220
          187 -> 130
          188 -> 95
          189 -> 123
          190 -> 84
          191 -> 221
          192 -> 200
          193 -> 30
          194 -> 178
          195 -> 238
          196 -> 150
          197 -> 156
          198 -> 7
          199 -> 215
          200 -> 224
          201 -> 199
          202 -> 59
          203 -> 196
          204 -> 186
          205 -> 28
          206 -> 119
          207 -> 32
          208 -> 226
          209 -> 252
          210 -> 167
          211 -> 53
          212 -> 139
          213 -> 146
          214 -> 182
          215 -> 120
          216 -> 144
          217 -> 133
          218 -> 82
          219 -> 161
          220 -> 160
          221 -> 71
          222 -> 118
          223 -> 216
          224 -> 39
          225 -> 29
          226 -> 104
          227 -> 48
          228 -> 137
          229 -> 153
          230 -> 251
          231 -> 229
          232 -> 155
          233 -> 217
          234 -> 70
          235 -> 25
          236 -> 72
          237 -> 68
          238 -> 11
          239 -> 147
          240 -> 187
          241 -> 124
          242 -> 198
          243 -> 163
          244 -> 76
          245 -> 134
          246 -> 18
          247 -> 3
          248 -> 107
          249 -> 74
          250 -> 189
          251 -> 111
          252 -> 140
          253 -> 138
          254 -> 67
          else -> 15
        }
        // The key and seed are xored, and the two low bytes of the result become the starting keys
        // for even and odd positions.
        val mixed = key xor seed
        // The subtraction can go negative; adding 256 wraps it into 0..255, so a low byte of 10
        // with shift 20 gives 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions each keep their own running key. After each character, its key is
        // rotated right by 3 within 8 bits and xored with the decoded character. Each output
        // therefore depends on every earlier character of the same parity, so decoding must run
        // strictly front to back.
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenKey).toChar()
            // Because evenKey stays within 0..255, the ushr 3 / shl 5 pair masked with 0xff is an
            // 8-bit rotation; a key of 1 becomes 32 before the xor.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning makes repeated lookups return the same String instance as the one cached here.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  /**
   * Built on first use by a SpecifiedKey request and then shared by all later ones; the lambda
   * passes the directory from MsysSshAgentBinariesLocator to the connector factory.
   */
  private val getIsolatedAgentConnector by lazy {
    val askPassService = IsolatedSshAgentConnector.createIdeaAskPassSupport()
    IsolatedSshAgentConnector.createConnector(askPassService) {
      MsysSshAgentBinariesLocator.msysSshAgentDirectory.toFile()
    }
  }

  /**
   * Returns a connection over the connector that the SSH connection service's factory supplies,
   * and logs the pair's second element at trace level. When the factory yields nothing, it shows
   * an information notification and returns null, so callers must not notify again.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    val seed = 139487272924117L.toInt()
    val connectorPair = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (connectorPair != null) {
      logger.trace { decryptString(379971930 - 8046, 379971930 - 1584, seed) + connectorPair.second }
      return SshAgentConnectionOverProxy(AgentProxy(connectorPair.first))
    }
    logger.debug { decryptString(379971930 - 8043, -379971930 + 10814, seed) }
    notify(
      PlatformFrontendSplitBundle.message(decryptString(379971930 - 8044, -379971930 + 11733, seed)),
      NotificationType.INFORMATION
    )
    return null
  }

  /**
   * Runs once per app session. Handlers execute on a background scheduler bound to the session
   * lifetime, not on the UI thread.
   */
  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    val scheduler = createBackgroundScheduler(lifetime, javaClass.name)
    val model = session.protocol.sshAgentProxyModel
    // Handlers are registered before the enabled flag is published, so a request prompted by that
    // flag already finds its callback.
    model.initCallbacks(scheduler)
    // initialize the property according to the current value of the settings
    model.enabled.set(SshAgentForwardingSettings.instance.forwardingEnabled)
    // The nested disposable ends the subscription with the session lifetime; afterwards settings
    // changes flow into the model through the closure.
    application.messageBus.connect(lifetime.createNestedDisposable()).subscribe<SshAgentForwardingSettingsListener>(
      SshAgentForwardingSettingsListener.TOPIC,
      SshAgentProxyEndPointAppSessionInitializedClosure(model))
  }

  private fun SshAgentProxyModel.initCallbacks(scheduler: IScheduler) {
    // Each request completes synchronously with an RdTask built from a ready value; the lifetime
    // parameter is not used.
    requestIdentities.set(null, scheduler) { lifetime: Lifetime, req: RequestIdentitiesArg ->
      val seed = 88247617991469L.toInt()
      logger.trace { decryptString(1075036140 - 14052, 1075036140 + 15722, seed) }
      // A null connection, when forwarding is off, the dialog is cancelled or no agent is found,
      // becomes an empty identity list rather than an error for the remote side.
      val connection =
        configureConnectionWithUserNotification(
          operationComment = decryptString(1075036140 - 14049, -1075036140 - 6886, seed),
          requesterProcess = req.requesterProcess
        ) ?: return@set RdTask.fromResult(emptyList())
      // Every Throwable, including Errors, is turned into a warning notification, a log entry and
      // an empty list, so no exception reaches the protocol layer.
      try {
        RdTask.fromResult(connection.requestIdentities(req))
      }
      catch (e: Throwable) {
        // When the exception has no message, a fixed fallback text is substituted into the
        // notification.
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(1075036140 - 14050, 1075036140 + 2901, seed),
            e.message ?: decryptString(1075036140 - 14053, -1075036140 + 14663, seed)
          ), NotificationType.WARNING
        )
        logger.warn(decryptString(1075036140 - 14007, 1075036140 - 3153, seed), e)
        RdTask.fromResult(emptyList())
      }
    }
    // Follows the same flow as requestIdentities but reports a refusal or failure as
    // FailureSignRequestResult instead of an empty list.
    signRequest.set(null, scheduler) { lifetime: Lifetime, arg: SignRequestArg ->
      val seed = 59327507787570L.toInt()
      logger.trace { decryptString(-1124449530 - 60893, -1124580600 + 56238, seed) + arg }
      val connection =
        configureConnectionWithUserNotification(
          operationComment = decryptString(-1124449530 - 60888, 1124580600 - 63788, seed),
          requesterProcess = arg.requesterProcess
        ) ?: return@set RdTask.fromResult(FailureSignRequestResult())
      try {
        // The agent call runs on the scheduler thread and can block it until the agent answers.
        val result: SignRequestResult = connection.sign(arg)
        logger.trace { decryptString(-1124449530 - 60887, -1124449530 - 56034, seed) }
        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(-1124449530 - 60890, -1124580600 + 58448, seed),
            e.message ?: decryptString(-1124449530 - 60910, 1124449530 + 59466, seed)
          ), NotificationType.WARNING
        )
        logger.warn(decryptString(-1124449530 - 60889, -1124449530 - 50218, seed), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Returns null in three cases: forwarding is disabled, the user cancels the dialog, or building
   * the connection fails. Stored parameters that still validate skip the dialog. Otherwise the
   * dialog's choice is saved to settings and, for session-wide access, also kept as the session
   * parameters.
   */
  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val seed = 20123254540178L.toInt()
    val settings = SshAgentForwardingSettings.instance

    // The user disables ssh agent forwarding for all agent forwarding requests
    if (!settings.forwardingEnabled) {
      logger.trace { decryptString(-1332719760 - 20931, -1332719760 - 52678, seed) }
      return null
    }

    // Written inside the invokeAndWait lambda and read after it returns, which is why it is a var
    // outside the block.
    var userAccepted = false

    // only traced, the request goes on
    if (SessionContext.Companion.getInstance().getCurrentSession() == null) {
      logger.trace { decryptString(-1332719760 - 20942, -1332719760 - 28470, seed) }
    }

    // The dialog edits this object in place through applyChangesToState, so the same instance
    // holds the user's choice when it is saved below.
    val currentState = settings.lastDialogAuthState ?: AuthDialogState()

    val currentSessionConnectionParams = settings.connectionParams
    // Stored parameters are reused only when isConnectionParametersValid accepts them; a key file
    // that no longer exists forces the dialog again.
    val connectionParams = if (currentSessionConnectionParams != null && isConnectionParametersValid(currentSessionConnectionParams)) {
      logger.trace { decryptString(-1332719760 - 20941, 1332719760 + 34999, seed) + currentSessionConnectionParams }
      currentSessionConnectionParams
    }
    else {
      logger.trace { decryptString(-1332719760 - 20944, 1332719760 + 22952, seed) }
      // invokeAndWait blocks the calling scheduler thread until the modal dialog closes, so the
      // remote request waits on the user.
      application.invokeAndWait {
        val dialog = SshAuthRequestDialog(coroutineScope, currentState, requesterProcess)
        userAccepted = DialogWrapper.OK_EXIT_CODE == dialog.show()
        if (userAccepted) {
          // Changes are applied only on OK, so a cancelled dialog leaves the previous state
          // untouched.
          dialog.applyChangesToState()
        }
      }
      if (!userAccepted) {
        // The message is prefixed with operationComment so the log shows which operation the user
        // declined.
        logger.debug { "$operationComment${decryptString(-1332719760 - 20943, -1332719760 - 30361, seed)}" }
        return null
      }

      // The dialog state is saved for both access types, so the next dialog opens with the user's
      // last choice.
      settings.lastDialogAuthState = currentState

      // The when is exhaustive over the two access types, so adding a ProvideAccessType constant
      // stops compilation here.
      val result: ConnectionParams = when (currentState.accessType) {
        ProvideAccessType.AllowForSession -> {
          // Only session-wide access stores the parameters in currentSessionParams; per-request
          // access leaves that setting unchanged.
          settings.currentSessionParams = currentState.connectionParams
          currentState.connectionParams
        }
        ProvideAccessType.AllowForThisRequest -> {
          logger.trace { decryptString(-1332719760 - 20938, -1332719760 - 46883, seed) }
          currentState.connectionParams
        }
      }

      result
    }

    // Connection errors are reported inside createConnectionFromParams, so this caller only
    // propagates its null.
    return createConnectionFromParams(connectionParams)
  }

  /**
   * Returns null after logging and notifying on any failure, so callers treat null as already
   * reported.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val seed = 27709198087999L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> try {
        // A null from getSshAgentConnection returns at once, because that method has already
        // notified the user.
        getSshAgentConnection() ?: return null
      }
      catch (e: Throwable) {
        logger.warn(decryptString(1930923240 - 32734, 1930923240 - 5602, seed), e)
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(1930923240 - 32735, -1930923240 + 26821, seed),
            e.message ?: decryptString(1930923240 - 32736, 1930923240 - 22420, seed)
          ), NotificationType.INFORMATION
        )
        return null
      }
      ForwardingType.SpecifiedKey -> try {
        // Accessing the lazy property builds the connector on the first SpecifiedKey request; an
        // exception during creation is caught below like any other failure.
        val connector = getIsolatedAgentConnector
        // Keys are cleared before each add so that the shared connector offers only the key chosen
        // for this request, not ones left from earlier requests.
        connector.clearKeys()
        connector.addSshKey(File(connectionParams.resolvedKeyPath))

        // The connector is wrapped in a fresh AgentProxy for each request, while the connector
        // itself is the shared instance.
        SshAgentConnectionOverProxy(AgentProxy(connector))
      }
      catch (e: Throwable) {
        logger.warn(decryptString(1930923240 - 32721, -1930923240 + 24161, seed), e)
        notify(
          PlatformFrontendSplitBundle.message(
            decryptString(1930923240 - 32722, -1930923240 + 8413, seed),
            e.message ?: decryptString(1930923240 - 32723, -1930923240 + 35377, seed)
          ), NotificationType.INFORMATION
        )
        return null
      }
    }
  }

  /**
   * Posts an application-wide notification, since notify receives no project; the group id and
   * title come from the encoded table.
   */
  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val seed = 110673293607368L.toInt()
    Notification(
      decryptString(-576314790 - 26231, -576314790 - 29041, seed),
      PlatformFrontendSplitBundle.message(decryptString(-576314790 - 26230, -576314790 - 28728, seed)),
      message,
      notificationType
    ).notify(null)
  }

  /**
   * Only SpecifiedKey parameters are checked; any other forwarding type passes without inspection.
   */
  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val seed = 3889308390928L.toInt()
    logger.trace { decryptString(1931971800 + 24421, 1931971800 + 23513, seed) + connectionParams }
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      // nullize(true) turns a blank filePath into null, so a path of only spaces falls back to
      // autodetectedKeyPath.
      val keyPath = connectionParams.filePath.nullize(true) ?: connectionParams.autodetectedKeyPath
      if (keyPath.isNullOrBlank()) {
        logger.trace { decryptString(1931971800 + 24422, 1931971800 + 1441, seed) + connectionParams }
        return false
      }
      // Path.of throws InvalidPathException for a string that is not a valid path, and this method
      // does not catch it.
      val nioPath = Path.of(keyPath)

      // An existing file passes; only its existence is checked here, not whether it can be read or
      // parsed as a key.
      if (nioPath.notExists()) {
        logger.trace { decryptString(1931971800 + 24408, 1931971800 + 2637, seed) + keyPath }
        return false
      }
    }
    logger.trace { decryptString(1931971800 + 24409, -1931971800 - 4153, seed) }
    return true
  }
}
