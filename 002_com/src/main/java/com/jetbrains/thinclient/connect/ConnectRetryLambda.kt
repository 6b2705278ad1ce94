/*
 * Runs a thin-client connection loop. Each pass opens a fresh nested lifetime, builds a
 * ThinClientConnector and connects to the session host. It then hands the live client and
 * connection to ConnectMonitor inside a coroutineScope and waits for that to finish before
 * connecting again. Connection errors and HTTP error responses end the loop at once, and so does
 * an IOException caused by FileNotFoundException. Any other failure is logged, counted against the
 * attempt budget unless the settings retry forever, and retried after the current delay policy's
 * pause. Log text comes from a private companion that unpacks masked strings into seven slots at
 * class load and decodes each slot on first use.
 */
package com.jetbrains.thinclient.connect

import com.intellij.remoteDev.downloader.exceptions.ErrorHttpResponseException
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.thinclient.comms.ConnectionProgressWindow
import com.jetbrains.thinclient.comms.SecureWirePinHandler
import com.jetbrains.thinclient.connect.errors.ConnectionAbortedException
import com.jetbrains.thinclient.connect.errors.ConnectionException
import com.jetbrains.thinclient.connect.errors.ConnectionFailedException
import com.jetbrains.thinclient.connect.errors.ConnectionLostException
import com.jetbrains.thinclient.connect.errors.ConnectionTimeoutException
import com.jetbrains.thinclient.connect.state.ConnectionManager
import com.jetbrains.thinclient.connect.state.DelayPolicies

import java.io.FileNotFoundException
import java.io.IOException

import kotlin.time.TimeSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * Holds the target host, plus the progress window and pin handler that are passed to each new
 * ThinClientConnector, and connectBlock, which is forwarded to ConnectMonitor for every connection
 * that succeeds.
 */
internal class ConnectRetryLambda(
    private val sessionHost: ConnectionInfo,
    private val progressWindow: ConnectionProgressWindow,
    private val pinHandler: SecureWirePinHandler,
    private val connectBlock: suspend (Connection) -> Unit
) {

    /**
     * Ends only by throwing, because the loop has no break or return. It exits through a terminal
     * connection exception, a timeout once attempts run out, or cancellation of scope. The
     * lifetime passed in is the parent of every per-attempt nested lifetime.
     */
    suspend operator fun invoke(scope: CoroutineScope, lifetime: Lifetime) {
        val stringKey = 49238342518620L
        val session = sessionHost.connectionSettings()
        // Counts down on each failed attempt and is not reset after a successful session, so
        // failures during later reconnects draw on what is left. Example: maxAttempts 3 allows
        // three failures, and the third brings the count to 0 and throws.
        var remainingAttempts = session.maxAttempts()
        // Taken once before the loop, so the elapsed time logged on a connection includes all
        // earlier failed attempts and, on reconnects, the earlier sessions too.
        val start = TimeSource.Monotonic.markNow()
        while (true) {
            // Checked before each attempt so a cancelled scope stops the loop instead of starting
            // another connector.
            scope.ensureActive()
            ConnectionManager.model.updateState(ConnectionStateKind.Connecting)
            // Each attempt gets its own child lifetime. A failed attempt terminates it before the
            // delay, which tears down whatever the connector bound to it while the parent stays
            // alive.
            val lf = lifetime.createNested()
            val (client, connection) = try {
                // Built inside the try so a failure in the constructor is handled and retried the
                // same way as a failure in connect.
                val client = ThinClientConnector(lf, progressWindow, pinHandler)
                client to client.connect(sessionHost)
            } catch (ex: ConnectionException) {
                // Already-typed connection errors pass through unchanged and are never retried.
                throw ex
            } catch (ex: ErrorHttpResponseException) {
                // HTTP error responses are final as well, and only their presentable message is
                // kept in the new exception.
                throw ConnectionFailedException(ex.presentableMessage)
            } catch (ex: Throwable) {
                // catch Throwable also catches CancellationException, so this check rethrows
                // cancellation instead of treating it as a retryable failure.
                scope.ensureActive()
                // Only an IOException whose direct cause is a FileNotFoundException aborts. A bare
                // FileNotFoundException, which is itself an IOException, has no such cause unless
                // one was set, and so takes the retry path.
                if (ex is IOException && ex.cause is FileNotFoundException) {
                    throw ConnectionAbortedException()
                }
                // With retryForever the count is never touched, so the loop ends only through
                // exceptions or cancellation.
                if (!session.retryForever()) {
                    remainingAttempts--
                    ThinClientConnector.logger.info(decode(-837406230 - 13910, 837406230 + 32227, stringKey.toInt()) + remainingAttempts)
                    // Using <= also ends the loop on the first failure when maxAttempts is 0 or
                    // negative, since the count drops to -1 or lower and throws.
                    if (remainingAttempts <= 0) {
                        throw ConnectionTimeoutException(sessionHost.target(), session.maxAttempts())
                    }
                }
                // A lost connection logs only its message, while other failures log the throwable
                // with its stack trace.
                if (ex is ConnectionLostException) {
                    ThinClientConnector.logger.warn(
                        decode(-837406230 - 13909, 837406230 + (-29975).toChar().code, stringKey.toInt())
                                + ex.message
                                + decode(-837406230 - 13908, 837406230 + 29857, stringKey.toInt())
                    )
                } else {
                    ThinClientConnector.logger.warn(decode(-837406230 - 13907, 837406230 + 16652, stringKey.toInt()), ex)
                }
                lf.terminate()
                // The pause is read from DelayPolicies.current on every retry, so it follows
                // whichever policy is current at that moment.
                delay(DelayPolicies.current.retryDelay().get())
                continue
            }
            val elapsed = start.elapsedNow()
            ThinClientConnector.logger.info(
                decode(-837406230 - 13914, 837406230 + 28171, stringKey.toInt())
                        + elapsed.inWholeMilliseconds
                        + decode(-837406230 - 13913, 837406230 + (-24136).toChar().code, stringKey.toInt())
            )
            com.jetbrains.rd.platform.codeWithMe.U.S.U.f().U(false)
            // coroutineScope suspends until the block and any coroutines it launches in that scope
            // complete, so the next connection starts only after the session ends. An exception
            // escaping from it leaves the loop.
            coroutineScope {
                ConnectMonitor(client, connection, elapsed, connectBlock)
            }
            // once the session is over, the loop connects again
        }
    }

    private companion object {
        /**
         * Masked chunks written once by init and indexed by slot.
         */
        private val encodedStrings: Array<String?>
        /**
         * Cache parallel to encodedStrings and the same size. A null entry marks a slot that has
         * not been decoded yet.
         */
        private val decodedStrings: Array<String?>

        init {
            // Both unpack calls share these seven slots. The first call fills from slot 0 and
            // returns the next free index, where the second call continues.
            val strings = arrayOfNulls<String>(7)
            val count = unpack("5\u00e2\u00f2\u00f4\u00dc\u00e2\u008a\u007b<\u0006\u00ef(e\u0011\u00d1\u00c44>\u00abuW\u00e3\u0080P\u00dc\u0002\u0027\u00f5y\u00f2\u00f4z\u00a5\u007eq\u00241\u00a88\u000fJ\u0014(\u00d5\u00f7\u00b4\u00e0\u00e5\u0023\u0003\u0011m\u00d4[\u00ff\u000e\u00c6\u0084\u0005\u00239OK[\u0003\u0026a\u00ad\u0012mq!\u00ec\u00e6\u0088\u00e2j\u00c7\u0098\u00e5\u0093\u00c6\u0060 \u0006Uj\u0027\u001eq5K\u00c3P=\u00d7\u0014c\u00a9\u000d\u009c\u0060\u00b7\u00bd\u00fc\u008ab4\u00f1\u00fe9M+\u00f8T\u00cfg\u005c\u000a:\u00c1=*_O\u00baC\u000d:\u0009\u00b1DS\u00b1/\u00e7]\u00a6\u00a3=\u00e9", 115, '2'.code, strings, 0)
            // Its data length equals firstLength, so it yields exactly one chunk.
            unpack("0\u00fa\u008b", 50, 3, strings, count)
            encodedStrings = strings
            decodedStrings = arrayOfNulls(7)
        }

        // Cuts the packed data into chunks, each one after the first preceded by its length, and unmasks every chunk
        private fun unpack(data: String, key: Int, firstLength: Int, target: Array<String?>, start: Int): Int {
            var count = start
            var position = 0
            var length = firstLength
            while (true) {
                // Every length prefix must stay within data, or substring throws.
                val chars = data.substring(position, position + length).toCharArray()
                var index = 0
                // The do-while touches chars[0] before checking the size, so a zero-length chunk
                // would throw. Every chunk must hold at least one char.
                do {
                    // The mask repeats every seven positions, so index 8 uses the same mask as
                    // index 1. The chunk key is XORed into every mask.
                    val mask = when (index % 7) {
                        0 -> 71
                        1 -> 94
                        2 -> 70
                        3 -> 95
                        4 -> 118
                        5 -> 15
                        else -> 43
                    }
                    chars[index] = (chars[index].code xor (key xor mask)).toChar()
                    index++
                } while (index < chars.size)
                target[count++] = String(chars).intern()
                position += length
                // Using >= also stops when no char is left for a length prefix, so the data must
                // end exactly after a chunk.
                if (position >= data.length) {
                    return count
                }
                // A chunk's length is the code of the single char before it, not a digit.
                length = data[position].code
                position++
            }
        }

        // Decodes one packed string on first use and caches it
        private fun decode(id: Int, seed: Int, key: Int): String {
            // The mask with 0xffff keeps the slot non-negative. It must still fall in 0..6, or the
            // array access throws.
            val slot = (id xor key xor 0xffffbcc8.toInt()) and 0xffff
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // The offset comes from the first masked char's low byte passed through
                // substitution, and it lowers both starting keys.
                val offset = substitution(chars[0].code and 0xff)
                val mixed = seed xor key
                // Example: a low byte of 10 and an offset of 30 give -20, which wraps to 236. One
                // wrap is enough because both values lie in 0..255.
                var evenKey = (mixed and 0xff) - offset
                if (evenKey < 0) {
                    evenKey += 256
                }
                // The odd-position key starts from bits 8 to 15 of mixed.
                var oddKey = ((mixed and 0xffff) ushr 8) - offset
                if (oddKey < 0) {
                    oddKey += 256
                }
                // After each char, its key is rotated right by three bits within a byte and XORed
                // with the char just decoded. Each position therefore depends on all earlier
                // positions of the same parity, so decoding must run front to back.
                for (index in chars.indices) {
                    if (index % 2 == 0) {
                        chars[index] = (chars[index].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
                    } else {
                        chars[index] = (chars[index].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
                    }
                }
                // Later calls for the same slot skip decoding and return this cached string.
                decodedStrings[slot] = String(chars).intern()
            }
            return decodedStrings[slot]!!
        }

        /**
         * Inputs 0..254 go through the table. Anything else falls to the default, and since the
         * caller masks with 0xff that is only 255. Every result lies in 0..255.
         */
        private fun substitution(value: Int): Int = when (value) {
            0 -> 24
            1 -> 94
            2 -> 84
            3 -> 58
            4 -> 223
            5 -> 190
            6 -> 134
            7 -> 72
            8 -> 8
            9 -> 219
            10 -> 161
            11 -> 98
            12 -> 209
            13 -> 17
            14 -> 48
            15 -> 59
            16 -> 169
            17 -> 36
            18 -> 155
            19 -> 245
            20 -> 119
            21 -> 237
            22 -> 115
            23 -> 85
            24 -> 217
            25 -> 225
            26 -> 204
            27 -> 244
            28 -> 67
            29 -> 184
            30 -> 116
            31 -> 143
            32 -> 138
            33 -> 172
            34 -> 113
            35 -> 91
            36 -> 1
            37 -> 87
            38 -> 81
            39 -> 99
            40 -> 153
            41 -> 170
            42 -> 21
            43 -> 221
            44 -> 66
            45 -> 80
            46 -> 179
            47 -> 40
            48 -> 173
            49 -> 33
            50 -> 73
            51 -> 183
            52 -> 83
            53 -> 79
            54 -> 192
            55 -> 229
            56 -> 210
            57 -> 222
            58 -> 132
            59 -> 198
            60 -> 171
            61 -> 65
            62 -> 62
            63 -> 78
            64 -> 181
            65 -> 93
            66 -> 71
            67 -> 61
            68 -> 34
            69 -> 45
            70 -> 246
            71 -> 68
            72 -> 194
            73 -> 18
            74 -> 162
            75 -> 27
            76 -> 165
            77 -> 154
            78 -> 182
            79 -> 129
            80 -> 205
            81 -> 234
            82 -> 238
            83 -> 139
            84 -> 56
            85 -> 196
            86 -> 114
            87 -> 19
            88 -> 142
            89 -> 137
            90 -> 125
            91 -> 255
            92 -> 54
            93 -> 47
            94 -> 102
            95 -> 144
            96 -> 253
            97 -> 203
            98 -> 89
            99 -> 77
            100 -> 147
            101 -> 247
            102 -> 90
            103 -> 55
            104 -> 176
            105 -> 158
            106 -> 44
            107 -> 186
            108 -> 31
            109 -> 117
            110 -> 63
            111 -> 188
            112 -> 106
            113 -> 126
            114 -> 140
            115 -> 167
            116 -> 193
            117 -> 232
            118 -> 0
            119 -> 46
            120 -> 213
            121 -> 149
            122 -> 60
            123 -> 191
            124 -> 136
            125 -> 121
            126 -> 216
            127 -> 86
            128 -> 109
            129 -> 211
            130 -> 26
            131 -> 43
            132 -> 49
            133 -> 23
            134 -> 118
            135 -> 100
            136 -> 235
            137 -> 38
            138 -> 120
            139 -> 200
            140 -> 20
            141 -> 32
            142 -> 163
            143 -> 130
            144 -> 207
            145 -> 214
            146 -> 160
            147 -> 174
            148 -> 159
            149 -> 185
            150 -> 6
            151 -> 111
            152 -> 201
            153 -> 199
            154 -> 197
            155 -> 215
            156 -> 5
            157 -> 241
            158 -> 220
            159 -> 75
            160 -> 148
            161 -> 92
            162 -> 150
            163 -> 240
            164 -> 122
            165 -> 97
            166 -> 88
            167 -> 4
            168 -> 180
            169 -> 152
            170 -> 212
            171 -> 230
            172 -> 108
            173 -> 96
            174 -> 175
            175 -> 14
            176 -> 57
            177 -> 251
            178 -> 135
            179 -> 2
            180 -> 39
            181 -> 151
            182 -> 112
            183 -> 82
            184 -> 25
            185 -> 168
            186 -> 42
            187 -> 195
            188 -> 101
            189 -> 69
            190 -> 177
            191 -> 249
            192 -> 228
            193 -> 243
            194 -> 141
            195 -> 248
            196 -> 35
            197 -> 166
            198 -> 105
            199 -> 202
            200 -> 3
            201 -> 53
            202 -> 189
            203 -> 206
            204 -> 37
            205 -> 233
            206 -> 178
            207 -> 70
            208 -> 157
            209 -> 41
            210 -> 30
            211 -> 146
            212 -> 231
            213 -> 133
            214 -> 50
            215 -> 164
            216 -> 95
            217 -> 156
            218 -> 15
            219 -> 10
            220 -> 131
            221 -> 76
            222 -> 227
            223 -> 7
            224 -> 64
            225 -> 124
            226 -> 224
            227 -> 242
            228 -> 29
            229 -> 11
            230 -> 74
            231 -> 187
            232 -> 145
            233 -> 208
            234 -> 103
            235 -> 13
            236 -> 239
            237 -> 12
            238 -> 236
            239 -> 22
            240 -> 28
            241 -> 254
            242 -> 107
            243 -> 51
            244 -> 123
            245 -> 250
            246 -> 218
            247 -> 128
            248 -> 226
            249 -> 16
            250 -> 52
            251 -> 104
            252 -> 127
            253 -> 252
            254 -> 110
            else -> 9
        }
    }

}
