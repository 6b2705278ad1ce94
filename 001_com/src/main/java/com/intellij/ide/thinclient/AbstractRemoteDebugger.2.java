package com.intellij.ide.thinclient;

import com.intellij.ide.async.AbstractHost;
import com.intellij.ide.async.Breakpoint;
import com.intellij.ide.async.BreakpointHit;
import com.intellij.ide.async.BreakpointHost;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;

public abstract class AbstractRemoteDebugger extends AbstractHost {
    private final AtomicBoolean active;

    // Fields and methods are resolved reflectively through StringTable, keyed by the given id.
    @Override
    @NotNull
    public final Iterable iterableFor(long id) {
        try {
            ThinClientLineBreakpointType[] types = BreakpointTypeRegistry.getTypes();
            Iterable iterable;
            done: {
                lazy: {
                    IllegalStateException failure;
                    IllegalStateException rethrown;
                    failed: {
                        try {
                            iterable = (List) StringTable.getField(3171165552592094618L, id).get(this);
                            if (id < 0L || types == null) {
                                break done;
                            }
                            Object[] noArgs = StringTable.noArgs();
                            Method method = StringTable.getMethod(3185006546385469628L, id);
                            Iterable current = iterable;
                            boolean listFlag;
                            try {
                                listFlag = (Boolean) method.invoke(current, noArgs);
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                            if (!listFlag) {
                                break lazy;
                            }
                        } catch (IllegalStateException ex) {
                            try {
                                throw unwrap(ex);
                            } catch (IllegalStateException unwrapped) {
                                failure = unwrapped;
                                break failed;
                            }
                        }
                        try {
                            List list;
                            try {
                                Object[] noArgs = StringTable.noArgs();
                                Method method = StringTable.getMethod(3171391895671120788L, id);
                                try {
                                    list = (List) method.invoke(null, noArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                if (list != null) {
                                    return list;
                                }
                            } catch (IllegalStateException ex) {
                                failure = ex;
                                break failed;
                            }
                            Object[] flagArgs = StringTable.args(0);
                            Method method = StringTable.getMethod(3183548404747509358L, id);
                            try {
                                method.invoke(null, flagArgs);
                                return list;
                            } catch (InvocationTargetException ex) {
                                throw ex.getTargetException();
                            }
                        } catch (IllegalStateException ex) {
                            rethrown = ex;
                            throw unwrap(rethrown);
                        }
                    }
                    try {
                        throw unwrap(failure);
                    } catch (IllegalStateException ex) {
                        rethrown = ex;
                    }
                    throw unwrap(rethrown);
                }
                // Builds the hits lazily, mapping each node to a BreakpointHit when iterated.
                iterable = () -> {
                    try {
                        long key = 103848266337693L;
                        Object source = StringTable.getField(-8318672410160683754L, key).get(this);
                        Object[] sourceArgs = StringTable.noArgs();
                        Method sourceMethod = StringTable.getMethod(-8319730914852556057L, key);
                        Object nodes;
                        try {
                            nodes = sourceMethod.invoke(source, sourceArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                        Object[] mapArgs = StringTable.args(nodes,
                                (Function<BreakpointNode, BreakpointHit>) node -> {
                            try {
                                long nodeKey = 21625943748459L;
                                long breakpointKey = nodeKey ^ 0x63473c1d1cdL;
                                long hostKey = nodeKey ^ 0x1c466f04f428L;
                                long stateKey = nodeKey ^ 0x36360b1c077aL;
                                long stopKey = nodeKey ^ 0x6e2d4aa0e71dL;
                                long hitKey = nodeKey ^ 0x3118d5a56e19L;
                                Object[] breakpointArgs = StringTable.args(breakpointKey);
                                Method breakpointMethod = StringTable.getMethod(-1261776735497549024L, nodeKey);
                                Breakpoint breakpoint;
                                try {
                                    breakpoint = (Breakpoint) breakpointMethod.invoke(node, breakpointArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] hostArgs = StringTable.args(hostKey);
                                Method hostMethod = StringTable.getMethod(-1272360887132706026L, nodeKey);
                                BreakpointHost host;
                                try {
                                    host = (BreakpointHost) hostMethod.invoke(node, hostArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] stateArgs = StringTable.args(stateKey);
                                Method stateMethod = StringTable.getMethod(-1272714720383250325L, nodeKey);
                                Object state;
                                try {
                                    state = stateMethod.invoke(node, stateArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                Object[] stopArgs = StringTable.args(stopKey);
                                Method stopMethod = StringTable.getMethod(-1272533244665938189L, nodeKey);
                                boolean stopThread;
                                try {
                                    stopThread = (Boolean) stopMethod.invoke(state, stopArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getTargetException();
                                }
                                return new BreakpointHit(breakpoint, host, true, stopThread, hitKey);
                            } catch (Throwable undeclared) {
                                throw rethrowUnchecked(undeclared);
                            }
                        });
                        Method mapMethod = StringTable.getMethod(-8296542122476574258L, key);
                        try {
                            return (Iterator) mapMethod.invoke(null, mapArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    } catch (Throwable undeclared) {
                        throw rethrowUnchecked(undeclared);
                    }
                };
            }
            try {
                if (id > 0L && iterable == null) {
                    Object[] flagArgs = StringTable.args(1);
                    Method method = StringTable.getMethod(3183548404747509358L, id);
                    try {
                        method.invoke(null, flagArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                return iterable;
            } catch (IllegalStateException ex) {
                throw unwrap(ex);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }
}
