package com.intellij.ide.thinclient;

/**
 * The target whose member {@code ReflectiveRemoveDataAction} calls through the keyed lookup before it removes its
 * application data; nothing else of it is called by name.
 */
public class ThinClientBridge {
}
