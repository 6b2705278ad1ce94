/*
 * Wraps a byte array for Message, comparing contents with Arrays.equals and hashing and printing
 * the bytes as UTF-8 text.
 */
package com.intellij.rpc.transport;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Payload {
    private final byte[] data;

    Payload(final byte[] data) {
        this.data = data;
    }

    byte[] getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return new String(this.getData(), StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(final Object obj) {
        return this == obj || (obj instanceof Payload && Arrays.equals(this.getData(), ((Payload)obj).getData()));
    }

    @Override
    public int hashCode() {
        // Hashing the decoded text keeps equal byte arrays at equal hashes; a null array makes
        // toString and hashCode throw NullPointerException.
        return new String(this.getData(), StandardCharsets.UTF_8).hashCode();
    }
}
