package com.intellij.ide.thinclient;

/**
 * {@link Strategy#ANY}; the strategies are told apart by identity ({@link Strategy#matches}).
 */
final class AnyStrategy extends Strategy {
}
