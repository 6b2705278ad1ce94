package com.intellij.ide.session;

import com.intellij.remote.nodes.RemoteTimeService;

// A license of this machine among a SessionProxy's license infos (SessionProxy.isLocalElement checks it further
// through the reflection helper).
interface LocalNode extends RemoteTimeService {
}
