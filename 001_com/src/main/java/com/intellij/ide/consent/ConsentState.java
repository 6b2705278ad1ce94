package com.intellij.ide.consent;

// Where the consent panel stands: choosing how to sign in, entering a code, or done. Each names a card of the panel.
public enum ConsentState {
  Choice,
  Input,
  Accepted
}
