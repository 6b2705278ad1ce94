package com.intellij.ide.consent;

// A task handed to RemoteProxy.invokeRemote/callBack and told of a changed value; it is called by key through
// ArgPacker only.
public interface ChangeHandler {
}
