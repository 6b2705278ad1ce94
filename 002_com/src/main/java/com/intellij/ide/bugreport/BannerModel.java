package com.intellij.ide.bugreport;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.intellij.ide.remote.proxy.Callback;

// A license-dialog model of observable properties (each property is keyed by a StateHolder).
// PropertyBinder stores the values; AbstractReflectiveHandler hands every call on to a wrapped model;
// EventDispatcher keeps several models in step through addListener/fireValue.
public interface BannerModel {
  Callback resolveScope(long key);

  // Registers a listener for the property; the result removes it again.
  Result addListener(StateHolder property, long key, Consumer listener);

  Result bindTwoWay(StateHolder source, StateHolder target, Consumer listener, long key);

  // Sets the property's value and tells its listeners.
  void fireValue(long key, StateHolder property, Object value);

  Object getValue(int keyHigh, short keyMiddle, int keyLow, StateHolder property);

  Result mapProperty(StateHolder target, StateHolder source, Function mapper, long key);

  Result combineProperties(StateHolder target, StateHolder first, StateHolder second, BiFunction combiner, long key);

  // The messages of the banners that the license dialog's panels show above their content (BannerPanel).
  StateHolder<com.intellij.ide.license.dialog.model.Callback> ERROR_BANNER = new StateHolder<>();
  StateHolder<com.intellij.ide.license.dialog.model.Callback> INFO_BANNER = new StateHolder<>();

  // Listens to two properties at once: the listener gets both values as a Pair, now and after each change of either.
  default void subscribe(StateHolder first, StateHolder second, Consumer listener, long key) {
    Consumer onChange = value -> listener.accept(com.intellij.openapi.util.Pair.create(
        getValue((int) (key >>> 32), (short) (key << 32 >>> 48), (int) (key << 48 >>> 48), first),
        getValue((int) (key >>> 32), (short) (key << 32 >>> 48), (int) (key << 48 >>> 48), second)));
    addListener(first, key, onChange);
    addListener(second, key, onChange);
    onChange.accept(null);
  }
}
