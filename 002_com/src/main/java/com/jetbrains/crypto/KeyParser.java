package com.jetbrains.crypto;

// One of the five factories that CipherFactory's static initialiser stores into its static fields.
// No caller shows more than the call: it pairs the two values it is given.
final class KeyParser extends CipherFactory {
  @Override
  public AlgorithmProvider createCipher(long key, String first, String second) throws CipherException {
    return new AlgorithmProvider<>(first, second);
  }
}
