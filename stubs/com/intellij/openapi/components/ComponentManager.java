// Stand-in for the IDE platform's ComponentManager: hands out one instance of each service class (made with its no-argument constructor).
package com.intellij.openapi.components;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public interface ComponentManager {
  default <T> T getService(Class<T> serviceClass) {
    return Services.of(this, serviceClass);
  }

  final class Services {
    private static final Map<Object, Map<Class<?>, Object>> instances = new WeakHashMap<>();

    private Services() {
    }

    static <T> T of(Object owner, Class<T> serviceClass) {
      Map<Class<?>, Object> map;
      synchronized (instances) {
        map = instances.computeIfAbsent(owner, o -> new ConcurrentHashMap<>());
      }
      return serviceClass.cast(map.computeIfAbsent(serviceClass, c -> {
        try {
          var constructor = c.getDeclaredConstructor();
          constructor.setAccessible(true);
          return constructor.newInstance();
        }
        catch (ReflectiveOperationException e) {
          throw new IllegalStateException("Cannot create service " + c.getName(), e);
        }
      }));
    }
  }
}
