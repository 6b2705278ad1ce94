/*
 * Hands out a per-thread SecureRandom kept in a ThreadLocal, which getRandom reads and writes
 * through a field looked up in StringTable with a key built from its two int arguments. Whether a
 * missing value gets created depends on FlowState.get(): only a non-null result leads to creating
 * one. Outside the class, instances come from the package constructor taking a NoOpCallback.
 */
package com.jetbrains.keyexchange;

import com.intellij.B.i.B.a;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.security.SecureRandom;

class ThreadLocalRandomProvider implements RandomProvider {
    /**
     * Each thread sees its own slot, which stays null until getRandom stores a SecureRandom in it.
     */
    final ThreadLocal<SecureRandom> threadRandom = new ThreadLocal<>();

    @Override
    public SecureRandom getRandom(int offset, int key) throws IllegalAccessException {
        // Lazily creates one SecureRandom per thread, reading the thread-local through a looked-up field.
        long fieldKey = (long) offset << 32 | (long) key << 32 >>> 32;
        // With null flags the value is returned as first read, possibly null, and no SecureRandom
        // is created.
        String[] flags = FlowState.get();
        Object current;
        resolved: {
            ready: {
                a error;
                try {
                    current = ((ThreadLocal) StringTable.getField(3530466915329663446L, fieldKey).get(this)).get();
                    if (flags == null) {
                        break resolved;
                    }
                    if (current != null) {
                        break ready;
                    }
                } catch (a caught) {
                    try {
                        throw passThrough(caught);
                    } catch (a rethrown) {
                        error = rethrown;
                        throw passThrough(error);
                    }
                }
                try {
                    ((ThreadLocal) StringTable.getField(3530466915329663446L, fieldKey).get(this)).set(new SecureRandom());
                    break ready;
                } catch (a caught) {
                    error = caught;
                }
                throw passThrough(error);
            }
            current = ((ThreadLocal) StringTable.getField(3530466915329663446L, fieldKey).get(this)).get();
        }
        try {
            SecureRandom random = (SecureRandom) current;
            // Only with null flags and a key of zero or less are the ThinClientLineBreakpointType
            // instances replaced by a new array of three null entries.
            if (key <= 0 && flags == null) {
                ThinClientLineBreakpointType.setInstances(new ThinClientLineBreakpointType[3]);
            }
            return random;
        } catch (a caught) {
            throw passThrough(caught);
        }
    }

    private ThreadLocalRandomProvider() {
    }

    /**
     * The callback argument is ignored; this is the way for package code to construct, since the
     * no-argument constructor is private.
     */
    ThreadLocalRandomProvider(NoOpCallback callback) {
        this();
    }

    private static a passThrough(a error) {
        return error;
    }
}
