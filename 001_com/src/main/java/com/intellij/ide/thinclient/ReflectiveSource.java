package com.intellij.ide.thinclient;

import java.util.Collection;

/**
 * A source of license notices / items whose members are read through the keyed lookup.
 */
public interface ReflectiveSource {
  ConstantValue getConstant(int high, int low);

  String getText(int high, int low);

  String getMessage(long key);

  Collection getActions(long key);

  default Collection collectItems(long key) {
    return java.util.Collections.emptyList();
  }
}
