package com.intellij.ide.thinclient;

/**
 * {@link Strategy#EXACT}; the strategies are told apart by identity ({@link Strategy#matches}).
 */
final class ExactStrategy extends Strategy {
}
