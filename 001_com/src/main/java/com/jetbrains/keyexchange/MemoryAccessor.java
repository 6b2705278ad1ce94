/*
 * Contract for byte-level access: freeing, writing single bytes or byte ranges at long addresses,
 * reading byte ranges and strings, and reporting capacity.
 */
package com.jetbrains.keyexchange;

public interface MemoryAccessor {
    void free(long address) throws IllegalAccessException;

    void writeByte(long address, byte value) throws IllegalAccessException;

    int capacity();

    void writeBytes(long address, byte[] bytes, int derivedKey, int offset) throws IllegalAccessException;

    int readBytes(int readBytes, byte[] bytes, int derivedKey, int offset) throws IllegalAccessException;

    String readString(long address);
}
