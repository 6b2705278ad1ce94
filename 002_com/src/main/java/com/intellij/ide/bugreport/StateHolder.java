/*
 * Keeps one static int shared by every StateHolder, which its static initializer may set once when
 * the class loads.
 */
package com.intellij.ide.bugreport;

import com.intellij.transport.udp.TimeoutException;

public final class StateHolder<T> {
    /**
     * Static, so every instance and type argument reads and writes this one value.
     */
    private static int value = 0;

    static {
        // At class load, value is still 0 from its initializer, so probe returns 94 and 0x15 is
        // stored.
        if (probe() != 0) {
            setValue(0x15);
        }
    }

    public static void setValue(int newValue) {
        value = newValue;
    }

    public static int getValue() {
        return value;
    }

    // Returns 94 while no value has been set, otherwise 0.
    public static int probe() {
        int current = getValue();
        try {
            // For example, a value of 0 gives 94, and after loading, 0x15 gives 0.
            if (current == 0) {
                return 94;
            }
            return 0;
        } catch (TimeoutException e) {
            throw propagate(e);
        }
    }

    private static TimeoutException propagate(TimeoutException e) {
        return e;
    }
}
