/*
 * A Lifecycle wrapper whose constructor registers three option handlers and sets up a shared
 * string array, and whose refresh pushes two computed flags to another object. Every call goes
 * through methods and fields that ArgPacker resolves from a numeric id plus a key, and
 * invokeWithPacked runs them. Each handler is a Consumer of OptionItem2 that attaches a Runnable
 * to the item. That Runnable obtains an object from a static call and then invokes a method on it.
 * Checked exceptions are rethrown unchecked through sneakyThrow.
 */
package com.intellij.ide.reflective;

import com.intellij.ide.core.StateFlag;
import com.intellij.ide.bugreport.Lifecycle;
import com.intellij.ide.bugreport.OptionItem2;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Consumer;

public class RemoteCallProxy extends AbstractReflectiveHandler<Lifecycle> implements Lifecycle {
  protected RemoteCallProxy(
    long key, Lifecycle inside
  ) {
    // The wrapped Lifecycle is handed to the superclass before any registration, so it is in place
    // when handlers are attached.
    super(inside);
    try {
      long derivedKey = key ^ 0x1cc1316e9855L;
      // All three registrations call the same resolved method on this with the same derivedKey;
      // they differ only in the static field passed first and in their handler.
      invokeWithPacked(
          ArgPacker.resolveMethod(2186484000215923147L, key),
          this,
          ArgPacker.pack(
            ArgPacker.resolveField(1854035072736901206L, key).get(null),
            derivedKey,
            (Consumer<OptionItem2>) item -> {
              try {
                long key2 = 53306494921320L;
                invokeWithPacked(
                    ArgPacker.resolveMethod(-5893848167580377430L, key2),
                    item,
                    ArgPacker.pack(
                      (Runnable) () -> {
                        try {
                          long key3 = 37489481683235L;
                          // The inner call runs first: a static method with a null target yields
                          // the receiver, and the outer call then runs on that receiver.
                          invokeWithPacked(
                              ArgPacker.resolveMethod(1549030410401164772L, key3),
                              invokeWithPacked(
                                ArgPacker.resolveMethod(1200974614412893893L, key3),
                                null,
                                ArgPacker.pack(
                                  key3 ^ 0x33663a851370L)),
                              ArgPacker.pack(
                                key3 ^ 0x343e6cd3a3a4L));
                        } catch (Throwable throwable) {
                          throw sneakyThrow(throwable);
                        }
                      },
                      key2 ^ 0x1ea190f52d9fL));
              } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
              }
            }));
      
      String[] strings = AbstractReflectiveHandler.getStrings();
      invokeWithPacked(
          ArgPacker.resolveMethod(2186484000215923147L, key),
          this,
          ArgPacker.pack(
            ArgPacker.resolveField(1853980526148550948L, key).get(null),
            derivedKey,
            (Consumer<OptionItem2>) item -> {
              try {
                long key2 = 98430500866386L;
                invokeWithPacked(
                    ArgPacker.resolveMethod(940884738601876880L, key2),
                    item,
                    ArgPacker.pack(
                      (Runnable) () -> {
                        try {
                          long key3 = 29736862480998L;
                          invokeWithPacked(
                              ArgPacker.resolveMethod(-127653435643279711L, key3),
                              invokeWithPacked(
                                ArgPacker.resolveMethod(-292873478859295360L, key3),
                                null,
                                ArgPacker.pack(
                                  key3 ^ 0xa752ea7f835L)),
                              ArgPacker.pack(
                                key3 ^ 0xd2d78f148e1L));
                        } catch (Throwable throwable) {
                          throw sneakyThrow(throwable);
                        }
                      },
                      key2 ^ 0x775f514e8ea5L));
              } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
              }
            }));
      
      invokeWithPacked(
          ArgPacker.resolveMethod(2186484000215923147L, key),
          this,
          ArgPacker.pack(
            ArgPacker.resolveField(1853519910944740549L, key).get(null),
            derivedKey,
            (Consumer<OptionItem2>) item -> {
              try {
                long key2 = 26242342700577L;
                long derivedKey2 = key2 ^ 0x3904f7c741d6L;
                String[] strings2 = AbstractReflectiveHandler.getStrings();
                // Unlike the other two handlers, this one does nothing when the shared strings are
                // still unset or the item is null.
                if (strings2 != null && item != null) {
                  invokeWithPacked(
                      ArgPacker.resolveMethod(-4432105030858132765L, key2),
                      item,
                      ArgPacker.pack(
                        (Runnable) () -> {
                          try {
                            long key3 = 102605905509325L;
                            invokeWithPacked(
                                ArgPacker.resolveMethod(-4642793305112016882L, key3),
                                invokeWithPacked(
                                  ArgPacker.resolveMethod(-5024672185006541781L, key3),
                                  null,
                                  ArgPacker.pack(
                                    key3 ^ 0x4c2f4534b99eL)),
                                ArgPacker.pack(
                                  key3 ^ 0x45d3a387f282L));
                          } catch (Throwable throwable) {
                            throw sneakyThrow(throwable);
                          }
                        },
                        derivedKey2));
                }
              } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
              }
            }));
      
      // When key is positive, a size of 0 ends the constructor without creating the array, and any
      // other value is replaced by 5. For example, key 7 with a size of 3 gives an array of 5.
      // When key is 0 or negative, the size from StateFlag is used as is, so key 0 with a size of
      // 3 gives 3.
      int size = StateFlag.current();
      if (!(key <= 0L)) {
        if (size == 0) {
          return;
        }
        size = 5;
      }
      // A negative size here would throw NegativeArraySizeException, which the outer catch
      // rethrows unchecked.
      AbstractReflectiveHandler.setStrings(new String[size]);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  
  @Override
  public void refresh() {
    try {
      long key = 52447806365007L;
      long packed = key ^ 0x1ac42e940cdcL;
      // The shifts split packed into three parts: the top 32 bits, bits 16 to 31, and the low 16
      // bits.
      int high = (int) (packed >>> 32);
      int middle = (int) (packed << 32 >>> 48);
      int low = (int) (packed << 48 >>> 48);
      Object receiver = invokeWithPacked(
        ArgPacker.resolveMethod(2073544410464031401L, key),
        null,
        ArgPacker.pack(
          key ^ 0x3ecdfd661f1cL));
      // Both flags come from the same resolved method with identical leading arguments; only the
      // static field passed last differs.
      boolean firstFlag = (Boolean) invokeWithPacked(
        ArgPacker.resolveMethod(1807213631690440771L, key),
        this,
        ArgPacker.pack(
          high,
          (short) middle,
          low,
          ArgPacker.resolveField(2233266894948878811L, key).get(null)));
      boolean secondFlag = (Boolean) invokeWithPacked(
        ArgPacker.resolveMethod(1807213631690440771L, key),
        this,
        ArgPacker.pack(
          high,
          (short) middle,
          low,
          ArgPacker.resolveField(2233001125000342982L, key).get(null)));
      // The receiver is fetched before the flags and gets both of them in one call.
      invokeWithPacked(
          ArgPacker.resolveMethod(2072820778438381812L, key),
          receiver,
          ArgPacker.pack(
            key ^ 0x7a319b085251L,
            firstFlag,
            secondFlag));
      // Finally, a no-argument method is invoked on an instance field of this, so that field must
      // be set before refresh is called.
      invokeWithPacked(
          ArgPacker.resolveMethod(1807292901919494489L, key),
          ArgPacker.resolveField(1808677241013764613L, key)
            .get(this),
          ArgPacker.emptyArgs());
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }
  
  // Invokes reflectively and rethrows the exception raised by the called method itself.
  private static Object invokeWithPacked(Method method, Object target, Object[] args) throws Throwable {
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getTargetException();
    }
  }
  
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
