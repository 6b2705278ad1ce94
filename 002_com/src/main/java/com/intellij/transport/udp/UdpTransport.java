/*
 * Sends and receives Messages as single UDP datagrams over one DatagramSocket. deliver reads a
 * destination endpoint and a payload from the Message, resolves the endpoint's InetSocketAddress,
 * and sends one packet. receive waits on the socket and turns a timeout into TimeoutException, any
 * other SocketException into StreamException and other IOExceptions into RemoteException. It then
 * builds a Message from the received bytes and the sender's address. A Semaphore read through
 * ArgPacker is lowered by the constructor and raised at the start of each receive, and await waits
 * on a Semaphore.
 */
package com.intellij.transport.udp;

import com.intellij.ide.async.FormTelemetry;
import com.intellij.rpc.transport.Connection;
import com.intellij.rpc.transport.Endpoint;
import com.intellij.rpc.transport.Message;
import com.intellij.rpc.transport.RemoteException;
import com.intellij.rpc.transport.StreamException;
import com.intellij.util.concurrency.Semaphore;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class UdpTransport implements Connection {
  private final DatagramSocket socket;
  private final com.intellij.util.concurrency.Semaphore lock = new com.intellij.util.concurrency.Semaphore();
  public static int timeoutMillis;

  public UdpTransport(long k, DatagramSocket socket) {
    this.socket = socket;

    try {
      ((Semaphore) ArgPacker.resolveField(-3039113956822216255L, k).get(this)).down();
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  public UdpTransport(long k, DatagramSocket socket, int soTimeoutMillis) {
    // The key is XOR-ed before chaining, so the two-argument constructor resolves its field with a
    // different key from the one used here.
    this(k ^ 0x6d46aff5f8cbL, socket);

    try {
      // A SocketException from setSoTimeout is dropped, which leaves the socket's earlier timeout
      // in effect.
      try {
        ((DatagramSocket) ArgPacker.resolveField(3249904672897864150L, k).get(this)).setSoTimeout(soTimeoutMillis);
      } catch (SocketException ignored) {
      }
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public void deliver(Message message, int typeId, short bucketId, int seqId) {
    try {
      // Packs the triple into one long with the same bit layout that receive unpacks.
      long k = (long) typeId << 32 | (long) bucketId << 48 >>> 32 | (long) seqId << 48 >>> 48;
      long kd = k ^ 0x35d284c2d805L;
      long kp = k ^ 0x6a895dce49d7L;
      long ka = k ^ 0x6ca17009d4cbL;
      // Three keys are derived by XOR, one for each reflective call: destination lookup, payload
      // lookup and address lookup.
      Object[] as = ArgPacker.pack(kd);
      Method m = ArgPacker.resolveMethod(
        -4070801244413530151L,
        k
      );

      UdpAddress dst;
      try {
        dst = (UdpAddress) m.invoke(message, as);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object[] aprom = ArgPacker.pack(kp);
      m = ArgPacker.resolveMethod(
        -4069543234586001719L,
        k
      );

      byte[] payload;
      try {
        payload = (byte[]) m.invoke(message, aprom);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      aprom = ArgPacker.pack(ka);
      m = ArgPacker.resolveMethod(
        -4089495680979283448L,
        k
      );

      InetSocketAddress addr;
      try {
        addr = (InetSocketAddress) m.invoke(dst, aprom);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      DatagramPacket packet = null;
      try {
        packet = new DatagramPacket(payload, payload.length, addr);
      } catch (Exception ignored) {
      }

      Object target = packet;
      // With a negative bucketId, a null packet returns without sending. Otherwise the send target
      // is swapped for an object read from a field.
      if (bucketId < 0) {
        if (target == null) {
          return;
        }
        target = ArgPacker.resolveField(
          -4089394939865170960L,
          k
        )
          .get(this);
      }

      // An IOException from send is swallowed, so the caller never learns that a send failed.
      try {
        ((DatagramSocket) target).send(packet);
      } catch (IOException ignored) {
      }
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public Message receive(long k) throws StreamException, RemoteException {
    try {
      long kf = k ^ 0x4f9a7b237d82L;
      // Unpacks the long that deliver packs: bits 32-63 become t, bits 16-31 become b and bits
      // 0-15 become s. For example, kf 0x100020003 gives t=1, b=2, s=3.
      int t = (int) (kf >>> 32);
      int b = (int) (kf << 32 >>> 48);
      int s = (int) (kf << 48 >>> 48);
      FormTelemetry[] state = TimeoutException.getState();

      ((Semaphore) ArgPacker.resolveField(
        -8054546753001532373L,
        k
      ).get(this)).up();
      // DatagramSocket.receive truncates any datagram longer than this 10000-byte buffer.
      byte[] buf = new byte[10000];
      DatagramPacket packet = new DatagramPacket(buf, buf.length);

      try {
        ((DatagramSocket) ArgPacker.resolveField(
          -8054419927571944201L,
          k
        )
          .get(this))
          .receive(packet);
      } catch (SocketTimeoutException e) {
        // Mapping the timeout to TimeoutException is what lets ReceiveLoop start its next round
        // instead of stopping.
        throw new TimeoutException();
      } catch (SocketException e) {
        throw new StreamException();
      } catch (IOException e) {
        throw new RemoteException();
      }

      // Only the bytes actually received are copied: a 12-byte datagram yields a 12-byte array,
      // not the whole buffer.
      byte[] data = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
      Message message = new Message(
        t,
        data,
        (short) b,
        new UdpAddress((InetSocketAddress) packet.getSocketAddress()),
        s
      );

      // FormTelemetry's counter is incremented once per received message, but only while the
      // shared state is set.
      if (state != null) {
        int count = FormTelemetry.getCounter();
        count++;
        FormTelemetry.setCounter(count);
      }

      return message;
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public void disconnect(long k) {
    try {
      ((DatagramSocket) ArgPacker.resolveField(
        37341169688755275L,
        k
      )
        .get(this))
        .close();
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public void await(int typeId, short bucketId, int seqId) {
    try {
      long k = (long) typeId << 32 | (long) bucketId << 48 >>> 32 | (long) seqId << 48 >>> 48;

      ((Semaphore) ArgPacker.resolveField(4404700862156437811L, k).get(this)).waitFor();
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  @Override
  public Endpoint endpointFor(int typeId, short bucketId, int seqId) {
    try {
      long k = (long) typeId << 32 | (long) bucketId << 48 >>> 32 | (long) seqId << 48 >>> 48;

      // Each call wraps the socket's current local address in a new UdpAddress.
      return new UdpAddress(
        (InetSocketAddress) ((DatagramSocket) ArgPacker.resolveField(
          827532298151966644L,
          k
        )
          .get(this))
          .getLocalSocketAddress()
      );
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    try {
      // Runs once at class load and writes 10000 into a static int field resolved by key; the null
      // target works only because the field is static.
      ArgPacker.resolveField(-1799916129343057935L, 134695817962348L).setInt(null, 10000);
    } catch (Throwable ignored$) {
      throw rethrow(ignored$);
    }
  }
}
