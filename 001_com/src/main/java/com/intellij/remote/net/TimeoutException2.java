/*
 * Checked NetworkException thrown by Session.receive2; it records no stack trace.
 */
package com.intellij.remote.net;

public class TimeoutException2 extends NetworkException {

}
