package com.jetbrains.thinclient.debugger.breakpoint.request;

// Flow-guard holder of the obfuscator: a counter read and stored back by the encoders; it is
// non-zero on the normal path.
public final class StateCounter {

    private static int state = 1;

    private StateCounter() {
    }

    public static int current() {
        return state;
    }

    public static void update(int value) {
        state = value;
    }
}
