package com.intellij.ide.thinclient;

/**
 * The holder in a license node for a license given by a license-server asset ({@link AssetSessionInfo}).
 */
public class AssetSessionHolder {
}
