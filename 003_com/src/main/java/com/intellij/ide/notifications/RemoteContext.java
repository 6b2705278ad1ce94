package com.intellij.ide.notifications;

/** Context of one remote call (session, callback and method ids), made by {@code RemoteService.createContext}. */
public interface RemoteContext {
}
