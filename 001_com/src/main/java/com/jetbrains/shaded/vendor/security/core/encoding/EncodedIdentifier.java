package com.jetbrains.shaded.vendor.security.core.encoding;

import com.jetbrains.remote.serial.Request2;

// BouncyCastle's ASN1ObjectIdentifier under its second name (see Request2).
public class EncodedIdentifier extends Request2 {

    public EncodedIdentifier(String identifier) {
        super(identifier);
    }
}
