/*
 * Sends and receives datagrams on one DatagramSocket as a session. The constructor lowers the
 * semaphore and each receive raises it, so await blocks until a receive has started. Send failures
 * are dropped without notice, while receive failures become one of three exception types depending
 * on their cause.
 */
package com.intellij.transport;

import com.intellij.remote.net.Endpoint;
import com.intellij.remote.net.Packet;
import com.intellij.remote.net.RetryException;
import com.intellij.remote.net.Session;
import com.intellij.remote.net.TimeoutException2;
import com.intellij.util.concurrency.Semaphore;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

public class UdpChannel implements Session {
  private final DatagramSocket socket;

  private final Semaphore semaphore = new Semaphore();

  public static int defaultTimeout = 10000;

  public UdpChannel(final long key, final DatagramSocket socket) {
    this.socket = socket;
    semaphore.down();
  }

  public UdpChannel(final long key, final DatagramSocket sock, final int timeout) {
    this(key ^ 0x3886cd8998L, sock);
    try {
      // A nonzero timeout makes receive give up after that many milliseconds; if setting it fails,
      // the socket keeps its previous timeout.
      socket.setSoTimeout(timeout);
    } catch (SocketException e) {
      // Ignore.
    }
  }

  @Override
  public void cancel(final long key) {
    this.socket.close();
  }

  @Override
  public void send2(final long key, final Packet packet) {
      SocketAddressHolder recipient = (SocketAddressHolder) packet.getAddress(key ^ 0x5b000c8c0e8L);
      final byte[] data = packet.fetchBytes(key ^ 0x4610a7fd43caL);
      InetSocketAddress address = recipient.getSocketAddress(key ^ 0x54fcc58946b6L);
      DatagramPacket dp = null;
      try {
          // The constructor can reject arguments such as a null address, and the packet is then
          // dropped.
          dp = new DatagramPacket(data, data.length, address);
      } catch (Exception e) {
      }
      if (dp == null) {
          return;
      }

    try {
      this.socket.send(dp);
    } catch (IOException e) {
    }
  }

  @Override
  public void await(final long key) {
    semaphore.waitFor();
  }

  @Override
  public Endpoint endpoint(final long key) {
    return new SocketAddressHolder((InetSocketAddress) this.socket.getLocalSocketAddress());
  }

  @Override
  public Packet receive2(final long key) throws TimeoutException2, RetryException {
    int[] state = ReceiveTimeoutException.getState();
    semaphore.up();
    // A datagram longer than 10000 bytes is cut to the buffer size.
    byte[] buf = new byte[10000];
    final DatagramPacket dp = new DatagramPacket(buf, buf.length);
    try {
      socket.receive(dp);
    } catch (SocketTimeoutException e) {
      throw new ReceiveTimeoutException();
    } catch (SocketException cause) {
      throw new TimeoutException2();
    } catch (IOException cause2) {
      throw new RetryException();
    }
    // Copies only the received bytes, so the packet data is exactly the datagram length.
    buf =
        Arrays.copyOfRange(
            dp.getData(), dp.getOffset(), dp.getOffset() + dp.getLength());

    final Packet p =
        new Packet(
          key ^ 0x4af5099dac29L,
          buf,
          new SocketAddressHolder((InetSocketAddress) dp.getSocketAddress()));

    if ((key > 0L)) {
      if (state == null) {
        ThinClientLineBreakpointType.setInstances(new ThinClientLineBreakpointType[3]);
      }
    }
    return p;
  }
}
