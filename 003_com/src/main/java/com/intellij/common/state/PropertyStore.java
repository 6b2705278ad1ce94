package com.intellij.common.state;

/** Persistent property store handed to NotificationFacade.showInProductNotification; its members are reached by reflection only. */
public interface PropertyStore {
}
