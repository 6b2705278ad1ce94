package com.jetbrains.shaded.vendor.security.core.math.elements;

import org.bouncycastle.math.ec.ECFieldElement;

// BouncyCastle's ECFieldElement.
public abstract class SourceElement extends ECFieldElement {
}
