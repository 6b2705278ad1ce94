/*
 * Wraps BouncyCastle's CryptoServicePurpose in a class of fixed instances; getPurpose unwraps it
 * for BouncyCastle calls such as Packet's constructor.
 */
package com.jetbrains.keyexchange;

import org.bouncycastle.crypto.CryptoServicePurpose;

// BouncyCastle's CryptoServicePurpose (an enum, so it is handed on to rather than extended).
public final class Mode {

    public static final Mode ENCRYPTION = new Mode(CryptoServicePurpose.ENCRYPTION);
    public static final Mode DECRYPTION = new Mode(CryptoServicePurpose.DECRYPTION);
    public static final Mode SIGNING = new Mode(CryptoServicePurpose.SIGNING);
    public static final Mode VERIFYING = new Mode(CryptoServicePurpose.VERIFYING);

    private final CryptoServicePurpose purpose;

    /**
     * Private, so the four constants are the only instances and identity comparison is enough.
     */
    private Mode(CryptoServicePurpose purpose) {
        this.purpose = purpose;
    }

    public CryptoServicePurpose getPurpose() {
        return purpose;
    }

    /**
     * Prints the enum constant's name, e.g. VERIFYING.
     */
    @Override
    public String toString() {
        return purpose.toString();
    }
}
