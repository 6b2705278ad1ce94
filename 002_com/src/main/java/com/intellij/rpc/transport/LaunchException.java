/*
 * Transport failure, with or without a message, declared by Directory lookups and
 * Channel.dispatch, plus a static argument array with a getter and setter.
 */
package com.intellij.rpc.transport;

public class LaunchException extends TransportException {
    private static String[] arguments;

    public LaunchException() {
        super();
    }

    public LaunchException(final String message) {
        super(message);
    }

    public static void setArguments(final String[] arguments) {
        LaunchException.arguments = arguments;
    }

    public static String[] getArguments() {
        return LaunchException.arguments;
    }

    static {
        // When the class loads, the field still holds its default null, so this branch does not
        // create the one-element array.
        if (getArguments() != null) {
            setArguments(new String[1]);
        }
    }
}
