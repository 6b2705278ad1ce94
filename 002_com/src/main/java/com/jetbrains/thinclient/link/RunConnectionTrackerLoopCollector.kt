/*
 * Reacts to link-loop events. A disconnect cancels the running connection job, waits for it and
 * clears it. A new connection either sends the new address into a still-active job's state flow or
 * starts a fresh connect attempt, and the attempt's outcome decides whether the loop terminates or
 * a watcher coroutine is launched in the given scope. Two Ref holders keep the current connection
 * process and the last address, so state carries from one emit call to the next. Log messages are
 * kept encoded in a companion table that class initialisation fills, and each is decoded on first
 * use.
 */
package com.jetbrains.thinclient.link

import com.jetbrains.rd.platform.codeWithMe.session.ClientSessionState
import com.jetbrains.thinclient.connect.ConnectionFlow
import com.jetbrains.thinclient.connect.ConnectionState
import com.jetbrains.thinclient.connect.result.Connection
import com.jetbrains.thinclient.connect.result.ConnectRetry
import com.jetbrains.thinclient.connect.result.ConnectSuccess
import com.jetbrains.thinclient.connect.result.LinkConnector
import com.jetbrains.thinclient.connect.setup.ClientServices
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * lastConnection and lastLink are written in place, so whoever holds the same Ref objects sees the
 * updates made here.
 */
internal class RunConnectionTrackerLoopCollector(
  private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess?>,
  private val lastLink: Ref.ObjectRef<URI?>,
  private val loop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<LinkLoopEvent> {
  override suspend fun emit(value: LinkLoopEvent) {
    // toInt keeps only the low 32 bits of the Long; this one value feeds every decodeString call
    // below.
    val key = 93593221594009L.toInt()
    when (value) {
      is LinkConnectionLoop.Disconnect -> {
        LinkConnectionLoop.logger.info(decodeString(-1589223750 - -5816, -1589223750 - 22538, key))
        // cancelAndJoin suspends until the old job has finished, so after the reference is cleared
        // no earlier connection job is still running. With no process stored, the safe call does
        // nothing.
        lastConnection.element?.job?.cancelAndJoin()
        lastConnection.element = null
      }

      is LinkConnectionLoop.NewConnection -> {
        val url = value.url

        // Only a change of address marks the session inactive; a repeated event for the same URL
        // leaves the session state alone.
        if (lastLink.element != url) {
          ClientSessionState.getInstance().setActive(false)
          lastLink.element = url
        }

        val element = lastConnection.element
        // A live job is reused: the new address goes into its flow and no new connect happens. A
        // finished job falls through to a fresh attempt.
        if (element != null && element.job.isActive) {
          val urlFlow = element.urlFlow
          LinkConnectionLoop.logger.info(decodeString(-1589223750 - -5817, -1589223750 - 10684, key) + urlFlow.value.url +
                                         decodeString(-1589223750 - -5814, -1589223750 - 17741, key) + url)
          urlFlow.value = ConnectionState(url)
          return
        }

        val arguments = ConnectionFlowArguments(loop.userName, url)
        // Suspends until the attempt resolves; the branch below is chosen by the runtime type of
        // the result.
        val connectionResult = ConnectionFlow.connect(arguments)

        // Used as a statement, so a result of any other type matches no branch and leaves
        // lastConnection unchanged.
        when (connectionResult) {
          is ConnectSuccess -> {
            val logger = LinkConnectionLoop.logger
            // Awaiting the session suspends this collector until it is available, and only then is
            // the loop terminated.
            logger.info(decodeString(-1589223750 - -5815, 1589223750 - 1567, key) +
                        ClientServices.getInstance().session().await())
            loop.terminate()
          }

          is LinkConnector -> {
            LinkConnectionLoop.logger.error(decodeString(-1589223750 - -5820, 1589223750 + 19478, key) + url)
            loop.terminate()
          }

          is Connection -> {
            LinkConnectionLoop.logger.error(decodeString(-1589223750 - -5821, -1589223750 - -3144, key) + connectionResult.localBuild() +
                                            decodeString(-1589223750 - -5818, 1589223750 + 12869, key) + connectionResult.remoteBuild())
            loop.terminate()
          }

          is ConnectRetry -> {
            LinkConnectionLoop.logger.info(decodeString(-1589223750 - -5819, -1589223750 - -1940, key))
            // The flow starts with the current URL; later NewConnection events write into it while
            // this job stays active.
            val connectUrlFlow = MutableStateFlow(ConnectionState(url))
            // launch returns at once, so the process is stored before watchConnectionStatus has
            // done any work.
            lastConnection.element = LinkConnectionLoop.ConnectionProcess(connectUrlFlow, scope.launch(CoroutineName(decodeString(-1589223750 - -5824, 1589223750 - 646, key))) {
              loop.watchConnectionStatus(connectUrlFlow, connectionResult)
            })
          }
        }
      }
    }
  }

  companion object {
    /**
     * Seven salts, cycled by position modulo 7 in unpackStrings.
     */
    private val STRING_SALTS = intArrayOf(106, 34, 23, 108, 126, 21, 101)

    /**
     * Indexed by the low byte of a string's first encoded char, so every value from 0 to 255 needs
     * an entry here.
     */
    private val STRING_SHIFTS = intArrayOf(
      28, 140, 124, 144, 229, 115, 8, 234, 30, 147,
      98, 36, 238, 101, 143, 113, 192, 218, 23, 105,
      160, 254, 196, 241, 100, 185, 188, 120, 79, 154,
      62, 44, 136, 219, 186, 206, 133, 75, 99, 199,
      122, 47, 145, 182, 103, 170, 235, 35, 242, 7,
      19, 213, 114, 165, 84, 68, 131, 86, 102, 20,
      70, 21, 65, 59, 243, 88, 14, 180, 27, 116,
      233, 158, 236, 255, 221, 93, 247, 72, 96, 11,
      12, 134, 150, 126, 211, 198, 239, 216, 251, 108,
      111, 56, 112, 249, 207, 190, 16, 212, 38, 85,
      175, 106, 0, 42, 183, 169, 244, 178, 83, 10,
      6, 209, 127, 159, 200, 156, 168, 141, 250, 137,
      155, 17, 157, 204, 51, 167, 248, 149, 77, 123,
      90, 66, 220, 225, 148, 26, 74, 73, 223, 1,
      128, 81, 121, 2, 67, 193, 208, 201, 82, 191,
      33, 142, 55, 125, 80, 166, 39, 118, 5, 104,
      69, 227, 173, 197, 49, 253, 217, 135, 53, 195,
      163, 172, 54, 117, 109, 237, 184, 24, 92, 4,
      132, 13, 240, 22, 228, 25, 152, 138, 18, 215,
      246, 224, 107, 97, 29, 181, 187, 231, 41, 61,
      189, 110, 15, 119, 151, 40, 78, 91, 76, 60,
      31, 48, 89, 232, 194, 214, 130, 95, 71, 210,
      129, 46, 32, 177, 3, 139, 57, 94, 222, 174,
      171, 202, 161, 179, 64, 230, 245, 205, 252, 87,
      162, 37, 63, 50, 176, 226, 153, 58, 45, 9,
      34, 164, 52, 43, 203, 146,
    )

    /**
     * Ten slots each: unpackStrings fills encodedStrings, and decodedStrings caches results per
     * slot.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls(10)
    private val decodedStrings: Array<String?> = arrayOfNulls(10)

    /**
     * The second blob continues at the index returned by the first, so the two calls must run in
     * this order.
     */
    init {
      val next = unpackStrings("\u008b\u00b2\u00fd08\u0096(\u00b5\u00228*z\u00f5\u00c1\u00a3\u00e5\u00ef\u0040pg>\u0085)\u00cf\u00fbI5\u00bbU\u0025S(\u00bcw\u00bc\u0004\u0011_\u00a5\u00de\u00f8\u007e+\u0002\u00f4\u00cb<\u00ec<v\u00cd;tu\u0022\u0085i8)I\u0085\u00b8\u00a4:j\u0025;\u00bd\u00efw\u00f6\u001b_+\u007c3\u0004\u0023\u007dn\u00ec\u00db\u00953.\u0003A\u00c4\u007b\u0004TZ\u00f2\u00d0\u0027\u0015\u0013\u00d4\u00cf\u00a9\u00c8K\u00d2\u0010\u0080\u00df\u00a9\u0082\u00fc\u00b8\u009d\u0097Y\u0016\u0096\u009e6\u009e\u00bd\u00f4\u00c6E\u00a6\u008d\u00baax\u0098\u0090j\u00c7\u00d8\u00e1\u00f8\u0026\u00a4\u001e\u000c\u00ad\u00f7,v\u00f3\u008b\u00c4q\u0002\u0060\u00daqU\u0097\u00b6\u0009\u0010\u00e6\u008dp\u00e3\u00a3OE\u0097o\u0080\u00f4\u00f3\u00ae\u00c7\u00d3\u00cf\u0025s\u0013N-A\u00a1w\u008dK\u0094\u00a4\u001cQ\u00ff8C\u00f7\u00c8zx\u007b(\u008c\u00e2\u007cQ\u008a\u00dd\u00be51\u00de\u00ea\u00dfEKBY\u00d9\u00fd\u008b\u00fa\u009cl[\u00aff\u009fx\u0091\u00e5\u00c3y\u0003Sr\u00d6\u00bezS.\u005e\u001a\u00dat-\u0023\u0096U\u00acm\u00e6\u00bd\u001e\u00bdy\u00aex\u007e\u00a3\u00cb\u0026\u00c9\u00d3qhP\u00c3\u00d0", '6'.code, 65, 0)
      unpackStrings("\u00fe\u008e\u0090E\u0018\u00a0D\u00ea\u00c3\u007d\u00a2\u00ac\u00d7\u00e1\u0090", 15, 18, next)
    }

    // Splits a length-prefixed blob into chunks and removes the first encoding layer
    private fun unpackStrings(blob: String, firstLength: Int, seed: Int, start: Int): Int {
      // Every chunk after the first is prefixed by one char whose code is its length. For example,
      // a first length of 15 moves position to 15, blob[15] gives the next length, and reading
      // resumes at 16. All chunks together must fit the ten slots.
      var index = start
      var position = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(position, position + length).toCharArray()
        var i = 0
        do {
          // XOR with the same seed and salt restores the input, so this layer is reversible.
          chars[i] = (chars[i].code xor (seed xor STRING_SALTS[i % 7])).toChar()
          i++
        }
        while (i < chars.size)
        encodedStrings[index++] = String(chars).intern()
        position += length
        // Returns the next free slot so a following call can continue from it.
        if (position >= blob.length) return index
        length = blob[position].code
        position++
      }
    }

    // Strings are stored encoded and decoded on first use
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits are kept; the result must fall in 0..9 or the array access throws.
      val index = (id xor key xor 0xffff8eeb.toInt()) and 0xffff
      decodedStrings[index]?.let { return it }
      // Throws if the slot was never filled by the init block.
      val chars = encodedStrings[index]!!.toCharArray()
      val shift = STRING_SHIFTS[chars[0].code and 0xff]
      val mixed = seed xor key
      // even starts from the low byte of mixed and odd from the second byte, each minus shift and
      // wrapped into 0..255. For example, 10 minus 200 gives -190, which becomes 66.
      var even = (mixed and 0xff) - shift
      if (even < 0) {
        even += 256
      }
      var odd = ((mixed and 0xffff) ushr 8) - shift
      if (odd < 0) {
        odd += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor even).toChar()
          // This is an 8-bit rotate right by 3 mixed with the decoded char. Each key depends on
          // earlier output at the same parity, so chars must be processed in order.
          even = (((even ushr 3) or (even shl 5)) xor chars[i].code) and 0xff
        }
        else {
          chars[i] = (chars[i].code xor odd).toChar()
          odd = (((odd ushr 3) or (odd shl 5)) xor chars[i].code) and 0xff
        }
      }
      val decoded = String(chars).intern()
      // Cached so later calls with the same id return before any decoding.
      decodedStrings[index] = decoded
      return decoded
    }
  }
}
