/*
 * Links a list of BannerModel items so that a value any item reports for a StateHolder is fired to
 * every item. The constructor registers one listener for each holder and item pair. Dispatch then
 * fans the value out, guarded by a flag so the fires it causes do not re-enter.
 */
package com.intellij.ide.remote.proxy;

import java.util.List;
import java.util.function.Consumer;

import com.intellij.ide.bugreport.BannerModel;
import com.intellij.ide.bugreport.StateHolder;

public class EventDispatcher {
  private final List<BannerModel> items;
  private final List<StateHolder<?>> handlers;
  /**
   * True while dispatch is fanning out a value; it blocks nested dispatches started by the items'
   * own listeners.
   */
  private boolean dispatching;

  public EventDispatcher(long seed,
                         List<BannerModel> items,
                         List<StateHolder<?>> handlers) {
    super();
    this.dispatching = false;
    this.items = items;
    this.handlers = handlers;
    dispatchAll(seed ^ 0x3d8dbc4e98f8L);
  }

  private void dispatchAll(long seed) {
    long key = seed ^ 0x28f12f9450abL;
    // Every item reports changes of every state holder back through dispatch.
    for (StateHolder<?> handler : handlers) {
      for (BannerModel item : items) {
        Consumer<Object> listener = value -> dispatch(handler, 9234816017595L ^ 0x27cfa2969da3L, value);
        item.addListener(handler, key, listener);
      }
    }
  }

  private void dispatch(StateHolder<?> holder, long seed, Object value) {
    long key = seed ^ 0x4cf6c1199cdcL;
    // Changes made while dispatching are not propagated again.
    if (dispatching) {
      return;
    }
    dispatching = true;
    try {
      for (BannerModel item : items) {
        // This includes the item that reported the change.
        item.fireValue(key, holder, value);
      }
    }
    finally {
      dispatching = false;
    }
  }
}
