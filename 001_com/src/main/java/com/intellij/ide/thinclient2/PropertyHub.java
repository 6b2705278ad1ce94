/*
 * Two maps keyed by Holder are declared, one for listener lists and one for values, but the
 * methods reach their stores and operations only through StringTable lookups invoked reflectively.
 * setValue runs a store call, then passes the value to each consumer in the list found for that
 * holder, and getValue returns the lookup for a holder. addListener adds a consumer to a list, may
 * hand it the current value at once, and returns a Resettable that later runs a removal call for
 * that consumer on the same list.
 */
package com.intellij.ide.thinclient2;

import com.intellij.transport.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

public class PropertyHub {
  private final Map<Holder<?>, List<Consumer<?>>> listeners = new HashMap<>();
  private final Map<Holder<?>, Object> values = new HashMap<>();
  /**
   * One shared Holder instance for ClientState values; being static final, every hub uses this
   * same key object.
   */
  public static final Holder<ClientState> key = new Holder<>();

  // Members are resolved reflectively through StringTable; failures inside invoked members are rethrown unwrapped.
  public Resettable addListener(Holder holder, Consumer consumer, long $key_xor) {
    try {
      Object listenerStore = StringTable.getField(5955536225153489028L, $key_xor).get(this);
      // The holder is passed with a factory that yields a fresh ArrayList; the lookup result is
      // used as the list the consumer is added to and later removed from.
      Object[] lookupArgs = StringTable.pack(holder, (Function<Holder, List>) h1 -> new ArrayList<>());
      Method lookupMethod = StringTable.getMethod(5955450833613046810L, $key_xor);
      Object listenerListValue;
      try {
        listenerListValue = lookupMethod.invoke(listenerStore, lookupArgs);
      } catch (InvocationTargetException e) {
        // Unwraps the reflection wrapper so the caller sees the exception thrown by the invoked
        // method itself; each invoke below does the same.
        throw e.getTargetException();
      }
      List listenerList = (List) listenerListValue;
      Object[] registerArgs = StringTable.pack(consumer);
      Method registerMethod = StringTable.getMethod(5963802428046085762L, $key_xor);
      try {
        registerMethod.invoke(listenerList, registerArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object valueStore = StringTable.getField(5955723904279761886L, $key_xor).get(this);
      Object[] valueArgs = StringTable.pack(holder);
      Method valueMethod = StringTable.getMethod(5955386218418004508L, $key_xor);
      Object value;
      try {
        value = valueMethod.invoke(valueStore, valueArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      try {
        // The consumer gets the current value at once only when the key is positive and the value
        // is non-null; a zero or negative key or a null value skips this call.
        if ($key_xor > 0 && value != null) {
          Object[] notifyArgs = StringTable.pack(value);
          Method notifyMethod = StringTable.getMethod(5955356090439384017L, $key_xor);
          try {
            notifyMethod.invoke(consumer, notifyArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
      } catch (ReceiveTimeoutException e) {
        throw e;
      }

      // The Resettable captures listenerList and consumer and resolves its removal call with a
      // fixed key, so it runs later without the caller's $key_xor.
      return () -> {
        try {
          Object[] removeArgs = StringTable.pack(consumer);
          Method removeMethod = StringTable.getMethod(-7105697728946029817L, 77988605893632L);
          try {
            removeMethod.invoke(listenerList, removeArgs);
          } catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        } catch (Throwable t) {
          throw sneakyThrow(t);
        }
      };
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public void setValue(Holder holder, long $key_xor, Object value) {
    try {
      Object valueStore = StringTable.getField(-5883512343718383839L, $key_xor).get(this);
      Object[] storeArgs = StringTable.pack(holder, value);
      Method storeMethod = StringTable.getMethod(-5883457387095063188L, $key_xor);
      try {
        // Listeners run only after this store call returns without throwing.
        storeMethod.invoke(valueStore, storeArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }

      Object listenerStore = StringTable.getField(-5883606289890581381L, $key_xor).get(this);
      Object[] lookupArgs = StringTable.pack(holder);
      Method lookupMethod = StringTable.getMethod(-5883209839007490333L, $key_xor);
      Object listenerList;
      try {
        listenerList = lookupMethod.invoke(listenerStore, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      ((List) listenerList).forEach(
        (Consumer<Consumer>) consumer -> {
          try {
            Object[] notifyArgs = StringTable.pack(value);
            // Each call is resolved with a fixed key; an exception from one consumer leaves
            // forEach and skips the consumers after it.
            Method notifyMethod = StringTable.getMethod(-7829265060515481044L, 9665219629625L);
            try {
              notifyMethod.invoke(consumer, notifyArgs);
            } catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          } catch (Throwable t) {
            throw sneakyThrow(t);
          }
        }
      );
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  public Object getValue(Holder holder, long $key_xor) {
    try {
      Object valueStore = StringTable.getField(-8243094124634108702L, $key_xor).get(this);
      Object[] lookupArgs = StringTable.pack(holder);
      Method lookupMethod = StringTable.getMethod(-8243391680070730464L, $key_xor);
      try {
        return lookupMethod.invoke(valueStore, lookupArgs);
      } catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Lets checked exceptions leave the Resettable and forEach lambdas, which cannot declare them.
    throw (T) thrown;
  }
}
