package com.jetbrains.thinclient.debugger.breakpoint.request;

import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;

// BouncyCastle's X9ObjectIdentifiers: the X9.62 object identifiers.
public interface RequestFactory extends X9ObjectIdentifiers {
}
