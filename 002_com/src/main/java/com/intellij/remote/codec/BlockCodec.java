/*
 * Declares a two-way conversion between a keyed Gateway and raw bytes.
 */
package com.intellij.remote.codec;

import com.intellij.f.rpc.Gateway;

public interface BlockCodec {

  byte[] encodeBlock(long key, Gateway gateway) throws CodecItemException;

  Gateway decodeBlock(byte[] value) throws CodecException;
}
