package com.jetbrains.keyexchange;

// Flow-guard holder of the obfuscator: a flag array that is non-null on the normal path.
public final class FlowState {

    private static String[] flags = new String[0];

    private FlowState() {
    }

    public static String[] get() {
        return flags;
    }

    public static void set(String[] value) {
        flags = value;
    }
}
