package com.intellij.ide.async;

/**
 * The base of the license manager ({@code AbstractRemoteDebugger}): the licensed items (products, paid plugins) it
 * iterates, whether its checks are suspended, and removing an item's stored entry. The license dialog reaches the
 * rest through the keyed lookup.
 */
public abstract class AbstractHost {
  public abstract Iterable iterableFor(long id);

  public abstract boolean isSuspended(long key);

  public abstract void removeEntry(String name, String key, long tableKey, boolean create);
}
