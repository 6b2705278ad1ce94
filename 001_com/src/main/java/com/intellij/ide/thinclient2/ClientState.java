package com.intellij.ide.thinclient2;

/**
 * The state of the license dialog published on {@link PropertyHub#key}.
 */
public class ClientState {
}
