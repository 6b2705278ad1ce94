/*
 * Reads named string values through static methods that StringTable resolves at run time from a
 * numeric id and a 64-bit key, and turns them into booleans, ints or strings. Each public method
 * derives a per-call key by XOR, splits it into two int halves, packs those with the name and
 * invokes the resolved method. The cause of any InvocationTargetException is rethrown, so callers
 * see the real failure rather than the reflection wrapper. Boolean results come from handing the
 * fetched value to a second resolved method, and decodeString can fall back to a per-thread map
 * and then to a second lookup.
 */
package com.jetbrains.thinclient.reflect2;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.AccessControlException;
import java.util.Map;

/**
 * Utility for decoding values stored in ThreadLocal structures.
 * <p>
 * Used for retrieving string values that may be stored in hash maps
 * within ThreadLocal contexts.
 */
public class ReflectiveStringDecoder {
    
    /**
     * Raw ThreadLocal with no initial value, so get() on it yields null in any thread that has not
     * set it.
     */
    private static final ThreadLocal contextLocal = new ThreadLocal();

    /**
     * Returns false instead of throwing when an AccessControlException is raised while packing,
     * resolving or invoking; any other failure propagates.
     */
    public static boolean getFlag(int keyHigh, int keyLow, String name) throws Throwable {
        // The two halves form the key that selects the reflective targets
        long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
        // Each derived key differs from the base key only by a fixed XOR mask, so both lookups
        // stay tied to the same caller-supplied key.
        long valueKey = key ^ 0x16882e2623edL;
        int valueKeyHigh = (int) (valueKey >>> 32);
        int valueKeyLow = (int) (valueKey << 32 >>> 32);
        long checkKey = key ^ 0x658d62a70430L;
        try {
            // The derived value key travels as two ints, high half first, matching the order in
            // which the halves were split above.
            Object[] args = StringTable.pack(name, valueKeyHigh, valueKeyLow);
            Method method = StringTable.getMethod(5406488567008416526L, key);
            Object value;
            try {
                value = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                // Unwrapping rethrows the exception thrown inside the invoked method, so errors
                // surface with their own type.
                throw e.getTargetException();
            }
            // The first call's result and the check key go to a second resolved method, whose
            // Boolean answer is the method's result.
            Object[] checkArgs = StringTable.pack(value, checkKey);
            Method checkMethod = StringTable.getMethod(5406530866786139268L, key);
            try {
                // The cast unboxes the Boolean, so a null result would raise a
                // NullPointerException here.
                return (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (AccessControlException e) {
            return false;
        }
    }

    /**
     * Same two-step lookup as getFlag, but taking the key as one long and choosing one of two
     * check methods from defaultValue.
     */
    public static boolean getBoolean(long key, String name, boolean defaultValue) throws Throwable {
        long valueKey = key ^ 0x42bcc7a7db97L;
        int valueKeyHigh = (int) (valueKey >>> 32);
        int valueKeyLow = (int) (valueKey << 32 >>> 32);
        long defaultTrueKey = key ^ 0x31b98b26fc4aL;
        long defaultFalseKey = key ^ 0x668a8b55f8bcL;
        // Fetched before the lookup; a non-null array later short-circuits the check and returns
        // defaultValue unchanged.
        ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
        try {
            Object[] args = StringTable.pack(name, valueKeyHigh, valueKeyLow);
            Method method = StringTable.getMethod(-5513003527946982540L, key);
            String value;
            try {
                value = (String) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The value is still fetched first, so any failure from that call is thrown even when
            // the default is returned.
            if (types != null) {
                return defaultValue;
            }
            // The default decides which literal check the value goes through
            if (defaultValue) {
                Object[] checkArgs = StringTable.pack(value, defaultTrueKey);
                Method checkMethod = StringTable.getMethod(-5513093030011665154L, key);
                try {
                    return (Boolean) checkMethod.invoke(null, checkArgs);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            // Reached only when defaultValue is false, with its own key mask and method id.
            Object[] checkArgs = StringTable.pack(value, defaultFalseKey);
            Method checkMethod = StringTable.getMethod(-5513421897443633659L, key);
            try {
                return (Boolean) checkMethod.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (AccessControlException e) {
            // Any AccessControlException yields false, whichever default the caller supplied.
            return false;
        }
    }
    
    /**
     * Fetches the named string and parses it as a decimal int; non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public static int decodeInt(String name, int defaultValue, long key) throws Throwable {
        long valueKey = key ^ 0x2192edd77036L;
        int valueKeyHigh = (int) (valueKey >>> 32);
        int valueKeyLow = (int) (valueKey << 32 >>> 32);
        ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
        Object[] args = StringTable.pack(name, valueKeyHigh, valueKeyLow);
        Method method = StringTable.getMethod(1791451536028467413L, key);
        String value;
        try {
            value = (String) method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        String text;
        try {
            text = value;
            // Only when getInstances() returned null does a missing value fall back to
            // defaultValue; otherwise a null value reaches parseInt, which throws
            // NumberFormatException.
            if (types == null) {
                if (text == null) {
                    return defaultValue;
                }
                text = value;
            }
        } catch (AccessControlException e) {
            throw unwrapAccessError(e);
        }
        return Integer.parseInt(text);
    }
    
    /**
     * Tries a primary lookup, then the map in a thread-local context, then a secondary lookup,
     * each step gated by the sign of one key half.
     */
    public static String decodeString(String name, int keyHigh, int keyLow) throws Throwable {
        // The low half is shifted up and back down unsigned to drop its sign extension, e.g.
        // keyHigh 1 and keyLow -1 give 0x1FFFFFFFF rather than -1.
        long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
        Object[] args = StringTable.pack(new PrimaryLookup(name));
        Method method = StringTable.getMethod(7560266307556841542L, key);
        Object found;
        try {
            found = method.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
        String value = (String) found;
        Object context = value;
        // A non-negative low half allows the primary result to be returned directly and, when it
        // is null, the thread-local map to be used.
        if (keyLow >= 0) {
            try {
                if (value != null) {
                    return value;
                }
            } catch (AccessControlException e) {
                throw unwrapAccessError(e);
            }
            // Falls back to the map held by the thread-local context
            context = ((ThreadLocal) StringTable.getField(7560295422722015454L, key).get(null)).get();
        }
        Map map = (Map) context;
        Object result = map;
        // With a non-negative high half, a non-null map entry for the name wins; a missing map or
        // entry leads to the secondary lookup.
        if (keyHigh >= 0) {
            if (result != null) {
                String mapped = (String) map.get(name);
                result = mapped;
                if (result != null) {
                    return mapped;
                }
            }
            // The same method id is invoked again, this time with a SecondaryLookup wrapping the
            // name.
            Object[] fallbackArgs = StringTable.pack(new SecondaryLookup(name));
            Method fallbackMethod = StringTable.getMethod(7560266307556841542L, key);
            try {
                result = fallbackMethod.invoke(null, fallbackArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        }
        return (String) result;
    }
    
    /**
     * For a positive key and a null getInstances() result, accepts exactly five characters where
     * each position is the lower- or upper-case letter of "false".
     */
    private static boolean isFalseLiteral(String text, long key) {
        ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
        // A null text is rejected before length() is called, but only for a positive key with no
        // instances.
        if (key > 0L && types == null && text == null) {
            return false;
        }
        int current = text.length();
        int expected = 5;
        // The length check runs first, so "fals" is rejected here before any letter is read.
        if (key >= 0L && types == null) {
            if (current != expected) {
                return false;
            }
            current = text.charAt(0);
            expected = 'f';
        }
        if (types == null) {
            // Each position accepts the lower- or the upper-case letter
            String lower = "false";
            String upper = "FALSE";
            for (int index = 0; index < 4; index++) {
                boolean matched = current == expected;
                if (!matched) {
                    current = text.charAt(index);
                    expected = upper.charAt(index);
                    boolean checked = index < 3 ? key >= 0L : key > 0L;
                    if (checked) {
                        if (current != expected) {
                            return false;
                        }
                        matched = true;
                    }
                }
                if (matched) {
                    current = text.charAt(index + 1);
                    expected = lower.charAt(index + 1);
                }
            }
        }
        // After the loop, current and expected hold the fifth character and 'e', e.g. "FaLsE"
        // reaches here with 'E' against 'e' and is accepted by the upper-case test below.
        if (current == expected) {
            return true;
        }
        current = text.charAt(4);
        if (types != null) {
            return (current & 1) != 0;
        }
        return current == 'E';
    }
    
    /**
     * For a positive key, accepts exactly four characters that each match the lower- or upper-case
     * letter of "true", so "TrUe" gives true and "yes" gives false.
     */
    private static boolean isTrueLiteral(String text, long key) {
        if (key >= 0L && text == null) {
            return false;
        }
        // The length is compared first so that the charAt calls below stay within the four
        // characters.
        int current = text.length();
        int expected = 4;
        if (key >= 0L) {
            if (current != expected) {
                return false;
            }
            current = text.charAt(0);
            expected = 't';
        }
        // Each stage compares the previous letter to its lower-case form or the same position to
        // its upper-case form, then loads the next letter.
        if (key > 0L) {
            if (current != expected && text.charAt(0) != 'T') {
                return false;
            }
            current = text.charAt(1);
            expected = 'r';
        }
        if (key >= 0L) {
            if (current != expected && text.charAt(1) != 'R') {
                return false;
            }
            current = text.charAt(2);
            expected = 'u';
        }
        if (key >= 0L) {
            if (current != expected && text.charAt(2) != 'U') {
                return false;
            }
            current = text.charAt(3);
            expected = 'e';
        }
        // The last letter is accepted as 'e' or 'E'.
        return current == expected || text.charAt(3) == 'E';
    }
    
    // Returns the exception unchanged so that it can be rethrown
    private static java.security.AccessControlException unwrapAccessError(java.security.AccessControlException ase) {
        // The argument is handed back as is, so the throw at the call site rethrows that same
        // exception.
        return ase;
    }
}
