/*
 * Checked NetworkException thrown by ChannelHandler.dispatch; it records no stack trace.
 */
package com.intellij.remote.net;

public class ResetException extends NetworkException {
}
