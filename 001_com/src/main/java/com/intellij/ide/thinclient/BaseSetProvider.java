package com.intellij.ide.thinclient;

import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Set;

/**
 * Implements ReflectiveSource through StringTable lookups keyed by long values, so each method
 * reads a field or calls a Method chosen at run time instead of naming it directly. The
 * constructor only stores the ItemSource. Failures, including those thrown inside the called
 * methods, reach callers unchanged.
 */
abstract class BaseSetProvider implements ReflectiveSource {

  private final ItemSource source;

  BaseSetProvider(ItemSource source) {
    this.source = source;
  }

  protected String lookupName(long key) {
    try {
      // The argument passed on is key XOR a fixed constant, while the unchanged key selects the
      // field and method.
      long sourceKey = key ^ 0x14bfd885ca26L;
      Object target = StringTable.getField(-2776790740840852023L, key).get(this);
      Object[] nameArgs = StringTable.pack(sourceKey);
      Method lookup = StringTable.getMethod(-2777641377611465102L, key);
      try {
        return (String) lookup.invoke(target, nameArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public ConstantValue getConstant(int methodHash, int clazz) {
    try {
      // Packs methodHash into the high 32 bits and clazz into the low 32; the << 32 >>> 32 drops
      // sign extension, so clazz -1 gives 0xFFFFFFFF rather than all ones. get(null) means the
      // field must be static.
      return (ConstantValue) StringTable.getField(2265108134515105899L,
          (long) methodHash << 32 | (long) clazz << 32 >>> 32).get(null);
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  @Override
  public Collection collectItems(long key) {
    try {
      // The called method receives a SourceAdapter wrapping this provider, and is invoked on null,
      // so it must be static.
      Object[] collectArgs = StringTable.pack(new SourceAdapter(this));
      Method collect = StringTable.getMethod(-1917642057540173984L, key);
      try {
        // The result is cast to Set, so any other return type throws ClassCastException.
        return (Set) collect.invoke(null, collectArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable ex) {
      throw sneakyThrow(ex);
    }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
