/*
 * Turns a raw fingerprint into text and hands it to a ChannelSession when invoked.
 */
package com.jetbrains.thinclient.session

private class FingerprintSetter(
    private val target: ChannelSession, private val fingerprint: ByteArray
) : () -> Unit {
    fun applyFingerprint() {
        // Each byte becomes two uppercase hex digits joined by spaces: {0x0A, 0xFF} gives "0A FF".
        target.setFingerprintString(fingerprint.joinToString(separator = " ", transform = { byte -> "%02X".format(byte) }))
    }

    override operator fun invoke() {
        applyFingerprint()
    }
}
