package com.intellij.ide.consent;

// A pending consent page task that the consent panel can cancel, or complete with the text the user entered.
public interface DisposableTask extends ConsentOption {
  void cancel(long key);

  void submit(int keyHigh, int keyLow, String input);
}
