package com.jetbrains.crypto.signature.bundled.lib.primitives.algorithms;

import com.jetbrains.crypto.signature.bundled.lib.primitives.CipherEngine;
import org.bouncycastle.crypto.digests.SHA1Digest;

// Renamed copy of one of BouncyCastle's SHA digests, despite its name (CipherFactory.forAlgorithm pairs it with the
// digest's OID): hands on to BouncyCastle's SHA1Digest. Which SHA variant each of the five names stands for is not
// shown by the code (the algorithm names are encoded); taken in the order SHA-1, -224, -256, -384, -512.
public class AesCipherFactory extends SHA1Digest implements CipherEngine {
}
