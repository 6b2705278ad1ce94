/*
 * Guards a held value with an atomic flag so that only one claim succeeds until the guard is
 * reset. tryClaim sets the flag and, only for the caller that succeeds, invokes a method on an
 * object reached through the outer reference, passing a field of this guard. refresh makes a
 * similar call and then clears the flag, and read returns a stored field. All member access goes
 * through StringTable lookups keyed by the caller's seed.
 */
package com.jetbrains.codec;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import com.jetbrains.codeWithMe.model.StringTable;
import org.jetbrains.annotations.NotNull;

final class ReleaseGuard implements ReadableSource {
   private final AtomicBoolean consumed;
   @NotNull
   private final Object target;
   final Pool pool;

   /**
    * The flag starts false, so the first tryClaim after construction succeeds.
    */
   ReleaseGuard(@NotNull Pool outer, Object value) {
      this.pool = outer;
      this.consumed = new AtomicBoolean(false);
      this.target = value;
   }

   boolean tryClaim(long seed) {
      try {
         // getAndSet(true) returns the earlier value, so among concurrent callers only one sees
         // false and claims until the flag is cleared.
         boolean claimed = !((AtomicBoolean)StringTable.getField(1454896895626395503L, seed).get(this)).getAndSet(true);
         if (claimed) {
            Object outer =  StringTable.getField(1454948865353073022L, seed).get(this);
            Object pool = StringTable.getField(1456842427209625752L, seed).get(outer);
            Object[] args = StringTable.pack(StringTable.getField(1455069581625546472L, seed).get(this));
            Method method = StringTable.getMethod(1456904278162178805L, seed);
            try {
               method.invoke(pool, args);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }

         return claimed;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void refresh(long seed) {
      try {
         // The reflected call runs before the flag is cleared, so no new claim succeeds while it
         // is in progress; if the call throws, the flag stays set.
         Object outer = StringTable.getField(5760801693342440125L, seed).get(this);
         Object pool = StringTable.getField(5761441680948685659L, seed).get(outer);
         Object[] args = StringTable.pack(StringTable.getField(5760680916642630955L, seed).get(this));
         Method method = StringTable.getMethod(5761229620422951038L, seed);
         try {
            method.invoke(pool, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         ((AtomicBoolean) StringTable.getField(5761137268316071084L, seed).get(this)).set(false);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   @NotNull
   public Object read(long seed) {
      try {
         // The field is read afresh each time, with no check of the flag.
         return StringTable.getField(3660414401005711381L, seed).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
