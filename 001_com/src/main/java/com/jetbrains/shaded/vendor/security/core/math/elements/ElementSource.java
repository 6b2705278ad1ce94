/*
 * An abstract elliptic-curve base that passes its finite field straight to BouncyCastle's ECCurve
 * constructor.
 */
package com.jetbrains.shaded.vendor.security.core.math.elements;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.field.FiniteField;

// BouncyCastle's ECCurve.
public abstract class ElementSource extends ECCurve {

    protected ElementSource(FiniteField field) {
        super(field);
    }
}
