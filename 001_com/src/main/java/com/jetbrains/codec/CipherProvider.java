package com.jetbrains.codec;

/**
 * Argument type of the reflective event call in {@code RemoteMethodInvoker} (always passed as an empty array).
 */
public interface CipherProvider {
}
