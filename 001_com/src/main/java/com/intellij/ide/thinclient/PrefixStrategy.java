package com.intellij.ide.thinclient;

/**
 * {@link Strategy#PREFIX}; the strategies are told apart by identity ({@link Strategy#matches}).
 */
final class PrefixStrategy extends Strategy {
}
