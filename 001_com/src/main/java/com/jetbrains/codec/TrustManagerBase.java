/*
 * Declares no members of its own, so it behaves exactly as CodecException.
 */
package com.jetbrains.codec;

public class TrustManagerBase extends CodecException {
}
