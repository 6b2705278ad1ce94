// Stand-in for the IDE platform's LookupManagerListener: told when the active lookup changes (published on the message bus).
package com.intellij.codeInsight.lookup;

import com.intellij.util.messages.Topic;

public interface LookupManagerListener {
  Topic<LookupManagerListener> TOPIC = new Topic<>(LookupManagerListener.class);

  void activeLookupChanged(Lookup oldLookup, Lookup newLookup);
}
