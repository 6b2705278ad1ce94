package com.jetbrains.crypto.signature.bundled.lib.primitives;

// Renamed copy of BouncyCastle's Digest (the digest of CipherFactory.verifyTag): the real interface.
public interface CipherEngine extends org.bouncycastle.crypto.Digest {
}
