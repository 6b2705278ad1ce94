/*
 * Wraps a source iterator and a predicate so that callers see only the accepted elements, holding
 * at most one element ahead. The iterator keeps two pieces of state: a boolean recording whether
 * an accepted element is waiting, and the element itself. Both are read and written through
 * StringTable field lookups keyed by numeric constants and a long L. hasNext checks the boolean
 * and, if it is unset, reflectively calls a method resolved from StringTable before reading the
 * boolean again. next follows the same advance step, returns the stored element and then clears
 * both fields, so each element is handed out once.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.StringTable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

// Yields only the elements of the source iterator that pass the predicate; fields are reached through StringTable lookups.
class FilteringIterator<T> implements Iterator<T> {
   final Iterator<T> source;
   private boolean matched;
   final Predicate<T> predicate;
   private T pending;

   /**
    * L is passed with each key to StringTable to resolve fields. The constructor starts with no
    * stored element and the flag set to false, so the first hasNext or next call has to advance
    * the source.
    */
   FilteringIterator(Iterator<T> source, Predicate<T> predicate, long L) {
      try {
         this.source = source;
         this.predicate = predicate;
         StringTable.getField(-6122118412889471019L, L).set(this, null);
         StringTable.getField(-6122158298736661101L, L).setBoolean(this, false);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public boolean hasNext() {
      try {
         long L = 52880499531359L;
         int[] flags = CodecException.getBuffer();
         boolean found;
         try {
            // If the flag is already set, no more source elements are consumed, so calling hasNext
            // several times in a row does not skip elements.
            found = StringTable.getField(-2457849182334149767L, L).getBoolean(this);
            if (flags == null) {
               return found;
            }
         } catch (NoSuchElementException e) {
            throw unwrap(e);
         }

         if (!found) {
            try {
               // The arguments for the reflective call are packed from L XOR a constant. The flag
               // is read again afterwards because that call may have changed it.
               Object[] args = StringTable.pack(L ^ 0x4e0a992e9b21L);
               Method method = StringTable.getMethod(-2458367762186370404L, L);
               try {
                  method.invoke(this, args);
               } catch (InvocationTargetException e) {
                  // Rethrows the exception raised inside the invoked method instead of the
                  // reflective wrapper, so a caller sees the original failure, such as an
                  // exception thrown by the predicate.
                  throw e.getTargetException();
               }
            } catch (NoSuchElementException e) {
               throw unwrap(e);
            }
         }

         return StringTable.getField(-2457849182334149767L, L).getBoolean(this);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public T next() {
      try {
         long L = 430975851403L;
         int[] flags = CodecException.getBuffer();
         try {
            if (flags == null) {
               return (T)this;
            }

            // When nothing is buffered, next advances first. If the flag is still false
            // afterwards, the source ran out without producing an accepted element, and next
            // throws NoSuchElementException.
            if (!StringTable.getField(-7478289523970449747L, L).getBoolean(this)) {
               Object[] args = StringTable.pack(L ^ 0x7e76f264def5L);
               Method method = StringTable.getMethod(-7478737389056800952L, L);
               try {
                  method.invoke(this, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               if (flags == null) {
                  return (T)this;
               }

               if (!StringTable.getField(-7478289523970449747L, L).getBoolean(this)) {
                  throw new NoSuchElementException();
               }
            }

            return (T)StringTable.getField(-7478328855674456853L, L).get(this);
         } catch (NoSuchElementException e) {
            throw unwrap(e);
         } finally {
            // The finally block clears the flag and the stored element on every exit, including a
            // throw. The next call must therefore advance again, and the iterator keeps no
            // reference to an element it has already returned.
            StringTable.getField(-7478289523970449747L, L).setBoolean(this, false);
            StringTable.getField(-7478328855674456853L, L).set(this, null);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Advances the source to the next element accepted by the predicate and stores it as pending.
   private void findNext(long L) {
      try {
         // Clears both fields before scanning, so running out of source elements leaves nothing
         // buffered.
         StringTable.getField(5098841388075941976L, L).setBoolean(this, false);
         int[] flags = CodecException.getBuffer();
         StringTable.getField(5098881759078820382L, L).set(this, null);

         // Pulls from the source until one element is stored, dropping rejected candidates for
         // good. For example, with the predicate x > 2 over the source 1, 3, the 1 is discarded
         // and the 3 is stored.
         while (((Iterator)StringTable.getField(5098984992458107795L, L).get(this)).hasNext()) {
            Object candidate = ((Iterator)StringTable.getField(5098984992458107795L, L).get(this)).next();
            if (L <= 0L) {
               // stores the flags array instead of the element and keeps doing so while it is null
               do {
                  StringTable.getField(5098881759078820382L, L).set(this, flags);
               } while (flags == null);
               continue;
            }

            if (flags != null) {
               if (!((Predicate)StringTable.getField(5099145463715036471L, L).get(this)).test(candidate)) {
                  continue;
               }

               // The flag is set only after the predicate accepts the candidate. Returning right
               // after storing it leaves the rest of the source unread.
               StringTable.getField(5098841388075941976L, L).setBoolean(this, true);
            }

            StringTable.getField(5098881759078820382L, L).set(this, candidate);
            return;
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns its argument unchanged; catch blocks pass the exception through it before rethrowing.
    */
   private static NoSuchElementException unwrap(NoSuchElementException e) {
      return e;
   }

   /**
    * Rethrows any Throwable, including checked ones, without declaring it, by casting to the
    * inferred type parameter. The RuntimeException return type only lets callers write throw
    * sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable var0) throws T {
      throw (T)var0;
   }
}
