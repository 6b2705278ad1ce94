package com.jetbrains.shaded.vendor.security.core.encoding;

import com.jetbrains.remote.serial.EncodedValue;
import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Primitive;

// BouncyCastle's ASN1Object: toEncodedValue(long) is its toASN1Primitive.
public abstract class EncodableObject implements ASN1Encodable {

    public abstract EncodedValue toEncodedValue(long key);

    // hands on to BouncyCastle through the primitive form (the copies' seeds are not known here)
    @Override
    public ASN1Primitive toASN1Primitive() {
        return toEncodedValue(0L).toPrimitive();
    }
}
