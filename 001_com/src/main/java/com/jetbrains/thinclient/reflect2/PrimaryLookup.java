package com.jetbrains.thinclient.reflect2;

import java.security.PrivilegedAction;
import java.security.Security;

/**
 * First lookup of {@link ReflectiveStringDecoder#decodeString}, run as a privileged action: the named
 * security property (BouncyCastle's Properties reads a setting from the security properties first).
 */
class PrimaryLookup implements PrivilegedAction<String> {
    private final String name;

    PrimaryLookup(String name) {
        this.name = name;
    }

    @Override
    public String run() {
        return Security.getProperty(name);
    }
}
