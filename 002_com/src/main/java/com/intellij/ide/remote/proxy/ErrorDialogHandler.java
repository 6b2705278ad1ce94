package com.intellij.ide.remote.proxy;

import com.intellij.ide.async.ProxyView;

// The license dialog's default-messages view: the ProxyView that RemoteStub falls back to when no product view
// answers for an entry, and that ProxyFactory hands out. Its texts (lost with the emptied string tables) are not
// known here, so its methods are left to a subclass.
public abstract class ErrorDialogHandler implements ProxyView {
}
