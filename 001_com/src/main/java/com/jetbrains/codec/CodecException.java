/*
 * An exception type that skips stack capture, plus a static int array with a getter and setter.
 */
package com.jetbrains.codec;

public class CodecException extends Exception {

    public CodecException() {
    }

    public CodecException(String s) {
        super(s);
    }

    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }

    public CodecException(Throwable cause) {
        super(cause);
    }

    /**
     * Returning this without capturing the stack makes construction cheaper, but the trace is
     * empty.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }

    /**
     * The array is static, so every caller shares whatever was set last.
     */
    public static void setBuffer(int[] buffer1) {
        buffer = buffer1;
    }

    public static int[] getBuffer() {
        return buffer;
    }

    private static int[] buffer;

    static {
        // At class load the field is still null, so the shared array starts as four zeroed ints.
        if (getBuffer() == null) {
            int[] initial = new int[4];
            setBuffer(initial);
        }
    }
}
