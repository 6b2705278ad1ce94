/*
 * Checked exception built with or without a message, whose getCause returns whatever a field
 * looked up in StringTable holds on this instance instead of Throwable's own cause.
 */
package com.jetbrains.keyexchange;

import com.jetbrains.codeWithMe.model.StringTable;

public class ReflectiveException extends Exception {
    private Throwable cause;

    public ReflectiveException() {
    }

    public ReflectiveException(String s) {
        super(s);
    }

    @Override
    public Throwable getCause() {
        try {
            // Any throwable from the lookup or the read is rethrown unchanged.
            return (Throwable)StringTable.getField(9137734057309160403L, 513200586024L).get(this);
        } catch (Throwable t1) {
            throw rethrow(t1);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
