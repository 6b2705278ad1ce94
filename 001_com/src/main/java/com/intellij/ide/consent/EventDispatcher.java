/*
 * Dispatches events and clear notifications to listener collections, with every step done by
 * reflection. Each method looks up a field and a method in StringTable by a constant key together
 * with a key value, reads fields of this instance, and invokes the resolved method with arguments
 * packed by StringTable. An InvocationTargetException is unwrapped so the invoked code's own
 * throwable propagates. Any throwable is then rethrown unchecked through sneakyThrow, so no method
 * here declares checked exceptions.
 */
package com.intellij.ide.consent;

import com.intellij.ide.thinclient.AsyncResultList;
import com.intellij.ide.thinclient.TryResult;
import com.intellij.ide.thinclient2.Endpoint;
import com.jetbrains.codeWithMe.model.StringTable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.function.Consumer;

public class EventDispatcher extends BridgeMember {
   protected final AsyncResultList<TryResult<Endpoint>> listeners;

   public EventDispatcher(RemoteBridge bridge, AsyncResultList<TryResult<Endpoint>> listeners) {
      super(bridge);
      this.listeners = listeners;
   }

   @Override
   public boolean isEnabled(long boundAddress) {
      try {
         // The field value read from this instance becomes the receiver of the reflected call;
         // both lookups take boundAddress along with their constant key.
         Object target = StringTable.getField(-2530940623886786932L, boundAddress).get(this);
         Object[] args = StringTable.packEmpty();
         Method method = StringTable.getMethod(-2572595943397125963L, boundAddress);
         try {
            // The reflected result is cast to Boolean and auto-unboxed, so a null result throws
            // NullPointerException and a non-Boolean result throws ClassCastException.
            return (Boolean)method.invoke(target, args);
         } catch (InvocationTargetException e) {
            // Unwrapping means callers see the invoked method's own exception rather than the
            // reflection wrapper.
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public void notifyChanged(long boundAddress) {
      try {
         Object target = StringTable.getField(4831058712645583207L, boundAddress).get(this);
         // A single true argument is packed here, whereas isEnabled packs no arguments.
         Object[] args = StringTable.pack(true);
         Method method = StringTable.getMethod(4874817048402683352L, boundAddress);
         try {
            method.invoke(target, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   void fireCleared(long boundAddress) {
      try {
         // Derived from boundAddress before the loop and used as the first packed argument of the
         // final call on this instance.
         long packKey = boundAddress ^ 0xb70c10014d0L;
         ((Collection)StringTable.getField(-6797334422169539654L, boundAddress).get(this)).forEach((Consumer<DispatchListener>)listener -> {
            try {
               // Inside the lambda the lookups use this fixed local key rather than boundAddress;
               // each listener receives a value derived from it and this dispatcher.
               long key = 46764512091946L;
               Object[] listenerArgs = StringTable.pack(key ^ 0x53b2442dea6aL, this);
               Method listenerMethod = StringTable.getMethod(-7077385462457333763L, key);
               try {
                  listenerMethod.invoke(listener, listenerArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
         // Runs only after every element of the collection has been visited; if a listener throws,
         // the loop stops and this call is skipped.
         Object[] args = StringTable.pack(packKey, StringTable.getField(-6820078012358843594L, boundAddress).get(this));
         Method method = StringTable.getMethod(-6820001489175909762L, boundAddress);
         try {
            method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   protected void fireEvent(TryResult result, long boundAddress) {
      try {
         ((Collection)StringTable.getField(-4261442040250237752L, boundAddress).get(this)).forEach((Consumer<Callback>)resultListener -> {
            try {
               long key = 137475020979923L;
               long packKey = key ^ 0x7f1f9e0eab1bL;
               Object source = StringTable.getField(8949361477234538851L, key).get(this);
               Object[] sourceArgs = StringTable.pack(packKey);
               Method sourceMethod = StringTable.getMethod(9202210255491077618L, key);
               Object value;
               try {
                  // The source method is invoked again for each element, so each element receives
                  // its own freshly computed value.
                  value = sourceMethod.invoke(source, sourceArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
               Object[] callbackArgs = StringTable.pack(value);
               Method callbackMethod = StringTable.getMethod(8989933823822350655L, key);
               try {
                  callbackMethod.invoke(resultListener, callbackArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
         ((Collection)StringTable.getField(-4261503291875602739L, boundAddress).get(this)).forEach((Consumer<DispatchListener>)listener -> {
            try {
               long key = 114287833193435L;
               // Each listener receives a value derived from the fixed key plus the event result,
               // passed as given even when null.
               Object[] listenerArgs = StringTable.pack(key ^ 0x7609de51977fL, result);
               Method listenerMethod = StringTable.getMethod(1818027554858014226L, key);
               try {
                  listenerMethod.invoke(listener, listenerArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (Throwable t) {
               throw sneakyThrow(t);
            }
         });
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Rethrows any throwable unchecked, without wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T has no effect at run time, so the original throwable leaves unchanged,
      // checked or not; the RuntimeException return type lets call sites write throw
      // sneakyThrow(t) to end a path.
      throw (T)thrown;
   }
}
