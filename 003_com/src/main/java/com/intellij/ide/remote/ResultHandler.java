package com.intellij.ide.remote;

/** Receives the result of a remote call (delivered by reflection, see {@link RemoteService#invokeWithResult}). */
public interface ResultHandler {
}
