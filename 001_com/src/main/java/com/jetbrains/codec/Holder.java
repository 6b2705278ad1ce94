/*
 * Declares a single-value container that can be read, set or replaced.
 */
package com.jetbrains.codec;

public interface Holder<Data> {
   Data get();

   void set(Data value);

   void replace(Data value);
}
