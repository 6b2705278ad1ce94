package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.InMemoryRepresentable;

// BouncyCastle's InMemoryRepresentable: a parser that can hand out the whole object.
public interface Decoder extends InMemoryRepresentable {
}
