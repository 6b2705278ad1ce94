package com.jetbrains.certificate;

// Thrown by CertificateChainValidator.validate when the certificate chain cannot be validated or fails the signature self-test.
public class UntrustedChainException extends Exception {
  final CertificateChainValidator validator;

  UntrustedChainException(CertificateChainValidator validator, String message) {
    super(message);
    this.validator = validator;
  }
}
