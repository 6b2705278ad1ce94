package com.intellij.ide.consent;

// Told of each new state of the consent panel's model (RemoteModel.addStateListener), and of the state it has when added.
public interface ConsentStateListener {
  void stateChanged(ConsentState state);
}
