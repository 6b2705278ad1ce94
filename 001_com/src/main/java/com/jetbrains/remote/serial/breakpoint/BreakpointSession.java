/*
 * Builds its state from an encoded array. The constructor passes that array and a seed-derived key
 * to a static method, then stores the resulting bytes together with the given BreakpointEntry.
 * createBreakpoint adds two values to an Accumulator, the object in one stored field and a Chunk
 * over the stored bytes, and wraps the result in a RequestCommand. The class also owns the static
 * tag that BreakpointEntry reads and writes. A non-null tag makes createBreakpoint install a new
 * two-slot ThinClientLineBreakpointType array, which BreakpointEntry checks before it sets the
 * tag.
 */
package com.jetbrains.remote.serial.breakpoint;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.remote.serial.AbstractRequest2;
import com.jetbrains.remote.serial.Accumulator;
import com.jetbrains.remote.serial.Chunk;
import com.jetbrains.remote.serial.Request;
import com.jetbrains.remote.serial.RequestCommand;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BreakpointSession extends AbstractRequest2 {

    static {
        if (getCachedTag() != null) {
            setCachedTag("");
        }

    }


    private byte[] key;
    private BreakpointEntry handler;
    /**
     * Static and shared with BreakpointEntry through the accessors below; it starts as null.
     */
    private static String cachedTag;


    /**
     * Declares Throwable, so reflective failures and those raised by the invoked method reach the
     * caller unwrapped.
     */
    public BreakpointSession(long seed, BreakpointEntry handler, byte[] encodedValue)
        throws Throwable {
        super();
        long decryptKey = seed ^ 0x446d7d6f7d45L;

        Object[] decryptArgs = StringTable.pack(encodedValue, decryptKey);
        Method decryptMethod = StringTable.getMethod(-4859253935595197102L, seed);

        byte[] payload;
        try {
            payload = (byte[]) decryptMethod.invoke(null, decryptArgs);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }

        // Both fields are resolved with the same seed that produced decryptKey.
        StringTable.getField(-4851411461438558859L, seed).set(this, payload);
        StringTable.getField(-4851353471285359046L, seed).set(this, handler);

    }


    @Override
    public Request createBreakpoint(long seed) {
        try {
            long accumulatorKey = seed ^ 0x35f0e8d63ce7L;
            long addKey = seed ^ 0x2eb47f5e8f56L;
            long chunkKey = seed ^ 0x38deee031220L;
            long commandKey = seed ^ 0x163e47265338L;

            Accumulator accumulator = new Accumulator(
                2, accumulatorKey
            );
            // The first value is added whatever its type, because the field is read as a plain
            // Object.
            Object[] keyArgs = StringTable.pack(
                StringTable.getField(-7665802821822142709L, seed).get(this), addKey
            );
            Method addMethod = StringTable.getMethod(-7656161620818958967L, seed);
            try {
                addMethod.invoke(accumulator, keyArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            // The tag is read between the two adds, and only whether it is null matters below.
            String finalTag = getCachedTag();

            Object[] valueArgs = StringTable.pack(
                new Chunk(
                    (byte[]) StringTable.getField(-7665885569678506940L, seed).get(this), chunkKey
                ), addKey
            );

            addMethod = StringTable.getMethod(-7656161620818958967L, seed);
            try {
                addMethod.invoke(accumulator, valueArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }

            RequestCommand command = new RequestCommand(commandKey, accumulator);

            // The new array has two null slots and replaces the instances even when some were
            // already set.
            if (!(finalTag == null)) ThinClientLineBreakpointType.setInstances(new ThinClientLineBreakpointType[2]);

            return command;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    /**
     * There is no check here, so any caller may replace the tag or clear it back to null.
     */
    public static void setCachedTag(String tag) {
        cachedTag = tag;
    }

    public static String getCachedTag() {
        return cachedTag;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
