/*
 * Keeps receiving a packet from the session and passing it to the handler until something other
 * than a timeout or retry signal is thrown, which ends run.
 */
package com.intellij.transport;

import com.intellij.remote.net.ChannelHandler;
import com.intellij.remote.net.Packet;
import com.intellij.remote.net.RetryException;
import com.intellij.remote.net.Session;

public class ReceiveLoop implements Runnable {

  private final Session channel;

  private final ChannelHandler processor;

  public ReceiveLoop(final ChannelHandler processor, final Session channel) {
    this.processor = processor;
    this.channel = channel;
  }

  @Override
  public void run() {
    long key = 112967303500231L;
    long receiveKey = key ^ 0x32a69a57f8cdL;
    long handleKey = key ^ 0x53c259dfac89L;
    // Splits the derived key into its upper and lower 32 bits, which sendPacket takes as separate
    // int arguments on either side of the packet.
    int handleKeyHigh = (int) (handleKey >>> 32);
    int handleKeyLow = (int) (handleKey << 32 >>> 32);

    while (true) {
      try {
      final Packet packet = channel.receive2(receiveKey);

      processor.sendPacket(handleKeyHigh, packet, handleKeyLow);
      } catch (ReceiveTimeoutException | RetryException e) {
        continue;
      } catch (Throwable e) {
          return;
      }
    }
  }
}
