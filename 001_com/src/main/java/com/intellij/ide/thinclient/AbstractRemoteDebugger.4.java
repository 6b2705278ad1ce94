package com.intellij.ide.thinclient;

import com.intellij.ide.async.BreakpointHost;
import com.intellij.ide.thinclient.RemoteDebuggerBase;
import com.intellij.openapi.diagnostic.Logger;
import com.intellij.remote.session.SessionDescriptor;
import com.jetbrains.codeWithMe.model.ReflectionRegistry;
import com.jetbrains.thinclient.debugger.breakpoint.ThinClientLineBreakpointType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.function.Predicate;

import org.jetbrains.annotations.NotNull;

// Members used here but declared elsewhere in this class:
//   private static Throwable unwrap(Throwable e)
//   private static String decode(int i, int i1, int i2)
//   private static <T extends Throwable> RuntimeException rethrow(Throwable error) throws T
public abstract class AbstractRemoteDebugger extends RemoteDebuggerBase {

    // Methods and fields are resolved through ReflectionRegistry by a numeric id combined with key.
    @NotNull
    protected Strategy lookupBreakpoint(int flags, int depth, BreakpointNode node, BreakpointHost host,
                                        Predicate predicate) {
        try {
            final long key = ((flags & 0xffffffffL) << 32) | ((depth & 0xffffffffL) << 32 >>> 32);
            final long RELEASE_LOCK_KEY = 0x5ec222588984L ^ key;
            final long LOG_SOURCE_TAG_KEY = 0x650a6e6fb4d5L ^ key;
            final long REMOTE_DISPOSE_KEY = 0x5471fa046437L ^ key;
            final long COMPATIBILITY_CHECK_KEY = 0x1809a5692a5bL ^ key;
            ThinClientLineBreakpointType[] breakpointTypes = ExpiredBuildException.lineBreakpointTypes();
            SessionDescriptor session = null;
            ThinClientLineBreakpointType[] candidateTypes = breakpointTypes;
            Strategy strategy;
            resolved: {
                accepted: {
                    try {
                        Object[] noArgs = ReflectionRegistry.noArgs();
                        Method sessionMethod = ReflectionRegistry.method(-8084260218580905357L, key);
                        try {
                            session = (SessionDescriptor) sessionMethod.invoke(host, noArgs);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                        Object result;
                        found: {
                            notFound: {
                                approved: {
                                    Predicate testedPredicate;
                                    Object[] testArgs;
                                    testReady: {
                                        wrapSession: {
                                            predicateReady: {
                                                NotSupportedException failure;
                                                try {
                                                    if (false) {
                                                        throw (NotSupportedException) null;
                                                    }
                                                    result = session;
                                                    if (depth <= 0) {
                                                        break found;
                                                    }
                                                    if (result == null) {
                                                        break notFound;
                                                    }
                                                    try {
                                                        if (false) {
                                                            throw (NotSupportedException) null;
                                                        }
                                                        testedPredicate = predicate;
                                                        testArgs = candidateTypes;
                                                        if (depth > 0) {
                                                            if (testArgs != null) {
                                                                if (testedPredicate != null) {
                                                                    break predicateReady;
                                                                }
                                                                break approved;
                                                            }
                                                            break wrapSession;
                                                        }
                                                        break testReady;
                                                    } catch (NotSupportedException inner) {
                                                        failure = inner;
                                                    }
                                                } catch (NotSupportedException outer) {
                                                    try {
                                                        throw unwrap(outer);
                                                    } catch (NotSupportedException nested) {
                                                        failure = nested;
                                                    }
                                                }
                                                throw unwrap(failure);
                                            }
                                            testedPredicate = predicate;
                                        }
                                        testArgs = ReflectionRegistry.args(session);
                                    }
                                    Method testMethod = ReflectionRegistry.method(-8077356935924030224L, key);
                                    boolean passed;
                                    try {
                                        passed = (Boolean) testMethod.invoke(testedPredicate, testArgs);
                                    } catch (InvocationTargetException e) {
                                        throw e.getTargetException();
                                    }
                                    if (!passed) {
                                        break notFound;
                                    }
                                }
                                Object[] releaseArgs = ReflectionRegistry.args(RELEASE_LOCK_KEY);
                                Method releaseMethod = ReflectionRegistry.method(-8091764209408084553L, key);
                                try {
                                    releaseMethod.invoke(host, releaseArgs);
                                    break accepted;
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            result = ReflectionRegistry.field(-8084665700412128630L, key).get(null);
                        }
                        strategy = (Strategy) result;
                        break resolved;
                    } catch (NotSupportedException notSupported) {
                        Strategy fallback;
                        checked: {
                            try {
                                Logger logger = (Logger) ReflectionRegistry.field(-8085751531980699289L, key)
                                        .get(null);
                                Object[] args = ReflectionRegistry.args(LOG_SOURCE_TAG_KEY);
                                Method method = ReflectionRegistry.method(-8091599586594199557L, key);
                                String source;
                                try {
                                    source = (String) method.invoke(node, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                String message = notSupported.getMessage();
                                logger.info(source + decode(1559733000 - (char) -7087, 1559733000 - (char) -10454, (int) key)
                                        + message);
                                Object command = ReflectionRegistry.field(-8078634376088100132L, key).get(this);
                                Object[] disposeArgs = ReflectionRegistry.args(REMOTE_DISPOSE_KEY);
                                Method disposeMethod = ReflectionRegistry.method(-8090920015582806719L, key);
                                Object pin;
                                try {
                                    pin = disposeMethod.invoke(node, disposeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] checkArgs = ReflectionRegistry.args(pin, COMPATIBILITY_CHECK_KEY, session);
                                Method checkMethod = ReflectionRegistry.method(-8091793158516410888L, key);
                                boolean compatible;
                                try {
                                    compatible = (Boolean) checkMethod.invoke(command, checkArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (compatible) {
                                    fallback = (Strategy) ReflectionRegistry.field(-8091355160425428334L, key).get(null);
                                    break checked;
                                }
                            } catch (NotSupportedException nested) {
                                throw unwrap(nested);
                            }
                            fallback = (Strategy) ReflectionRegistry.field(-8084665700412128630L, key).get(null);
                        }
                        try {
                            if (flags >= 0 && fallback == null) {
                                Object[] args = ReflectionRegistry.args(4);
                                Method method = ReflectionRegistry.method(-8086210224752542328L, key);
                                try {
                                    method.invoke(null, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    } catch (ClientException clientError) {
                        try {
                            Logger logger = (Logger) ReflectionRegistry.field(-8085751531980699289L, key)
                                    .get(null);
                            Object[] args = ReflectionRegistry.args(LOG_SOURCE_TAG_KEY);
                            Method method = ReflectionRegistry.method(-8091599586594199557L, key);
                            String source;
                            try {
                                source = (String) method.invoke(node, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            String message = clientError.getMessage();
                            logger.info(source + decode(1559733000 - (char) -7086, 1559733000 - (char) -9150, (int) key) + message);
                            Strategy fallback = (Strategy) ReflectionRegistry.field(-8084665700412128630L, key).get(null);
                            if (flags > 0 && fallback == null) {
                                Object[] scanArgs = ReflectionRegistry.args(5);
                                Method scanMethod = ReflectionRegistry.method(-8086210224752542328L, key);
                                try {
                                    scanMethod.invoke(null, scanArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    } catch (ClientStateException stateError) {
                        Strategy fallback;
                        checked: {
                            try {
                                Logger logger = (Logger) ReflectionRegistry.field(-8085751531980699289L, key)
                                        .get(null);
                                Object[] args = ReflectionRegistry.args(LOG_SOURCE_TAG_KEY);
                                Method method = ReflectionRegistry.method(-8091599586594199557L, key);
                                String source;
                                try {
                                    source = (String) method.invoke(node, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                String message = stateError.getMessage();
                                logger.info(source + decode(1559733000 - (char) -7085, -1559733000 - -(char) -7826, (int) key)
                                        + message);
                                Object command = ReflectionRegistry.field(-8078634376088100132L, key).get(this);
                                Object[] disposeArgs = ReflectionRegistry.args(REMOTE_DISPOSE_KEY);
                                Method disposeMethod = ReflectionRegistry.method(-8090920015582806719L, key);
                                Object pin;
                                try {
                                    pin = disposeMethod.invoke(node, disposeArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                Object[] checkArgs = ReflectionRegistry.args(pin, COMPATIBILITY_CHECK_KEY, session);
                                Method checkMethod = ReflectionRegistry.method(-8091793158516410888L, key);
                                boolean compatible;
                                try {
                                    compatible = (Boolean) checkMethod.invoke(command, checkArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                                if (compatible) {
                                    fallback = (Strategy) ReflectionRegistry.field(-8091355160425428334L, key).get(null);
                                    break checked;
                                }
                            } catch (NotSupportedException nested) {
                                throw unwrap(nested);
                            }
                            fallback = (Strategy) ReflectionRegistry.field(-8084665700412128630L, key).get(null);
                        }
                        try {
                            if (flags > 0 && fallback == null) {
                                Object[] args = ReflectionRegistry.args(6);
                                Method method = ReflectionRegistry.method(-8086210224752542328L, key);
                                try {
                                    method.invoke(null, args);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    } catch (ExpiredBuildException expired) {
                        try {
                            Logger logger = (Logger) ReflectionRegistry.field(-8085751531980699289L, key)
                                    .get(null);
                            Object[] args = ReflectionRegistry.args(LOG_SOURCE_TAG_KEY);
                            Method method = ReflectionRegistry.method(-8091599586594199557L, key);
                            String source;
                            try {
                                source = (String) method.invoke(node, args);
                            } catch (InvocationTargetException e) {
                                throw e.getTargetException();
                            }
                            String message = expired.getMessage();
                            logger.info(source + decode(1559733000 - (char) -7084, 1559601930 + (char) -6183, (int) key) + message);
                            Strategy fallback = (Strategy) ReflectionRegistry.field(-8084665700412128630L, key).get(null);
                            if (flags > 0 && fallback == null) {
                                Object[] scanArgs = ReflectionRegistry.args(7);
                                Method scanMethod = ReflectionRegistry.method(-8086210224752542328L, key);
                                try {
                                    scanMethod.invoke(null, scanArgs);
                                } catch (InvocationTargetException e) {
                                    throw e.getTargetException();
                                }
                            }
                            return fallback;
                        } catch (NotSupportedException nested) {
                            throw unwrap(nested);
                        }
                    }
                }
                try {
                    Strategy released = (Strategy) ReflectionRegistry.field(-8084783213523404581L, key).get(null);
                    if (depth > 0 && released == null) {
                        Object[] args = ReflectionRegistry.args(8);
                        Method method = ReflectionRegistry.method(-8086210224752542328L, key);
                        try {
                            method.invoke(null, args);
                        } catch (InvocationTargetException e) {
                            throw e.getTargetException();
                        }
                    }
                    return released;
                } catch (NotSupportedException nested) {
                    throw unwrap(nested);
                }
            }
            if (depth >= 0 && strategy == null) {
                Object[] args = ReflectionRegistry.args(3);
                Method method = ReflectionRegistry.method(-8086210224752542328L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
            return strategy;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
