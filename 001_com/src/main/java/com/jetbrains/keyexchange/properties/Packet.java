package com.jetbrains.keyexchange.properties;

import com.jetbrains.keyexchange.Mode;
import com.jetbrains.keyexchange.Token;
import org.bouncycastle.crypto.constraints.DefaultServiceProperties;

// BouncyCastle's DefaultServiceProperties: service name, bits of security, key parameters and purpose.
public class Packet extends DefaultServiceProperties implements Token {

    // the obfuscated form: a key value split in two travels around the parameters
    public Packet(String serviceName, int bitsOfSecurity, int keyHigh, Object params, int keyLow, Mode purpose) {
        super(serviceName, bitsOfSecurity, params, purpose.getPurpose());
    }
}
