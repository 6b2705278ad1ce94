package com.intellij.f.rpc;

import com.intellij.remote.nodes.Message;

public interface Binder {
  Gateway bind(Message requestId);
}
