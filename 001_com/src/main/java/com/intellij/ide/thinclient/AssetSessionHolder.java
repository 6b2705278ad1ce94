package com.intellij.ide.thinclient;

/**
 * The holder in a licence node for a licence given by a licence-server asset ({@link AssetSessionInfo}).
 */
public class AssetSessionHolder {
}
