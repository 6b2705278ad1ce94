/*
 * Wraps a Supplier and caches its result. get is synchronized: it returns the stored value when it
 * is non-null, and otherwise calls the wrapped supplier and stores what it returns. The fields are
 * reached through StringTable lookups keyed by a long.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.StringTable;
import java.util.function.Supplier;

class LazySupplier implements Supplier {
   private Object value;
   final Supplier valueSupplier;

   LazySupplier(long k, Supplier computer) {
      try {
         this.valueSupplier = computer;
         StringTable.getField(2308339954262406392L, k).set(this,null);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public synchronized Object get() {
      try {
         long key = 129637065069488L;
         Object current = StringTable.getField(-8067976552672770824L, key).get(this);
         // A null result is never cached, so a supplier that returns null runs again on every
         // call.
         if (current != null) {
            return current;
         }
         // computed once, then cached
         Object computed = ((Supplier)StringTable.getField(-8068026716282092928L, key).get(this)).get();
         StringTable.getField(-8067976552672770824L, key).set(this, computed);
         return computed;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
