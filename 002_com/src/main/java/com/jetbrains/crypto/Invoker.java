package com.jetbrains.crypto;

import java.util.function.Predicate;

// Byte-array helper of ByteUtils (reached by id). ByteUtils.anyMatch uses it to test every byte of an array
// against the next element of an iterator.
class Invoker {
  boolean allMatch(byte[] bytes, long key, Predicate<Byte> test) {
    for (byte b : bytes) {
      if (!test.test(b)) {
        return false;
      }
    }
    return true;
  }
}
