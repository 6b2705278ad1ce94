/*
 * Checked NetworkException thrown by ChannelHandler.deliver; it records no stack trace.
 */
package com.intellij.remote.net;

public class ClosedException extends NetworkException {
}
