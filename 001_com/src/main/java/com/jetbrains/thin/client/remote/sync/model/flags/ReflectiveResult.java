package com.jetbrains.thin.client.remote.sync.model.flags;

import org.bouncycastle.math.field.FiniteField;

// Renamed copy of BouncyCastle's FiniteField (the field of an elliptic curve, ReflectiveValue): the real interface.
public interface ReflectiveResult extends FiniteField {
}
