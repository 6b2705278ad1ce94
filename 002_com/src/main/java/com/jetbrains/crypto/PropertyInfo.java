/*
 * Describes one property by name, type, getter and setter, and classifies it into one of two
 * PropertyKind values read from static fields. The constructor stores the four inputs directly. It
 * then decides the kind by invoking a method ArgPacker resolves on the getter or setter, with
 * Probe.class as its argument, and reading the Boolean result. Every accessor reads its private
 * field reflectively, through a Field resolved from a constant and an id the caller supplies.
 */
package com.jetbrains.crypto;

import com.jetbrains.codeWithMe.model.ArgPacker;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Represents information about a property, including its name, type, getter, setter, and owner.
 */
public class PropertyInfo {
  private final String name;
  private final Class<?> type;
  private final Method getter;
  private final Method setter;
  private final PropertyKind owner;

  public PropertyInfo(final String name1, final Class type1, final Method getter1, final Method setter1, final int cookie, final short id1, final int currentCode) {
    try {
      // Same 32/16/16 packing: cookie on top, the low 16 bits of id1 next, the low 16 bits of
      // currentCode at the bottom; the result selects the members resolved below.
      long id = (long)cookie << 32 | (long)id1 << 48 >>> 32 | (long)currentCode << 48 >>> 48;
      int[] seed = CipherException.flags();
      this.name = name1;
      this.type = type1;
      this.getter = getter1;
      this.setter = setter1;

      // The owner kind depends on whether the getter or the setter is marked with Probe
      Object target;
      boolean allowDirectCast = true;
      Boolean marked = null;
      if (seed != null) {
        target = getter1;
      }
      else if (getter1 == null) {
        target = setter1;
      }
      else if (currentCode <= 0) {
        target = getter1;
        allowDirectCast = false;
      }
      else {
        // With null flags, a getter and a positive currentCode, the getter is checked first; a
        // true answer settles marked, otherwise the setter is checked below.
        Object[] args = ArgPacker.pack(Probe.class);
        Method method = ArgPacker.resolveMethod(-7989448081447531559L, id);
        boolean present;
        try {
          present = (Boolean)method.invoke(getter1, args);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        if (present) {
          marked = true;
        }
        target = setter1;
      }

      if (marked == null) {
        Object result;
        if (allowDirectCast && currentCode < 0) {
          result = target;
        }
        else if (seed == null && target == null) {
          result = Boolean.FALSE;
        }
        else {
          if (seed == null) {
            target = setter1;
          }
          Object[] args = ArgPacker.pack(Probe.class);
          Method method = ArgPacker.resolveMethod(-7989448081447531559L, id);
          try {
            result = method.invoke(target, args);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        marked = (Boolean)result;
      }

      // A false marked reads one static PropertyKind field and a true one reads the other; a
      // positive currentCode with the getter check false and the setter check true takes the else
      // branch.
      if (!marked) {
        this.owner = (PropertyKind)ArgPacker.resolveField(-7528766486325688455L, id).get(null);
      }
      else {
        this.owner = (PropertyKind)ArgPacker.resolveField(-7530440174217130121L, id).get(null);
      }
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public String getName(final long id) {
    try {
      Field getField1 = ArgPacker.resolveField(7129951470046323361L, id);
      return (String)getField1.get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Class getType(final int seed, final short id, final int other) {
    try {
      // getType combines its three arguments into the id with the constructor's packing, whereas
      // the other accessors take the id already combined.
      Field getField1 = ArgPacker.resolveField(2348998201102740020L, (long)seed << 32 | (long)id << 48 >>> 32 | (long)other << 48 >>> 48);
      return (Class)getField1.get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Method getGetter(final long id) {
    try {
      Field getField1 = ArgPacker.resolveField(8200783247788309262L, id);
      return (Method)getField1.get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public Method getSetter(final long id) {
    try {
      Field getField1 = ArgPacker.resolveField(2750211261220350839L, id);
      return (Method)getField1.get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public PropertyKind getOwner(final long id) {
    try {
      Field getField1 = ArgPacker.resolveField(7550752477866887106L, id);
      return (PropertyKind)getField1.get(this);
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
