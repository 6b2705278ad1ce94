package com.intellij.ide.thinclient2;

/**
 * The JetBrains Account user that a license dialog session belongs to (built from the token's claims).
 */
public interface Endpoint {
}
