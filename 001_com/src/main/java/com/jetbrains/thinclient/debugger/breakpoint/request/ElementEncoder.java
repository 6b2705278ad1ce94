/*
 * Wraps a SourceElement in an X9FieldElement when built, and encodes it as an EncodedPrimitive.
 */
package com.jetbrains.thinclient.debugger.breakpoint.request;

import com.jetbrains.remote.serial.EncodedValue;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodableObject;
import com.jetbrains.shaded.vendor.security.core.encoding.EncodedPrimitive;
import com.jetbrains.shaded.vendor.security.core.math.elements.SourceElement;
import org.bouncycastle.asn1.x9.X9FieldElement;

// BouncyCastle's X9FieldElement: hands on to the real class.
public class ElementEncoder extends EncodableObject {

    private final X9FieldElement element;

    public ElementEncoder(long key, SourceElement element) {
        this.element = new X9FieldElement(element);
    }

    @Override
    public EncodedValue toEncodedValue(long key) {
        // The ASN.1 primitive is taken from the wrapped element at each call and tagged with the
        // key passed here.
        return new EncodedPrimitive(key, element.toASN1Primitive());
    }
}
