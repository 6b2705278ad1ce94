/*
 * Connects a thin client to a server URI and keeps reconnecting until the session ends, is
 * cancelled or fails for good. awaitConnection starts login in a service-wide scope and waits on a
 * deferred that the listener completes; login records the user name, then collectConnectionInfo
 * runs one connection attempt after another through ConnectionManager. Each successful connect
 * writes a session fingerprint, reports lifecycle statistics and then notifies the handler. Log
 * and fallback texts come from a companion string table that is unpacked once at class load and
 * decoded lazily on first use.
 */
package com.jetbrains.thinclient.connection

import com.intellij.ide.users.LocalUserSettings
import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.fingerprint.ClientFingerprint
import com.jetbrains.rd.fingerprint.FingerprintJsonManager
import com.jetbrains.rd.platform.codeWithMe.connection.errors.SessionInterruptedException
import com.jetbrains.rd.platform.codeWithMe.connection.errors.handleSessionEnd
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.thinclient.session.ClientIdentity
import com.jetbrains.thinclient.session.ClientState
import com.jetbrains.thinclient.session.ConnectionHandler
import com.jetbrains.thinclient.session.ConnectionInfo
import com.jetbrains.thinclient.session.ConnectionManager
import com.jetbrains.thinclient.exception.ExitReason
import com.jetbrains.thinclient.exception.TerminationHandler
import com.jetbrains.thinclient.session.result.ConnectionResult
import com.jetbrains.thinclient.session.outcome.ProtocolLogger
import com.jetbrains.thinclient.welcomeScreen.ThinClientWelcomeManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class ThinClientConnection(
  private val userName: String,
  private val serverUri: URI,
  )
  : ConnectionListener {

  // starts the session in the service scope and suspends until the listener reports a result
  override suspend fun awaitConnection(): ConnectionResult {
    // Completed either by the listener on success or exceptionally by the launched job below,
    // whichever happens first.
    val connectionResult = CompletableDeferred<ConnectionResult>()
    val deferedTermListener = DeferredConnectionListener(connectionResult)
    service<DeferredConnectionService>().scope().launch {
      try {
        login(
          ConnectionStateManager.parseAndUpdateState(serverUri),
          userName,
          deferedTermListener
        )
      }
      catch (t: Throwable) {
        // login returns Nothing, so it can only leave by throwing; failing the deferred here keeps
        // the awaiting caller from hanging, and the rethrow still lets the scope see the failure.
        connectionResult.completeExceptionally(t)
        throw t
      }
    }
    return connectionResult.await()
  }

  suspend fun login(connectionInfoFlow: StateFlow<ConnectionInfo>,
                    userName: String,
                    handler: ConnectionHandler): Nothing {
    // Set before the first attempt so every connection made inside the scope already sees the
    // chosen user name.
    LocalUserSettings.userName = userName

    // coroutineScope makes work started during collection children of this call, so cancelling
    // login also cancels them.
    coroutineScope {
      collectConnectionInfo(connectionInfoFlow, handler)
    }
  }

  internal suspend fun collectConnectionInfo(
    connectionInfoFlow: StateFlow<ConnectionInfo>,
    handler: ConnectionHandler,
  ): Nothing {
    var isReconnect = false
    while (true) {
      // Checked before each attempt so a cancelled coroutine stops looping even when an attempt
      // returns normally.
      coroutineContext.ensureActive()
      try {
        reconnect(connectionInfoFlow, isReconnect, handler)
      }
      catch (e: handleSessionEnd) {
        // handleSessionEnd is the only case that both runs the error handling and leaves the loop.
        LOG.info(decrypt(-16167019, -16170568, 16180419) + e.message + decrypt(-16167020, -16164188, 16180419))
        onConnectionError(e)
        throw e
      }
      catch (e: SessionInterruptedException) {
        // An interrupted session is only logged; the loop then tries again as a reconnect.
        LOG.info(decrypt(-16167013, -16177596, 16180419) + e.message + decrypt(-16167014, -16168845, 16180419))
      }
      catch (e: CancellationException) {
        // This clause must come before the Throwable clause, or cancellation would be logged as an
        // error and the loop would keep running.
        LOG.info(decrypt(-16167015, 16165481, 16180419))
        throw e
      }
      catch (t: Throwable) {
        // Any other failure is logged as an error and retried, so such errors never end the loop
        // by themselves.
        LOG.error(decrypt(-16167016, -16161939, 16180419), t)
      }
      // every further attempt, also after a finished connection, counts as a reconnect
      isReconnect = true
    }
  }

  private suspend fun reconnect(
    connectionInfoFlow: StateFlow<ConnectionInfo>,
    isReconnect: Boolean,
    handler: ConnectionHandler,
  ) {
    // The callback runs once per established connection: fingerprint first, then statistics, and
    // only then is the handler told.
    ConnectionManager.connect(connectionInfoFlow, isReconnect) { protocolConnectionData, _ ->
      writeFingerprint(serverUri)
      logConnection(isReconnect, protocolConnectionData)
      handler.onConnected(protocolConnectionData)
    }
  }

  private fun writeFingerprint(serverAddress: URI) {
    // If the client identity cannot be read, a fixed table entry is used instead, so a fingerprint
    // is still written.
    val branch = runCatching { ClientIdentity.current() }.getOrElse { decrypt(629037201, 629044558, -629017652) }
    val fingerprint = ClientFingerprint.from(serverAddress, branch)
    FingerprintJsonManager().writeSessionFingerprint(fingerprint)
  }

  private fun logConnection(isReconnect: Boolean, protocolConnectionData: ClientState) {
    // The ping values below are read once, at the moment of connecting, not tracked afterwards.
    val clientConnectionRole = protocolConnectionData.sessionInfo().getId()
    val pingTracker = protocolConnectionData.pingTracker()

    // A reconnect reports only role and pings; host name and address go out only on the first
    // connection.
    if (isReconnect) {
      CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onReconnection(
        clientConnectionRole,
        pingTracker.pingDirect.value,
        pingTracker.pingUiThread.value
      )
      return
    }

    CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger.onGuestConnected(
      clientConnectionRole,
      protocolConnectionData.sessionInfo().getHostName(),
      protocolConnectionData.sessionInfo().getAddress(),
      pingTracker.pingDirect.value,
      pingTracker.pingUiThread.value
    )
  }

  private fun onConnectionError(e: handleSessionEnd) {
    // ExitReason is checked first, so an exception that is also a TerminationHandler only gets its
    // exit details logged.
    if (e is ExitReason) {
      ProtocolLogger.logExit(e.details)
    } else if (e is TerminationHandler) {
      e.handler.runAfterTermination()
    }
    // Runs in every branch, after the exit logging or after-termination action.
    ThinClientWelcomeManager.showWelcomeScreenOrExit()
  }

  companion object {
    // per-position masks used when unpacking the string table
    private val MASKS = intArrayOf(75, 126, 46, 110, 90, 88, 109)

    // start values for decrypt(), selected by the first character of an entry
    private val KEYS = intArrayOf(
      126, 135, 172, 123, 200, 166, 5, 64, 117, 203,
      62, 174, 151, 67, 189, 100, 176, 112, 246, 76,
      198, 213, 239, 81, 212, 210, 161, 90, 96, 247,
      156, 21, 132, 181, 190, 147, 205, 229, 173, 35,
      243, 195, 39, 56, 65, 23, 92, 157, 18, 63,
      1, 194, 121, 59, 204, 16, 251, 244, 10, 66,
      78, 52, 46, 137, 196, 155, 111, 141, 101, 41,
      178, 217, 144, 142, 87, 179, 183, 225, 80, 54,
      20, 150, 49, 232, 124, 127, 31, 187, 197, 240,
      116, 79, 177, 9, 163, 168, 34, 69, 108, 6,
      37, 109, 89, 2, 97, 68, 91, 22, 28, 131,
      45, 106, 188, 19, 119, 182, 73, 171, 12, 149,
      4, 154, 254, 122, 152, 103, 58, 192, 25, 216,
      17, 95, 236, 206, 7, 169, 238, 237, 191, 26,
      226, 75, 102, 209, 160, 120, 104, 233, 83, 30,
      125, 94, 253, 255, 230, 107, 175, 51, 167, 164,
      199, 48, 70, 148, 129, 44, 138, 162, 165, 14,
      71, 222, 241, 24, 118, 15, 235, 82, 86, 223,
      139, 0, 93, 227, 193, 228, 249, 136, 143, 115,
      133, 250, 47, 40, 50, 186, 32, 252, 55, 218,
      207, 170, 128, 33, 180, 145, 208, 248, 110, 57,
      11, 53, 88, 234, 113, 140, 159, 84, 231, 8,
      130, 99, 98, 42, 245, 13, 60, 36, 219, 61,
      114, 242, 158, 27, 146, 220, 201, 74, 72, 224,
      221, 105, 153, 38, 211, 185, 134, 43, 184, 3,
      29, 85, 215, 214, 202, 77
    )

    /**
     * Must be declared before the init block, because companion initializers run in textual order
     * and the block writes into it.
     */
    private val ENCRYPTED = arrayOfNulls<String>(15)

    init {
      // The second segment starts at the count the first one returns, so its entries follow on
      // without overwriting any.
      val count = decodeSegment("", 8, 21, 0)
      decodeSegment("", 9, 56, count)
    }

    /**
     * Same size and indexing as ENCRYPTED; a null slot means that entry has not been decoded yet.
     */
    private val DECRYPTED = arrayOfNulls<String>(15)

    private val LOG = Logger.getInstance(Companion::class.java)

    // unpacks length-prefixed chunks of a segment into ENCRYPTED, returns the next free index
    private fun decodeSegment(data: String, firstLength: Int, key: Int, start: Int): Int {
      // pos starts at -1 so the first pos++ lands on 0; after that, each pos++ steps over the
      // length character that ends the previous chunk.
      var count = start
      var length = firstLength
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        for (i in chars.indices) {
          // The mask repeats every seven characters, because MASKS has seven entries and is picked
          // with i % 7.
          chars[i] = (chars[i].code xor (key xor MASKS[i % 7])).toChar()
        }
        ENCRYPTED[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) {
          return count
        }
        // The character after each chunk gives the next chunk's length as its code.
        length = data[pos].code
      }
    }

    // decrypts an entry of the string table once and caches the result
    private fun decrypt(id: Int, key: Int, seed: Int): String {
      // The index is kept to 16 bits and has to fall within the 15 table slots.
      val index = (id xor seed xor 0xffffab50.toInt()) and 0xffff
      // Cached per index: once an entry has been decoded, later calls return it without looking at
      // key or seed.
      if (DECRYPTED[index] == null) {
        val chars = ENCRYPTED[index]!!.toCharArray()
        // KEYS has 256 entries, so the first character's low byte (0 to 255) always selects one.
        val offset = KEYS[chars[0].code and 0xff]
        val mixed = key xor seed
        // Kept within 0 to 255 by adding 256 when negative; for example a low byte of 10 with
        // offset 200 gives -190, then 66.
        var even = (mixed and 0xff) - offset
        if (even < 0) {
          even += 256
        }
        var odd = ((mixed and 0xffff) ushr 8) - offset
        if (odd < 0) {
          odd += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor even).toChar()
            // Rotates the 8-bit state right by three and mixes in the decoded character, e.g.
            // state 1 becomes 32 before the xor.
            even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor odd).toChar()
            odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
          }
        }
        DECRYPTED[index] = String(chars).intern()
      }
      return DECRYPTED[index]!!
    }
  }
}
