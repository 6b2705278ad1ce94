/*
 * Builds two int tables once, at class initialization, that map the ordinals of RequestKind and
 * ClientContext constants to small case numbers starting at 1. For each enum it reflectively
 * invokes a resolved static method that returns the constants, and allocates its own map with one
 * slot per constant. It then writes case numbers, one constant at a time, into a static int array
 * that ArgPacker resolves. Any failure other than a missing field aborts initialization through
 * the unchecked rethrow.
 */
package com.intellij.ide.remote.proxy;

import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

class EnumOrdinalMappings {
    static final int[] stateOrdinalMap;
    static final int[] kindOrdinalMap;

    static {
        try {
            // Every field and method lookup in this initializer uses this one key.
            long fieldNameKey = 132118638930982L;
            Object[] kindArgs = ArgPacker.emptyArgs();
            Method kindValues = ArgPacker.resolveMethod(-6319904383114859528L, fieldNameKey);
            RequestKind[] kinds;
            try {
                // The method is invoked with a null receiver and no arguments, and its result is
                // cast to the constant array. An exception raised inside it is unwrapped from
                // InvocationTargetException so that the real cause propagates.
                kinds = (RequestKind[]) kindValues.invoke(null, kindArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // Having one slot per constant keeps any ordinal in range, and slots that are never
            // assigned stay 0.
            kindOrdinalMap = new int[kinds.length];
            // Writes 1 at the resolved constant's ordinal, so a constant with ordinal 2 gives
            // array[2] = 1. A NoSuchFieldError is swallowed, which leaves only that slot at 0
            // while the later steps still run.
            try {
                ((int[]) ArgPacker.resolveField(-5960748407960066265L, fieldNameKey).get(null))[((RequestKind) ArgPacker.resolveField(-5956578479457436250L,
                        fieldNameKey).get(null)).ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            // The steps that follow use the same pattern and assign 2, 3, 4 and 5 to further
            // constants.
            try {
                ((int[]) ArgPacker.resolveField(-5960748407960066265L, fieldNameKey).get(null))[((RequestKind) ArgPacker.resolveField(-5956119080721702122L,
                        fieldNameKey).get(null)).ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                ((int[]) ArgPacker.resolveField(-5960748407960066265L, fieldNameKey).get(null))[((RequestKind) ArgPacker.resolveField(-5957076640482733747L,
                        fieldNameKey).get(null)).ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
            try {
                ((int[]) ArgPacker.resolveField(-5960748407960066265L, fieldNameKey).get(null))[((RequestKind) ArgPacker.resolveField(-5946130599077673062L,
                        fieldNameKey).get(null)).ordinal()] = 4;
            } catch (NoSuchFieldError e) {
            }
            try {
                ((int[]) ArgPacker.resolveField(-5960748407960066265L, fieldNameKey).get(null))[((RequestKind) ArgPacker.resolveField(-5956695954490093203L,
                        fieldNameKey).get(null)).ordinal()] = 5;
            } catch (NoSuchFieldError e) {
            }
            // The second pass repeats the pattern for ClientContext, with case numbers 1 to 3
            // written into a different resolved array.
            Object[] stateArgs = ArgPacker.emptyArgs();
            Method stateValues = ArgPacker.resolveMethod(-6319731937268421207L, fieldNameKey);
            ClientContext[] states;
            try {
                states = (ClientContext[]) stateValues.invoke(null, stateArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            stateOrdinalMap = new int[states.length];
            try {
                ((int[]) ArgPacker.resolveField(-5955834436033325579L, fieldNameKey).get(null))[((ClientContext) ArgPacker.resolveField(-5945366692970809710L,
                        fieldNameKey).get(null)).ordinal()] = 1;
            } catch (NoSuchFieldError e) {
            }
            try {
                ((int[]) ArgPacker.resolveField(-5955834436033325579L, fieldNameKey).get(null))[((ClientContext) ArgPacker.resolveField(-5945494654181041807L,
                        fieldNameKey).get(null)).ordinal()] = 2;
            } catch (NoSuchFieldError e) {
            }
            try {
                ((int[]) ArgPacker.resolveField(-5955834436033325579L, fieldNameKey).get(null))[((ClientContext) ArgPacker.resolveField(-5945548336828218121L,
                        fieldNameKey).get(null)).ordinal()] = 3;
            } catch (NoSuchFieldError e) {
            }
        } catch (Throwable thrown) {
            // Anything not swallowed above escapes here unchecked, so class initialization fails.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
