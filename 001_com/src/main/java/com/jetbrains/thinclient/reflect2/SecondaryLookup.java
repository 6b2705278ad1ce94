package com.jetbrains.thinclient.reflect2;

import java.security.PrivilegedAction;

/**
 * Last lookup of {@link ReflectiveStringDecoder#decodeString}, run as a privileged action when neither the
 * security properties nor the thread's own map hold the setting: the named system property.
 */
class SecondaryLookup implements PrivilegedAction<String> {
    private final String name;

    SecondaryLookup(String name) {
        this.name = name;
    }

    @Override
    public String run() {
        return System.getProperty(name);
    }
}
