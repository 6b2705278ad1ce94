/*
 * Presents a sequence of iterators as one flat iterator over their elements. The current inner
 * iterator is kept in a field and advanced lazily. hasNext and next both reflectively invoke a
 * method resolved from StringTable, which returns an inner iterator that still has elements, or
 * null once none remain. hasNext reports whether that result is non-null, while next takes one
 * element from it or throws NoSuchElementException. Empty inner iterators are skipped, so groups
 * of sizes 2, 0 and 1 yield three elements.
 */
package com.jetbrains.codec;

import com.jetbrains.codeWithMe.model.StringTable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Chains the iterators yielded by the groups iterator; fields are reached through StringTable lookups.
class FlatteningIterator<T> implements Iterator<T> {
   final Iterator<Iterator<T>> groupsIterator;
   private Iterator<T> innerIterator;

   /**
    * Leaves innerIterator at its default null, so the first lookup has to pull a group.
    */
   FlatteningIterator(Iterator<Iterator<T>> groupsIterator) {
      this.groupsIterator = groupsIterator;
   }

   @Override
   public boolean hasNext() {
      try {
         long L = 131486154378400L;
         try {
            Object[] args = StringTable.pack(L ^ 0x458f3e046821L);
            Method method = StringTable.getMethod(5701416211624977082L, L);
            try {
               // A non-null result means some inner iterator still has an element. hasNext itself
               // takes no element from it, so repeated calls do not advance.
               return (Iterator)method.invoke(this, args) != null;
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         } catch (NoSuchElementException e) {
            throw unwrap(e);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   @Override
   public T next() {
      try {
         long L = 111910883345709L;
         int[] flags = CodecException.getBuffer();
         Object[] args = StringTable.pack(L ^ 0x57d177f0e1acL);
         Method method = StringTable.getMethod(-4138124676658631881L, L);
         Iterator<T> current;
         try {
            current = (Iterator<T>)method.invoke(this, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }

         try {
            if (flags == null) {
               return (T)current;
            }

            // Delegates to the inner iterator found by the lookup. A null result means every group
            // is used up and falls through to the NoSuchElementException below.
            if (current != null) {
               return current.next();
            }
         } catch (NoSuchElementException e) {
            throw unwrap(e);
         }

         throw new NoSuchElementException();
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   // Returns the inner iterator that still has elements, pulling further groups as needed; null once all groups are used up.
   private Iterator<T> currentIterator(long L) {
      try {
         int[] flags = CodecException.getBuffer();
         Object groups = flags;
         boolean readGroups;
         if (L <= 0L) {
            readGroups = false;
         } else if (flags == null) {
            readGroups = true;
         } else if (StringTable.getField(2827836691843727901L, L).get(this) == null) {
            readGroups = true;
         } else {
            Iterator<T> current = (Iterator<T>)StringTable.getField(2827836691843727901L, L).get(this);
            // The current inner iterator is returned while it still has elements, so further
            // groups are not consumed early.
            if (current.hasNext()) {
               return (Iterator<T>)StringTable.getField(2827836691843727901L, L).get(this);
            }

            readGroups = true;
         }

         while (true) {
            if (readGroups) {
               groups = StringTable.getField(2827905083606217816L, L).get(this);
            }

            Iterator<T> group = (Iterator<T>)groups;
            if (L > 0L) {
               // Takes the next group, or null when the groups iterator is done. Storing that null
               // ends iteration for both hasNext and next.
               group = group.hasNext()
                  ? (Iterator<T>)((Iterator)StringTable.getField(2827905083606217816L, L).get(this)).next()
                  : null;
            }

            StringTable.getField(2827836691843727901L, L).set(this, group);
            Iterator<T> current = (Iterator<T>)StringTable.getField(2827836691843727901L, L).get(this);
            if (flags == null) {
               return current;
            }

            // A freshly taken group that is empty is skipped by looping to read another. For
            // example, groups [], [], [7] loop twice before returning the iterator over 7.
            if (current != null && !((Iterator)StringTable.getField(2827836691843727901L, L).get(this)).hasNext()) {
               readGroups = true;
               continue;
            }

            return (Iterator<T>)StringTable.getField(2827836691843727901L, L).get(this);
         }
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /**
    * Returns the exception unchanged so it can be rethrown as is.
    */
   private static NoSuchElementException unwrap(NoSuchElementException e) {
      return e;
   }

   /**
    * Rethrows any Throwable unchecked; the return type only lets callers write throw
    * sneakyThrow(t).
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable var0) throws T {
      throw (T)var0;
   }
}
