/*
 * Turns a request Message into the Gateway that serves it.
 */
package com.intellij.f.rpc;

import com.intellij.rpc.transport.Message;

public interface Binder {
  Gateway bind(Message requestId);
}
