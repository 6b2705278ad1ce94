// Stand-in for the IDE platform's ComponentManager: hands out one instance of each service class (made with its no-argument constructor, or of the implementation registered for it).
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
    private static final Map<Class<?>, Class<?>> implementations = new ConcurrentHashMap<>();

    private Services() {
    }

    // The class that the descriptor's <applicationService serviceInterface=... serviceImplementation=...> makes for the interface.
    public static void register(Class<?> serviceInterface, Class<?> implementation) {
      implementations.put(serviceInterface, implementation);
    }

    static <T> T of(Object owner, Class<T> serviceClass) {
      Map<Class<?>, Object> map;
      synchronized (instances) {
        map = instances.computeIfAbsent(owner, o -> new ConcurrentHashMap<>());
      }
      // made under the owner's lock, not in computeIfAbsent: a service may ask for other services while it is made
      synchronized (map) {
        Object service = map.get(serviceClass);
        if (service == null) {
          service = create(owner, implementations.getOrDefault(serviceClass, serviceClass));
          map.put(serviceClass, service);
        }
        return serviceClass.cast(service);
      }
    }

    private static Object create(Object owner, Class<?> c) {
      try {
        var constructor = c.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
      }
      catch (NoSuchMethodException e) {
        return withOwner(owner, c, e);
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create service " + c.getName(), e);
      }
    }

    // A service of a level that takes its component manager (the application or the project) in its constructor is made with it.
    private static Object withOwner(Object owner, Class<?> c, NoSuchMethodException noDefault) {
      for (var constructor : c.getDeclaredConstructors()) {
        var types = constructor.getParameterTypes();
        if (types.length == 1 && types[0].isInstance(owner)) {
          try {
            constructor.setAccessible(true);
            return constructor.newInstance(owner);
          }
          catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create service " + c.getName(), e);
          }
        }
      }
      throw new IllegalStateException("Cannot create service " + c.getName(), noDefault);
    }
  }
}
