package com.intellij.ide.B;

import kotlinx.coroutines.Deferred;

/**
 * The licensing service (the license registry {@code BL} is one): the start-up license flow asks it whether the
 * license is ready; the rest is reached through the keyed lookup.
 */
public abstract class c {
  public abstract Iterable B_8(long key);

  public abstract boolean B_4(long key);

  public abstract void B(String first, String second, long stamp, boolean flag);

  public abstract void B(int keyHigh, x handler, int keyLow);

  public abstract L B_9(long key);

  public abstract M B_3(long key);

  public abstract String B_5(long key);

  public abstract p B_7(long key);

  public abstract Deferred B_10(int keyHigh, int keyLow);
}
