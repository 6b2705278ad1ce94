/*
 * Encodes a line-breakpoint session as a sequence of up to six entries: a static BigInteger, a
 * field of this, a newly built BreakpointRequestBuilder, another field, and up to two optional
 * integers. The builder is constructed on every call, so its construction-time checks run each
 * time the session is encoded. After encoding, the method may install a new
 * ThinClientLineBreakpointType instances array, which is what lets
 * BreakpointRequestBuilder.toEncodedValue advance the shared StateCounter.
 */
package com.jetbrains.thinclient.debugger.breakpoint.request;

import com.intellij.support.internal.guard.GuardException;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableList;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableObject;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedInteger;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedSequence;
import com.jetbrains.remote.serial.EncodedValue;
import com.jetbrains.shaded.vendor.security.core.math.elements.ElementSource;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;

public class LineBreakpointSession extends EncodableObject implements RequestFactory {
   /**
    * Computed once in the static block by a static factory method invoked with 1L.
    */
   private static final BigInteger PRIME_MODULUS;
   // The fields are read through StringTable lookups keyed by number, not by name.
   private SimpleRequest request;
   private ElementSource session;
   private DelegateRequest delegateRequest;
   private byte[] payload;
   private BigInteger sessionKey;
   private BigInteger nonce;

   static {
      try {
         // The lookup key here is a fixed literal, because no caller key exists during class
         // initialization.
         long key = 86933777406069L;
         Object[] args = StringTable.pack(1L);
         Method factory = StringTable.getMethod(-2685745805624526853L, key);
         BigInteger value;
         try {
            value = (BigInteger) factory.invoke(null, args);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         PRIME_MODULUS = value;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public EncodedValue toEncodedValue(long key) {
      try {
         long listKey = key ^ 0x35f0e8d63ce7L;
         long integerKey = key ^ 0x3110a73e93eeL;
         long addKey = key ^ 0x2eb47f5e8f56L;
         // packedKey's halves become the builder's sessionId and target, and its constructor
         // rebuilds packedKey from them: halves 0x12 and 0x34 recombine to 0x0000001200000034.
         long packedKey = key ^ 0x8748b34cd1L;
         int keyHigh = (int) (packedKey >>> 32);
         int keyLow = (int) (packedKey << 32 >>> 32);
         long sequenceKey = key ^ 0x163e47265338L;
         // Six slots: four fixed entries plus up to two optional integers.
         EncodableList list = new EncodableList(6, listKey);
         // First entry: a static BigInteger field wrapped as an EncodedInteger with a derived key.
         Object[] oneArgs = StringTable.pack(new EncodedInteger((BigInteger) StringTable.getField(-7660584034295875011L, key).get(null), integerKey), addKey);
         Method addOne = StringTable.getMethod(-7656161620818958967L, key);
         try {
            addOne.invoke(list, oneArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // The counter is read here and copied into flag, which later decides how many optional
         // integers are added and whether the instances array is replaced.
         int state = StateCounter.current();
         Object[] requestArgs = StringTable.pack(StringTable.getField(-7660495989099766804L, key).get(this), addKey);
         Method addRequest = StringTable.getMethod(-7656161620818958967L, key);
         try {
            addRequest.invoke(list, requestArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // A new builder is made on each call, from the stored element source and byte array. Its
         // constructor can throw, which aborts encoding before anything is returned.
         Object[] builderArgs = StringTable.pack(new BreakpointRequestBuilder((ElementSource) StringTable.getField(-7660465549791623812L, key).get(this), keyHigh,
               (byte[]) StringTable.getField(-7660386025941864374L, key).get(this), keyLow), addKey);
         Method addBuilder = StringTable.getMethod(-7656161620818958967L, key);
         try {
            addBuilder.invoke(list, builderArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] delegateArgs = StringTable.pack(StringTable.getField(-7660327781157796485L, key).get(this), addKey);
         Method addDelegate = StringTable.getMethod(-7656161620818958967L, key);
         int flag;
         try {
            addDelegate.invoke(list, delegateArgs);
            flag = state;
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         optionalPart: {
            EncodableList target;
            EncodedInteger integer;
            addLast: {
               GuardException failure;
               try {
                  target = list;
                  // A zero or negative key adds neither optional integer.
                  if (key <= 0L) {
                     break optionalPart;
                  }
                  integer = new EncodedInteger((BigInteger) StringTable.getField(-7660213618122476805L, key).get(this), integerKey);
                  // With flag 0, only this first optional integer is added, through addLast.
                  if (flag == 0) {
                     break addLast;
                  }
                  Object[] integerArgs = StringTable.pack(integer, addKey);
                  Method addInteger = StringTable.getMethod(-7656161620818958967L, key);
                  EncodableList receiver = target;
                  try {
                     addInteger.invoke(receiver, integerArgs);
                  } catch (InvocationTargetException e) {
                     throw e.getTargetException();
                  }
                  // If the second BigInteger field is null the list ends with five entries;
                  // otherwise that value is wrapped and appended as the sixth.
                  if ((BigInteger) StringTable.getField(-7660183732297746098L, key).get(this) == null) {
                     break optionalPart;
                  }
               } catch (GuardException caught) {
                  try {
                     throw passThrough(caught);
                  } catch (GuardException rethrown) {
                     failure = rethrown;
                     throw passThrough(failure);
                  }
               }
               try {
                  target = list;
                  integer = new EncodedInteger((BigInteger) StringTable.getField(-7660183732297746098L, key).get(this), integerKey);
                  break addLast;
               } catch (GuardException caught) {
                  failure = caught;
               }
               throw passThrough(failure);
            }
            Object[] integerArgs = StringTable.pack(integer, addKey);
            Method addInteger = StringTable.getMethod(-7656161620818958967L, key);
            EncodableList receiver = target;
            try {
               addInteger.invoke(receiver, integerArgs);
            } catch (InvocationTargetException e) {
               throw e.getTargetException();
            }
         }
         try {
            EncodedSequence sequence = new EncodedSequence(sequenceKey, list);
            int markerCount = flag;
            // With a positive key and a non-zero flag, the instances array is left unchanged. With
            // a positive key and flag 0, a new array of length 2 is installed. With a non-positive
            // key, the array's length is flag, so flag 0 gives an empty array.
            if (key > 0L) {
               if (markerCount != 0) {
                  return sequence;
               }
               markerCount = 2;
            }
            ThinClientLineBreakpointType.setInstances(new ThinClientLineBreakpointType[markerCount]);
            return sequence;
         } catch (GuardException failure) {
            throw passThrough(failure);
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   private static GuardException passThrough(GuardException failure) {
      return failure;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
