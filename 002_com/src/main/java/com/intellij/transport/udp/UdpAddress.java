/*
 * Endpoint that wraps one InetSocketAddress. It reads the wrapped address back through fields
 * resolved by ArgPacker with numeric keys, and it builds those keys from a (typeId, bucketId,
 * seqId) triple. equals, hashCode and isValid change their result when TimeoutException's shared
 * state is set. isValid decides whether the address is local by checking loopback, the wildcard
 * address, and then every address of every network interface.
 */
package com.intellij.transport.udp;

import com.intellij.ide.async.FormTelemetry;
import com.intellij.rpc.transport.Endpoint;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class UdpAddress implements Endpoint {
  private final InetSocketAddress address;
  /**
   * Set once in the static initialiser below and placed between the host name and host address in
   * describe.
   */
  private static final String HOST_ADDRESS_PREFIX;

  static {
    // decodes the text placed before the host address
    char[] chars = "".toCharArray();
    int length = chars.length;
    int index = 0;
    do {
      int key;
      switch (index % 7) {
        case 0:
          key = 32;
          break;
        case 1:
          key = 107;
          break;
        case 2:
          key = 82;
          break;
        case 3:
          key = 61;
          break;
        case 4:
          key = 123;
          break;
        case 5:
          key = 47;
          break;
        default:
          key = 27;
          break;
      }
      chars[index] = (char) (chars[index] ^ (72 ^ key));
      index++;
    } while (index < length);
    HOST_ADDRESS_PREFIX = new String(chars).intern();
  }

  public UdpAddress(String host, int port) {
    this(new InetSocketAddress(host, port));
  }

  public UdpAddress(InetSocketAddress address) {
    this.address = address;
  }

  @Override
  public InetSocketAddress getAddress(long key) {
    try {
      return (InetSocketAddress) ArgPacker.resolveField(
        1438243152686460794L,
        key
      ).get(this);
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public String toString() {
    try {
      return ((InetSocketAddress) ArgPacker.resolveField(
        1423850190256844621L,
        117016434513694L
      ).get(this))
        .toString();
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public boolean equals(Object other) {
    try {
      // All three field reads below use this same key, so this and that are compared field for
      // field.
      long k = 75252095791696L;
      FormTelemetry[] state = TimeoutException.getState();
      if (state != null) {
        // While the shared state is set, this returns true for any argument, including null.
        return this instanceof UdpAddress;
      }
      if (this == other) {
        return true;
      }
      if (!(other instanceof UdpAddress)) {
        return false;
      }
      UdpAddress that = (UdpAddress) other;
      InetSocketAddress own = (InetSocketAddress) ArgPacker.resolveField(3930699273012939267L, k).get(this);
      if (own == null) {
        // Two instances that both hold a null address are equal.
        return (InetSocketAddress) ArgPacker.resolveField(3930699273012939267L, k).get(that) == null;
      }
      return own.equals((InetSocketAddress) ArgPacker.resolveField(3930699273012939267L, k).get(that));
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public int hashCode() {
    try {
      long k = 40990752003489L;
      FormTelemetry[] state = TimeoutException.getState();
      InetSocketAddress own = (InetSocketAddress) ArgPacker.resolveField(5872068423635496434L, k).get(this);
      // A null address gives 0 only while the shared state is unset.
      if (state == null && own == null) {
        return 0;
      }
      return own.hashCode();
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public String describe(int typeId, short bucketId, int seqId) {
    try {
      // Packs typeId into bits 32-63, the low 16 bits of bucketId into bits 16-31 and the low 16
      // bits of seqId into bits 0-15; for example (1, 2, 3) gives 0x100020003, and bucketId -1
      // contributes 0xFFFF0000.
      long k = (long) typeId << 32 | (long) bucketId << 48 >>> 32 | (long) seqId << 48 >>> 48;
      Object[] as = ArgPacker.pack(k ^ 0x48733b1cae84L);
      Method m = ArgPacker.resolveMethod(
        -4796309919967401913L,
        k
      );

      InetSocketAddress addr;
      try {
        addr = (InetSocketAddress) m.invoke(this, as);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      InetAddress inaddr = addr.getAddress();
      String hname = inaddr.getHostName();
      String haddr = inaddr.getHostAddress();
      // The result has the form host name, then the prefix, then the numeric address, then a
      // closing parenthesis.
      return hname + HOST_ADDRESS_PREFIX + haddr + ")";
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public boolean isValid(int typeId, short bucketId, int seqId) {
    try {
      long k = (long) typeId << 32 | (long) bucketId << 48 >>> 32 | (long) seqId << 48 >>> 48;
      // ks is the argument for the address lookup and kn is passed to each per-interface check, so
      // each call gets its own key.
      long ks = k ^ 0x7f2a37329a78L;
      long kn = k ^ 0x62c83765c177L;
      FormTelemetry[] state = TimeoutException.getState();
      Object[] as = ArgPacker.pack(ks);
      Method m = ArgPacker.resolveMethod(
        -8535408903477322565L,
        k
      );

      InetSocketAddress addr;
      try {
        addr = (InetSocketAddress) m.invoke(this, as);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      InetAddress inaddr = addr.getAddress();
      // The early false applies only when bucketId is zero or negative and the state is unset.
      if (bucketId <= 0 && state == null && inaddr == null) {
        return false;
      }

      boolean local = inaddr.isLoopbackAddress();
      if (state != null) {
        return local;
      }
      if (local || inaddr.isAnyLocalAddress()) {
        return true;
      }

      try {
        // Failing to list the interfaces counts as not local, through the SocketException catch
        // below.
        Enumeration nis = NetworkInterface.getNetworkInterfaces();

        while (nis.hasMoreElements()) {
          Object[] as2 = ArgPacker.pack(kn, inaddr, (NetworkInterface) nis.nextElement());
          Method m2 = ArgPacker.resolveMethod(
            -8535353227229890058L,
            k
          );

          boolean bool;
          try {
            // The resolved method is invoked with a null target, so it must be static; it gets the
            // key, the address and one interface.
            bool = (Boolean) m2.invoke(null, as2);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }

          if (bool) {
            // does not return while the bucket part of the key is positive
            while (bucketId > 0) {
            }
            return true;
          }
        }
      } catch (SocketException e) {
        return false;
      }

      // No interface produced a match.
      return false;
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  /**
   * Compares addr with InetAddress.equals against each address bound to nif, and returns false
   * once every address has been checked with no match.
   */
  private static boolean matchesInterface(long k, InetAddress addr, NetworkInterface nif) {
    FormTelemetry[] state = TimeoutException.getState();
    Enumeration ifAddrs = nif.getInetAddresses();

    while (ifAddrs.hasMoreElements()) {
      boolean bool = addr.equals(ifAddrs.nextElement());
      // does not return on a match while the key is negative or the state is set
      while (bool) {
        if (k >= 0L && state == null) {
          return true;
        }
      }
    }

    return false;
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Generic erasure makes the cast unchecked, so the throwable leaves with its real type even if
    // it is checked.
    throw (T) thrown;
  }
}
