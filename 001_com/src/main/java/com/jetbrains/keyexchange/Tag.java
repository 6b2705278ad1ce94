/*
 * Empty marker type, passed to NativeMemoryChannel.dispatch.
 */
package com.jetbrains.keyexchange;

public interface Tag {
}
