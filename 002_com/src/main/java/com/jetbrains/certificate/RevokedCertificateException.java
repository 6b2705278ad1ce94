package com.jetbrains.certificate;

// Thrown by CertificateChainValidator.validate when one certificate of the chain is on a revocation list.
public class RevokedCertificateException extends Exception {
  final CertificateChainValidator validator;

  RevokedCertificateException(CertificateChainValidator validator, String message) {
    super(message);
    this.validator = validator;
  }
}
