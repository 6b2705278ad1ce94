/*
 * Wraps a value that is already encoded: toEncodedValue reads the delegate field through a
 * StringTable lookup with the given key and returns it unchanged, so the key only drives that
 * lookup.
 */
package com.jetbrains.thinclient.debugger.breakpoint.request;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableObject;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedData;
import com.jetbrains.remote.serial.EncodedValue;

public class DelegateRequest extends EncodableObject {
   private EncodedData delegate;

   @Override
   public EncodedValue toEncodedValue(long key) {
      try {
         // A failed lookup or a failed cast escapes through sneakyThrow without a throws clause.
         return (EncodedData) StringTable.getField(-7665595638802867965L, key).get(this);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
