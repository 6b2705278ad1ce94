package com.intellij.ide.bugreport;

// What BannerModel.addListener/bindTwoWay/mapProperty/combineProperties give back: undoes the subscription.
@FunctionalInterface
public interface Result {
  void dispose();
}
