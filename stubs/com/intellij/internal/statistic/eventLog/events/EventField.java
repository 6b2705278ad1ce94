// Stand-in for the IDE platform's EventField: a named field of a usage-statistics event.
package com.intellij.internal.statistic.eventLog.events;

public class EventField<T> {
  private final String name;

  public EventField(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public EventPair<T> with(T value) {
    return new EventPair<>(this, value);
  }
}
