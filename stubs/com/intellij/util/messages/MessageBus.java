// Stand-in for the IDE platform's MessageBus: listeners subscribe to a topic; syncPublisher returns a proxy that calls every subscriber in turn.
package com.intellij.util.messages;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageBus {
  private final Map<Topic<?>, List<Object>> subscribers = new ConcurrentHashMap<>();

  public <L> void subscribe(Topic<L> topic, L handler) {
    subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(handler);
  }

  public <L> void unsubscribe(Topic<L> topic, L handler) {
    List<Object> list = subscribers.get(topic);
    if (list != null) list.remove(handler);
  }

  public <L> L syncPublisher(Topic<L> topic) {
    Class<L> cl = topic.getListenerClass();
    Object proxy = Proxy.newProxyInstance(cl.getClassLoader(), new Class<?>[]{cl}, (p, method, args) -> {
      if (method.getDeclaringClass() == Object.class) {
        return switch (method.getName()) {
          case "hashCode" -> System.identityHashCode(p);
          case "equals" -> p == args[0];
          default -> "publisher of " + topic;
        };
      }
      for (Object handler : subscribers.getOrDefault(topic, List.of())) {
        try {
          method.invoke(handler, args);
        } catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
      }
      return null;
    });
    return cl.cast(proxy);
  }

  /** A connection whose subscriptions go straight to this bus. */
  public SimpleMessageBusConnection simpleConnect() {
    return new SimpleMessageBusConnection(this);
  }

  /** A connection whose subscriptions end when [parentDisposable] is disposed (through Disposer, or with its lifetime). */
  public MessageBusConnection connect(com.intellij.openapi.Disposable parentDisposable) {
    MessageBusConnection connection = new MessageBusConnection(this);
    com.intellij.openapi.util.Disposer.register(parentDisposable, connection);
    return connection;
  }
}
