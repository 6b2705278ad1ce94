package com.intellij.ide.async.T;

import javax.swing.JButton;

// The start-up agreement dialog as its panel and controller see it (A implements it): show it, set the agreement
// state, show a message, and its OK button.
interface m {
  void f(long key);

  void f(long key, boolean value);

  void f(int keyHigh, short keyMiddle, String message, int keyLow);

  JButton f();
}
