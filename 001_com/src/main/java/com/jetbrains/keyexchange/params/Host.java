package com.jetbrains.keyexchange.params;

import com.jetbrains.keyexchange.Tag;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;

import java.security.SecureRandom;

// BouncyCastle's ParametersWithRandom: key parameters together with the random source for blinding.
public class Host extends ParametersWithRandom implements Tag {

    public Host(CipherParameters parameters, SecureRandom random) {
        super(parameters, random);
    }

    public Host(CipherParameters parameters) {
        super(parameters);
    }
}
