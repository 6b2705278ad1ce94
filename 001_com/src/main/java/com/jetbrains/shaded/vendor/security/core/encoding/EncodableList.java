package com.jetbrains.shaded.vendor.security.core.encoding;

import com.jetbrains.remote.serial.Accumulator;

// BouncyCastle's ASN1EncodableVector under its second name (see Accumulator).
public class EncodableList extends Accumulator {

    public EncodableList(int initialCapacity, long key) {
        super(initialCapacity, key);
    }
}
