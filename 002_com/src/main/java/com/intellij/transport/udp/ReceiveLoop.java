/*
 * Runs an endless loop that receives Messages and hands each one on. Each round reads an object
 * from a field of this instance through ArgPacker, invokes a reflectively resolved method on it to
 * get a Message, then passes that Message to a second resolved method invoked on another field's
 * value. A TimeoutException from either call only starts the next round. Any other throwable ends
 * run() quietly. The receiver and sender fields are set once in the constructor.
 */
package com.intellij.transport.udp;

import com.intellij.rpc.transport.Channel;
import com.intellij.rpc.transport.Connection;
import com.intellij.rpc.transport.Message;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReceiveLoop implements Runnable {
  private final Channel receiver;
  private final Connection sender;

  @Override
  public void run() {
    try {
      while (true) {
        try {
          Object ps = ArgPacker.resolveField(-3923908169314387284L, 98504709098837L).get(this);
          // Every resolve call in this loop gets the same second key, and each argument array
          // carries that key XOR-ed with its own constant.
          Object[] as = ArgPacker.pack(98504709098837L ^ 0x2dfdc2859b0L);
          Method m = ArgPacker.resolveMethod(-3924009318568147885L, 98504709098837L);

          Message msg;
          try {
            msg = (Message) m.invoke(ps, as);
          } catch (InvocationTargetException e) {
            // Unwrapping the target exception lets a TimeoutException raised inside the invoked
            // method reach the catch below as itself, not wrapped in InvocationTargetException.
            throw e.getTargetException();
          }

          ps = ArgPacker.resolveField(-3923783982586772230L, 98504709098837L).get(this);
          as = ArgPacker.pack(98504709098837L ^ 0x509e3013a2acL, msg);
          m = ArgPacker.resolveMethod(-3923854744467112930L, 98504709098837L);

          try {
            m.invoke(ps, as);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (TimeoutException ignored) {
          // a receive timeout just starts the next round
        }
      }
    } catch (Throwable e) {
      // any other failure ends the loop
      return;
    }
  }

  public ReceiveLoop(Channel receiver, Connection sender) {
    this.receiver = receiver;
    this.sender = sender;
  }
}
