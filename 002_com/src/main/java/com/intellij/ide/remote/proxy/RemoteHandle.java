package com.intellij.ide.remote.proxy;

import com.intellij.ide.bugreport.Result;

import java.awt.event.ActionEvent;
import java.util.List;
import java.util.function.Consumer;

// The license dialog's handle on a login-aware model (RemoteInvocationHandler): listeners for its descriptors and
// card kinds, its items, and its actions.
interface RemoteHandle {
  Result requestWithConsumer(Consumer consumer, int keyLow, short mask, int keyHigh);

  Result requestByKey(Consumer consumer, long key);

  List listItems(long key);

  void performAction(long key, ActionEvent actionEvent);

  void performActionFor(ActionEvent actionEvent, long key);
}
