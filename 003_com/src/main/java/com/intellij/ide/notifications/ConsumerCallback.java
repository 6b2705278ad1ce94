package com.intellij.ide.notifications;

import com.intellij.openapi.application.Application;

import java.util.function.Consumer;

/** Made by NotificationFacade.invokeWithCallback: once the application is ready, hands the runnable to the consumer (unsure). */
final class ConsumerCallback implements AppConsumer {
  private final Consumer consumer;
  private final Runnable runnable;

  ConsumerCallback(Consumer consumer, Runnable runnable) {
    this.consumer = consumer;
    this.runnable = runnable;
  }

  @Override
  public void consume(Application application) {
    consumer.accept(runnable);
  }
}
