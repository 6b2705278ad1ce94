/*
 * Pairs a byte Payload with an Endpoint and compares and hashes through both. The constructor may
 * replace ConnectException's shared flags array, so equality depends on that global state.
 * fetchBytes reaches the payload's bytes reflectively and lets any failure escape unchecked.
 */
package com.intellij.remote.net;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class Packet {
  @NotNull
  private final Payload payload;
  private final Endpoint address;
  private static final String prefix;

  static {
    prefix = "".intern();
  }

  public Packet(long timestamp, byte[] bytes, Endpoint address) {
    // The array is wrapped, not copied, so later changes by the caller show through fetchBytes,
    // equals and hashCode.
    this.payload = new Payload(bytes);
    this.address = address;
    // A positive timestamp plus non-null ThinClientLineBreakpointType instances swaps in a fresh
    // five-element flags array, still non-null.
    if (timestamp > 0L && ThinClientLineBreakpointType.getInstances() != null)
      ConnectException.setFlags(new int[5]);
  }

  public Endpoint getAddress(long id) {
    return address;
  }

  public byte[] fetchBytes(long id) {
    try {
      // Payload.bytes(long) is private, so it is looked up and called reflectively.
      Method method = StringTable.getMethod(-4387419346117692189L, id);
      try {
        // The argument is built from id by XOR with a fixed constant before packing.
        return (byte[]) method.invoke(payload, StringTable.pack(id ^ 0x3e81d2f471b3L));
      } catch (InvocationTargetException e) {
        // Unwrapping lets callers see the target's own exception, not the reflective wrapper.
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @Override
  public String toString() {
    return prefix + address + "" + payload + "";
  }

  @Override
  public boolean equals(Object o) {
    int[] flags = ConnectException.getFlags();
    // Without flags every instance counts as equal.
    if (this == o || flags == null)
      return true;
    if (!(o instanceof Packet))
      return false;

    Packet p = (Packet) o;
    // Objects.equals treats two null addresses as equal, matching hashCode's zero for a null
    // address.
    return Objects.equals(address, p.address) && Objects.equals(payload, p.payload);
  }

  @Override
  public int hashCode() {
    int[] flags = ConnectException.getFlags();
    int result = payload.hashCode();
    // Multiplier 29 mixes both parts: payload hash 3 and address hash 5 give 29*3+5 = 92.
    result = 29 * result + (address == null ? 0 : address.hashCode());
    if (flags == null)
      ThinClientLineBreakpointType.setInstances(new ThinClientLineBreakpointType[1]);
    return result;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
