package com.jetbrains.crypto.signature.bundled.lib.primitives.engines;

import org.bouncycastle.crypto.engines.RSABlindedEngine;

// Renamed copy of BouncyCastle's RSABlindedEngine (the RSA engine of CipherFactory.verifyTag): the real engine.
public class KeyScheduleImpl extends RSABlindedEngine {
}
