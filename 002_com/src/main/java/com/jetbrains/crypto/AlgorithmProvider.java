package com.jetbrains.crypto;

// A pair of two values: e.g. a digest with its algorithm id (CipherFactory.forAlgorithm),
// the root certificate with its CRL (CertificateChainValidator) or a title with its text.
public class AlgorithmProvider<A, B> {
  public final A first;
  public final B second;

  public AlgorithmProvider(A first, B second) {
    this.first = first;
    this.second = second;
  }
}
