// Stand-in for the IDE platform's MessageBusConnection: subscriptions on a MessageBus that end when the connection's parent disposable is disposed.
package com.intellij.util.messages;

import com.intellij.openapi.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class MessageBusConnection implements Disposable {
  private final MessageBus bus;
  private final List<Runnable> unsubscribers = new ArrayList<>();

  MessageBusConnection(MessageBus bus) {
    this.bus = bus;
  }

  public synchronized <L> void subscribe(Topic<L> topic, L handler) {
    bus.subscribe(topic, handler);
    unsubscribers.add(() -> bus.unsubscribe(topic, handler));
  }

  @Override
  public synchronized void dispose() {
    unsubscribers.forEach(Runnable::run);
    unsubscribers.clear();
  }
}
