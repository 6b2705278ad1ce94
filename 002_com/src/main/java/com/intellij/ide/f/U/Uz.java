package com.intellij.ide.async.U;

import com.intellij.openapi.application.Application;
import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.application.ModalityState;
import com.intellij.openapi.project.Project;
import com.intellij.ui.LicensingFacade;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.function.BiConsumer;
import java.util.function.Function;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;

public class Uz extends UJ {
    private final com.intellij.ide.async.Q d;
    private final com.intellij.ide.async.J r_2;
    private final com.intellij.ide.f.v b;
    private final BiConsumer<? super Project, Boolean> z;
    private final BiConsumer<? super Project, ? super LicensingFacade> Q;
    private final Future<? extends Project> g;
    private final com.intellij.ide.async.A A;
    private final String I;
    private final File l;
    private final Collection<com.intellij.ide.f.f.x> S;
    private final String p;
    private volatile boolean v;
    private static final String[] j;
    private static final String[] k;

    // Decodes the encoded string table; entries are decrypted lazily by c(int, int, int).
    static {
        String[] table = new String[13];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0015';
        int offset = -1;
        outer: while (true) {
            int seed = 72;
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int mode = -1;
            while (true) {
                int currentMode = mode;
                int modeCopy = mode;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int limit = charCount;
                char[] buffer = chars;
                int key = seed;
                int pending;
                if (charCount <= 1) {
                    pending = 0;
                } else {
                    pending = 1;
                }
                while (true) {
                    if (pending != 0) {
                        int limitCopy = limit;
                        char[] bufferCopy = buffer;
                        int keyCopy = key;
                        limit = limitCopy;
                        if (limitCopy <= pos) {
                            String decoded = new String(buffer).intern();
                            int limitSnapshot = limit;
                            switch (currentMode) {
                                case 0:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    j = table;
                                    k = new String[13];
                                    break outer;
                                default:
                                    table[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue outer;
                                    }
                                    data = "";
                                    dataLength = "".length();
                                    chunkLength = '\u0006';
                                    offset = -1;
                                    break;
                            }
                            seed = 116;
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            mode = 0;
                            break;
                        }
                        pending = 0;
                        continue;
                    }
                    int keyValue = key;
                    char[] target = buffer;
                    int index = pos;
                    while (true) {
                        char[] targetCopy = target;
                        int indexCopy = index;
                        int keyAlias = keyValue;
                        char original = target[index];
                        int mask;
                        switch (pos % 7) {
                            case 0:
                                mask = 71;
                                break;
                            case 1:
                                mask = 70;
                                break;
                            case 2:
                                mask = 24;
                                break;
                            case 3:
                                mask = 31;
                                break;
                            case 4:
                                mask = 106;
                                break;
                            case 5:
                                mask = 1;
                                break;
                            default:
                                mask = 87;
                                break;
                        }
                        targetCopy[indexCopy] = (char) (original ^ (keyAlias ^ mask));
                        pos++;
                        if (key != 0) {
                            pending = 1;
                            break;
                        }
                        keyValue = key;
                        target = buffer;
                        index = key;
                    }
                }
            }
        }
    }

    public Uz(int myId, com.intellij.ide.async.A actionContext, int flags, short protoId, String projectId,
            Collection thinClientExceptions, String url, Future future, @NotNull BiConsumer onProjectOpened,
            BiConsumer onLicensed, @NotNull File file, int path) {
        long key = (long) myId << 32 | (long) protoId << 48 >>> 32 | (long) path << 48 >>> 48;
        long superKey = key ^ 0x74e6670c92a2L;
        long validatorKey = key ^ 0x2fc2454c0b1dL;
        long storeKey = key ^ 0x41846b6d086eL;
        long nameKey = key ^ 0x6dbf16352ffL;
        long innerKey = key ^ 0x5793f7b8117cL;
        int innerHigh = (int) (innerKey >>> 32);
        int innerMid = (int) (innerKey << 32 >>> 48);
        int innerLow = (int) (innerKey << 48 >>> 48);
        long outerKey = key ^ 0x18d05c796febL;
        int outerHigh = (int) (outerKey >>> 32);
        int outerMid = (int) (outerKey << 32 >>> 48);
        int outerLow = (int) (outerKey << 48 >>> 48);
        if (file == null) {
            L(0);
        }
        super(new fj(() -> null), superKey);
        try {
            com.jetbrains.codeWithMe.model.r.c(-1320141595535157314L, key).setBoolean(this, true);
            A = actionContext;
            this.p = url;
            Object[] args = com.jetbrains.codeWithMe.model.r.a(thinClientExceptions);
            Method method = com.jetbrains.codeWithMe.model.r.d(-1238819745504633583L, key);
            Collection copied;
            try {
                copied = (Collection) method.invoke(null, args);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            S = copied;
            this.g = future;
            I = projectId;
            l = file;
            r_2 = new G(actionContext, validatorKey, projectId, flags);
            d = new com.intellij.ide.async.Q(actionContext, storeKey);
            Object[] nameArgs = com.jetbrains.codeWithMe.model.r.a(nameKey);
            Method nameMethod = com.jetbrains.codeWithMe.model.r.d(-1272689783920338882L, key);
            String name;
            try {
                name = (String) nameMethod.invoke(actionContext, nameArgs);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            b = new com.intellij.ide.async.T.E(outerHigh, new com.intellij.ide.files.T(innerHigh, (short) innerMid, name, innerLow),
                    (short) outerMid, outerLow);
            this.z = onProjectOpened;
            Q = onLicensed;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected boolean e(int keyHigh, short keyMid, int keyLow) {
        try {
            return com.jetbrains.codeWithMe.model.r.c(2174936058876470333L,
                    (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48).getBoolean(this);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public com.intellij.ide.f.v f_8(long key) {
        try {
            return (com.intellij.ide.f.v) com.jetbrains.codeWithMe.model.r.c(4394085778717050662L, key).get(this);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    @NotNull
    public com.intellij.ide.async.Q f_3(long key) {
        try {
            try {
                com.intellij.ide.async.Q store = (com.intellij.ide.async.Q) com.jetbrains.codeWithMe.model.r.c(-8203384194125953305L,
                        key).get(this);
                if (key >= 0L && store == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.r.a(1);
                    Method method = com.jetbrains.codeWithMe.model.r.d(-8202830766561736950L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
                return store;
            } catch (IllegalArgumentException failure) {
                throw b(failure);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public String f_5(long key) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.r.a(key ^ 0x26f2006d70f2L,
                    c(713545080 + 7419, 713545080 - 4963, (int) key),
                    new Object[]{});
            Method method = com.jetbrains.codeWithMe.model.r.d(1921720264593976728L, key);
            try {
                return (String) method.invoke(null, args);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    @NotNull
    public com.intellij.ide.async.J f_7(long key) {
        try {
            try {
                com.intellij.ide.async.J validator = (com.intellij.ide.async.J) com.jetbrains.codeWithMe.model.r.c(7100834383099229401L,
                        key).get(this);
                if (key >= 0L && validator == null) {
                    Object[] args = com.jetbrains.codeWithMe.model.r.a(2);
                    Method method = com.jetbrains.codeWithMe.model.r.d(7099066191399201703L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException failure) {
                        throw failure.getTargetException();
                    }
                }
                return validator;
            } catch (IllegalArgumentException failure) {
                throw b(failure);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected final boolean x(long key) {
        return false;
    }

    @Override
    public void f(@NotNull int id, @NotNull com.intellij.ide.f.l descriptor, short pathSegment, int keyLow) {
        try {
            long key = (long) id << 32 | (long) pathSegment << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long iterableKey = key ^ 0x59a931ca4624L;
            long collectKey = key ^ 0x127154afc03dL;
            int collectHigh = (int) (collectKey >>> 32);
            int collectMid = (int) (collectKey << 32 >>> 48);
            int collectLow = (int) (collectKey << 48 >>> 48);
            long emptyKey = key ^ 0x432aa7b68047L;
            long intervalKey = key ^ 0x27da7f7daf3dL;
            long scheduleKey = key ^ 0x2fd41032731fL;
            long activateKey = key ^ 0x4988a456d1feL;
            int activateHigh = (int) (activateKey >>> 32);
            int activateMid = (int) (activateKey << 32 >>> 48);
            int activateLow = (int) (activateKey << 48 >>> 48);
            long runKey = key ^ 0xc7b9e88ecc2L;
            int[] marker = UJ.f_18();
            Throwable failure;
            failed: {
                com.intellij.ide.f.l target;
                validated: {
                    checked: {
                        IllegalArgumentException caught;
                        try {
                            target = descriptor;
                            if (marker != null) {
                                break validated;
                            }
                            try {
                                if (target == null) {
                                    Object[] args = com.jetbrains.codeWithMe.model.r.a(3);
                                    Method method = com.jetbrains.codeWithMe.model.r.d(-1621387183360565156L, key);
                                    try {
                                        method.invoke(null, args);
                                    } catch (InvocationTargetException thrown) {
                                        throw thrown.getTargetException();
                                    }
                                }
                                break checked;
                            } catch (IllegalArgumentException thrown) {
                                caught = thrown;
                            }
                        } catch (IllegalArgumentException thrown) {
                            try {
                                throw b(thrown);
                            } catch (IllegalArgumentException nested) {
                                caught = nested;
                            }
                        }
                        throw b(caught);
                    }
                    try {
                        target = descriptor;
                    } catch (Throwable caught) {
                        failure = caught;
                        break failed;
                    }
                }
                try {
                    Object[] args = com.jetbrains.codeWithMe.model.r.d();
                    Method method = com.jetbrains.codeWithMe.model.r.d(-1572973415733200624L, key);
                    com.intellij.ide.f.l receiver = target;
                    try {
                        method.invoke(receiver, args);
                    } catch (InvocationTargetException caught) {
                        throw caught.getTargetException();
                    }
                } catch (Throwable caught) {
                    failure = caught;
                    break failed;
                }
                Object[] args = com.jetbrains.codeWithMe.model.r.a(iterableKey, (Iterable<Object>) () -> {
                    try {
                        long lambdaKey = 76530460697345L;
                        Object source = com.jetbrains.codeWithMe.model.r.c(-6807721331388172914L, lambdaKey).get(this);
                        Object[] lambdaArgs = com.jetbrains.codeWithMe.model.r.d();
                        Method lambdaMethod = com.jetbrains.codeWithMe.model.r.d(-6750221060033965082L, lambdaKey);
                        Object items;
                        try {
                            items = lambdaMethod.invoke(source, lambdaArgs);
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                        Object[] mapArgs = com.jetbrains.codeWithMe.model.r.a(items,
                                (Function<com.intellij.ide.f.f.x, fA>) item -> {
                            try {
                                long itemKey = 17838024313970L;
                                return new fA(this, itemKey ^ 0x2149f5d9d08aL, item,
                                        new com.intellij.ide.files.L(item,
                                        (String) com.jetbrains.codeWithMe.model.r.c(5691317749174971075L, itemKey).get(this),
                                        (File) com.jetbrains.codeWithMe.model.r.c(5691356387482035726L, itemKey).get(this),
                                        itemKey ^ 0x7bee0d8085e8L));
                            } catch (Throwable undeclared) {
                                throw sneakyThrow(undeclared);
                            }
                        });
                        Method mapMethod = com.jetbrains.codeWithMe.model.r.d(-6711353887383273585L, lambdaKey);
                        try {
                            return (Iterator) mapMethod.invoke(null, mapArgs);
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                });
                Method method = com.jetbrains.codeWithMe.model.r.d(-1585020204398049393L, key);
                try {
                    method.invoke(this, args);
                } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                }
                Object[] collectArgs = com.jetbrains.codeWithMe.model.r.a(collectHigh, (short) collectMid, true, collectLow, null);
                Method collectMethod = com.jetbrains.codeWithMe.model.r.d(-1573330257194326035L, key);
                Collection handles;
                try {
                    handles = (Collection) collectMethod.invoke(this, collectArgs);
                } catch (InvocationTargetException caught) {
                    throw caught.getTargetException();
                }
                Object current;
                InvocationTargetException caught;
                resolved: {
                    picked: {
                        IllegalArgumentException thrown;
                        rethrown: {
                            scheduled: {
                                IllegalArgumentException nested;
                                try {
                                    com.jetbrains.codeWithMe.model.r.c(-1572892768350905594L, key).setBoolean(this, true);
                                    current = handles;
                                    if (id < 0) {
                                        break resolved;
                                    }
                                    if (marker != null) {
                                        break picked;
                                    }
                                    try {
                                        Object[] callArgs = com.jetbrains.codeWithMe.model.r.d();
                                        Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1567783386834122008L, key);
                                        Object subject = current;
                                        boolean flag;
                                        try {
                                            flag = (Boolean) callMethod.invoke(subject, callArgs);
                                        } catch (InvocationTargetException inner) {
                                            throw inner.getTargetException();
                                        }
                                        if (flag) {
                                            try {
                                                Object[] nextArgs = com.jetbrains.codeWithMe.model.r.a(com.jetbrains.codeWithMe.model.r.c(-1569848812405735709L,
                                                        key).get(null), emptyKey);
                                                Method nextMethod = com.jetbrains.codeWithMe.model.r.d(-1585061255628814618L,
                                                        key);
                                                try {
                                                    nextMethod.invoke(this, nextArgs);
                                                } catch (InvocationTargetException inner) {
                                                    throw inner.getTargetException();
                                                }
                                                if (marker == null) {
                                                    return;
                                                }
                                            } catch (IllegalArgumentException inner) {
                                                thrown = inner;
                                                break rethrown;
                                            }
                                        }
                                        break scheduled;
                                    } catch (IllegalArgumentException inner) {
                                        nested = inner;
                                    }
                                } catch (IllegalArgumentException inner) {
                                    try {
                                        throw b(inner);
                                    } catch (IllegalArgumentException deepest) {
                                        nested = deepest;
                                    }
                                }
                                try {
                                    throw b(nested);
                                } catch (IllegalArgumentException inner) {
                                    thrown = inner;
                                    break rethrown;
                                }
                            }
                            try {
                                Object subject = com.jetbrains.codeWithMe.model.r.c(-1573439991255882647L, key).get(this);
                                Object[] callArgs = com.jetbrains.codeWithMe.model.r.a(intervalKey);
                                Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1573166345827247498L, key);
                                long interval;
                                try {
                                    interval = (Long) callMethod.invoke(null, callArgs);
                                } catch (InvocationTargetException nested) {
                                    throw nested.getTargetException();
                                }
                                // Delay is clamped to between 5 seconds and 15 minutes.
                                Object[] nextArgs = com.jetbrains.codeWithMe.model.r.a(Math.min(Math.max(5000L, interval),
                                        900000L), this, scheduleKey);
                                Method nextMethod = com.jetbrains.codeWithMe.model.r.d(-1565906895294456265L, key);
                                try {
                                    nextMethod.invoke(subject, nextArgs);
                                } catch (InvocationTargetException nested) {
                                    throw nested.getTargetException();
                                }
                                Object[] iteratorArgs = com.jetbrains.codeWithMe.model.r.d();
                                Method iteratorMethod = com.jetbrains.codeWithMe.model.r.d(-1537343230783268066L, key);
                                Object iterator;
                                try {
                                    iterator = iteratorMethod.invoke(handles, iteratorArgs);
                                } catch (InvocationTargetException nested) {
                                    throw nested.getTargetException();
                                }
                                Object[] itemArgs = com.jetbrains.codeWithMe.model.r.d();
                                Method itemMethod = com.jetbrains.codeWithMe.model.r.d(-1536903238089603243L, key);
                                try {
                                    current = (Object) itemMethod.invoke(iterator, itemArgs);
                                    break picked;
                                } catch (InvocationTargetException nested) {
                                    throw nested.getTargetException();
                                }
                            } catch (IllegalArgumentException nested) {
                                thrown = nested;
                            }
                        }
                        throw b(thrown);
                    }
                    fA handle = (fA) current;
                    Object[] callArgs = com.jetbrains.codeWithMe.model.r.a(activateHigh, (short) activateMid, activateLow);
                    Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1569862681643046387L, key);
                    try {
                        current = callMethod.invoke(handle, callArgs);
                    } catch (InvocationTargetException thrown) {
                        caught = thrown;
                        throw caught.getTargetException();
                    }
                }
                com.intellij.ide.async.A context;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    context = (com.intellij.ide.async.A) current;
                } catch (InvocationTargetException thrown) {
                    caught = thrown;
                    throw caught.getTargetException();
                }
                Object[] callArgs = com.jetbrains.codeWithMe.model.r.a(runKey,
                        com.jetbrains.codeWithMe.model.r.c(-1621776993254943655L, key).get(this),
                        (com.intellij.ide.async.T.p) application -> {
                    try {
                        long lambdaKey = 52975451088637L;
                        Object[] lambdaArgs = com.jetbrains.codeWithMe.model.r.a(application, context, null, lambdaKey ^ 0x258d01770070L);
                        Method lambdaMethod = com.jetbrains.codeWithMe.model.r.d(-6558365278798381220L, lambdaKey);
                        try {
                            lambdaMethod.invoke(this, lambdaArgs);
                            return;
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                });
                Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1590614955878953253L, key);
                try {
                    callMethod.invoke(null, callArgs);
                    return;
                } catch (InvocationTargetException thrown) {
                    throw thrown.getTargetException();
                }
            }
            Object[] args = com.jetbrains.codeWithMe.model.r.a(iterableKey, (Iterable<Object>) () -> {
                try {
                    long lambdaKey = 76530460697345L;
                    Object source = com.jetbrains.codeWithMe.model.r.c(-6807721331388172914L, lambdaKey).get(this);
                    Object[] lambdaArgs = com.jetbrains.codeWithMe.model.r.d();
                    Method lambdaMethod = com.jetbrains.codeWithMe.model.r.d(-6750221060033965082L, lambdaKey);
                    Object items;
                    try {
                        items = lambdaMethod.invoke(source, lambdaArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                    Object[] mapArgs = com.jetbrains.codeWithMe.model.r.a(items, (Function<com.intellij.ide.f.f.x, fA>) item -> {
                        try {
                            long itemKey = 17838024313970L;
                            return new fA(this, itemKey ^ 0x2149f5d9d08aL, item,
                                    new com.intellij.ide.files.L(item,
                                    (String) com.jetbrains.codeWithMe.model.r.c(5691317749174971075L, itemKey).get(this),
                                    (File) com.jetbrains.codeWithMe.model.r.c(5691356387482035726L, itemKey).get(this),
                                    itemKey ^ 0x7bee0d8085e8L));
                        } catch (Throwable undeclared) {
                            throw sneakyThrow(undeclared);
                        }
                    });
                    Method mapMethod = com.jetbrains.codeWithMe.model.r.d(-6711353887383273585L, lambdaKey);
                    try {
                        return (Iterator) mapMethod.invoke(null, mapArgs);
                    } catch (InvocationTargetException invocationError) {
                        throw invocationError.getTargetException();
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            });
            Method method = com.jetbrains.codeWithMe.model.r.d(-1585020204398049393L, key);
            try {
                method.invoke(this, args);
            } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
            }
            Object[] collectArgs = com.jetbrains.codeWithMe.model.r.a(collectHigh, (short) collectMid, true, collectLow, null);
            Method collectMethod = com.jetbrains.codeWithMe.model.r.d(-1573330257194326035L, key);
            Collection handles;
            try {
                handles = (Collection) collectMethod.invoke(this, collectArgs);
            } catch (InvocationTargetException caught) {
                throw caught.getTargetException();
            }
            finished: {
                Object current;
                InvocationTargetException caught;
                lateResolved: {
                    latePicked: {
                        IllegalArgumentException thrown;
                        lateScheduled: {
                            IllegalArgumentException nested;
                            lateRethrown: {
                                try {
                                    com.jetbrains.codeWithMe.model.r.c(-1572892768350905594L, key).setBoolean(this, true);
                                    current = handles;
                                    if (keyLow < 0) {
                                        break lateResolved;
                                    }
                                    if (marker != null) {
                                        break latePicked;
                                    }
                                    Object[] callArgs = com.jetbrains.codeWithMe.model.r.d();
                                    Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1567783386834122008L, key);
                                    Object subject = current;
                                    boolean flag;
                                    try {
                                        flag = (Boolean) callMethod.invoke(subject, callArgs);
                                    } catch (InvocationTargetException inner) {
                                        throw inner.getTargetException();
                                    }
                                    if (!flag) {
                                        break lateScheduled;
                                    }
                                } catch (IllegalArgumentException inner) {
                                    try {
                                        throw b(inner);
                                    } catch (IllegalArgumentException deepest) {
                                        nested = deepest;
                                        break lateRethrown;
                                    }
                                }
                                try {
                                    try {
                                        Object[] callArgs = com.jetbrains.codeWithMe.model.r.a(com.jetbrains.codeWithMe.model.r.c(-1569848812405735709L,
                                                key).get(null), emptyKey);
                                        Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1585061255628814618L, key);
                                        try {
                                            callMethod.invoke(this, callArgs);
                                        } catch (InvocationTargetException inner) {
                                            throw inner.getTargetException();
                                        }
                                        if (marker != null) {
                                            break lateScheduled;
                                        }
                                        break finished;
                                    } catch (IllegalArgumentException inner) {
                                        nested = inner;
                                    }
                                } catch (IllegalArgumentException inner) {
                                    thrown = inner;
                                    throw b(thrown);
                                }
                            }
                            try {
                                throw b(nested);
                            } catch (IllegalArgumentException inner) {
                                thrown = inner;
                                throw b(thrown);
                            }
                        }
                        try {
                            Object subject = com.jetbrains.codeWithMe.model.r.c(-1573439991255882647L, key).get(this);
                            Object[] callArgs = com.jetbrains.codeWithMe.model.r.a(intervalKey);
                            Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1573166345827247498L, key);
                            long interval;
                            try {
                                interval = (Long) callMethod.invoke(null, callArgs);
                            } catch (InvocationTargetException nested) {
                                throw nested.getTargetException();
                            }
                            // Delay is clamped to between 5 seconds and 15 minutes.
                            Object[] nextArgs = com.jetbrains.codeWithMe.model.r.a(Math.min(Math.max(5000L, interval),
                                    900000L), this, scheduleKey);
                            Method nextMethod = com.jetbrains.codeWithMe.model.r.d(-1565906895294456265L, key);
                            try {
                                nextMethod.invoke(subject, nextArgs);
                            } catch (InvocationTargetException nested) {
                                throw nested.getTargetException();
                            }
                            Object[] iteratorArgs = com.jetbrains.codeWithMe.model.r.d();
                            Method iteratorMethod = com.jetbrains.codeWithMe.model.r.d(-1537343230783268066L, key);
                            Object iterator;
                            try {
                                iterator = iteratorMethod.invoke(handles, iteratorArgs);
                            } catch (InvocationTargetException nested) {
                                throw nested.getTargetException();
                            }
                            Object[] itemArgs = com.jetbrains.codeWithMe.model.r.d();
                            Method itemMethod = com.jetbrains.codeWithMe.model.r.d(-1536903238089603243L, key);
                            try {
                                current = (Object) itemMethod.invoke(iterator, itemArgs);
                                break latePicked;
                            } catch (InvocationTargetException nested) {
                                throw nested.getTargetException();
                            }
                        } catch (IllegalArgumentException nested) {
                            thrown = nested;
                        }
                        throw b(thrown);
                    }
                    fA handle = (fA) current;
                    Object[] callArgs = com.jetbrains.codeWithMe.model.r.a(activateHigh, (short) activateMid, activateLow);
                    Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1569862681643046387L, key);
                    try {
                        current = callMethod.invoke(handle, callArgs);
                    } catch (InvocationTargetException thrown) {
                        caught = thrown;
                        throw caught.getTargetException();
                    }
                }
                com.intellij.ide.async.A context;
                try {
                    if (false) {
                        throw (InvocationTargetException) null;
                    }
                    context = (com.intellij.ide.async.A) current;
                } catch (InvocationTargetException thrown) {
                    caught = thrown;
                    throw caught.getTargetException();
                }
                Object[] callArgs = com.jetbrains.codeWithMe.model.r.a(runKey,
                        com.jetbrains.codeWithMe.model.r.c(-1621776993254943655L, key).get(this),
                        (com.intellij.ide.async.T.p) application -> {
                    try {
                        long lambdaKey = 52975451088637L;
                        Object[] lambdaArgs = com.jetbrains.codeWithMe.model.r.a(application, context, null, lambdaKey ^ 0x258d01770070L);
                        Method lambdaMethod = com.jetbrains.codeWithMe.model.r.d(-6558365278798381220L, lambdaKey);
                        try {
                            lambdaMethod.invoke(this, lambdaArgs);
                            return;
                        } catch (InvocationTargetException invocationError) {
                            throw invocationError.getTargetException();
                        }
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                });
                Method callMethod = com.jetbrains.codeWithMe.model.r.d(-1590614955878953253L, key);
                try {
                    callMethod.invoke(null, callArgs);
                } catch (InvocationTargetException thrown) {
                    throw thrown.getTargetException();
                }
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected final void o_3(long key) {
        try {
            Object[] args = com.jetbrains.codeWithMe.model.r.a(key ^ 0x4f8a8bb1c2baL, false);
            Method method = com.jetbrains.codeWithMe.model.r.d(-2828147673306684507L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected final void T(int keyHigh, short keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            Object[] args = com.jetbrains.codeWithMe.model.r.a(key ^ 0x471f9c094369L, true);
            Method method = com.jetbrains.codeWithMe.model.r.d(6418595089178534518L, key);
            try {
                method.invoke(this, args);
                return;
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void f(long key, boolean value) {
        int[] marker = UJ.f_18();
        try {
            Object futureField = com.jetbrains.codeWithMe.model.r.c(1906225577242502995L, key).get(this);
            Object[] args = com.jetbrains.codeWithMe.model.r.a(10L, TimeUnit.MILLISECONDS);
            Method method = com.jetbrains.codeWithMe.model.r.d(1834338252562813819L, key);
            Object result;
            try {
                result = method.invoke(futureField, args);
            } catch (InvocationTargetException failure) {
                throw failure.getTargetException();
            }
            Project project = (Project) result;
            Project checkedProject;
            try {
                checkedProject = project;
                if (marker == null) {
                    if (checkedProject == null) {
                        return;
                    }
                    checkedProject = project;
                }
            } catch (Throwable failure) {
                throw b(failure);
            }
            if (!checkedProject.isDisposed()) {
                Application application = ApplicationManager.getApplication();
                Application checkedApplication;
                try {
                    checkedApplication = application;
                    if (key <= 0L) {
                        return;
                    }
                    if (marker == null) {
                        if (checkedApplication == null) {
                            return;
                        }
                        checkedApplication = application;
                    }
                } catch (Throwable failure) {
                    throw b(failure);
                }
                Object[] invokeArgs = com.jetbrains.codeWithMe.model.r.a((Runnable) () -> {
                    try {
                        long lambdaKey = 16807225687299L;
                        try {
                            if (!project.isDisposed()) {
                                Object callback = com.jetbrains.codeWithMe.model.r.c(9190521248311647541L, lambdaKey).get(this);
                                Object[] callbackArgs = com.jetbrains.codeWithMe.model.r.a(project, Boolean.valueOf(value));
                                Method callbackMethod = com.jetbrains.codeWithMe.model.r.d(8971502550778756087L, lambdaKey);
                                try {
                                    callbackMethod.invoke(callback, callbackArgs);
                                } catch (InvocationTargetException caught) {
                                    throw caught.getTargetException();
                                }
                            }
                            return;
                        } catch (IllegalArgumentException caught) {
                            throw b(caught);
                        }
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }, ModalityState.nonModal());
                Method invokeMethod = com.jetbrains.codeWithMe.model.r.d(1811758874750621510L, key);
                Application receiver = checkedApplication;
                try {
                    invokeMethod.invoke(receiver, invokeArgs);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            }
        } catch (Throwable failure) {}
    }

    @Override
    @NotNull
    public Deferred f_10(long key) {
        try {
            long superKey = key ^ 0L;
            long mapKey = key ^ 0x7174fbba808fL;
            int[] marker = UJ.f_18();
            Deferred deferred = super.f_10(superKey);
            int[] markerCopy = marker;
            IllegalArgumentException failure;
            IllegalArgumentException caught;
            failed: {
                passThrough: {
                    boolean active;
                    decided: {
                        IllegalArgumentException thrown;
                        try {
                            Object source = com.jetbrains.codeWithMe.model.r.c(-3612143412834635528L, key).get(this);
                            Object[] args = com.jetbrains.codeWithMe.model.r.d();
                            Method method = com.jetbrains.codeWithMe.model.r.d(-3534965225053026973L, key);
                            try {
                                active = (Boolean) method.invoke(source, args);
                            } catch (InvocationTargetException nested) {
                                throw nested.getTargetException();
                            }
                            if (markerCopy != null) {
                                break decided;
                            }
                            if (!active) {
                                break passThrough;
                            }
                        } catch (IllegalArgumentException nested) {
                            try {
                                throw b(nested);
                            } catch (IllegalArgumentException inner) {
                                thrown = inner;
                                throw b(thrown);
                            }
                        }
                        try {
                            Object source = com.jetbrains.codeWithMe.model.r.c(-3612143412834635528L, key).get(this);
                            Object[] args = com.jetbrains.codeWithMe.model.r.d();
                            Method method = com.jetbrains.codeWithMe.model.r.d(-3652714741235891826L, key);
                            try {
                                active = (Boolean) method.invoke(source, args);
                                break decided;
                            } catch (InvocationTargetException nested) {
                                throw nested.getTargetException();
                            }
                        } catch (IllegalArgumentException nested) {
                            thrown = nested;
                        }
                        throw b(thrown);
                    }
                    try {
                        if (active) {
                            break passThrough;
                        }
                    } catch (IllegalArgumentException thrown) {
                        failure = thrown;
                        break failed;
                    }
                    try {
                        Object[] args = com.jetbrains.codeWithMe.model.r.a(GlobalScope.INSTANCE, deferred, mapKey,
                                (Function<Object, Object>) value -> {
                            try {
                                long lambdaKey = 47531861357181L;
                                int[] lambdaMarker = UJ.f_18();
                                Object result;
                                notLicensing: {
                                    try {
                                        result = value;
                                        if (lambdaMarker != null) {
                                            return result;
                                        }
                                        if (!(result instanceof LicensingFacade)) {
                                            break notLicensing;
                                        }
                                    } catch (Throwable error) {
                                        throw b(error);
                                    }
                                    try {
                                        Object fieldValue = com.jetbrains.codeWithMe.model.r.c(3529136580011134429L, lambdaKey)
                                                .get(this);
                                        Object[] callArgs = com.jetbrains.codeWithMe.model.r.d();
                                        Method callMethod = com.jetbrains.codeWithMe.model.r.d(3488158585985141677L, lambdaKey);
                                        Object projectValue;
                                        try {
                                            projectValue = callMethod.invoke(fieldValue, callArgs);
                                        } catch (InvocationTargetException error) {
                                            throw error.getTargetException();
                                        }
                                        Project project = (Project) projectValue;
                                        Application application = ApplicationManager.getApplication();
                                        Object[] invokeArgs = com.jetbrains.codeWithMe.model.r.a((Runnable) () -> {
                                            try {
                                                long innerKey = 108726859352255L;
                                                Object consumer = com.jetbrains.codeWithMe.model.r.c(5347839120118074280L, innerKey)
                                                        .get(this);
                                                Object[] consumerArgs = com.jetbrains.codeWithMe.model.r.a(project,
                                                        (LicensingFacade) value);
                                                Method consumerMethod = com.jetbrains.codeWithMe.model.r.d(5277448704596282955L,
                                                        innerKey);
                                                try {
                                                    consumerMethod.invoke(consumer, consumerArgs);
                                                    return;
                                                } catch (InvocationTargetException invocationError) {
                                                    throw invocationError.getTargetException();
                                                }
                                            } catch (Throwable undeclared) {
                                                throw sneakyThrow(undeclared);
                                            }
                                        }, ModalityState.any());
                                        Method invokeMethod = com.jetbrains.codeWithMe.model.r.d(3723047585138032072L, lambdaKey);
                                        try {
                                            invokeMethod.invoke(application, invokeArgs);
                                        } catch (InvocationTargetException error) {
                                            throw error.getTargetException();
                                        }
                                    } catch (Throwable error) {}
                                }
                                result = value;
                                return result;
                            } catch (Throwable undeclared) {
                                throw sneakyThrow(undeclared);
                            }
                        });
                        Method method = com.jetbrains.codeWithMe.model.r.d(-3652667668549581156L, key);
                        Deferred mapped;
                        try {
                            mapped = (Deferred) method.invoke(null, args);
                        } catch (InvocationTargetException thrown) {
                            throw thrown.getTargetException();
                        }
                        if (key >= 0L && mapped == null) {
                            Object[] failArgs = com.jetbrains.codeWithMe.model.r.a(5);
                            Method failMethod = com.jetbrains.codeWithMe.model.r.d(-3612185777045895939L, key);
                            try {
                                failMethod.invoke(null, failArgs);
                            } catch (InvocationTargetException thrown) {
                                throw thrown.getTargetException();
                            }
                        }
                        return mapped;
                    } catch (IllegalArgumentException thrown) {
                        throw b(thrown);
                    }
                }
                try {
                    try {
                        if (deferred != null) {
                            return deferred;
                        }
                    } catch (IllegalArgumentException thrown) {
                        failure = thrown;
                        break failed;
                    }
                    Object[] args = com.jetbrains.codeWithMe.model.r.a(4);
                    Method method = com.jetbrains.codeWithMe.model.r.d(-3612185777045895939L, key);
                    try {
                        method.invoke(null, args);
                        return deferred;
                    } catch (InvocationTargetException thrown) {
                        throw thrown.getTargetException();
                    }
                } catch (IllegalArgumentException thrown) {
                    caught = thrown;
                    throw b(caught);
                }
            }
            try {
                throw b(failure);
            } catch (IllegalArgumentException thrown) {
                caught = thrown;
            }
            throw b(caught);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected void U_4(long key) {
        try {
            long cleanupKey = key ^ 0x19f3eb77fd14L;
            long superKey = key ^ 0L;
            try {
                com.jetbrains.codeWithMe.model.r.c(-7476668446834187730L, key).setBoolean(this, false);
                Object[] args = com.jetbrains.codeWithMe.model.r.a(com.jetbrains.codeWithMe.model.r.c(-7247508845891191130L,
                        key).get(this), cleanupKey);
                Method method = com.jetbrains.codeWithMe.model.r.d(-7256385580937058022L, key);
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException failure) {
                    throw failure.getTargetException();
                }
            } finally {
                super.U_4(superKey);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Builds and throws the exception reporting a null value where one was required.
    private static void L(int code) {
        try {
            long key = 74730545694757L;
            int[] marker = UJ.f_18();
            String format;
            formatChosen: {
                try {
                    switch (code) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            break;
                        default:
                            format = c(1885310880 - (char) -4614, -1885310880 - -(char) -8324, (int) key);
                            break formatChosen;
                    }
                } catch (IllegalArgumentException error) {
                    throw b(error);
                }
                format = c(1885310880 - (char) -4615, -1885310880 - -(char) -19979, (int) key);
            }
            int argCount;
            sized: {
                IllegalArgumentException error;
                try {
                    argCount = code;
                    if (marker != null) {
                        break sized;
                    }
                    switch (argCount) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            argCount = 2;
                            break sized;
                        default:
                            break;
                    }
                } catch (IllegalArgumentException caught) {
                    try {
                        throw b(caught);
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                        throw b(error);
                    }
                }
                try {
                    argCount = 3;
                    break sized;
                } catch (IllegalArgumentException caught) {
                    error = caught;
                }
                throw b(error);
            }
            Object[] args;
            firstDone: {
                IllegalArgumentException error;
                thirdCase: {
                    IllegalArgumentException caught;
                    firstFailed: {
                        sharedCase: {
                            IllegalArgumentException thrown;
                            switchFailed: {
                                try {
                                    args = new Object[argCount];
                                    if (marker != null) {
                                        break firstDone;
                                    }
                                    switch (code) {
                                        case 1:
                                        case 2:
                                        case 4:
                                        case 5:
                                            break sharedCase;
                                        case 3:
                                            break thirdCase;
                                        default:
                                            break;
                                    }
                                } catch (IllegalArgumentException nested) {
                                    try {
                                        throw b(nested);
                                    } catch (IllegalArgumentException inner) {
                                        thrown = inner;
                                        break switchFailed;
                                    }
                                }
                                try {
                                    try {
                                        args[0] = c(1885310880 - (char) -4608, -1885310880 - -(char) -20913, (int) key);
                                        if (marker != null) {
                                            break sharedCase;
                                        }
                                        break firstDone;
                                    } catch (IllegalArgumentException nested) {
                                        thrown = nested;
                                    }
                                } catch (IllegalArgumentException nested) {
                                    caught = nested;
                                    break firstFailed;
                                }
                            }
                            try {
                                throw b(thrown);
                            } catch (IllegalArgumentException nested) {
                                caught = nested;
                                break firstFailed;
                            }
                        }
                        try {
                            try {
                                args[0] = c(1885310880 - (char) -4609, -1885310880 - -(char) -22711, (int) key);
                                if (marker != null) {
                                    break thirdCase;
                                }
                                break firstDone;
                            } catch (IllegalArgumentException thrown) {
                                caught = thrown;
                            }
                        } catch (IllegalArgumentException thrown) {
                            error = thrown;
                            throw b(error);
                        }
                    }
                    try {
                        throw b(caught);
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                        throw b(error);
                    }
                }
                try {
                    args[0] = c(1885310880 - (char) -4610, -1885310880 - -(char) -4588, (int) key);
                    break firstDone;
                } catch (IllegalArgumentException caught) {
                    error = caught;
                }
                throw b(error);
            }
            secondDone: {
                IllegalArgumentException error;
                fourthCase: {
                    IllegalArgumentException caught;
                    secondFailed: {
                        secondCase: {
                            IllegalArgumentException thrown;
                            secondSwitchFailed: {
                                try {
                                    switch (code) {
                                        case 1:
                                            break;
                                        case 2:
                                            break secondCase;
                                        case 4:
                                        case 5:
                                            break fourthCase;
                                        default:
                                            args[1] = c(1885310880 - (char) -4611, 1885310880 - (char) -25444, (int) key);
                                            if (marker != null) {
                                                break;
                                            }
                                            break secondDone;
                                    }
                                } catch (IllegalArgumentException nested) {
                                    try {
                                        throw b(nested);
                                    } catch (IllegalArgumentException inner) {
                                        thrown = inner;
                                        break secondSwitchFailed;
                                    }
                                }
                                try {
                                    try {
                                        args[1] = c(1885310880 - (char) -4620, 1885310880 - (char) -7085, (int) key);
                                        if (marker != null) {
                                            break secondCase;
                                        }
                                        break secondDone;
                                    } catch (IllegalArgumentException nested) {
                                        thrown = nested;
                                    }
                                } catch (IllegalArgumentException nested) {
                                    caught = nested;
                                    break secondFailed;
                                }
                            }
                            try {
                                throw b(thrown);
                            } catch (IllegalArgumentException nested) {
                                caught = nested;
                                break secondFailed;
                            }
                        }
                        try {
                            try {
                                args[1] = c(1885310880 - (char) -4621, 1885310880 - (char) -24661, (int) key);
                                if (marker != null) {
                                    break fourthCase;
                                }
                                break secondDone;
                            } catch (IllegalArgumentException thrown) {
                                caught = thrown;
                            }
                        } catch (IllegalArgumentException thrown) {
                            error = thrown;
                            throw b(error);
                        }
                    }
                    try {
                        throw b(caught);
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                        throw b(error);
                    }
                }
                try {
                    args[1] = c(1885310880 - (char) -4622, 1885310880 - (char) -21448, (int) key);
                    break secondDone;
                } catch (IllegalArgumentException caught) {
                    error = caught;
                }
                throw b(error);
            }
            thirdDone: {
                IllegalArgumentException error;
                thirdArg: {
                    IllegalArgumentException caught;
                    thirdFailed: {
                        try {
                            switch (code) {
                                case 1:
                                case 2:
                                case 4:
                                case 5:
                                    break;
                                case 3:
                                    break thirdArg;
                                default:
                                    args[2] = c(1885310880 - (char) -4623, -1885179810 + -(char) -2146, (int) key);
                                    if (marker != null) {
                                        break;
                                    }
                                    break thirdDone;
                            }
                        } catch (IllegalArgumentException thrown) {
                            try {
                                throw b(thrown);
                            } catch (IllegalArgumentException nested) {
                                caught = nested;
                                break thirdFailed;
                            }
                        }
                        try {
                            try {
                                if (marker != null) {
                                    break thirdArg;
                                }
                                break thirdDone;
                            } catch (IllegalArgumentException thrown) {
                                caught = thrown;
                            }
                        } catch (IllegalArgumentException thrown) {
                            error = thrown;
                            throw b(error);
                        }
                    }
                    try {
                        throw b(caught);
                    } catch (IllegalArgumentException thrown) {
                        error = thrown;
                        throw b(error);
                    }
                }
                try {
                    args[2] = c(1885310880 - (char) -4616, 1885310880 - (char) -6478, (int) key);
                    break thirdDone;
                } catch (IllegalArgumentException caught) {
                    error = caught;
                }
                throw b(error);
            }
            RuntimeException exception;
            built: {
                String message;
                try {
                    message = String.format(format, args);
                    switch (code) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                            break;
                        default:
                            exception = new IllegalArgumentException(message);
                            break built;
                    }
                } catch (IllegalArgumentException caught) {
                    throw b(caught);
                }
                exception = new IllegalStateException(message);
            }
            throw exception;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private static Throwable b(Throwable e) {
        return e;
    }

    // Decrypts the table entry selected by the arguments and caches it.
    private static String c(int index, int seed, int key) {
        int slot = (index ^ key ^ 0xffffe981) & 0xffff;
        if (k[slot] == null) {
            char[] chars = j[slot].toCharArray();
            int shift;
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 51;
                    break;
                case 1:
                    shift = 224;
                    break;
                case 2:
                    shift = 40;
                    break;
                case 3:
                    shift = 226;
                    break;
                case 4:
                    shift = 77;
                    break;
                case 5:
                    shift = 74;
                    break;
                case 6:
                    shift = 179;
                    break;
                case 7:
                    shift = 180;
                    break;
                case 8:
                    shift = 184;
                    break;
                case 9:
                    shift = 242;
                    break;
                case 10:
                    shift = 32;
                    break;
                case 11:
                    shift = 248;
                    break;
                case 12:
                    shift = 194;
                    break;
                case 13:
                    shift = 10;
                    break;
                case 14:
                    shift = 208;
                    break;
                case 15:
                    shift = 119;
                    break;
                case 16:
                    shift = 132;
                    break;
                case 17:
                    shift = 12;
                    break;
                case 18:
                    shift = 116;
                    break;
                case 19:
                    shift = 196;
                    break;
                case 20:
                    shift = 105;
                    break;
                case 21:
                    shift = 94;
                    break;
                case 22:
                    shift = 217;
                    break;
                case 23:
                    shift = 134;
                    break;
                case 24:
                    shift = 120;
                    break;
                case 25:
                    shift = 60;
                    break;
                case 26:
                    shift = 195;
                    break;
                case 27:
                    shift = 63;
                    break;
                case 28:
                    shift = 221;
                    break;
                case 29:
                    shift = 55;
                    break;
                case 30:
                    shift = 57;
                    break;
                case 31:
                    shift = 233;
                    break;
                case 32:
                    shift = 203;
                    break;
                case 33:
                    shift = 58;
                    break;
                case 34:
                    shift = 161;
                    break;
                case 35:
                    shift = 50;
                    break;
                case 36:
                    shift = 49;
                    break;
                case 37:
                    shift = 78;
                    break;
                case 38:
                    shift = 97;
                    break;
                case 39:
                    shift = 53;
                    break;
                case 40:
                    shift = 126;
                    break;
                case 41:
                    shift = 75;
                    break;
                case 42:
                    shift = 236;
                    break;
                case 43:
                    shift = 243;
                    break;
                case 44:
                    shift = 164;
                    break;
                case 45:
                    shift = 15;
                    break;
                case 46:
                    shift = 101;
                    break;
                case 47:
                    shift = 175;
                    break;
                case 48:
                    shift = 117;
                    break;
                case 49:
                    shift = 114;
                    break;
                case 50:
                    shift = 241;
                    break;
                case 51:
                    shift = 136;
                    break;
                case 52:
                    shift = 149;
                    break;
                case 53:
                    shift = 139;
                    break;
                case 54:
                    shift = 238;
                    break;
                case 55:
                    shift = 31;
                    break;
                case 56:
                    shift = 210;
                    break;
                case 57:
                    shift = 95;
                    break;
                case 58:
                    shift = 254;
                    break;
                case 59:
                    shift = 244;
                    break;
                case 60:
                    shift = 7;
                    break;
                case 61:
                    shift = 33;
                    break;
                case 62:
                    shift = 54;
                    break;
                case 63:
                    shift = 232;
                    break;
                case 64:
                    shift = 2;
                    break;
                case 65:
                    shift = 249;
                    break;
                case 66:
                    shift = 109;
                    break;
                case 67:
                    shift = 223;
                    break;
                case 68:
                    shift = 147;
                    break;
                case 69:
                    shift = 59;
                    break;
                case 70:
                    shift = 45;
                    break;
                case 71:
                    shift = 93;
                    break;
                case 72:
                    shift = 61;
                    break;
                case 73:
                    shift = 87;
                    break;
                case 74:
                    shift = 199;
                    break;
                case 75:
                    shift = 66;
                    break;
                case 76:
                    shift = 169;
                    break;
                case 77:
                    shift = 13;
                    break;
                case 78:
                    shift = 212;
                    break;
                case 79:
                    shift = 67;
                    break;
                case 80:
                    shift = 89;
                    break;
                case 81:
                    shift = 65;
                    break;
                case 82:
                    shift = 52;
                    break;
                case 83:
                    shift = 0;
                    break;
                case 84:
                    shift = 84;
                    break;
                case 85:
                    shift = 124;
                    break;
                case 86:
                    shift = 35;
                    break;
                case 87:
                    shift = 48;
                    break;
                case 88:
                    shift = 239;
                    break;
                case 89:
                    shift = 171;
                    break;
                case 90:
                    shift = 85;
                    break;
                case 91:
                    shift = 170;
                    break;
                case 92:
                    shift = 250;
                    break;
                case 93:
                    shift = 142;
                    break;
                case 94:
                    shift = 80;
                    break;
                case 95:
                    shift = 191;
                    break;
                case 96:
                    shift = 37;
                    break;
                case 97:
                    shift = 220;
                    break;
                case 98:
                    shift = 82;
                    break;
                case 99:
                    shift = 154;
                    break;
                case 100:
                    shift = 3;
                    break;
                case 101:
                    shift = 103;
                    break;
                case 102:
                    shift = 129;
                    break;
                case 103:
                    shift = 214;
                    break;
                case 104:
                    shift = 183;
                    break;
                case 105:
                    shift = 198;
                    break;
                case 106:
                    shift = 189;
                    break;
                case 107:
                    shift = 6;
                    break;
                case 108:
                    shift = 81;
                    break;
                case 109:
                    shift = 69;
                    break;
                case 110:
                    shift = 131;
                    break;
                case 111:
                    shift = 240;
                    break;
                case 112:
                    shift = 90;
                    break;
                case 113:
                    shift = 21;
                    break;
                case 114:
                    shift = 166;
                    break;
                case 115:
                    shift = 127;
                    break;
                case 116:
                    shift = 121;
                    break;
                case 117:
                    shift = 108;
                    break;
                case 118:
                    shift = 64;
                    break;
                case 119:
                    shift = 204;
                    break;
                case 120:
                    shift = 47;
                    break;
                case 121:
                    shift = 151;
                    break;
                case 122:
                    shift = 165;
                    break;
                case 123:
                    shift = 107;
                    break;
                case 124:
                    shift = 76;
                    break;
                case 125:
                    shift = 91;
                    break;
                case 126:
                    shift = 92;
                    break;
                case 127:
                    shift = 158;
                    break;
                case 128:
                    shift = 192;
                    break;
                case 129:
                    shift = 111;
                    break;
                case 130:
                    shift = 153;
                    break;
                case 131:
                    shift = 182;
                    break;
                case 132:
                    shift = 201;
                    break;
                case 133:
                    shift = 200;
                    break;
                case 134:
                    shift = 185;
                    break;
                case 135:
                    shift = 197;
                    break;
                case 136:
                    shift = 211;
                    break;
                case 137:
                    shift = 17;
                    break;
                case 138:
                    shift = 205;
                    break;
                case 139:
                    shift = 253;
                    break;
                case 140:
                    shift = 247;
                    break;
                case 141:
                    shift = 213;
                    break;
                case 142:
                    shift = 22;
                    break;
                case 143:
                    shift = 148;
                    break;
                case 144:
                    shift = 20;
                    break;
                case 145:
                    shift = 115;
                    break;
                case 146:
                    shift = 72;
                    break;
                case 147:
                    shift = 143;
                    break;
                case 148:
                    shift = 159;
                    break;
                case 149:
                    shift = 24;
                    break;
                case 150:
                    shift = 14;
                    break;
                case 151:
                    shift = 255;
                    break;
                case 152:
                    shift = 4;
                    break;
                case 153:
                    shift = 216;
                    break;
                case 154:
                    shift = 98;
                    break;
                case 155:
                    shift = 168;
                    break;
                case 156:
                    shift = 144;
                    break;
                case 157:
                    shift = 29;
                    break;
                case 158:
                    shift = 122;
                    break;
                case 159:
                    shift = 125;
                    break;
                case 160:
                    shift = 68;
                    break;
                case 161:
                    shift = 160;
                    break;
                case 162:
                    shift = 137;
                    break;
                case 163:
                    shift = 230;
                    break;
                case 164:
                    shift = 19;
                    break;
                case 165:
                    shift = 245;
                    break;
                case 166:
                    shift = 162;
                    break;
                case 167:
                    shift = 234;
                    break;
                case 168:
                    shift = 246;
                    break;
                case 169:
                    shift = 112;
                    break;
                case 170:
                    shift = 18;
                    break;
                case 171:
                    shift = 206;
                    break;
                case 172:
                    shift = 70;
                    break;
                case 173:
                    shift = 83;
                    break;
                case 174:
                    shift = 96;
                    break;
                case 175:
                    shift = 218;
                    break;
                case 176:
                    shift = 145;
                    break;
                case 177:
                    shift = 156;
                    break;
                case 178:
                    shift = 106;
                    break;
                case 179:
                    shift = 73;
                    break;
                case 180:
                    shift = 123;
                    break;
                case 181:
                    shift = 251;
                    break;
                case 182:
                    shift = 34;
                    break;
                case 183:
                    shift = 152;
                    break;
                case 184:
                    shift = 172;
                    break;
                case 185:
                    shift = 23;
                    break;
                case 186:
                    shift = 118;
                    break;
                case 187:
                    shift = 209;
                    break;
                case 188:
                    shift = 133;
                    break;
                case 189:
                    shift = 155;
                    break;
                case 190:
                    shift = 42;
                    break;
                case 191:
                    shift = 138;
                    break;
                case 192:
                    shift = 235;
                    break;
                case 193:
                    shift = 174;
                    break;
                case 194:
                    shift = 178;
                    break;
                case 195:
                    shift = 237;
                    break;
                case 196:
                    shift = 190;
                    break;
                case 197:
                    shift = 104;
                    break;
                case 198:
                    shift = 110;
                    break;
                case 199:
                    shift = 215;
                    break;
                case 200:
                    shift = 25;
                    break;
                case 201:
                    shift = 202;
                    break;
                case 202:
                    shift = 167;
                    break;
                case 203:
                    shift = 62;
                    break;
                case 204:
                    shift = 228;
                    break;
                case 205:
                    shift = 56;
                    break;
                case 206:
                    shift = 130;
                    break;
                case 207:
                    shift = 163;
                    break;
                case 208:
                    shift = 157;
                    break;
                case 209:
                    shift = 222;
                    break;
                case 210:
                    shift = 193;
                    break;
                case 211:
                    shift = 207;
                    break;
                case 212:
                    shift = 128;
                    break;
                case 213:
                    shift = 186;
                    break;
                case 214:
                    shift = 1;
                    break;
                case 215:
                    shift = 113;
                    break;
                case 216:
                    shift = 44;
                    break;
                case 217:
                    shift = 150;
                    break;
                case 218:
                    shift = 173;
                    break;
                case 219:
                    shift = 71;
                    break;
                case 220:
                    shift = 231;
                    break;
                case 221:
                    shift = 102;
                    break;
                case 222:
                    shift = 252;
                    break;
                case 223:
                    shift = 36;
                    break;
                case 224:
                    shift = 227;
                    break;
                case 225:
                    shift = 140;
                    break;
                case 226:
                    shift = 88;
                    break;
                case 227:
                    shift = 188;
                    break;
                case 228:
                    shift = 181;
                    break;
                case 229:
                    shift = 27;
                    break;
                case 230:
                    shift = 8;
                    break;
                case 231:
                    shift = 11;
                    break;
                case 232:
                    shift = 141;
                    break;
                case 233:
                    shift = 135;
                    break;
                case 234:
                    shift = 38;
                    break;
                case 235:
                    shift = 39;
                    break;
                case 236:
                    shift = 176;
                    break;
                case 237:
                    shift = 100;
                    break;
                case 238:
                    shift = 43;
                    break;
                case 239:
                    shift = 28;
                    break;
                case 240:
                    shift = 146;
                    break;
                case 241:
                    shift = 46;
                    break;
                case 242:
                    shift = 187;
                    break;
                case 243:
                    shift = 86;
                    break;
                case 244:
                    shift = 177;
                    break;
                case 245:
                    shift = 26;
                    break;
                case 246:
                    shift = 99;
                    break;
                case 247:
                    shift = 79;
                    break;
                case 248:
                    shift = 30;
                    break;
                case 249:
                    shift = 9;
                    break;
                case 250:
                    shift = 5;
                    break;
                case 251:
                    shift = 225;
                    break;
                case 252:
                    shift = 219;
                    break;
                case 253:
                    shift = 229;
                    break;
                case 254:
                    shift = 41;
                    break;
                default:
                    shift = 16;
                    break;
            }
            int offset = shift;
            int mixed;
            int evenKey = ((mixed = seed ^ key) & 0xff) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                int at = pos;
                char ch = chars[at];
                if (parity == 0) {
                    chars[at] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[at] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            k[slot] = new String(chars).intern();
        }
        return k[slot];
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
