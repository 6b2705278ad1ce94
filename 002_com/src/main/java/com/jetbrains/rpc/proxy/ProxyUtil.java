package com.jetbrains.rpc.proxy;

// The obfuscator's flag holder of RemoteProxy; it stays null on the normal path.
public class ProxyUtil {
  private static int[] flags;

  public static int[] checkFlags() {
    return flags;
  }

  public static void release(int[] value) {
    flags = value;
  }
}
