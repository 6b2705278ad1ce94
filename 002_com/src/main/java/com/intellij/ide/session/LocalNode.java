package com.intellij.ide.session;

import com.intellij.remote.nodes.RemoteTimeService;

// A licence of this machine among a SessionProxy's licence infos (SessionProxy.isLocalElement checks it further
// through the reflection helper).
interface LocalNode extends RemoteTimeService {
}
