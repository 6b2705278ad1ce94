package com.jetbrains.dispatch;

import com.jetbrains.crypto.signature.bundled.lib.encoding.Dispatcher;
import com.jetbrains.crypto.signature.bundled.lib.encoding.KeyProvider;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

// Renamed copy of BouncyCastle's AlgorithmIdentifier (algorithm OID plus its parameters): the real class.
public class ReflectiveAction extends AlgorithmIdentifier {
  // key: the obfuscator's call key, not used
  public ReflectiveAction(Dispatcher algorithm, long key, KeyProvider parameters) {
    super(algorithm, parameters);
  }
}
