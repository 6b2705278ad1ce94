package com.jetbrains.reflect2;

import org.bouncycastle.crypto.digests.EncodableDigest;

// BouncyCastle's EncodableDigest: a digest whose state can be written out.
public interface Reflectable extends EncodableDigest {
}
