/*
 * Holds a single ConstantProvider, created when the interface initialises, shared as its
 * ConfigSource instance.
 */
package com.intellij.ide.remote.model;

import com.intellij.ide.remote.files.ConfigSource;

interface Provider {
  ConfigSource INSTANCE = new ConstantProvider();
}
