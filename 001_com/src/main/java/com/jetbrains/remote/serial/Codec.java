/*
 * Joins Encoder and Decoder into a single type and adds no members of its own.
 */
package com.jetbrains.remote.serial;

public interface Codec extends Encoder, Decoder {
}
