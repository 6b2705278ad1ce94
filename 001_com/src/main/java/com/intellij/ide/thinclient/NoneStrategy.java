package com.intellij.ide.thinclient;

/**
 * {@link Strategy#NONE}; the strategies are told apart by identity ({@link Strategy#matches}).
 */
final class NoneStrategy extends Strategy {
}
