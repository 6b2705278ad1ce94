package com.intellij.ide.session;

import java.util.Collection;

// A license message shown to the user: kind, title, text and action links (MessageRequest implements it).
public interface Message {
  MessageType getType(long key);

  String getDisplayTitle(int keyHigh, short keyMid, int keyLow);

  String getMessage(long key);

  Collection getActions(long key);
}
