package com.intellij.ide.thinclient;

/**
 * The cache whose lookup failed; kept by {@link WrappedThrowable}.
 */
interface CacheHandler {
}
