package com.intellij.ide.consent;

// A step of the consent panel (its pending page, its sign-in view) that is over once it has been accepted.
public interface ConsentOption {
  boolean isAccepted(long key);
}
