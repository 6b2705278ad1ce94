// Stand-in for the IDE platform's Disposer: a tree of disposables; disposing a parent disposes its children first (last registered first).
package com.intellij.openapi.util;

import com.intellij.openapi.Disposable;

import java.util.*;

public final class Disposer {
  private static final Map<Disposable, List<Disposable>> children = new IdentityHashMap<>();
  private static final Set<Disposable> disposed = Collections.newSetFromMap(new IdentityHashMap<>());

  private Disposer() {
  }

  // A new disposable each time (a lambda that captures nothing would be one object for every call).
  public static Disposable newDisposable() {
    return new Disposable() {
      @Override
      public void dispose() {
      }
    };
  }

  public static Disposable newDisposable(String debugName) {
    return newDisposable();
  }

  public static synchronized void register(Disposable parent, Disposable child) {
    children.computeIfAbsent(parent, p -> new ArrayList<>()).add(child);
  }

  public static boolean isDisposed(Disposable disposable) {
    synchronized (Disposer.class) {
      return disposed.contains(disposable);
    }
  }

  public static void dispose(Disposable disposable) {
    List<Disposable> kids;
    synchronized (Disposer.class) {
      if (!disposed.add(disposable)) return;
      kids = children.remove(disposable);
    }
    if (kids != null) {
      for (int i = kids.size() - 1; i >= 0; i--) dispose(kids.get(i));
    }
    disposable.dispose();
  }
}
