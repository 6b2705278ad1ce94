// Stand-in for the IDE platform's ContainerUtil: find / map / filter / exists over iterables and arrays.
package com.intellij.util.containers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

public final class ContainerUtil {
  private ContainerUtil() {
  }

  public static <T> T find(Iterable<? extends T> items, Predicate<? super T> condition) {
    for (T item : items) {
      if (condition.test(item)) return item;
    }
    return null;
  }

  public static <T> T find(T[] items, Predicate<? super T> condition) {
    return find(Arrays.asList(items), condition);
  }

  public static <T, V> List<V> map(Iterable<? extends T> items, Function<? super T, ? extends V> mapping) {
    List<V> result = new ArrayList<>();
    for (T item : items) result.add(mapping.apply(item));
    return result;
  }

  public static <T, V> List<V> map(T[] items, Function<? super T, ? extends V> mapping) {
    return map(Arrays.asList(items), mapping);
  }

  public static <T> List<T> filter(Iterable<? extends T> items, Predicate<? super T> condition) {
    List<T> result = new ArrayList<>();
    for (T item : items) {
      if (condition.test(item)) result.add(item);
    }
    return result;
  }

  public static <T> List<T> filter(T[] items, Predicate<? super T> condition) {
    return filter(Arrays.asList(items), condition);
  }

  public static <T> boolean exists(Iterable<? extends T> items, Predicate<? super T> condition) {
    return find(items, condition) != null;
  }

  public static <T> boolean exists(T[] items, Predicate<? super T> condition) {
    return exists(Arrays.asList(items), condition);
  }
}
