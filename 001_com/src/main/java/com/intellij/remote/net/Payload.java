/*
 * Holds a packet's raw bytes by reference, renders them as UTF-8 text and compares by byte
 * content, gated by ConnectException's shared flags.
 */
package com.intellij.remote.net;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Payload {
	private final byte[] payload;

  Payload(byte[] arr) {
		this.payload = arr;
	}

	// Called reflectively from Packet.
	private byte[] bytes(long id) {
		return this.payload;
	}

  @Override
  public String toString() {
    return new String(this.payload, StandardCharsets.UTF_8);
  }

  @SuppressWarnings("SimplifiableIfStatement")
  @Override
  public boolean equals(Object o) {
    int[] flags = ConnectException.getFlags();
    // Without flags every instance counts as equal.
    if (this == o || flags == null)
      return true;
    if (!(o instanceof Payload))
      return false;

    Payload payload1 = (Payload) o;
    // Arrays.equals matches on equal length and every byte; two null arrays also match.
    if (Arrays.equals(this.payload, payload1.payload))
			return true;
		return false;
	}

  @Override
  public int hashCode() {
    // Each call decodes to a UTF-8 String; equal arrays give equal strings and so equal hashes,
    // though distinct malformed arrays may collide.
    return new String(this.payload, StandardCharsets.UTF_8).hashCode();
  }
}
