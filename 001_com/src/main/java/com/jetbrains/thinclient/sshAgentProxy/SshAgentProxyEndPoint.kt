/*
 * Holds the per-project service that gives the client an SSH agent connection for forwarding,
 * either to the local agent or to an isolated agent loaded with one chosen key file.
 * configureConnectionWithUserNotification is the entry point: it checks the forwarding setting,
 * reuses parameters saved for the current gateway link, or shows a blocking dialog and stores the
 * user's choice. It then hands the parameters to createConnectionFromParams. Failures there become
 * an information notification and a null result rather than an exception. Log and message-key
 * texts are kept in a masked table in the companion and are decoded and cached on first use by
 * decryptString.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.launchOnUi
import com.intellij.openapi.util.NlsContexts
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.fragmentParameters
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnectionOverProxy
import com.jetbrains.rd.platform.util.idea.LifetimedService
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.thinclient.CodeWithMeGuestBundle
import com.jetbrains.thinclient.gatewayLink.GatewayLinkHandler
import kotlinx.coroutines.CoroutineScope
import java.io.File

class SshAgentProxyEndPoint(
  val project: Project,
  private val coroutineScope: CoroutineScope) : LifetimedService() {
  /**
   * Built on first use and then shared by every later SpecifiedKey request, so the same connector
   * instance is refilled each time instead of being recreated.
   */
  private val getIsolatedAgentConnector by lazy {
    val clientCredentialsProvider = IsolatedSshAgentConnector.Companion.createIdeaAskPassSupport(project)
    IsolatedSshAgentConnector.Companion.createConnector(clientCredentialsProvider, SshAgentProxyEndPointGetIsolatedAgentConnectorClosure2x1)
  }

  /**
   * Recomputed on every read, with nothing cached. When the factory has no connector it posts an
   * information notification and yields null; createConnectionFromParams also catches anything
   * this getter throws.
   */
  private val sshAgentConnection: SshAgentConnection?
    get() {
      val stringKey = 84134243005583L.toInt()
      val connectorWithProxy = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
      return if (connectorWithProxy != null) {
          logger.trace { decryptString(-128636666, 128633937, stringKey) + connectorWithProxy.second }
          // The pair's first element is the connector wrapped for forwarding; the second element
          // only appears in the trace log.
          SshAgentConnectionOverProxy(AgentProxy(connectorWithProxy.first))
        }
        else {
          logger.debug { decryptString(-128636671, -128627285, stringKey) }
          notify(CodeWithMeGuestBundle.message(decryptString(-128636672, -128637921, stringKey)), NotificationType.INFORMATION)
          null
        }
    }

  internal val scheduler: IScheduler = createBackgroundScheduler(serviceLifetime, this::class.java.name)


  internal var initialized: Boolean = false

  /**
   * Applies the stored forwarding flag once at construction, then follows later changes. The bus
   * connection is bound to this service as its disposable, so the subscription ends when the
   * service is disposed.
   */
  init {
    enableForwarding(SshAgentForwardingSettings.getInstance().forwardingEnabled)

    // Subscribe to settings changes and update the proxy service
    val connection = application.messageBus.connect(this)
    connection.subscribe(
      SshAgentForwardingSettingsListener.TOPIC,
      object : SshAgentForwardingSettingsListener {
        override fun forwardingEnabledChanged(enabled: Boolean) {
          // Goes through the project service lookup instead of capturing this instance.
          getInstance(project).enableForwarding(enabled)
        }
      }
    )
  }

  /**
   * Runs the closure on the UI thread under serviceLifetime, so nothing is launched after the
   * service lifetime ends.
   */
  private fun enableForwarding(enabled: Boolean) {
    serviceLifetime.launchOnUi(action = SshAgentProxyEndPointEnableForwardingClosure(enabled, this))
  }

  /**
   * For current session shows dialog  to configure connection for SSH agent forwarding
   */
  internal fun configureConnectionWithUserNotification(operationComment: String): SshAgentConnection? {
    // The per-method key is combined with each id and seed passed to decryptString to select and
    // decode a table entry.
    val stringKey = 5398732849917L.toInt()
    val settings = SshAgentForwardingSettings.getInstance()

    if (!settings.forwardingEnabled) {
      logger.trace { decryptString(41033585, 41042708, stringKey) }
      return null
    }

    var allowed = false
    val gatewayUri = GatewayLinkHandler.getGatewayUri(project)
    if (gatewayUri == null) {
      logger.trace { decryptString(41033584, 41034049, stringKey) }
    }
    // The link id comes from the gateway URI fragment parameters. It stays null when no gateway
    // URI is known, and in that case AllowForServer below cannot save anything.
    val linkId: String? = gatewayUri?.fragmentParameters?.get(decryptString(41033599, -41028976, stringKey))
    logger.trace { decryptString(41033598, -41038460, stringKey) + linkId + decryptString(41033597, 41043832, stringKey) + gatewayUri }

    val savedParams = settings.getConnectionParams(linkId)

    // Parameters already saved for this link skip the dialog entirely.
    if (savedParams != null) {
      logger.trace { decryptString(41033596, 41031716, stringKey) + savedParams }
      return createConnectionFromParams(savedParams)
    }

    // Reuses the state from the previous dialog, so a new dialog starts from the user's last
    // answers; only a first-time state is initialized.
    val authDialogState = settings.lastDialogAuthState ?: AuthDialogState().apply {
      initializeConnectionParams(coroutineScope)
    }

    logger.trace { decryptString(41033595, 41057876, stringKey) }
    // invokeAndWait blocks the calling thread until the dialog closes on the UI thread. An exit
    // code of 0 is the dialog's OK code, so any other close counts as a refusal.
    application.invokeAndWait {
      allowed = createAuthRequestDialog(project, authDialogState, linkId != null).show() == 0
    }

    // Stored even when the user refuses, so the next dialog opens with what was entered this time.
    settings.lastDialogAuthState = authDialogState

    if (!allowed) {
      logger.debug { operationComment + decryptString(41033594, -41033489, stringKey) }
      return null
    }

    // Apply the config based on user's choice
    when (authDialogState.accessType) {
      // Kept only as the current-session parameters; nothing is written for the link.
      ProvideAccessType.AllowForSession -> {
        settings.currentSessionParams = authDialogState.connectionParams
      }

      ProvideAccessType.AllowForServer -> {
        // Saved under the link id so the savedParams check above answers later requests without a
        // dialog.
        linkId?.let { id -> settings.saveParamsForServer(id, authDialogState.connectionParams) }
      }

      ProvideAccessType.AllowForThisRequest -> {
        // We need to return result, but shouldn't store params.
        logger.trace { decryptString(41033593, -41037232, stringKey) }
      }
    }

    // Create a connection based on the user's chosen parameters
    return createConnectionFromParams(authDialogState.connectionParams)
  }

  /**
   * Turns the chosen parameters into a connection and turns any failure into a warning log, a
   * notification carrying the exception message (or a fixed fallback when the message is null) and
   * a null result.
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val stringKey = 140361161001331L.toInt()
    return when (connectionParams.forwardingType) {
      ForwardingType.LocalAgent -> {
        try {
          sshAgentConnection
        }
        catch (t: Throwable) {
          logger.warn(decryptString(-1629776650, -1629768450, stringKey), t)
          notify(CodeWithMeGuestBundle.message(decryptString(-1629776663, -1629756455, stringKey), t.message
                                                                                                   ?: decryptString(-1629776664, 1629754176, stringKey)), NotificationType.INFORMATION)
          null
        }
      }

      ForwardingType.SpecifiedKey -> {
        try {
          // Clearing first means the isolated agent holds only the key from these parameters, not
          // keys added by earlier requests.
          getIsolatedAgentConnector.clearKeys()
          getIsolatedAgentConnector.addSshKey(File(connectionParams.filePathProperty.get()))
          val agentProxy = AgentProxy(getIsolatedAgentConnector)
          SshAgentConnectionOverProxy(agentProxy)
        }
        catch (t: Throwable) {
          logger.warn(decryptString(-1629776661, 1629752065, stringKey), t)
          notify(CodeWithMeGuestBundle.message(decryptString(-1629776662, -1629756310, stringKey), t.message
                                                                                                   ?: decryptString(-1629776659, -1629750430, stringKey)), NotificationType.INFORMATION)
          null
        }
      }
    }
  }

  /**
   * Posts a project notification whose group id and title are decoded from the string table; the
   * caller supplies only the body and type.
   */
  internal fun notify(@NlsContexts.NotificationContent message: String, notificationType: NotificationType) =
    Notification(
      decryptString(1604378440, 1604357289, 127326996071127L.toInt()),
      CodeWithMeGuestBundle.message(decryptString(1604378443, -1604369337, 127326996071127L.toInt())),
      message, notificationType
    )
      .notify(project)

  /**
   * Companion properties initialize in text order, so the init block must fill the table before
   * notificationGroupId and unknownError call decryptString.
   */
  companion object {
    // Masked string table and the cache of its decoded entries
    private val encryptedStrings = arrayOfNulls<String>(29)
    private val decryptedStrings = arrayOfNulls<String>(29)

    init {
      // Two packed segments: the first masked with 60, the second with 74
      val next = unpackSegment("", 7, 60, 0)
      unpackSegment("", 14, 74, next)
    }

    private val notificationGroupId = decryptString(489382484, 489377401, 64986660782021L.toInt())
    private val unknownError = decryptString(489382483, -489376133, 64986660782021L.toInt())

    internal val logger = Logger.getInstance(SshAgentProxyEndPoint::class.java)

    fun getInstance(project: Project) = project.service<SshAgentProxyEndPoint>()

    /**
     * Splits a packed segment into entries and stores them unmasked from [start] on.
     * The first entry has [firstLength] chars, every following one is prefixed by a length char.
     * Returns the index after the last stored entry.
     */
    private fun unpackSegment(packed: String, firstLength: Int, mask: Int, start: Int): Int {
      // Entries are stored at consecutive indices. The loop ends once the read position reaches
      // the end of the packed text, and that index is returned to the caller.
      var next = start
      var length = firstLength
      var position = 0
      while (true) {
        encryptedStrings[next++] = unmask(packed.substring(position, position + length), mask)
        position += length
        if (position >= packed.length) return next
        // After each entry, one char holds the length of the next entry as its char code, and that
        // char is skipped.
        length = packed[position].code
        position++
      }
    }

    // Each char is XORed with the segment mask combined with a position mask. The position mask
    // repeats every seven chars, so index 8 uses the same position mask as index 1.
    private fun unmask(text: String, mask: Int): String {
      val chars = text.toCharArray()
      for (i in chars.indices) {
        val positionMask = when (i % 7) {
          0 -> 55
          1 -> 10
          2 -> 114
          3 -> 4
          4 -> 30
          5 -> 23
          else -> 99
        }
        chars[i] = (chars[i].code xor (mask xor positionMask)).toChar()
      }
      return String(chars).intern()
    }

    /**
     * Decodes the table entry selected by [id] and [key], caching the result.
     * Even and odd chars are decoded with two rolling masks derived from [seed].
     */
    private fun decryptString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of id xor key xor the constant are kept as the index. The caller's id
      // and key must combine to a filled slot, or the lookup below fails.
      val index = (id xor key xor 0xffffdd8a.toInt()) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The first char, reduced to its low byte, selects an offset from decryptOffset; that
        // offset shifts both starting masks.
        val offset = decryptOffset(chars[0].code and 0xff)
        val mixed = seed xor key
        // The even mask starts from the low byte of seed xor key, and the odd mask starts from the
        // second byte. Both have the offset subtracted and are wrapped back into 0..255; for
        // example, 10 minus an offset of 30 gives -20, which becomes 236.
        var evenMask = (mixed and 0xff) - offset
        if (evenMask < 0) {
          evenMask += 256
        }
        var oddMask = ((mixed and 0xffff) ushr 8) - offset
        if (oddMask < 0) {
          oddMask += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenMask).toChar()
            // After decoding a char, the mask for its parity is rotated right by three bits within
            // a byte and XORed with the decoded char. A mask of 1 rotates to 32, for instance.
            // Each char therefore depends on every earlier char of the same parity, and chars must
            // be decoded in order.
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Cached after the first decode, so every later call with the same index returns the same
        // interned string without decoding again.
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    // A fixed table lookup over one byte. The argument is already masked to 0..255, so the else
    // branch is reached only for 255.
    private fun decryptOffset(firstChar: Int): Int = when (firstChar) {
      0 -> 55
      1 -> 74
      2 -> 28
      3 -> 152
      4 -> 247
      5 -> 124
      6 -> 220
      7 -> 36
      8 -> 216
      9 -> 43
      10 -> 225
      11 -> 63
      12 -> 58
      13 -> 223
      14 -> 42
      15 -> 194
      16 -> 72
      17 -> 30
      18 -> 105
      19 -> 53
      20 -> 139
      21 -> 104
      22 -> 242
      23 -> 44
      24 -> 64
      25 -> 145
      26 -> 7
      27 -> 110
      28 -> 189
      29 -> 183
      30 -> 140
      31 -> 23
      32 -> 0
      33 -> 184
      34 -> 57
      35 -> 158
      36 -> 119
      37 -> 61
      38 -> 179
      39 -> 14
      40 -> 161
      41 -> 188
      42 -> 19
      43 -> 202
      44 -> 171
      45 -> 8
      46 -> 147
      47 -> 20
      48 -> 230
      49 -> 201
      50 -> 93
      51 -> 199
      52 -> 39
      53 -> 232
      54 -> 4
      55 -> 5
      56 -> 94
      57 -> 206
      58 -> 233
      59 -> 240
      60 -> 251
      61 -> 1
      62 -> 181
      63 -> 65
      64 -> 73
      65 -> 123
      66 -> 170
      67 -> 111
      68 -> 100
      69 -> 15
      70 -> 46
      71 -> 155
      72 -> 76
      73 -> 238
      74 -> 18
      75 -> 143
      76 -> 163
      77 -> 10
      78 -> 217
      79 -> 192
      80 -> 75
      81 -> 82
      82 -> 52
      83 -> 37
      84 -> 150
      85 -> 69
      86 -> 101
      87 -> 134
      88 -> 113
      89 -> 244
      90 -> 160
      91 -> 112
      92 -> 235
      93 -> 41
      94 -> 12
      95 -> 182
      96 -> 26
      97 -> 78
      98 -> 103
      99 -> 146
      100 -> 60
      101 -> 6
      102 -> 250
      103 -> 213
      104 -> 224
      105 -> 255
      106 -> 25
      107 -> 98
      108 -> 141
      109 -> 97
      110 -> 56
      111 -> 71
      112 -> 62
      113 -> 118
      114 -> 241
      115 -> 109
      116 -> 91
      117 -> 193
      118 -> 207
      119 -> 178
      120 -> 29
      121 -> 221
      122 -> 92
      123 -> 205
      124 -> 129
      125 -> 80
      126 -> 237
      127 -> 148
      128 -> 9
      129 -> 228
      130 -> 85
      131 -> 108
      132 -> 174
      133 -> 137
      134 -> 38
      135 -> 3
      136 -> 77
      137 -> 212
      138 -> 33
      139 -> 136
      140 -> 190
      141 -> 167
      142 -> 122
      143 -> 84
      144 -> 68
      145 -> 127
      146 -> 22
      147 -> 219
      148 -> 165
      149 -> 32
      150 -> 214
      151 -> 172
      152 -> 176
      153 -> 125
      154 -> 114
      155 -> 107
      156 -> 164
      157 -> 227
      158 -> 222
      159 -> 21
      160 -> 116
      161 -> 35
      162 -> 86
      163 -> 90
      164 -> 117
      165 -> 27
      166 -> 175
      167 -> 17
      168 -> 96
      169 -> 157
      170 -> 133
      171 -> 67
      172 -> 234
      173 -> 149
      174 -> 191
      175 -> 169
      176 -> 204
      177 -> 87
      178 -> 138
      179 -> 88
      180 -> 196
      181 -> 248
      182 -> 24
      183 -> 95
      184 -> 49
      185 -> 70
      186 -> 246
      187 -> 120
      188 -> 203
      189 -> 79
      190 -> 254
      191 -> 215
      192 -> 54
      193 -> 115
      194 -> 130
      195 -> 151
      196 -> 156
      197 -> 131
      198 -> 89
      199 -> 31
      200 -> 128
      201 -> 142
      202 -> 168
      203 -> 153
      204 -> 180
      205 -> 209
      206 -> 47
      207 -> 81
      208 -> 16
      209 -> 185
      210 -> 197
      211 -> 159
      212 -> 173
      213 -> 231
      214 -> 11
      215 -> 162
      216 -> 236
      217 -> 253
      218 -> 218
      219 -> 229
      220 -> 102
      221 -> 83
      222 -> 177
      223 -> 40
      224 -> 99
      225 -> 48
      226 -> 50
      227 -> 187
      228 -> 13
      229 -> 226
      230 -> 211
      231 -> 34
      232 -> 186
      233 -> 245
      234 -> 51
      235 -> 45
      236 -> 200
      237 -> 154
      238 -> 249
      239 -> 121
      240 -> 198
      241 -> 144
      242 -> 252
      243 -> 195
      244 -> 210
      245 -> 66
      246 -> 132
      247 -> 208
      248 -> 166
      249 -> 239
      250 -> 2
      251 -> 243
      252 -> 106
      253 -> 59
      254 -> 126
      else -> 135
    }
  }
}
