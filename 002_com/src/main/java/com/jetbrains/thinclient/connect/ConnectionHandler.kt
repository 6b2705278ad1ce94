/*
 * Connects a thin client to its session and keeps reconnecting it as its connection settings
 * change. For each value from a StateFlow of ConnectionState, collectConnectionInfo takes a new
 * transport lifetime from SequentialLifetimes and launches connect. connect resolves the
 * endpoints, opens a wire, runs the handshake and, once accepted, attaches the wire to the
 * session. runMonitors measures how long the direct ping takes to become positive after each later
 * settings change, and logReconnectionSucceeded reports that time. Log and error texts come from a
 * string table in the companion, which decrypt decodes on first use and then caches.
 */
package com.jetbrains.thinclient.connect

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.platform.codeWithMe.session.StoppedStatus
import com.jetbrains.rd.platform.codeWithMe.session.handshake.Handshake
import com.jetbrains.rd.platform.codeWithMe.session.handshake.HandshakeAccepted
import com.jetbrains.rd.platform.codeWithMe.session.handshake.HandshakeRejected
import com.jetbrains.rd.platform.codeWithMe.session.transport.wire.WireConnector
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.diagnostics.ProtocolPingTracker
import com.jetbrains.thinclient.connect.errors.ConnectionFailedException
import kotlin.time.Duration
import kotlin.time.measureTime
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * The private constructor means instances are created only from code inside this class; every
 * session-derived field below is read once from the given connection at construction.
 */
class ConnectionHandler private constructor(val connection: Connection) {
    // A SequentialLifetimes instance to manage one active, transport-level lifetime at a time.
    private val lifetimes = SequentialLifetimes(connection.lifetime)

    // The client session of the connection.
    private val clientSession = connection.session

    // Display name of the session, used as the log prefix.
    private val sessionName = connection.session.displayName

    // Client id of the session.
    private val clientId = connection.session.clientId

    // Product name reported to the usage statistics.
    private val productName = connection.clientInfo.productName

    // Logs a message prefixed with the session name; always writes to the class logger.
    private fun Logger.logWithSession(message: String, error: Throwable? = null) {
        // key.toInt() keeps only the low 32 bits of this Long, and the same value is passed to
        // both decrypt calls.
        val key = 123711304239952L
        // The prefix, the session name, a separator and the message are joined into one line, and
        // error is passed as the logged throwable.
        log.info(
            decrypt(-933742680 - 4856, 933742680 - 4923, key.toInt()) + sessionName +
                    decrypt(-933742680 - 4855, 933742680 - 17451, key.toInt()) + message, error
        )
    }

    // Resolves the endpoints, connects the wire, performs the handshake and attaches the wire to the session.
    private suspend fun connect(
        transportLifetime: Lifetime,
        connectionSettings: ConnectionState
    ) {
        val key = 138065001550552L
        // The connector, the endpoint resolution and the wire all use transportLifetime, so ending
        // that lifetime with lifetimes.next() ends one attempt as a whole.
        val connector = WireConnector(transportLifetime)
        val resolved = EndpointResolver.resolve(transportLifetime, connectionSettings, null)
        connector.setEndpoints(resolved.endpoints)
        log.logWithSession(decrypt(-1017103200 - 32614, 1017103200 + 32552, key.toInt()))
        // Suspends until the connector produces a wire for one of the endpoints set above.
        val wire = connector.connect(transportLifetime)
        log.info(
            decrypt(-1017103200 - 32613, -1017103200 - 23010, key.toInt()) + sessionName +
                    decrypt(-1017103200 - 32612, 1017103200 + 37431, key.toInt()) + wire.name
        )
        // The when below covers three results: rejected, accepted, or null.
        val result = Handshake.perform(clientId, ClientEnvironment.current.capabilities, wire)
        when (result) {
            is HandshakeRejected -> throw ConnectionFailedException(
                clientSession.name + decrypt(-1017103200 - 32611, 1017103200 + 42507, key.toInt())
            )
            is HandshakeAccepted -> {
                log.info(
                    clientSession.displayName +
                            decrypt(-1017103200 - 32610, -1017103200 - 24186, key.toInt()) + clientId.value
                )
                log.logWithSession(decrypt(-1017103200 - 32624, 1017103200 + 37501, key.toInt()) + wire.name)
                clientSession.attach(wire)
                log.logWithSession(decrypt(-1017103200 - 32623, -1017103200 - 36919, key.toInt()))
                // Suspends until the session status yields a value other than StoppedStatus, so
                // onConnected runs only after the attached session has left the stopped state.
                clientSession.status.nextValue { it != StoppedStatus }
            }
            null -> {
                // The wire was never attached in this case, so its channel is closed here before
                // the attempt fails.
                wire.channel.close()
                throw ConnectionFailedException(
                    clientSession.name + decrypt(-1017103200 - 32609, -1017103200 - 47943, key.toInt())
                )
            }
        }
        // Only the accepted branch reaches this line, because both other branches throw.
        clientSession.onConnected()
    }

    // Starts a connection attempt on a fresh transport lifetime for every connection info update.
    private suspend fun collectConnectionInfo(connectionInfoFlow: StateFlow<ConnectionState>): Nothing = supervisorScope {
        // Collecting a StateFlow never completes, hence the Nothing return type. Each attempt runs
        // in its own child coroutine so collection can go on, and supervisorScope keeps a failed
        // attempt from cancelling the collector or its siblings.
        connectionInfoFlow.collect { connectionSettings ->
            val transportLifetime = lifetimes.next()
            launch {
                connect(transportLifetime, connectionSettings)
            }
        }
    }

    // Reports the time until the ping recovers after each connection info change.
    private suspend fun runMonitors(
        connectionInfoFlow: StateFlow<ConnectionState>,
        pingTracker: ProtocolPingTracker
    ) {
        coroutineScope {
            // A StateFlow first emits its current value, so drop(1) skips the initial connection
            // and only later changes count as reconnections. collectLatest cancels a running
            // measurement when another change arrives, so the reported time is measured from the
            // latest change.
            connectionInfoFlow.drop(1).collectLatest {
                val reconnectionDuration = measureTime {
                    // Completes at the first direct ping value greater than zero.
                    pingTracker.pingDirect.first { it.toInt() > 0 }
                }
                logReconnectionSucceeded(reconnectionDuration)
            }
        }
    }

    // Reports a successful reconnection to the usage statistics.
    private fun logReconnectionSucceeded(reconnectionDuration: Duration) {
        // The ping values are read at report time, after the wait above has finished.
        val tracker = connection.pingTracker
        CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnectionSucceeded(
            connection.clientInfo.connectorId,
            true,
            productName,
            tracker.pingDirect.value.toInt(),
            tracker.pingUiThread.value.toInt(),
            reconnectionDuration.inWholeMilliseconds
        )
    }

    /**
     * Properties here are initialized in declaration order, so unpackMasks must stay above
     * encryptedStrings, which reads it during initialization.
     */
    companion object {
        // Per-character masks used when unpacking the string table.
        private val unpackMasks = intArrayOf(94, 54, 45, 9, 43, 72, 50)

        // Unpacks the packed string blobs into the string table.
        private val encryptedStrings: Array<String?> = arrayOfNulls<String>(14).also { strings ->
            var count = 0
            // Each triple holds a blob, the length of its first entry, and the key for that blob.
            // After the first entry, each entry's length is the character code stored just before
            // it.
            for ((blob, firstLength, blobKey) in listOf(Triple("", 39, 78), Triple("", 5, 36))) {
                var length = firstLength
                var position = -1
                while (true) {
                    // Steps over the length character; starting at -1 makes the first entry begin
                    // at index 0.
                    position++
                    val chars = blob.substring(position, position + length).toCharArray()
                    for (index in chars.indices) {
                        // The mask cycles every 7 characters; for example, index 8 uses
                        // unpackMasks[1] combined with blobKey.
                        chars[index] = (chars[index].code xor (blobKey xor unpackMasks[index % 7])).toChar()
                    }
                    // count runs across both blobs, so the second blob's entries follow the
                    // first's, and all entries together must fit the 14 slots.
                    strings[count++] = String(chars).intern()
                    position += length
                    if (position >= blob.length) break
                    length = blob[position].code
                }
            }
        }

        /**
         * Cache of decoded text, one slot per entry in encryptedStrings.
         */
        private val decryptedStrings = arrayOfNulls<String>(14)

        // Start value of the key stream, selected by the first character of a table entry.
        private val decryptShifts = intArrayOf(
            157, 44, 113, 93, 222, 165, 67, 82, 24, 220,
            251, 224, 130, 194, 114, 103, 7, 205, 243, 236,
            169, 155, 3, 189, 127, 175, 27, 172, 23, 85,
            174, 2, 161, 253, 64, 186, 162, 126, 95, 147,
            50, 30, 149, 125, 226, 79, 110, 39, 252, 209,
            233, 118, 43, 49, 32, 97, 204, 106, 121, 139,
            52, 70, 246, 19, 74, 87, 190, 37, 13, 240,
            60, 0, 40, 214, 151, 98, 71, 46, 36, 104,
            48, 80, 137, 34, 69, 207, 115, 123, 140, 9,
            55, 73, 159, 195, 160, 68, 86, 135, 213, 4,
            65, 53, 108, 76, 20, 112, 78, 63, 17, 201,
            26, 239, 101, 136, 8, 122, 216, 229, 16, 200,
            215, 35, 192, 41, 88, 235, 31, 117, 72, 89,
            198, 173, 94, 1, 152, 144, 107, 25, 210, 100,
            12, 156, 47, 58, 228, 218, 219, 183, 29, 193,
            234, 212, 231, 196, 51, 217, 148, 54, 109, 56,
            6, 77, 5, 225, 131, 153, 211, 81, 28, 146,
            237, 184, 75, 90, 134, 170, 119, 84, 180, 230,
            232, 57, 206, 133, 199, 223, 111, 250, 178, 154,
            248, 177, 188, 116, 66, 96, 15, 150, 62, 83,
            124, 255, 143, 247, 227, 18, 91, 238, 22, 221,
            128, 45, 141, 254, 61, 92, 171, 42, 245, 203,
            59, 176, 102, 163, 10, 191, 242, 132, 120, 182,
            99, 129, 105, 142, 11, 168, 202, 187, 14, 244,
            21, 33, 38, 145, 241, 249, 167, 197, 158, 185,
            208, 164, 138, 166, 181, 179
        )

        /**
         * The instance methods above log through this companion logger.
         */
        private val log = logger<Companion>()

        // Decodes and caches an entry of the string table.
        private fun decrypt(index: Int, seed: Int, key: Int): String {
            // Only the low 16 bits are kept; a result outside 0..13 throws
            // ArrayIndexOutOfBoundsException at the array access below.
            val slot = (index xor key xor 0x2fe0) and 0xffff
            // Repeat calls for the same slot return the cached string without decoding it again.
            decryptedStrings[slot]?.let { return it }
            val chars = encryptedStrings[slot]!!.toCharArray()
            // The table has 256 entries, and the 0xff mask keeps the lookup in range for any
            // character.
            val shift = decryptShifts[chars[0].code and 0xff]
            val mixed = seed xor key
            // The low byte of seed xor key, minus shift, wrapped into 0..255: for example, a low
            // byte of 10 with a shift of 30 gives -20, which becomes 236.
            var evenKey = (mixed and 0xff) - shift
            if (evenKey < 0) {
                evenKey += 256
            }
            // Same as above, but using bits 8..15 of the mixed value.
            var oddKey = ((mixed and 0xffff) ushr 8) - shift
            if (oddKey < 0) {
                oddKey += 256
            }
            // Even and odd positions use separate key streams. After each character, that stream's
            // key is rotated right by 3 within 8 bits and xored with the decoded character; for
            // example, 236 rotates to 157 before the xor.
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            // The interned result is stored, so later calls for this slot return the same
            // instance.
            val decoded = String(chars).intern()
            decryptedStrings[slot] = decoded
            return decoded
        }
    }
}
