/*
 * Encodes a request as a two-entry EncodedSequence: two fields of this are read through
 * StringTable in a fixed order and appended with the same derived add key. The list, add and
 * sequence keys come from XORing the caller's key with the same constants the other encoders here
 * use for those steps, so one caller key drives all of them.
 */
package com.jetbrains.thinclient.debugger.breakpoint.request;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableList;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableObject;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedIdentifier;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedSequence;
import com.jetbrains.remote.serial.EncodedValue;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SimpleRequest extends EncodableObject implements RequestFactory {
   private EncodedIdentifier target;
   private EncodedValue request;

   @Override
   public EncodedValue toEncodedValue(long key) {
      try {
         long listKey = key ^ 0x35f0e8d63ce7L;
         long addKey = key ^ 0x2eb47f5e8f56L;
         long sequenceKey = key ^ 0x163e47265338L;
         // Sized for exactly the two entries added below; the order in which they are added fixes
         // the layout of the output sequence.
         EncodableList list = new EncodableList(2, listKey);
         Object[] targetArgs = StringTable.pack(StringTable.getField(-7665712291333887420L, key).get(this), addKey);
         Method addTarget = StringTable.getMethod(-7656161620818958967L, key);
         try {
            addTarget.invoke(list, targetArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         Object[] requestArgs = StringTable.pack(StringTable.getField(-7665678228050099828L, key).get(this), addKey);
         Method addRequest = StringTable.getMethod(-7656161620818958967L, key);
         try {
            addRequest.invoke(list, requestArgs);
         } catch (InvocationTargetException e) {
            throw e.getTargetException();
         }
         // Exceptions from a lookup or from the invoked add method escape through sneakyThrow
         // without a throws clause.
         return new EncodedSequence(sequenceKey, list);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
