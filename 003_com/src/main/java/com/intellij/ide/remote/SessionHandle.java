package com.intellij.ide.remote;

/** A remote session as handed out by {@link RemoteService#getSession(long)}. */
public interface SessionHandle {
}
