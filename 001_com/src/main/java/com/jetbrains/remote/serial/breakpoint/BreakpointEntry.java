/*
 * Stores two values reflectively at construction, and createBreakpoint packs one or both of them
 * into an Accumulator wrapped in a RequestCommand. Which values go in depends on the tag shared
 * through BreakpointSession's static accessors. A call with a positive seed may also set that tag,
 * so the order of calls across both classes changes later results. The fields and the add method
 * are resolved from StringTable with the seed as key.
 */
package com.jetbrains.remote.serial.breakpoint;

import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.remote.serial.AbstractRequest2;
import com.jetbrains.remote.serial.Accumulator;
import com.jetbrains.remote.serial.Encoder;
import com.jetbrains.remote.serial.Request;
import com.jetbrains.remote.serial.Request2;
import com.jetbrains.remote.serial.RequestCommand;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BreakpointEntry extends AbstractRequest2 {

    private Request2 target;
    private Encoder source;



    public BreakpointEntry(int keyHigh, Request2 target, Encoder source, int keyLow) throws IllegalAccessException {
        super();
        // The halves are joined as elsewhere, with the upper bits of keyLow cleared before the OR.
        long key = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
        StringTable.getField(4235799647181298134L, key).set(this, target);
        StringTable.getField(4235989084927835717L, key).set(this, source);
    }

    @Override
    public Request createBreakpoint(long seed) {
        try {
            // All three keys are XORed from the seed, so each seed yields its own set;
            // BreakpointSession uses the same three constants for its accumulator, add and command
            // keys.
            long accumulatorKey = seed ^ 0x35f0e8d63ce7L;
            long addKey = seed ^ 0x2eb47f5e8f56L;
            long commandKey = seed ^ 0x163e47265338L;
            // The tag is read once before any add, so a change to it later in this call does not
            // alter which values are packed.
            String finalTag = BreakpointSession.getCachedTag();

            Accumulator accumulator = new Accumulator(
                2, accumulatorKey
            );


            // with a cached tag only the target is added; otherwise the source follows when it is set
            addValues:
            {
                Object[] args;
                Encoder objValue = (Request2) StringTable.getField(-7665984050350393726L, seed).get(this);

                // With a null tag, the value read above is added here, then the second field is
                // added if it is non-null, giving two entries or one. With a tag set, only the add
                // at the end runs, giving one entry.
                if (finalTag == null) {
                    args = StringTable.pack(
                        objValue, addKey
                    );
                    Method addMethod = StringTable.getMethod(-7656161620818958967L, seed);
                    try {
                        addMethod.invoke(accumulator, args);
                    } catch (InvocationTargetException e) {
                        throw e.getTargetException();
                    }

                    // A null second value ends the block after the first add, so null is never
                    // passed to the accumulator.
                    if ((Encoder) StringTable.getField(-7665934808644284143L, seed).get(this) == null) {
                        break addValues;
                    }
                    objValue = (Encoder) StringTable.getField(-7665934808644284143L, seed).get(this);
                }

                args = StringTable.pack(
                    objValue, addKey
                );
                Method addMethod = StringTable.getMethod(-7656161620818958967L, seed);
                try {
                    addMethod.invoke(accumulator, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }

            RequestCommand command = new RequestCommand(commandKey, accumulator);
            // A non-null tag is stored only when the seed is positive and
            // ThinClientLineBreakpointType instances already exist; later calls here then add one
            // value.
            if (seed > 0L && ThinClientLineBreakpointType.getInstances() != null) {
                BreakpointSession.setCachedTag("");
            }

            return command;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
