/*
 * Contract for reading chunks, sizes and ints at long addresses, and dispatching a Tag.
 */
package com.jetbrains.keyexchange;

public interface NativeMemoryChannel {

    byte[] readChunk(long offset, byte[] derivedKey, int keyBytes, int address) throws ReflectiveAccessException;

    int sizeOf(long address);

    int readInt(long address);

    void dispatch(boolean all, long address, Tag tag);
}
