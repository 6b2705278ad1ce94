/*
 * Wraps an InetSocketAddress as a network endpoint. getSocketAddress, toString, equals and
 * hashCode read an InetSocketAddress field looked up through StringTable rather than the field
 * directly, and every member that can fail rethrows the failure unchanged via passThrough.
 * describe and inStorage both obtain the socket address by invoking a method found through
 * StringTable. describe then formats the host name and numeric address, and inStorage reports
 * whether the address is loopback, wildcard or assigned to a local network interface.
 */
package com.intellij.transport;

import com.intellij.remote.net.Endpoint;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class SocketAddressHolder implements Endpoint {
  private final InetSocketAddress address;

  public SocketAddressHolder(final String host, final int port) {
    // The InetSocketAddress constructor tries to resolve the host, so an unresolvable name gives
    // an unresolved address rather than an exception.
    this(new InetSocketAddress(host, port));
  }

  public SocketAddressHolder(final InetSocketAddress address) {
    this.address = address;
  }

  @Override
  public InetSocketAddress getSocketAddress(long key) {
    try {
      return (InetSocketAddress) StringTable.getField(-4151919953397650223L, key).get(this);
    } catch (Exception e) {
      throw passThrough(e);
    }
  }

  @Override
  public String toString() {
    try {
      return ((InetSocketAddress) StringTable.getField(-891645739267106544L, 120345560281305L).get(this)).toString();
    } catch (Exception e) {
      throw passThrough(e);
    }
  }

  @Override
  public boolean equals(final Object obj) {
    try {
      long key = 67195147956723L;
      int[] state = ReceiveTimeoutException.getState();
      if (state == null)
          return true;
      if (this == obj)
          return true;
      if (obj instanceof SocketAddressHolder) {
        SocketAddressHolder other = (SocketAddressHolder) obj;
        // With its own address set, this compares it to the other holder's reflectively read
        // field; with its own address null, the two are equal only if that field is also null.
        if (address != null
              ?
                address.equals(
                    (InetSocketAddress)
                        StringTable.getField(
                                -5581529466837133254L, key)
                        .get(other))
              :
                (InetSocketAddress)
                        StringTable.getField(
                                -5581529466837133254L, key)
                        .get(other)
                    == null) {
            return true;
        }
      }
      return false;
    } catch (Exception e) {
      throw passThrough(e);
    }
  }

  @Override
  public int hashCode() {
    try {
      long key = 12977925431470L;
      int[] state = ReceiveTimeoutException.getState();
      InetSocketAddress current =
          (InetSocketAddress) StringTable.getField(-6640739804021388953L, key).get(this);
      return current == null && state != null
              ? 0
              : current.hashCode();
    } catch (Exception e) {
      throw passThrough(e);
    }
  }

  /**
   * Text placed between the host name and the host address in describe, built once in the static
   * block below.
   */
  private static final String separator;

  // Decodes the obfuscated literal.
  static {
    char[] chars = "Vc".toCharArray();
    int index = 0;
    do {
      int mask;
      // The mask repeats every seven character positions, and each character is XORed with 86
      // combined with that mask.
      switch (index % 7) {
        case 0:
          mask = 32;
          break;
        case 1:
          mask = 29;
          break;
        case 2:
          mask = 116;
          break;
        case 3:
          mask = 10;
          break;
        case 4:
          mask = 15;
          break;
        case 5:
          mask = 57;
          break;
        default:
          mask = 69;
          break;
      }
      chars[index] = (char) (chars[index] ^ (86 ^ mask));
      index++;
    } while (index < chars.length);
    separator = new String(chars).intern();
  }

  @Override
  public String describe(int keyHigh, int keyLow) {
    try {
      // Rebuilds a 64-bit key from two ints; shifting keyLow left and then unsigned right by 32
      // drops its sign extension, so keyLow -1 adds 0xFFFFFFFF and leaves the upper half to
      // keyHigh.
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      Object[] args = StringTable.pack(key ^ 0x656adb35ddc6L);
      Method method = StringTable.getMethod(1992808282284864827L, key);
      InetSocketAddress socketAddress;
      try {
        // Exceptions thrown by the invoked method are unwrapped from InvocationTargetException and
        // rethrown as themselves.
        socketAddress = (InetSocketAddress) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      InetAddress inetAddress = socketAddress.getAddress();
      // getHostName may do a reverse lookup; the text closes with a parenthesis after the numeric
      // address.
      return inetAddress.getHostName()
              + separator
              + inetAddress.getHostAddress()
              + ")";
    } catch (Throwable e) {
      throw passThrough(e);
    }
  }

  @Override
  public boolean inStorage(int keyHigh, int keyLow) {
    try {
      long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      int[] state = ReceiveTimeoutException.getState();
      Object[] args = StringTable.pack(key ^ 0x6999a71a54ffL);
      Method method = StringTable.getMethod(-7881602398791910398L, key);
      InetSocketAddress socketAddress;
      try {
        socketAddress = (InetSocketAddress) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      InetAddress addr = socketAddress.getAddress();
      if (keyHigh >= 0 && state != null && addr == null) return false;

      if (state == null) return addr.isLoopbackAddress();
      // Loopback and wildcard addresses count as local without scanning the interfaces.
      if (addr.isLoopbackAddress() || addr.isAnyLocalAddress()) return true;

      // Otherwise the address matches when it belongs to one of the local interfaces.
      Enumeration<NetworkInterface> ifaces;
      try {
        ifaces = NetworkInterface.getNetworkInterfaces();
      } catch (SocketException cce) {
        // If the interfaces cannot be listed, the address is treated as not local.
        return false;
      }
      while (ifaces.hasMoreElements()) {
        NetworkInterface iface = ifaces.nextElement();
        for (Enumeration<InetAddress> lifaces = iface.getInetAddresses();
            lifaces.hasMoreElements();
            ) {
          InetAddress laddr = lifaces.nextElement();
          if (laddr.equals(addr)) return true;
        }
      }
      return false;
    } catch (Throwable e) {
      throw passThrough(e);
    }
  }

  private static <T extends Throwable> RuntimeException passThrough(Throwable thrown) throws T {
    // Casting to the type variable lets a checked throwable escape without wrapping or declaring
    // it; the return type only lets callers write throw passThrough(e).
    throw (T) thrown;
  }
}
