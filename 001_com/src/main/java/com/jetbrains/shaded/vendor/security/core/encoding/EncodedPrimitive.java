package com.jetbrains.shaded.vendor.security.core.encoding;

import com.jetbrains.remote.serial.EncodedValue;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;
import java.io.UncheckedIOException;

// An EncodedValue (this copy's ASN1Primitive) that hands on to a real BouncyCastle primitive and
// carries its DER encoding.
public class EncodedPrimitive extends EncodedValue {

    private final ASN1Primitive primitive;

    public EncodedPrimitive(long key, ASN1Primitive primitive) {
        super((int) (key >>> 32), (int) (key << 32 >>> 32), encode(primitive));
        this.primitive = primitive;
    }

    @Override
    public ASN1Primitive toPrimitive() {
        return primitive;
    }

    private static byte[] encode(ASN1Primitive primitive) {
        try {
            return primitive.getEncoded(ASN1Encoding.DER);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
