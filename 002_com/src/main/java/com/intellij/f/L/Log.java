/*
 * Holds a global log factory, set to a SimpleFactory when the class loads, and a settable static
 * argument array that starts as null.
 */
package com.intellij.f.L;

public final class Log {
    public static LogFactory FACTORY;

    private static String[] arguments;

    public static void setArguments(String[] arguments) {
        Log.arguments = arguments;
    }

    public static String[] getArguments() {
        return arguments;
    }

    static {
        FACTORY = new SimpleFactory();
        Log.setArguments(null);
    }
}
