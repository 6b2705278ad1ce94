package com.intellij.ide.remote.files;

// A source of one configuration text (ConstantProvider gives a constant one; Provider.INSTANCE).
public interface ConfigSource {
  String getText(long key);
}
