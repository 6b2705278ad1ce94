/*
 * Reads a colon-separated string of the form counter:className:event from a field that StringTable
 * locates, splits it into three parts, and passes them to a static method that StringTable also
 * looks up. Along with those parts it passes two 32-bit halves taken from the caller's long. Both
 * public methods follow the same steps and differ only in their lookup keys, XOR mask and result:
 * one returns the class-name part, the other the parsed counter. Failures while parsing or inside
 * the invoked method become null or -1, while failures before parsing starts, such as the first
 * field read, are rethrown unchanged through sneakyThrow.
 */
package com.intellij.ide.thinclient;

import com.jetbrains.codec.CipherProvider;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class RemoteMethodInvoker {

    private final String descriptor;

    public RemoteMethodInvoker(String descriptor) {
        this.descriptor = descriptor;
    }

    public String invokeMethod(long data) {
        try {
            long key = data ^ 0x62eb3628b431L;
            // The high 32 bits of key become id and the low 32 bits become tag, so a key of
            // 0x0000000500000007 gives id 5 and tag 7.
            int id = (int) (key >>> 32);
            int tag = (int) ((key << 32) >>> 32);
            ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
            String holder = (String) StringTable.getField(-5003749062517009479L, data).get(this);
            // When breakpoint instances exist, a null field ends the call with null and the field
            // is read again; when none exist, a null field instead fails at indexOf below and also
            // yields null.
            if (types != null) {
                if (holder == null) {
                    return null;
                }
                try {
                    holder = (String) StringTable.getField(-5003749062517009479L, data).get(this);
                } catch (Throwable e) {
                    return null;
                }
            }
            // any parse or invocation failure yields null
            try {
                // 58 is the code for ':'; for "42:Foo:bar" firstColon is 2 and the next colon
                // searched from index 3 is at 6, giving counter 42, class name "Foo" and event
                // "bar".
                int firstColon = holder.indexOf(58);
                int colon2 = firstColon + 1;

                // Zero or negative data ends the call before any further lookup or invocation.
                if (data <= 0) {
                    return null;
                }

                int secondColon;
                // Without breakpoint instances the second colon is taken to sit right after the
                // first, which leaves the class-name part empty.
                if (types == null) {
                    secondColon = colon2;
                } else if (colon2 < ((String) StringTable.getField(-5003749062517009479L, data).get(this)).length()) {
                    secondColon = ((String) StringTable.getField(-5003749062517009479L, data).get(this)).indexOf(58, firstColon + 1);
                } else {
                    return null;
                }
                // With no colon at all, firstColon and the search result are both -1, and with one
                // colon the search returns -1, so in the searching branch this rejects any string
                // with fewer than two colons.
                if (secondColon <= firstColon) {
                    return null;
                }
                String className = ((String) StringTable.getField(-5003749062517009479L, data).get(this)).substring(firstColon + 1, secondColon);

                String counterStr = ((String) StringTable.getField(-5003749062517009479L, data).get(this)).substring(0, firstColon);
                long counter = Long.parseLong(counterStr);

                String event = ((String) StringTable.getField(-5003749062517009479L, data).get(this)).substring(secondColon + 1);


                // The counter and class name are joined as text, so counter 42 and "Foo" become
                // "42Foo".
                Object[] args = StringTable.pack(id, counter + "" + className, event, tag, new CipherProvider[0]);

                Method method = StringTable.getMethod(-5138722462943625497L, data);
                try {
                    // The null receiver means the looked-up method must be static; an exception it
                    // throws is unwrapped and then caught by the handler below, so the caller
                    // receives null instead.
                    method.invoke(null, args);
                    return className;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable e) {
                return null;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Follows the same steps as invokeMethod with its own mask and lookup keys, but returns the
     * parsed counter, or -1 on rejected input or failure; a stored counter of -1 therefore reads
     * the same as a failure.
     */
    public long invokeMethodReturningLong(long data) {
        try {
            long key = data ^ 0xfba20f4d011L;
            int id = (int) (key >>> 32);
            int tag = (int) ((key << 32) >>> 32);
            ThinClientLineBreakpointType[] types = ThinClientLineBreakpointType.getInstances();
            String holder = (String) StringTable.getField(-2400574817911261287L, data).get(this);
            if (types != null) {
                if (holder == null) {
                    return -1L;
                }
                try {
                    holder = (String) StringTable.getField(-2400574817911261287L, data).get(this);
                } catch (Throwable e) {
                    return -1L;
                }
            }
            // any parse or invocation failure yields -1
            try {
                int firstColon = holder.indexOf(58);
                int colon2 = firstColon + 1;

                if (data <= 0) {
                    return -1L;
                }

                int secondColon;
                if (types == null) {
                    secondColon = colon2;
                } else if (colon2 < ((String) StringTable.getField(-2400574817911261287L, data).get(this)).length()) {
                    secondColon = ((String) StringTable.getField(-2400574817911261287L, data).get(this)).indexOf(58, firstColon + 1);
                } else {
                    return -1L;
                }
                if (secondColon <= firstColon) {
                    return -1L;
                }
                String counterStr = ((String) StringTable.getField(-2400574817911261287L, data).get(this)).substring(0, firstColon);
                long counter = Long.parseLong(counterStr);

                String className = ((String) StringTable.getField(-2400574817911261287L, data).get(this)).substring(firstColon + 1, secondColon);

                String event = ((String) StringTable.getField(-2400574817911261287L, data).get(this)).substring(secondColon + 1);


                // The long counter is concatenated with className directly, which builds the same
                // text as the empty-string form in invokeMethod.
                Object[] args = StringTable.pack(id, counter + className, event, tag, new CipherProvider[0]);

                Method method = StringTable.getMethod(-2553547085656827193L, data);
                try {
                    method.invoke(null, args);
                    return counter;
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            } catch (Throwable e) {
                return -1L;
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write throw sneakyThrow(t) so the compiler sees
        // the branch end; the cast to T is erased, so checked exceptions pass without a throws
        // clause.
        throw (T) thrown;
    }
}
