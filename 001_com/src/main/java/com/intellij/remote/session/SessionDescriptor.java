package com.intellij.remote.session;

/**
 * The license session of a licensed item, which the build-expiry check ({@code AbstractRemoteDebugger.lookupBreakpoint})
 * checks for compatibility with this build; read through the keyed lookup.
 */
public class SessionDescriptor {
}
