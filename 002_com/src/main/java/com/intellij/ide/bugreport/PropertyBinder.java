/*
 * Keeps one current value per property and a list of change listeners per property, and builds
 * bindings on top of them: two-way pair listeners, one-way mapping and two-input combining into a
 * target property. Reads and calls go through reflective field and method lookups that ArgPacker
 * resolves from a long identifier and a key. Each such call unwraps InvocationTargetException to
 * its cause, and rethrow lets checked exceptions escape undeclared. Registration (addListener) and
 * notification (fireValue) share the listener and holder maps, and the binding methods call back
 * into this object, so the holder map is what getValue reads when a bound listener runs. Each
 * registration method returns a Result whose body undoes what it added.
 */
package com.intellij.ide.bugreport;

import com.intellij.openapi.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import com.intellij.ide.remote.proxy.Callback;
import com.jetbrains.codeWithMe.model.ArgPacker;
import org.jetbrains.annotations.NotNull;

/**
 * Every BannerModel operation here is keyed by StateHolder identity through HashMap, so a property
 * must keep stable equals and hashCode while it is registered.
 */
public class PropertyBinder implements BannerModel {
  /**
   * Callback given at construction; a null argument makes the constructor throw before any field
   * is set.
   */
  @NotNull
  private final Callback scope;
  /**
   * Per-property list of consumers, typed as a map from StateHolder to a list of Consumer.
   */
  private final Map<StateHolder<?>, List<Consumer<?>>> listeners;
  /**
   * Per-property latest value, wrapped in a ValueHolder so that a stored null value can be told
   * apart from a property that was never set.
   */
  private final Map<StateHolder<?>, ValueHolder<?>> holders;
  /**
   * Encoded form of the seven strings filled by the static initializer; decodeString indexes it by
   * slot.
   */
  private static final String[] encodedStrings;
  /**
   * Lazily filled cache parallel to encodedStrings; a null entry means that slot has not been
   * decoded yet.
   */
  private static final String[] decodedStrings;

  public PropertyBinder(int keyHigh, short keyMiddle, int keyLow, @NotNull Callback scope) {
    long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
    // $$$reportNull$$$0(0) always throws, so on a null scope construction stops here and the maps
    // are never created.
    if (scope == null) {
      $$$reportNull$$$0(0);
    }

    this.listeners = new HashMap();
    this.holders = new HashMap();
    this.scope = scope;
  }

  /**
   * Reads a Callback field of this object through a resolved field and returns it. When key is
   * positive and the read value is null, a static method resolved for the same key is invoked with
   * the single argument 1 before the return; any exception it throws propagates instead of the
   * null result.
   */
  @Override
  @NotNull
  public Callback resolveScope(long key) {
    try {
      try {
        // The field is located from the identifier and key at call time and read off this
        // instance; the cast fails with ClassCastException if the resolved field does not hold a
        // Callback.
        Callback current = (Callback) ArgPacker.resolveField(60865946288101650L, key).get(this);
        if (key > 0L && current == null) {
          Object[] args = ArgPacker.pack(1);
          Method method = ArgPacker.resolveMethod(61036462553139053L, key);
          try {
            method.invoke(null, args);
          } catch (InvocationTargetException e) {
            // Unwraps the reflective wrapper so the caller sees the invoked method's own exception
            // instead of InvocationTargetException.
            throw e.getTargetException();
          }
        }
        return current;
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
    } catch (Throwable thrown) {
      // rethrow erases the checked type, so any Throwable, checked or not, leaves this method
      // unchanged without a throws clause.
      throw rethrow(thrown);
    }
  }

  /**
   * Adds listener to the list kept for property, creating the list on first use, then at once
   * hands the listener the property's current value when one is stored and key is positive. The
   * returned Result removes this same listener instance from the list it was added to. Registering
   * the same listener twice adds it twice, and each Result removes one entry.
   */
  @Override
  public Result addListener(StateHolder property, long key, Consumer listener) {
    try {
      Object listenerMap = ArgPacker.resolveField(-9168990732265761949L, key).get(this);
      // The factory passed with the property builds a CopyOnWriteArrayList, so any list it
      // supplies iterates over a snapshot. A listener that unregisters while fireValue is walking
      // the list therefore causes no ConcurrentModificationException.
      Object[] args = ArgPacker.pack(property, (Function<StateHolder, List>) p -> new CopyOnWriteArrayList<>());
      Method method = ArgPacker.resolveMethod(-9168770025589118557L, key);
      Object found;
      try {
        found = method.invoke(listenerMap, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The list is captured here and reused by the returned Result, so removal works on the exact
      // list the listener joined even if the map entry is later replaced.
      List list = (List) found;
      Object[] addArgs = ArgPacker.pack(listener);
      Method addMethod = ArgPacker.resolveMethod(-9005884371847684750L, key);
      try {
        addMethod.invoke(list, addArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // A second map lookup by property fetches its ValueHolder; null means no value has been
      // fired for that property yet, and then nothing is delivered now.
      Object holderMap = ArgPacker.resolveField(-9168892379151332548L, key).get(this);
      Object[] getArgs = ArgPacker.pack(property);
      Method getMethod = ArgPacker.resolveMethod(-8937835766062433184L, key);
      Object holderValue;
      try {
        holderValue = getMethod.invoke(holderMap, getArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ValueHolder holder = (ValueHolder) holderValue;
      try {
        // The initial delivery needs both a positive key and an existing holder. The value passed
        // is a field read from the holder, so a stored null value is still delivered.
        if (key > 0L && holder != null) {
          Object[] acceptArgs = ArgPacker.pack(ArgPacker.resolveField(-9151801765067348949L, key).get(holder));
          Method acceptMethod = ArgPacker.resolveMethod(-8997791710837182871L, key);
          try {
            acceptMethod.invoke(listener, acceptArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // Removal uses a fixed key rather than the caller's key, so the Result behaves the same
      // whatever key registration used.
      return () -> {
        try {
          long lambdaKey = 9698174784640L;
          Object[] removeArgs = ArgPacker.pack(listener);
          Method removeMethod = ArgPacker.resolveMethod(6206216112783970122L, lambdaKey);
          try {
            removeMethod.invoke(list, removeArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Links source and target so that a change to either one passes listener a Pair ordered (source
   * value, target value), the side that did not change being read through getValue at that moment.
   * Both property listeners are registered with the same derived key, and the returned Result
   * unregisters them.
   */
  @Override
  public Result bindTwoWay(StateHolder source, StateHolder target, Consumer listener, long key) {
    try {
      // The caller's key is XORed with a fixed mask to give the key handed to both listener
      // registrations.
      long listenerKey = key ^ 0x781d5f6fb882L;
      // Fires on source changes; value is the new source value and the target side is read on
      // demand.
      Consumer sourceListener = value -> {
        try {
          long lambdaKey = 88712336268353L;
          long getterKey = lambdaKey ^ 0x65d9a9004dd2L;
          // The 64-bit key is split into the high 32 bits, bits 16 to 31 and the low 16 bits, the
          // three-part layout getValue takes and reassembles.
          Object[] getArgs = ArgPacker.pack((int) (getterKey >>> 32),
              (short) (int) (getterKey << 32 >>> 48), (int) (getterKey << 48 >>> 48), target);
          Method getMethod = ArgPacker.resolveMethod(6756051834726191207L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The source value goes first in the Pair, so the listener sees the same order whichever
          // side fired.
          Object[] acceptArgs = ArgPacker.pack(new Pair(value, other));
          Method acceptMethod = ArgPacker.resolveMethod(6718922360454492278L, lambdaKey);
          try {
            acceptMethod.invoke(listener, acceptArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      // Mirror of the source listener: value is the new target value, the source side is read on
      // demand.
      Consumer targetListener = value -> {
        try {
          long lambdaKey = 74541450040775L;
          long getterKey = lambdaKey ^ 0x76bcd2ec8454L;
          Object[] getArgs = ArgPacker.pack((int) (getterKey >>> 32),
              (short) (int) (getterKey << 32 >>> 48), (int) (getterKey << 48 >>> 48), source);
          Method getMethod = ArgPacker.resolveMethod(-7763007031021676063L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The source value is read and put first, with the changed target value second, keeping
          // the (source, target) order.
          Object[] acceptArgs = ArgPacker.pack(new Pair(other, value));
          Method acceptMethod = ArgPacker.resolveMethod(-7730293328725575184L, lambdaKey);
          try {
            acceptMethod.invoke(listener, acceptArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      // Both registrations go through a method of this object invoked with (property, key,
      // consumer), the argument list addListener takes. If the target registration throws, the
      // source registration stays in place and its Result is not returned.
      Object[] args = ArgPacker.pack(source, listenerKey, sourceListener);
      Method method = ArgPacker.resolveMethod(4298106563963144986L, key);
      Result sourceResult;
      try {
        sourceResult = (Result) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Result firstResult = sourceResult;
      Object[] targetArgs = ArgPacker.pack(target, listenerKey, targetListener);
      Method targetMethod = ArgPacker.resolveMethod(4298106563963144986L, key);
      Result secondResult;
      try {
        secondResult = (Result) targetMethod.invoke(this, targetArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Disposes the source registration first, then the target one; if the first disposal throws,
      // the second is not run.
      return () -> {
        try {
          long lambdaKey = 120952564032258L;
          Object[] firstArgs = ArgPacker.emptyArgs();
          Method firstMethod = ArgPacker.resolveMethod(2423968598878509953L, lambdaKey);
          try {
            firstMethod.invoke(firstResult, firstArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondArgs = ArgPacker.emptyArgs();
          Method secondMethod = ArgPacker.resolveMethod(2423968598878509953L, lambdaKey);
          try {
            secondMethod.invoke(secondResult, secondArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Stores value as property's current value, then calls every listener of property with it,
   * unless an older value was stored and the compare step reports it as unchanged. The new holder
   * is written before that comparison, so the map always ends up with the latest value even when
   * no one is notified.
   */
  @Override
  public void fireValue(long key, StateHolder property, Object value) {
    try {
      int probe = StateHolder.probe();
      Object holderMap = ArgPacker.resolveField(-6387305689239835482L, key).get(this);
      // The store returns the holder it replaced, or null the first time a property is fired; that
      // previous holder drives the notify decision below.
      Object[] args = ArgPacker.pack(property, new ValueHolder(value));
      Method method = ArgPacker.resolveMethod(-6603621402595716665L, key);
      Object previousValue;
      try {
        previousValue = method.invoke(holderMap, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The labelled blocks below choose one of three outcomes: return without notifying, look up
      // the listener list, or rethrow an IllegalArgumentException. Every exception path throws the
      // same exception object again, because passThrough returns its argument unchanged.
      ValueHolder previous = (ValueHolder) previousValue;
      int flag = probe;
      Object result;
      resolved: {
        IllegalArgumentException failure;
        lookupListeners: {
          IllegalArgumentException pending;
          rethrowPending: {
            IllegalArgumentException caught;
            rethrowCaught: {
              try {
                result = previous;
                // With a nonzero probe result the previous holder itself is taken as the list to
                // iterate, skipping the lookup and comparison.
                if (flag != 0) {
                  break resolved;
                }
                // No previous holder means this is the first value for the property, so listeners
                // are always notified, with nothing to compare.
                if (result == null) {
                  break lookupListeners;
                }
              } catch (IllegalArgumentException ex) {
                try {
                  throw passThrough(ex);
                } catch (IllegalArgumentException wrapped) {
                  caught = wrapped;
                  break rethrowCaught;
                }
              }
              try {
                try {
                  // Reads the old value out of the previous holder for the comparison.
                  result = ArgPacker.resolveField(-6384851461330762831L, key).get(previous);
                  if (flag != 0) {
                    break resolved;
                  }
                } catch (IllegalArgumentException ex) {
                  caught = ex;
                  break rethrowCaught;
                }
                // A static two-argument method compares the old and new value and returns a
                // Boolean. A true result means unchanged, and the method returns without
                // notifying; for example, firing the same value twice in a row notifies only once.
                Object[] compareArgs = ArgPacker.pack(result, value);
                Method compareMethod = ArgPacker.resolveMethod(-6610850467956401245L, key);
                boolean unchanged;
                try {
                  unchanged = (Boolean) compareMethod.invoke(null, compareArgs);
                } catch (InvocationTargetException ex) {
                  throw ex.getTargetException();
                }
                if (!unchanged) {
                  break lookupListeners;
                }
                return;
              } catch (IllegalArgumentException ex) {
                pending = ex;
                break rethrowPending;
              }
            }
            try {
              throw passThrough(caught);
            } catch (IllegalArgumentException ex) {
              pending = ex;
            }
          }
          // Rethrows the IllegalArgumentException held in pending, the same object that was caught
          // earlier, wrapped by nothing.
          try {
            throw passThrough(pending);
          } catch (IllegalArgumentException ex) {
            failure = ex;
            throw passThrough(failure);
          }
        }
        try {
          // Looks up the listener list by property, with a fallback from a static no-argument
          // method standing in when the property has no listeners, so the forEach below gets a
          // list even for a property nobody has subscribed to.
          Object listenerMap = ArgPacker.resolveField(-6387507081824275207L, key).get(this);
          Object[] emptyArgs = ArgPacker.emptyArgs();
          Method defaultMethod = ArgPacker.resolveMethod(-6609672011509118041L, key);
          Object fallback;
          try {
            fallback = defaultMethod.invoke(null, emptyArgs);
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
          Object[] lookupArgs = ArgPacker.pack(property, fallback);
          Method lookupMethod = ArgPacker.resolveMethod(-6384967505491694012L, key);
          try {
            result = lookupMethod.invoke(listenerMap, lookupArgs);
            break resolved;
          } catch (InvocationTargetException ex) {
            throw ex.getTargetException();
          }
        } catch (IllegalArgumentException ex) {
          failure = ex;
        }
        throw passThrough(failure);
      }
      ((List) result).forEach((Consumer<Consumer>) consumer -> {
        try {
          long lambdaKey = 28633397609351L;
          // Each listener receives the new value, not its holder; listeners are called in list
          // order, and a throwing listener stops the rest from being called.
          Object[] acceptArgs = ArgPacker.pack(value);
          Method acceptMethod = ArgPacker.resolveMethod(4825645404452663216L, lambdaKey);
          try {
            acceptMethod.invoke(consumer, acceptArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Returns the stored value of property with the key passed in three parts. The stored holder,
   * which is null for a property never fired, goes to a static method, ValueHolder::value is
   * applied to that result through a resolved method, and a final resolved method is given null as
   * its argument. The object that last call returns is handed back to the caller.
   */
  @Override
  public Object getValue(int keyHigh, short keyMiddle, int keyLow, StateHolder property) {
    try {
      // Rebuilds the 64-bit key. For example, high 0x1234, middle 0x5678 and low 0x9ABC give
      // 0x123456789ABC; a negative short or int part is sign-extended first, but the shift left
      // and unsigned shift right strip those extra bits.
      long key = (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48;
      Object holderMap = ArgPacker.resolveField(1372733091280296177L, key).get(this);
      Object[] args = ArgPacker.pack(property);
      Method method = ArgPacker.resolveMethod(1169541951194181549L, key);
      Object found;
      try {
        found = method.invoke(holderMap, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The cast lets a null holder through, so an unset property reaches the static method as
      // null rather than failing here.
      Object[] wrapArgs = ArgPacker.pack((ValueHolder) found);
      Method wrapMethod = ArgPacker.resolveMethod(1153835040157897210L, key);
      Object wrapped;
      try {
        wrapped = wrapMethod.invoke(null, wrapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // The mapping function unwraps the holder, so the value is returned bare and the ValueHolder
      // itself never reaches callers.
      Object[] mapArgs = ArgPacker.pack((Function<ValueHolder<Object>, Object>) ValueHolder::value);
      Method mapMethod = ArgPacker.resolveMethod(1153850640514866911L, key);
      Object mapped;
      try {
        mapped = mapMethod.invoke(wrapped, mapArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object[] fallbackArgs = ArgPacker.pack(null);
      Method fallbackMethod = ArgPacker.resolveMethod(1383603576226701513L, key);
      try {
        return fallbackMethod.invoke(mapped, fallbackArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Makes target follow source one way: every change of source is passed through mapper and the
   * result is fired on target, which notifies target's listeners unless the compare step in
   * fireValue reports it unchanged. Only source is listened to, so writing target directly is not
   * undone.
   */
  @Override
  public Result mapProperty(StateHolder target, StateHolder source, Function mapper, long key) {
    try {
      // Registers a listener on source with the caller's key XORed with a fixed mask, in the
      // (property, key, consumer) argument order addListener takes.
      Object[] args = ArgPacker.pack(source, key ^ 0x1f6d22a5dbadL, (Consumer<Object>) value -> {
        try {
          long lambdaKey = 13930911272302L;
          long fireKey = lambdaKey ^ 0x6ff4cd6628aaL;
          Object[] applyArgs = ArgPacker.pack(value);
          Method applyMethod = ArgPacker.resolveMethod(-8320906016274417686L, lambdaKey);
          Object mapped;
          try {
            // mapper is applied to each new source value as it arrives; an exception from mapper
            // leaves target unchanged for that update.
            mapped = applyMethod.invoke(mapper, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The mapped value is fired on target with (key, property, value), the argument order
          // fireValue takes.
          Object[] fireArgs = ArgPacker.pack(fireKey, target, mapped);
          Method fireMethod = ArgPacker.resolveMethod(-8344831635808411418L, lambdaKey);
          try {
            fireMethod.invoke(this, fireArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      });
      // The registration's own Result is returned directly, so disposing it only removes the
      // source listener.
      Method method = ArgPacker.resolveMethod(6380077117061081141L, key);
      try {
        return (Result) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Keeps target equal to combiner applied to (first value, second value) and recomputes it
   * whenever either input changes. The input that did not change is read through getValue, so
   * before it has ever been set combiner receives whatever getValue yields for an unset property.
   */
  @Override
  public Result combineProperties(StateHolder target, StateHolder first, StateHolder second, BiFunction combiner, long key) {
    try {
      // Both input listeners register under this single derived key.
      long listenerKey = key ^ 0x76180dddabd7L;
      Consumer firstListener = value -> {
        try {
          long lambdaKey = 63288820237815L;
          long getterKey = lambdaKey ^ 0xcf8c9ec1464L;
          // Splits the getter key into the high, middle and low parts that getValue reassembles.
          int high = (int) (getterKey >>> 32);
          int middle = (int) (getterKey << 32 >>> 48);
          int low = (int) (getterKey << 48 >>> 48);
          long fireKey = lambdaKey ^ 0x5ad0d5c4a033L;
          Object[] getArgs = ArgPacker.pack(high, (short) middle, low, second);
          Method getMethod = ArgPacker.resolveMethod(320943563042408913L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // The changed first value goes to combiner as its first argument, the freshly read
          // second value as its second.
          Object[] applyArgs = ArgPacker.pack(value, other);
          Method applyMethod = ArgPacker.resolveMethod(528629034175675797L, lambdaKey);
          Object combined;
          try {
            combined = applyMethod.invoke(combiner, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] fireArgs = ArgPacker.pack(fireKey, target, combined);
          Method fireMethod = ArgPacker.resolveMethod(335525813347690623L, lambdaKey);
          try {
            fireMethod.invoke(this, fireArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      Consumer secondListener = value -> {
        try {
          long lambdaKey = 94058845173376L;
          long getterKey = lambdaKey ^ 0x60fc9247e713L;
          int high = (int) (getterKey >>> 32);
          int middle = (int) (getterKey << 32 >>> 48);
          int low = (int) (getterKey << 48 >>> 48);
          long fireKey = lambdaKey ^ 0x36d48e6f5344L;
          Object[] getArgs = ArgPacker.pack(high, (short) middle, low, first);
          Method getMethod = ArgPacker.resolveMethod(-647581029728732506L, lambdaKey);
          Object other;
          try {
            other = getMethod.invoke(this, getArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          // Argument order is kept as (first, second) even though the second input is the one that
          // changed.
          Object[] applyArgs = ArgPacker.pack(other, value);
          Method applyMethod = ArgPacker.resolveMethod(-855264696967344414L, lambdaKey);
          Object combined;
          try {
            combined = applyMethod.invoke(combiner, applyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] fireArgs = ArgPacker.pack(fireKey, target, combined);
          Method fireMethod = ArgPacker.resolveMethod(-585631816132863224L, lambdaKey);
          try {
            fireMethod.invoke(this, fireArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
      // If registering on the second input throws, the listener on the first input stays
      // registered and its Result is lost.
      Object[] args = ArgPacker.pack(first, listenerKey, firstListener);
      Method method = ArgPacker.resolveMethod(2950138271339796559L, key);
      Result firstAdded;
      try {
        firstAdded = (Result) method.invoke(this, args);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Result firstResult = firstAdded;
      Object[] secondArgs = ArgPacker.pack(second, listenerKey, secondListener);
      Method secondMethod = ArgPacker.resolveMethod(2950138271339796559L, key);
      Result secondResult;
      try {
        secondResult = (Result) secondMethod.invoke(this, secondArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      // Disposes the first input's registration and then the second's; an exception from the first
      // disposal skips the second.
      return () -> {
        try {
          long lambdaKey = 137096349652555L;
          Object[] firstNoArgs = ArgPacker.emptyArgs();
          Method firstDispose = ArgPacker.resolveMethod(-7716152528005534008L, lambdaKey);
          try {
            firstDispose.invoke(firstResult, firstNoArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] secondNoArgs = ArgPacker.emptyArgs();
          Method secondDispose = ArgPacker.resolveMethod(-7716152528005534008L, lambdaKey);
          try {
            secondDispose.invoke(secondResult, secondNoArgs);
            return;
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable thrown) {
          throw rethrow(thrown);
        }
      };
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Builds and throws the exception for a failed null check; the constructor calls it with index
   * 0. Index 1 builds a two-argument message and throws IllegalStateException, any other index
   * builds a three-argument message and throws IllegalArgumentException. The format and every
   * argument are strings taken from decodeString.
   */
  private static void $$$reportNull$$$0(int index) {
    long seed = 61496971558844L;
    int probe = StateHolder.probe();
    String format;
    pickFormat: {
      try {
        // Index 1 selects one decoded format string and every other index selects the other.
        switch (index) {
          case 1:
            break;
          default:
            format = decodeString(-1629855450 - -(char) -9304, 1629855450 - (char) -7554, (int) seed);
            break pickFormat;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      format = decodeString(-1629855450 - -(char) -9303, -1629855450 - -(char) -13517, (int) seed);
    }
    int argCount;
    pickCount: {
      IllegalArgumentException failure;
      try {
        argCount = index;
        if (probe != 0) {
          break pickCount;
        }
        switch (argCount) {
          case 1:
            // With a zero probe result, index 1 needs two message arguments and every other index
            // three.
            argCount = 2;
            break pickCount;
          default:
            break;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw passThrough(e);
        } catch (IllegalArgumentException wrapped) {
          failure = wrapped;
          throw passThrough(failure);
        }
      }
      try {
        argCount = 3;
        break pickCount;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    Object[] args;
    fillFirst: {
      IllegalArgumentException failure;
      firstForSingle: {
        IllegalArgumentException pending;
        rethrowPending: {
          try {
            // With a zero probe result and index 1, control reaches the block that stores the
            // second alternative for the first argument; every other index stores the first
            // alternative.
            args = new Object[argCount];
            if (probe != 0) {
              break fillFirst;
            }
            switch (index) {
              case 1:
                break firstForSingle;
              default:
                break;
            }
          } catch (IllegalArgumentException e) {
            try {
              throw passThrough(e);
            } catch (IllegalArgumentException wrapped) {
              pending = wrapped;
              break rethrowPending;
            }
          }
          try {
            try {
              args[0] = decodeString(-1629855450 - -(char) -9306, -1629855450 - -(char) -549, (int) seed);
              if (probe != 0) {
                break firstForSingle;
              }
              break fillFirst;
            } catch (IllegalArgumentException e) {
              pending = e;
            }
          } catch (IllegalArgumentException e) {
            failure = e;
            throw passThrough(failure);
          }
        }
        try {
          throw passThrough(pending);
        } catch (IllegalArgumentException wrapped) {
          failure = wrapped;
          throw passThrough(failure);
        }
      }
      try {
        args[0] = decodeString(-1629855450 - -(char) -9305, 1629855450 - (char) -3464, (int) seed);
        break fillFirst;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    fillSecond: {
      IllegalArgumentException failure;
      try {
        switch (index) {
          case 1:
            break;
          default:
            // Index 1 falls through to the alternative second argument below, while other indices
            // store this one and skip it.
            args[1] = decodeString(-1629855450 - -(char) -9308, 1629855450 - (char) -4207, (int) seed);
            if (probe != 0) {
              break;
            }
            break fillSecond;
        }
      } catch (IllegalArgumentException e) {
        try {
          throw passThrough(e);
        } catch (IllegalArgumentException wrapped) {
          failure = wrapped;
          throw passThrough(failure);
        }
      }
      try {
        args[1] = decodeString(-1629855450 - -(char) -9307, 1629855450 - (char) -11719, (int) seed);
        break fillSecond;
      } catch (IllegalArgumentException e) {
        failure = e;
      }
      throw passThrough(failure);
    }
    try {
      switch (index) {
        case 1:
          break;
        default:
          // Only the three-argument case gets a third message argument.
          args[2] = decodeString(-1629855450 - -(char) -9310, 1629855450 - (char) -24124, (int) seed);
          break;
      }
    } catch (IllegalArgumentException e) {
      try {
        throw passThrough(e);
      } catch (IllegalArgumentException wrapped) {
        throw passThrough(wrapped);
      }
    }
    RuntimeException exception;
    build: {
      String message;
      try {
        // String.format fills the chosen format with the collected arguments; a format that does
        // not fit them throws from here.
        message = String.format(format, args);
        switch (index) {
          case 1:
            break;
          default:
            // Every index other than 1 throws IllegalArgumentException with the formatted message.
            exception = new IllegalArgumentException(message);
            break build;
        }
      } catch (IllegalArgumentException e) {
        throw passThrough(e);
      }
      // Index 1 throws IllegalStateException instead.
      exception = new IllegalStateException(message);
    }
    throw exception;
  }

  /**
   * Returns the exception unchanged, so throw passThrough(e) rethrows the very same object with
   * its original stack trace.
   */
  private static IllegalArgumentException passThrough(IllegalArgumentException exception) {
    return exception;
  }

  // Decrypts the string stored at the slot selected by id and seed, caching the result.
  private static String decodeString(int id, int key, int seed) {
    // Only the low 16 bits of id XOR seed XOR the constant select the slot, so the arrays must
    // cover every slot a caller can produce.
    int slot = (id ^ seed ^ 0xffffc372) & 0xffff;
    // Decoding runs once per slot; later calls return the cached string.
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int shift;
      // The low byte of the first encoded character picks an offset from a fixed table, with the
      // default case covering 255.
      switch (chars[0] & 0xff) {
        case 0 -> shift = 30;
        case 1 -> shift = 88;
        case 2 -> shift = 229;
        case 3 -> shift = 63;
        case 4 -> shift = 5;
        case 5 -> shift = 106;
        case 6 -> shift = 35;
        case 7 -> shift = 203;
        case 8 -> shift = 56;
        case 9 -> shift = 252;
        case 10 -> shift = 116;
        case 11 -> shift = 211;
        case 12 -> shift = 113;
        case 13 -> shift = 59;
        case 14 -> shift = 79;
        case 15 -> shift = 66;
        case 16 -> shift = 248;
        case 17 -> shift = 108;
        case 18 -> shift = 77;
        case 19 -> shift = 150;
        case 20 -> shift = 201;
        case 21 -> shift = 8;
        case 22 -> shift = 167;
        case 23 -> shift = 132;
        case 24 -> shift = 227;
        case 25 -> shift = 86;
        case 26 -> shift = 142;
        case 27 -> shift = 240;
        case 28 -> shift = 170;
        case 29 -> shift = 221;
        case 30 -> shift = 15;
        case 31 -> shift = 9;
        case 32 -> shift = 202;
        case 33 -> shift = 54;
        case 34 -> shift = 39;
        case 35 -> shift = 78;
        case 36 -> shift = 193;
        case 37 -> shift = 122;
        case 38 -> shift = 92;
        case 39 -> shift = 40;
        case 40 -> shift = 173;
        case 41 -> shift = 135;
        case 42 -> shift = 216;
        case 43 -> shift = 198;
        case 44 -> shift = 32;
        case 45 -> shift = 178;
        case 46 -> shift = 134;
        case 47 -> shift = 123;
        case 48 -> shift = 41;
        case 49 -> shift = 53;
        case 50 -> shift = 42;
        case 51 -> shift = 224;
        case 52 -> shift = 152;
        case 53 -> shift = 245;
        case 54 -> shift = 18;
        case 55 -> shift = 200;
        case 56 -> shift = 233;
        case 57 -> shift = 82;
        case 58 -> shift = 4;
        case 59 -> shift = 104;
        case 60 -> shift = 25;
        case 61 -> shift = 0;
        case 62 -> shift = 139;
        case 63 -> shift = 105;
        case 64 -> shift = 208;
        case 65 -> shift = 177;
        case 66 -> shift = 126;
        case 67 -> shift = 47;
        case 68 -> shift = 24;
        case 69 -> shift = 10;
        case 70 -> shift = 124;
        case 71 -> shift = 49;
        case 72 -> shift = 194;
        case 73 -> shift = 76;
        case 74 -> shift = 161;
        case 75 -> shift = 246;
        case 76 -> shift = 57;
        case 77 -> shift = 31;
        case 78 -> shift = 141;
        case 79 -> shift = 253;
        case 80 -> shift = 118;
        case 81 -> shift = 29;
        case 82 -> shift = 197;
        case 83 -> shift = 93;
        case 84 -> shift = 16;
        case 85 -> shift = 149;
        case 86 -> shift = 157;
        case 87 -> shift = 231;
        case 88 -> shift = 162;
        case 89 -> shift = 112;
        case 90 -> shift = 183;
        case 91 -> shift = 186;
        case 92 -> shift = 204;
        case 93 -> shift = 97;
        case 94 -> shift = 94;
        case 95 -> shift = 69;
        case 96 -> shift = 38;
        case 97 -> shift = 61;
        case 98 -> shift = 184;
        case 99 -> shift = 190;
        case 100 -> shift = 165;
        case 101 -> shift = 219;
        case 102 -> shift = 55;
        case 103 -> shift = 125;
        case 104 -> shift = 180;
        case 105 -> shift = 109;
        case 106 -> shift = 17;
        case 107 -> shift = 65;
        case 108 -> shift = 136;
        case 109 -> shift = 172;
        case 110 -> shift = 21;
        case 111 -> shift = 215;
        case 112 -> shift = 174;
        case 113 -> shift = 166;
        case 114 -> shift = 83;
        case 115 -> shift = 91;
        case 116 -> shift = 218;
        case 117 -> shift = 102;
        case 118 -> shift = 168;
        case 119 -> shift = 68;
        case 120 -> shift = 241;
        case 121 -> shift = 64;
        case 122 -> shift = 111;
        case 123 -> shift = 52;
        case 124 -> shift = 213;
        case 125 -> shift = 37;
        case 126 -> shift = 185;
        case 127 -> shift = 176;
        case 128 -> shift = 75;
        case 129 -> shift = 127;
        case 130 -> shift = 230;
        case 131 -> shift = 114;
        case 132 -> shift = 196;
        case 133 -> shift = 28;
        case 134 -> shift = 14;
        case 135 -> shift = 137;
        case 136 -> shift = 199;
        case 137 -> shift = 235;
        case 138 -> shift = 129;
        case 139 -> shift = 71;
        case 140 -> shift = 115;
        case 141 -> shift = 144;
        case 142 -> shift = 90;
        case 143 -> shift = 131;
        case 144 -> shift = 146;
        case 145 -> shift = 223;
        case 146 -> shift = 1;
        case 147 -> shift = 138;
        case 148 -> shift = 192;
        case 149 -> shift = 85;
        case 150 -> shift = 34;
        case 151 -> shift = 128;
        case 152 -> shift = 13;
        case 153 -> shift = 232;
        case 154 -> shift = 7;
        case 155 -> shift = 237;
        case 156 -> shift = 163;
        case 157 -> shift = 205;
        case 158 -> shift = 206;
        case 159 -> shift = 247;
        case 160 -> shift = 158;
        case 161 -> shift = 51;
        case 162 -> shift = 159;
        case 163 -> shift = 244;
        case 164 -> shift = 148;
        case 165 -> shift = 11;
        case 166 -> shift = 154;
        case 167 -> shift = 181;
        case 168 -> shift = 48;
        case 169 -> shift = 234;
        case 170 -> shift = 45;
        case 171 -> shift = 236;
        case 172 -> shift = 12;
        case 173 -> shift = 22;
        case 174 -> shift = 26;
        case 175 -> shift = 130;
        case 176 -> shift = 140;
        case 177 -> shift = 151;
        case 178 -> shift = 67;
        case 179 -> shift = 155;
        case 180 -> shift = 103;
        case 181 -> shift = 96;
        case 182 -> shift = 27;
        case 183 -> shift = 3;
        case 184 -> shift = 179;
        case 185 -> shift = 147;
        case 186 -> shift = 188;
        case 187 -> shift = 58;
        case 188 -> shift = 220;
        case 189 -> shift = 250;
        case 190 -> shift = 242;
        case 191 -> shift = 84;
        case 192 -> shift = 87;
        case 193 -> shift = 95;
        case 194 -> shift = 73;
        case 195 -> shift = 226;
        case 196 -> shift = 249;
        case 197 -> shift = 110;
        case 198 -> shift = 50;
        case 199 -> shift = 23;
        case 200 -> shift = 60;
        case 201 -> shift = 214;
        case 202 -> shift = 36;
        case 203 -> shift = 72;
        case 204 -> shift = 171;
        case 205 -> shift = 212;
        case 206 -> shift = 2;
        case 207 -> shift = 169;
        case 208 -> shift = 156;
        case 209 -> shift = 182;
        case 210 -> shift = 62;
        case 211 -> shift = 145;
        case 212 -> shift = 153;
        case 213 -> shift = 209;
        case 214 -> shift = 255;
        case 215 -> shift = 121;
        case 216 -> shift = 120;
        case 217 -> shift = 228;
        case 218 -> shift = 239;
        case 219 -> shift = 33;
        case 220 -> shift = 187;
        case 221 -> shift = 99;
        case 222 -> shift = 251;
        case 223 -> shift = 207;
        case 224 -> shift = 117;
        case 225 -> shift = 100;
        case 226 -> shift = 98;
        case 227 -> shift = 217;
        case 228 -> shift = 222;
        case 229 -> shift = 19;
        case 230 -> shift = 175;
        case 231 -> shift = 143;
        case 232 -> shift = 74;
        case 233 -> shift = 44;
        case 234 -> shift = 191;
        case 235 -> shift = 70;
        case 236 -> shift = 101;
        case 237 -> shift = 107;
        case 238 -> shift = 210;
        case 239 -> shift = 20;
        case 240 -> shift = 195;
        case 241 -> shift = 43;
        case 242 -> shift = 89;
        case 243 -> shift = 254;
        case 244 -> shift = 46;
        case 245 -> shift = 225;
        case 246 -> shift = 119;
        case 247 -> shift = 6;
        case 248 -> shift = 238;
        case 249 -> shift = 189;
        case 250 -> shift = 160;
        case 251 -> shift = 133;
        case 252 -> shift = 243;
        case 253 -> shift = 164;
        case 254 -> shift = 81;
        default -> shift = 80;
      }

      int offset = shift;
      int mixed;
      // The low byte of key XOR seed, minus the offset and wrapped into 0 to 255, keys even
      // positions. For example, a low byte of 16 with an offset of 40 gives minus 24, which wraps
      // to 232.
      int evenKey = ((mixed = key ^ seed) & 0xff) - offset;
      if (evenKey < 0) {
        evenKey += 256;
      }

      // The second byte of key XOR seed, reduced the same way, keys odd positions, so the two
      // interleaved sequences have independent keys.
      int oddKey = ((mixed & 0xffff) >>> 8) - offset;
      if (oddKey < 0) {
        oddKey += 256;
      }

      // The loop rewrites the characters of the copied array in place, so the encoded array itself
      // is never changed.
      for (int position = 0; position < chars.length; position++) {
        int parity = position % 2;
        char original = chars[position];
        if (parity == 0) {
          chars[position] = (char) (original ^ evenKey);
          // After each character the key is rotated right by 3 within 8 bits and XORed with the
          // character just decoded, so every output depends on all earlier characters of the same
          // parity.
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
        } else {
          chars[position] = (char) (original ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
        }
      }

      // Interning means repeated calls, even from different slots with equal text, return the same
      // String instance.
      decodedStrings[slot] = new String(chars).intern();
    }

    return decodedStrings[slot];
  }

  // Throws the given throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is erased, so the throwable leaves as itself with no wrapping; callers
    // write throw rethrow(x) only so the compiler sees the method end.
    throw (T) thrown;
  }

  // Unpacks the encrypted string table.
  static {
    // Seven result slots, matching the length given to decodedStrings below.
    String[] strings = new String[7];
    int index = 0;
    String packed = "";
    int packedLength = "".length();
    // The initial chunk length comes from this character's code; after each chunk the next length
    // is read from the character that follows it in the packed text.
    char chunkLength = '>';
    int offset = -1;

    outer:
    while (true) {
      int seed = 96;
      offset++;
      // Each chunk is cut at offset with the current chunk length, after skipping the character
      // that held that length.
      String chunk = packed.substring(offset, offset + chunkLength);
      int mode = -1;

      while (true) {
        int currentMode = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int position = 0;
        int limit = charCount;
        char[] buffer = chars;
        int keyBase = seed;
        int ready;
        // A chunk of one character or none skips the XOR pass and is stored as it stands.
        if (charCount <= 1) {
          ready = 0;
        } else {
          ready = 1;
        }

        while (true) {
          if (ready != 0) {
            if (limit <= position) {
              String value = new String(buffer).intern();
              // The mode says which packed text is being read. On finishing the first one the loop
              // switches to the second with seed 77; on finishing the second it publishes the
              // strings and leaves the loop.
              switch (currentMode) {
                case 0:
                  strings[index++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  // Both arrays are assigned together, so decodeString never sees an encoded table
                  // without its cache.
                  encodedStrings = strings;
                  decodedStrings = new String[7];
                  break outer;
                default:
                  strings[index++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  packedLength = "".length();
                  chunkLength = '\t';
                  offset = -1;
                  break;
              }
              seed = 77;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            ready = 0;
            continue;
          }

          int xorBase = keyBase;
          char[] target = buffer;
          int targetIndex = position;
          while (true) {
            char original = target[targetIndex];
            int mask;
            switch (position % 7) {
              case 0 -> mask = 18;
              case 1 -> mask = 55;
              case 2 -> mask = 33;
              case 3 -> mask = 116;
              case 4 -> mask = 7;
              case 5 -> mask = 34;
              default -> mask = 12;
            }

            // Each character is XORed with the seed and a mask that cycles with period 7 over its
            // position in the chunk.
            target[targetIndex] = (char) (original ^ (xorBase ^ mask));
            position++;
            if (keyBase != 0) {
              ready = 1;
              break;
            }
            xorBase = keyBase;
            target = buffer;
            targetIndex = keyBase;
          }
        }
      }
    }
  }
}
