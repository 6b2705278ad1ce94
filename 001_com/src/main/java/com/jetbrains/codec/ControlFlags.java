package com.jetbrains.codec;

// Flow-guard holder of the obfuscator: a flag array that is non-null on the normal path.
public final class ControlFlags {

    private static int[] flags = new int[0];

    private ControlFlags() {
    }

    public static int[] current() {
        return flags;
    }

    public static void update(int[] value) {
        flags = value;
    }
}
