/*
 * Gives subclasses value-based equality and hashing over three stored components: one
 * ReflectiveResult and two ChannelHandle fields. Every field read and method call goes through
 * StringTable, which resolves a Field or Method from a fixed lookup value plus a long key. Each
 * reflective call unwraps InvocationTargetException, so callers get the throwable the target
 * itself raised. valuesEqual compares two instances component by component in a fixed order,
 * equals hands the comparison to a looked-up method with a derived key, and hashCode XOR-combines
 * three hashes. Each of these reads ChannelHandle.controlMarker() once at the start and branches
 * on it, and computeLimit turns a major and minor value into a tiered integer.
 */
package com.jetbrains.thinclient.reflect;

import com.intellij.transport.ReceiveTimeoutException;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thin.client.remote.sync.model.flags.ReflectiveResult;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class ReflectiveValue {
   /**
    * Held as the ReflectiveResult component; it is protected and this class declares no
    * constructor or setter, so subclasses or reflective writes must supply it.
    */
   protected ReflectiveResult primary;
   /**
    * One of two ChannelHandle components; the comparison and hashing code first obtain a handle,
    * then take a value from it, and compare or hash that value rather than the handle.
    */
   protected ChannelHandle secondary;
   protected ChannelHandle other;

   // Fields and methods are resolved through StringTable lookup keys combined with the key argument.
   public ReflectiveResult readPrimary(long key) throws IllegalAccessException {
      // Field.get reads the resolved field on this instance, and the cast throws
      // ClassCastException if that field does not hold a ReflectiveResult.
      return (ReflectiveResult) StringTable.getField(-247782991862333332L, key).get(this);
   }

   /**
    * Takes the long key as two ints, matching the halves that valuesEqual and hashCode split off
    * before packing them.
    */
   public ChannelHandle readSecondary(int high, int low) throws IllegalAccessException {
      // The low int is widened, shifted left 32 and then unsigned-shifted right 32 to drop sign
      // extension: high 1 and low -1 give 0x100000000 | 0xFFFFFFFF = 0x1FFFFFFFF, whereas a plain
      // widened -1 would set every upper bit.
      return (ChannelHandle) StringTable.getField(-214215612635745220L, (long) high << 32 | (long) low << 32 >>> 32).get(this);
   }

   public ChannelHandle readOther(long key) throws IllegalAccessException {
      // Same pattern as readPrimary with its own lookup value; the key is passed whole.
      return (ChannelHandle) StringTable.getField(-8211964382649499182L, key).get(this);
   }

   /**
    * Returns true for the same reference and false for null before any reflective call. With a
    * negative key or a non-null marker only the first component is compared; with a non-negative
    * key and a null marker all three are compared in order, stopping at the first mismatch.
    */
   public boolean valuesEqual(long key, ReflectiveValue that) throws Throwable {
      // Each derived key is the caller's key XORed with its own constant, so one key argument
      // yields a distinct key for each component lookup.
      long primaryKey = key ^ 0x3ce35df467f9L;
      long secondaryKey = key ^ 0xca9ebbe6670L;
      // The unsigned shift keeps the top 32 bits, and shifting left then unsigned right keeps the
      // bottom 32 bits, the split that readSecondary reassembles.
      int secondaryHigh = (int) (secondaryKey >>> 32);
      int secondaryLow = (int) (secondaryKey << 32 >>> 32);
      long otherKey = key ^ 0x1c9c2198157eL;
      // Read once into a local; every later branch tests this copy, so the choice of path is fixed
      // for the whole call.
      String marker = ChannelHandle.controlMarker();
      if (this == that) {
         return true;
      }

      if (null == that) {
         return false;
      }

      boolean result;
      String state;
      afterSecondary:
      {
         skipSecondary:
         {
            try {
               // The same packed key goes to the same looked-up method on both objects, so both
               // sides are read identically.
               Object[] args = StringTable.pack(primaryKey);
               Method method = StringTable.getMethod(-7244913702531534212L, key);
               ReflectiveResult mine;
               try {
                  mine = (ReflectiveResult) method.invoke(this, args);
               } catch (InvocationTargetException e) {
                  // Unwraps the reflective wrapper so the target's own exception propagates, which
                  // is why the method declares throws Throwable.
                  throw e.getTargetException();
               }

               Object[] theirArgs = StringTable.pack(primaryKey);
               Method theirMethod = StringTable.getMethod(-7244913702531534212L, key);
               ReflectiveResult theirs;
               try {
                  theirs = (ReflectiveResult) theirMethod.invoke(that, theirArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               // Calls equals on this side's value, so a null returned for this instance ends in
               // NullPointerException.
               result = mine.equals(theirs);
            } catch (ReceiveTimeoutException e) {
               // checked returns its argument unchanged, so the timeout leaves with its original
               // type and stack trace.
               throw checked(e);
            }

            state = marker;
            // A negative key jumps past both later comparisons, leaving result as the first
            // component's equality.
            if (key < 0L) {
               break afterSecondary;
            }

            // A non-null marker skips the second comparison; state is set to the marker again
            // below, so the third is skipped as well.
            if (state != null) {
               break skipSecondary;
            }

            // Short-circuits: the second component is read only after the first matched.
            if (!result) {
               return false;
            }

            try {
               Object[] args = StringTable.pack(secondaryHigh, secondaryLow);
               Method method = StringTable.getMethod(-7244700517754664915L, key);
               Object mineHandle;
               try {
                  // Each side yields a handle, and a no-argument method on that handle yields the
                  // value actually compared.
                  mineHandle = method.invoke(this, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] valueArgs = StringTable.packEmpty();
               Method valueMethod = StringTable.getMethod(-7244561559195917140L, key);
               Object mineValue;
               try {
                  mineValue = valueMethod.invoke(mineHandle, valueArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] theirArgs = StringTable.pack(secondaryHigh, secondaryLow);
               Method theirMethod = StringTable.getMethod(-7244700517754664915L, key);
               Object theirHandle;
               try {
                  theirHandle = theirMethod.invoke(that, theirArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] theirValueArgs = StringTable.packEmpty();
               Method theirValueMethod = StringTable.getMethod(-7244561559195917140L, key);
               Object theirValue;
               try {
                  theirValue = theirValueMethod.invoke(theirHandle, theirValueArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] compareArgs = StringTable.pack(theirValue);
               Method compareMethod = StringTable.getMethod(-7333689956681672412L, key);
               try {
                  // The comparison runs on this side's value with the other's as argument, and its
                  // Boolean replaces the first outcome; a null return fails on unboxing with
                  // NullPointerException.
                  result = (Boolean) compareMethod.invoke(mineValue, compareArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (ReceiveTimeoutException e) {
               throw checked(e);
            }
         }

         // Keeps state equal to the marker so the third block takes the same branch the second
         // did.
         state = marker;
      }

      afterOther:
      {
         skipOther:
         {
            if (key < 0L) {
               break afterOther;
            }

            if (state != null) {
               break skipOther;
            }

            // Reached only with a null marker and non-negative key; stops when the second
            // components differed.
            if (!result) {
               return false;
            }

            try {
               // Same handle, then value, then compare sequence as the second block, using
               // otherKey and its own lookup value for the handle method.
               Object[] args = StringTable.pack(otherKey);
               Method method = StringTable.getMethod(-7244628346143412904L, key);
               Object mineHandle;
               try {
                  mineHandle = method.invoke(this, args);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] valueArgs = StringTable.packEmpty();
               Method valueMethod = StringTable.getMethod(-7244561559195917140L, key);
               Object mineValue;
               try {
                  mineValue = valueMethod.invoke(mineHandle, valueArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] theirArgs = StringTable.pack(otherKey);
               Method theirMethod = StringTable.getMethod(-7244628346143412904L, key);
               Object theirHandle;
               try {
                  theirHandle = theirMethod.invoke(that, theirArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] theirValueArgs = StringTable.packEmpty();
               Method theirValueMethod = StringTable.getMethod(-7244561559195917140L, key);
               Object theirValue;
               try {
                  theirValue = theirValueMethod.invoke(theirHandle, theirValueArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }

               Object[] compareArgs = StringTable.pack(theirValue);
               Method compareMethod = StringTable.getMethod(-7333689956681672412L, key);
               try {
                  result = (Boolean) compareMethod.invoke(mineValue, compareArgs);
               } catch (InvocationTargetException e) {
                  throw e.getTargetException();
               }
            } catch (ReceiveTimeoutException e) {
               throw checked(e);
            }
         }

         state = marker;
      }

      // Both branches return result unchanged.
      if (state == null) {
         if (result) {
            return true;
         }

         return false;
      }

      return result;
   }

   @Override
   public boolean equals(Object obj) {
      // All of the body runs in one try, so any Throwable, checked or not, leaves through rethrow
      // without a throws clause.
      try {
         // Fixed key for this method's lookups; compareKey is derived from it by XOR, as the
         // component keys are in valuesEqual.
         long key = 131966492986964L;
         long compareKey = key ^ 0x443d6c115680L;
         String marker = ChannelHandle.controlMarker();
         boolean result;
         same:
         {
            Object candidate;
            checkType:
            {
               candidate = this;
               if (marker != null) {
                  break checkType;
               }

               // With a null marker the same reference counts as equal at once, with no reflective
               // call.
               if (candidate == obj) {
                  break same;
               }

               candidate = obj;
            }

            compared:
            {
               // With a null marker candidate is obj here, so a null obj or one of another type
               // yields false through instanceof.
               result = candidate instanceof ReflectiveValue;
               if (marker != null) {
                  break compared;
               }

               if (!result) {
                  return false;
               }

               try {
                  // Passes the derived key and the cast argument to a looked-up method on this
                  // instance; its Boolean decides the answer.
                  Object[] args = StringTable.pack(compareKey, (ReflectiveValue) obj);
                  Method method = StringTable.getMethod(-3605412343125758751L, key);
                  try {
                     result = (Boolean) method.invoke(this, args);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
               } catch (ReceiveTimeoutException e) {
                  throw checked(e);
               }
            }

            if (marker != null) {
               return result;
            }

            if (!result) {
               return false;
            }
         }

         return true;
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw keyword only satisfies the compiler's need for a
         // terminating statement.
         throw rethrow(thrown);
      }
   }

   @Override
   public int hashCode() {
      try {
         // Fixed key; the three component keys are derived from it by XOR, and the second is split
         // into halves as in valuesEqual.
         long key = 98770150581538L;
         long primaryKey = key ^ 0x590f51b79a0fL;
         long secondaryKey = key ^ 0x6945e7fd9b86L;
         int secondaryHigh = (int) (secondaryKey >>> 32);
         int secondaryLow = (int) (secondaryKey << 32 >>> 32);
         long otherKey = key ^ 0x79702ddbe888L;
         String marker = ChannelHandle.controlMarker();

         try {
            Object[] primaryArgs = StringTable.pack(primaryKey);
            Method primaryMethod = StringTable.getMethod(7386607846747312010L, key);
            ReflectiveResult primaryValue;
            try {
               primaryValue = (ReflectiveResult) primaryMethod.invoke(this, primaryArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // The first component's hash enters unmixed; a null result throws NullPointerException
            // here.
            int hash = primaryValue.hashCode();

            Object[] secondaryArgs = StringTable.pack(secondaryHigh, secondaryLow);
            Method secondaryMethod = StringTable.getMethod(7386961872092067291L, key);
            Object secondaryHandle;
            try {
               secondaryHandle = secondaryMethod.invoke(this, secondaryArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Object[] secondaryValueArgs = StringTable.packEmpty();
            Method secondaryValueMethod = StringTable.getMethod(7385974071750465882L, key);
            Object secondaryValue;
            try {
               secondaryValue = secondaryValueMethod.invoke(secondaryHandle, secondaryValueArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Object[] secondaryHashArgs = StringTable.packEmpty();
            Method secondaryHashMethod = StringTable.getMethod(7402630976368318855L, key);
            int secondaryHash;
            try {
               secondaryHash = (Integer) secondaryHashMethod.invoke(secondaryValue, secondaryHashArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // The mixing method gets the hash and 8 and is invoked with a null target, which
            // Method.invoke accepts for static methods only.
            Object[] secondaryMixArgs = StringTable.pack(secondaryHash, 8);
            Method secondaryMixMethod = StringTable.getMethod(7385962435065749351L, key);
            int secondaryMixed;
            try {
               secondaryMixed = (Integer) secondaryMixMethod.invoke(null, secondaryMixArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // Folds the mixed second hash into the first by XOR.
            int combined = hash ^ secondaryMixed;

            Object[] otherArgs = StringTable.pack(otherKey);
            Method otherMethod = StringTable.getMethod(7386902892976181422L, key);
            Object otherHandle;
            try {
               otherHandle = otherMethod.invoke(this, otherArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Object[] otherValueArgs = StringTable.packEmpty();
            Method otherValueMethod = StringTable.getMethod(7385974071750465882L, key);
            Object otherValue;
            try {
               otherValue = otherValueMethod.invoke(otherHandle, otherValueArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            Object[] otherHashArgs = StringTable.packEmpty();
            Method otherHashMethod = StringTable.getMethod(7402630976368318855L, key);
            int otherHash;
            try {
               otherHash = (Integer) otherHashMethod.invoke(otherValue, otherHashArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            // Same steps as for the second component, but the mixing call gets 16 instead of 8.
            Object[] otherMixArgs = StringTable.pack(otherHash, 16);
            Method otherMixMethod = StringTable.getMethod(7385962435065749351L, key);
            int otherMixed;
            try {
               otherMixed = (Integer) otherMixMethod.invoke(null, otherMixArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }

            int total = combined ^ otherMixed;
            if (marker != null) {
               ThinClientLineBreakpointType.setInstances(new ThinClientLineBreakpointType[3]);
            }

            // Computed afresh on every call; nothing is stored in a field.
            return total;
         } catch (ReceiveTimeoutException e) {
            throw checked(e);
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Tiered result chosen by the major value (1536/1024/512) and the minor value's thresholds.
   private static int computeLimit(int major, long key, int minor) {
      // The tiers below apply when key is positive and the marker is null; the tier is the first
      // of 1536, 1024 and 512 that major reaches, and below 512 only minor decides.
      String marker = ChannelHandle.controlMarker();
      int first;
      int second;
      String state;
      fallback:
      {
         to1024:
         {
            tier1536:
            {
               first = major;
               second = 1536;
               state = marker;
               if (key <= 0L) {
                  break fallback;
               }

               if (state != null) {
                  break to1024;
               }

               // A major below 1536 falls through to the 1024 tier with first reset to major.
               if (first < second) {
                  break tier1536;
               }

               // 1536 tier: minor up to 100 gives 3, up to 128 gives 4, and beyond that 4 plus
               // half the excess; minor 140 gives 4 + (140 - 128 + 1) / 2 = 4 + 6 = 10.
               int probe = minor;
               int limit = 100;
               String probeState = marker;
               merge:
               {
                  step:
                  {
                     low:
                     {
                        if (key < 0L) {
                           break merge;
                        }

                        if (probeState != null) {
                           break step;
                        }

                        if (probe > limit) {
                           break low;
                        }

                        return 3;
                     }

                     probe = minor;
                     limit = 128;
                  }

                  probeState = marker;
               }

               grow:
               {
                  high:
                  {
                     if (probeState != null) {
                        break grow;
                     }

                     if (probe > limit) {
                        break high;
                     }

                     return 4;
                  }

                  probe = 4;
                  // Integer division truncates; since minor exceeds 128 here the numerator is at
                  // least 2, so the added part is at least 1.
                  limit = (minor - 128 + 1) / 2;
               }

               return probe + limit;
            }

            // Prepares the next tier's comparison before state is refreshed from the marker.
            first = major;
            second = 1024;
         }

         state = marker;
      }

      settle512:
      {
         to512:
         {
            tier1024:
            {
               if (key <= 0L) {
                  break settle512;
               }

               if (state != null) {
                  break to512;
               }

               if (first < second) {
                  break tier1024;
               }

               // 1024 tier, for major from 1024 to 1535: minor up to 100 gives 4, up to 112 gives
               // 5, otherwise 5 + (minor - 111) / 2; minor 120 gives 5 + 9 / 2 = 9.
               int probe = minor;
               int limit = 100;
               String probeState = marker;
               merge:
               {
                  step:
                  {
                     low:
                     {
                        if (key < 0L) {
                           break merge;
                        }

                        if (probeState != null) {
                           break step;
                        }

                        if (probe > limit) {
                           break low;
                        }

                        return 4;
                     }

                     probe = minor;
                     limit = 112;
                  }

                  probeState = marker;
               }

               grow:
               {
                  high:
                  {
                     if (probeState != null) {
                        break grow;
                     }

                     if (probe > limit) {
                        break high;
                     }

                     return 5;
                  }

                  probe = 5;
                  limit = (minor - 112 + 1) / 2;
               }

               return probe + limit;
            }

            first = major;
            second = 512;
         }

         state = marker;
      }

      settle80:
      {
         to80:
         {
            tier512:
            {
               if (key <= 0L) {
                  break settle80;
               }

               if (state != null) {
                  break to80;
               }

               if (first < second) {
                  break tier512;
               }

               // 512 tier, for major from 512 to 1023: minor up to 80 gives 5, up to 100 gives 7,
               // otherwise 7 + (minor - 99) / 2; minor 110 gives 7 + 11 / 2 = 12.
               int probe = minor;
               int limit = 80;
               String probeState = marker;
               merge:
               {
                  step:
                  {
                     low:
                     {
                        if (key < 0L) {
                           break merge;
                        }

                        if (probeState != null) {
                           break step;
                        }

                        if (probe > limit) {
                           break low;
                        }

                        return 5;
                     }

                     probe = minor;
                     limit = 100;
                  }

                  probeState = marker;
               }

               grow:
               {
                  high:
                  {
                     if (probeState != null) {
                        break grow;
                     }

                     if (probe > limit) {
                        break high;
                     }

                     return 7;
                  }

                  probe = 7;
                  limit = (minor - 100 + 1) / 2;
               }

               return probe + limit;
            }

            // Below 512 the test switches from major to minor, compared against 80.
            first = minor;
            second = 80;
         }

         state = marker;
      }

      sum:
      {
         over:
         {
            if (state != null) {
               break sum;
            }

            // With major under 512, minor up to 80 gives 40 and above it 40 + (minor - 79) / 2, so
            // minor 90 gives 40 + 11 / 2 = 45.
            if (first > second) {
               break over;
            }

            return 40;
         }

         first = 40;
         second = (minor - 80 + 1) / 2;
      }

      // Returns the sum prepared by whichever branch last set first and second.
      return first + second;
   }

   /**
    * Packs major, a key derived by XOR from a fixed value, and minor in that order, then invokes
    * the resolved method with a null target, so it must be static; the Integer result is unboxed.
    */
   static int access$000(int major, int minor) throws Throwable {
      long key = 52035375589552L;
      Object[] args = StringTable.pack(major, key ^ 0x616d41475d8cL, minor);
      Method method = StringTable.getMethod(-1507651047329562845L, key);
      try {
         return (Integer) method.invoke(null, args);
      } catch (InvocationTargetException e) {
         throw e.getTargetException();
      }
   }

   /**
    * Identity helper; returning its argument lets catch blocks write throw checked(e).
    */
   private static ReceiveTimeoutException checked(ReceiveTimeoutException exception) {
      return exception;
   }

   /**
    * T is inferred as RuntimeException at call sites, so no throws clause is demanded, while the
    * erased cast leaves the original throwable, checked or not, to be thrown at run time.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
