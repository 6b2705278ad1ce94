/*
 * Value object pairing a byte Payload with an Endpoint; equality and hashing use both, and
 * toString prints them behind a static tag computed once when the class loads.
 */
package com.intellij.rpc.transport;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class Message {
    @NotNull
    private final Payload payload;
    private final Endpoint endpoint;
    private static final String tag;

    /**
     * Only data and endpoint are kept; y, rid and delta are accepted but not stored, so messages
     * differing only in those values are equal.
     */
    public Message(final int y, final byte[] data, final short rid, final Endpoint endpoint, final int delta) {
        super();
        this.payload = new Payload(data);
        this.endpoint = endpoint;
    }

    /**
     * The key argument is ignored; the stored endpoint is returned, possibly null.
     */
    public Endpoint getEndpoint(final long key) {
        return this.endpoint;
    }

    /**
     * Returns the array the payload holds, which is the one passed to the constructor, so caller
     * changes show through and alter equality and hash.
     */
    public byte[] readBytes(final long key) {
        return this.payload.getData();
    }

    @Override
    public String toString() {
        // A null endpoint prints as null; the payload prints as its bytes decoded as UTF-8.
        return Message.tag + this.endpoint + "" + this.payload + "";
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal when the endpoints are equal, with two nulls counting as equal, and the payloads
        // hold the same bytes.
        return this == obj || (obj instanceof Message && Objects.equals(this.endpoint, ((Message)obj).endpoint) && Objects.equals(this.payload, ((Message)obj).payload));
    }

    @Override
    public int hashCode() {
        // Payload hash times 29 plus the endpoint hash, or plus 0 for a null endpoint: payload
        // hash 2 and endpoint hash 5 give 63, with int overflow wrapping.
        int n = 29 * this.payload.hashCode();
        int n2 = (this.endpoint == null) ? 0 : this.endpoint.hashCode();
        return n + n2;
    }

    // Decodes the prefix used by toString(): each char is XORed with 69 and a rotating mask.
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask cycles with period 7 over the character index, so index 9 takes case 2,
            // mask 81, and that char is XORed with 69 ^ 81 = 20.
            switch (i % 7) {
                case 0:
                    mask = 125;
                    break;
                case 1:
                    mask = 74;
                    break;
                case 2:
                    mask = 81;
                    break;
                case 3:
                    mask = 12;
                    break;
                case 4:
                    mask = 22;
                    break;
                case 5:
                    mask = 73;
                    break;
                default:
                    mask = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (69 ^ mask));
        }
        // intern returns the pooled copy, so every Message shares one tag string.
        tag = new String(chars).intern();
    }
}
