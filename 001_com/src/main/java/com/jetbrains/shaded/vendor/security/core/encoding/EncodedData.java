package com.jetbrains.shaded.vendor.security.core.encoding;

import com.jetbrains.remote.serial.EncodedValue;

// BouncyCastle's ASN1OctetString under its second name (see EncodedValue).
public abstract class EncodedData extends EncodedValue {

    protected EncodedData(int keyHigh, int keyLow, byte[] data) {
        super(keyHigh, keyLow, data);
    }
}
