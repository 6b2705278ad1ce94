/*
 * Message value holding a type, title, ttl string, message and action list, all fixed at
 * construction. Type and actions are returned directly, while title and message are read back
 * through field ids resolved with the key the caller passes.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.session.MessageType;
import com.intellij.ide.session.Message;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.util.Collection;
import java.util.List;

class MessageRequest implements Message {
  final MessageType val$type;
  final String val$title;
  final String val$ttl;
  final String val$message;
  final List val$actions;

  MessageRequest(MessageType type, String title, String ttl, String message, List actions) {
    val$type = type;
    val$title = title;
    val$ttl = ttl;
    val$message = message;
    val$actions = actions;
  }

  @Override
  public MessageType getType(long key) {
    return val$type;
  }

  @Override
  public String getDisplayTitle(int keyHigh, short keyMid, int keyLow) {
    try {
      // The three parts form one lookup key.
      long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      int flag = ControlFlag.current();
      // A non-zero flag with a null title falls back to a second field; otherwise the first field
      // is returned, even when it is null.
      if (flag != 0 && (String) ArgPacker.resolveField(-722250994698911997L, key).get(this) == null) {
        return (String) ArgPacker.resolveField(-722000524315447401L, key).get(this);
      }
      return (String) ArgPacker.resolveField(-722250994698911997L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public String getMessage(long key) {
    try {
      // The caller's key takes part in resolving the field, so the same key must be passed on
      // every call.
      return (String) ArgPacker.resolveField(-1964479955550386901L, key).get(this);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public Collection getActions(long key) {
    // Returns the stored list itself, so callers and this message share one list.
    return val$actions;
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
