package com.intellij.ide.F.N;

/** A stored account read back from preferences, wrapping the parsed account (Fa.V(long)). */
final class K extends com.intellij.ide.F.F.M {
  private final com.intellij.ide.F.F.M account;

  K(long key, com.intellij.ide.F.F.M account) {
    this.account = account;
  }

  com.intellij.ide.F.F.M getAccount() {
    return account;
  }
}
