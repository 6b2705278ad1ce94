/*
 * Declares the callbacks for objects notified about bound addresses: events and notifications
 * carrying an optional result, attachment to an EventDispatcher, task updates with flags, and
 * state changes.
 */
package com.intellij.ide.consent;

import com.intellij.ide.thinclient.TryResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DispatchListener {
   void onEvent(@Nullable long boundAddress, @Nullable TryResult result);

   void onAttached(@NotNull long boundAddress, @NotNull EventDispatcher dispatcher);

   void onUpdate(@NotNull int index, @NotNull DisposableTask task, int flags);

   void onNotify(@Nullable long boundAddress, @Nullable TryResult result);

   void onStateChanged(int first, int second, boolean flag);
}
