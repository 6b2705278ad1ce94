package com.intellij.ide.remote.proxy;

import com.intellij.ide.bugreport.OptionGroup;

// The items of a login-aware model that RemoteInvocationHandler.listItems converts (through the reflection helper).
class ItemSource {
  final OptionGroup model;

  ItemSource(long key, OptionGroup model) {
    this.model = model;
  }
}
