package com.intellij.ide.consent;

// The card kind of the license dialog's card switcher. Its constants are reached by key through ArgPacker only
// and their names are lost, so none is declared here. The enum also holds the flow-guard array that the consent
// classes read (null on the normal path).
public enum CardKind {
  ;

  private static int[] flags;

  public static int[] getFlags() {
    return flags;
  }

  public static void setFlags(int[] value) {
    flags = value;
  }
}
