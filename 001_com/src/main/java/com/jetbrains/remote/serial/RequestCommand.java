/*
 * Holds an ASN.1 sequence as a BouncyCastle DERSequence built once from an Accumulator's elements;
 * toPrimitive hands that sequence out, and equality and hash compare the built sequences.
 */
package com.jetbrains.remote.serial;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERSequence;

// BouncyCastle's DERSequence: hands on to the real sequence built from the vector.
public class RequestCommand extends Request {

    private final DERSequence sequence;

    public RequestCommand(long key, Accumulator elements) {
        // Elements are taken in the vector's order, which sets their order in the DER encoding.
        sequence = new DERSequence(elements);
    }

    @Override
    boolean sameData(Request other, long key) {
        return other instanceof RequestCommand && sequence.equals(((RequestCommand) other).sequence);
    }

    /**
     * The sequence is already DER, so its DER form is itself.
     */
    @Override
    Request derive(long key) {
        return this;
    }

    @Override
    Request deriveAlt(long key) {
        return this;
    }

    @Override
    public ASN1Primitive toPrimitive() {
        return sequence;
    }

    @Override
    public int hashCode() {
        return sequence.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RequestCommand && sequence.equals(((RequestCommand) other).sequence);
    }
}
