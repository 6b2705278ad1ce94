package com.intellij.ide.async;

// A channel to a license-dialog entry that a ProxyView opens (createChannel); its members are reached through the
// reflection helper.
public interface ChannelHandle {
}
