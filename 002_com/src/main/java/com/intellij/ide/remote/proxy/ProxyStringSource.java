/*
 * Abstract base for string-producing operations: subclasses supply combine, describe, resolveName,
 * transform and fallbackName. lookupString and decorate instead dispatch by reflection. Each takes
 * an int, a short and an int, rebuilds one 64-bit key from them, resolves a method through
 * ArgPacker with that key, and passes a value XORed from the key as an argument. invoke and
 * rethrow pass the called method's exception on unchanged. getLabel returns a string computed once
 * when the class loads.
 */
package com.intellij.ide.remote.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.jetbrains.codeWithMe.model.ArgPacker;

public abstract class ProxyStringSource {
    /**
     * Set once in the static initializer and shared by every instance.
     */
    private static final String label;
    // Decodes the label text with a repeating seven-value XOR key.
    static {
        char c = 61;
        int b = 12;
        char[] charsL = "".toCharArray();
        int e = charsL.length;
        // The mask for index i is c ^ b, where b is set to 12 on each pass and c depends only on i
        // % 7. Because XOR undoes itself, running the same loop over the output restores the
        // input.
        for (int i = 0; e > i; i ++) {
            switch (i % 7) {
                case 0 : {
                    c = 112;
                    break;
                }
                case 1 : {
                    c = 41;
                    break;
                }
                case 2 : {
                    c = 116;
                    break;
                }
                case 3 : {
                    c = 30;
                    break;
                }
                case 4 : {
                    c = 30;
                    break;
                }
                case 5 : {
                    c = 117;
                    break;
                }
                default: {
                    c = 24;
                    break;
                }
            }
            b = 12;
            charsL[i] = (char)(charsL[i] ^ (c ^ b));
        }
        // Interning makes label the canonical instance among equal strings.
        label = (new String(charsL)).intern();
    }

    public abstract String combine(@Nullable String name,
                                             @NotNull int op,
                                             @NotNull @Nullable String address,
                                             short key,
                                             @Nullable String text,
                                             int number);

    public abstract String describe();

    public abstract String resolveName(long k);

    public String lookupString(int code1, short code2, int code3) {
        try {
            // code1 fills bits 63-32, and only the low 16 bits of code2 and code3 survive, in bits
            // 31-16 and 15-0. For example, 1, 2, 3 gives 0x100020003.
            long k = (long) code1 << 32 | (long) code2 << 48 >>> 32 | (long) code3 << 48 >>> 48;
            // The method is resolved with k itself, but it receives k XORed with a constant as its
            // only argument.
            Object[] args = ArgPacker.pack(k ^ 0x3a66b4e909a0L);
            Method method = ArgPacker.resolveMethod(6990127011706020669L, k);
            // The resolved method runs on this instance, and an exception it throws reaches the
            // caller unwrapped.
            return (String) invoke(method, this, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public abstract String transform(@Nullable String name, long k);

    public String decorate(int code1, short code2, int code3, @Nullable String name) {
        try {
            long k = (long) code1 << 32 | (long) code2 << 48 >>> 32 | (long) code3 << 48 >>> 48;
            // Arguments go in the order name, then the derived long.
            Object[] args = ArgPacker.pack(name, k ^ 0x1c6558b1f04dL);
            Method method = ArgPacker.resolveMethod(3773373076444860146L, k);
            return (String) invoke(method, this, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public String getLabel(int code1, short code2, int code3) {
        long k = (long) code1 << 32 | (long) code2 << 48 >>> 32 | (long) code3 << 48 >>> 48;
        // Every call returns the same interned string.
        return label;
    }

    public abstract String fallbackName();

    // Calls the method and passes on the exception the method itself threw.
    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable propagates unchanged, and the return type
        // exists only so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
