package com.intellij.ide.consent;

/**
 * The link between the licence dialog and the consent/account panel's model parts ({@link BridgeMember}).
 */
public class RemoteBridge {
}
