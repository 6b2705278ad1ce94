package com.intellij.ide.F.N;

import com.jetbrains.codeWithMe.model.ArgPacker;

import com.intellij.ide.Prefs;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.util.BuildNumber;
import com.intellij.ui.JBAccountInfoService;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Fa {
    private static final Charset T;
    private static final byte[] F;
    @NotNull
    private final h N;
    @NotNull
    private final Map<@NotNull String, @NotNull String> m;
    @NotNull
    private volatile com.intellij.ide.F.F.M V;
    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // Unpacks the encrypted string table and derives the byte mask used for stored values.
    static {
        try {
            long key = 96144381833693L;
            String[] decoded = new String[25];
            int count = 0;
            String packed = "";
            int packedLength = ""
                    .length();
            char chunkLength = '\u0007';
            int offset = -1;
            outer: while (true) {
                int seed = 120;
                offset++;
                String chunk = packed.substring(offset, offset + chunkLength);
                int stage = -1;
                while (true) {
                    int currentStage = stage;
                    int stageCopy = stage;
                    char[] chars = chunk.toCharArray();
                    int charCount = chars.length;
                    int position = 0;
                    int limit = charCount;
                    char[] buffer = chars;
                    int seedCopy = seed;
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
                            int seedValue = seedCopy;
                            limit = limitCopy;
                            if (limitCopy <= position) {
                                String value = new String(buffer).intern();
                                int limitValue = limit;
                                switch (currentStage) {
                                    case 0:
                                        decoded[count++] = value;
                                        if ((offset += chunkLength) < packedLength) {
                                            chunkLength = packed.charAt(offset);
                                            break;
                                        }
                                        encryptedStrings = decoded;
                                        decryptedStrings = new String[25];
                                        T = StandardCharsets.UTF_8;
                                        F = localize(-1538892870 - -214, 1538892870 + 11088, (int) key)
                                                .getBytes((Charset) ArgPacker.resolveField(-945129911644054351L,
                                                key).get(null));
                                        break outer;
                                    default:
                                        decoded[count++] = value;
                                        if ((offset += chunkLength) < packedLength) {
                                            chunkLength = packed.charAt(offset);
                                            continue outer;
                                        }
                                        packed = "";
                                        packedLength = ""
                                                .length();
                                        chunkLength = '\u0019';
                                        offset = -1;
                                        break;
                                }
                                seed = 55;
                                offset++;
                                chunk = packed.substring(offset, offset + chunkLength);
                                stage = 0;
                                break;
                            }
                            pending = 0;
                            continue;
                        }
                        int mask = seedCopy;
                        char[] target = buffer;
                        int index = position;
                        while (true) {
                            char[] targetChars = target;
                            int at = index;
                            int maskValue = mask;
                            char ch = target[index];
                            int salt;
                            switch (position % 7) {
                                case 0:
                                    salt = 37;
                                    break;
                                case 1:
                                    salt = 124;
                                    break;
                                case 2:
                                    salt = 20;
                                    break;
                                case 3:
                                    salt = 17;
                                    break;
                                case 4:
                                    salt = 14;
                                    break;
                                case 5:
                                    salt = 69;
                                    break;
                                default:
                                    salt = 56;
                                    break;
                            }
                            targetChars[at] = (char) (ch ^ (maskValue ^ salt));
                            position++;
                            if (seedCopy != 0) {
                                pending = 1;
                                break;
                            }
                            mask = seedCopy;
                            target = buffer;
                            index = seedCopy;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public Fa(@NotNull long key, @NotNull h owner) {
        try {
            long loadKey = key ^ 0x5874e63665c1L;
            if (owner == null) {
                F(0);
            }
            Object initialAccount = ArgPacker.resolveField(-675724080960485620L, key).get(null);
            ArgPacker.resolveField(-677205392148323022L, key).set(this, initialAccount);
            N = owner;
            BuildNumber build = ApplicationInfoImpl.getShadowInstance().getBuild();
            Object[] propertyArgs = ArgPacker.pack(localize(1901694630 - 13844, 1901694630 - 4309, (int) key),
                    build.getProductCode(), localize(1901694630 - 13843, 1901694630 - 18858, (int) key),
                    build.asStringWithoutProductCodeAndSnapshot());
            Method mapFactory = ArgPacker.resolveMethod(-675612840476078889L, key);
            Map map;
            try {
                map = (Map) mapFactory.invoke(null, propertyArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            m = map;
            Object[] loadArgs = ArgPacker.pack(loadKey);
            Method loader = ArgPacker.resolveMethod(-675597556430357535L, key);
            Object loadedAccount;
            try {
                loadedAccount = loader.invoke(null, loadArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            ArgPacker.resolveField(-677205392148323022L, key).set(this, loadedAccount);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private static com.intellij.ide.F.F.M V(long key) {
        try {
            long splitKey = key ^ 0x60c013030945L;
            int keyHigh = (int) (splitKey >>> 32);
            int keyMid = (int) (splitKey << 32 >>> 48);
            int keyLow = (int) (splitKey << 48 >>> 48);
            long parseKey = key ^ 0x53a2d0a608fbL;
            long wrapKey = key ^ 0x79f36999d1c3L;
            long fallbackKey = key ^ 0x85b98147469L;
            long sourceKey = key ^ 0x26f890b0475L;
            long createKey = key ^ 0x7bd5ddfc4db8L;
            Object[] readArgs = ArgPacker.pack(keyHigh, keyMid, keyLow);
            Method reader = ArgPacker.resolveMethod(-7828154082657482518L, key);
            String read;
            try {
                read = (String) reader.invoke(null, readArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            String stored = read;
            Object current = stored;
            IllegalArgumentException failure;
            lookup: {
                if (key > 0L) {
                    if (current != null) {
                        Object[] parseArgs = ArgPacker.pack(parseKey, stored);
                        Method parser = ArgPacker.resolveMethod(-7859438021747077075L, key);
                        com.intellij.ide.F.F.M parsed;
                        try {
                            parsed = (com.intellij.ide.F.F.M) parser.invoke(null, parseArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        try {
                            current = parsed;
                            if (key <= 0L) {
                                break lookup;
                            }
                            if (current != null) {
                                return new K(wrapKey, parsed);
                            }
                        } catch (IllegalArgumentException e) {
                            throw passThrough(e);
                        }
                    }
                    try {
                        Object[] fallbackArgs = ArgPacker.pack(fallbackKey);
                        Method fallback = ArgPacker.resolveMethod(-7828213350069623395L, key);
                        try {
                            current = fallback.invoke(null, fallbackArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    } catch (IllegalArgumentException e) {
                        failure = e;
                        throw passThrough(failure);
                    }
                }
            }
            try {
                Object[] sourceArgs = ArgPacker.pack(sourceKey);
                Method sourceGetter = ArgPacker.resolveMethod(-7830821999529038172L, key);
                Object source;
                try {
                    source = sourceGetter.invoke(null, sourceArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                Object[] createArgs = ArgPacker.pack(current, source, createKey);
                Method creator = ArgPacker.resolveMethod(-7830904817892298320L, key);
                com.intellij.ide.F.F.M created;
                try {
                    created = (com.intellij.ide.F.F.M) creator.invoke(null, createArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (key > 0L && created == null) {
                    Object[] errorArgs = ArgPacker.pack(1);
                    Method reporter = ArgPacker.resolveMethod(-7843938416985066949L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return created;
            } catch (IllegalArgumentException e) {
                failure = e;
            }
            throw passThrough(failure);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    public h F(long key) {
        try {
            try {
                h owner = (h) ArgPacker.resolveField(-3586189484209138850L, key).get(this);
                if (key > 0L && owner == null) {
                    Object[] errorArgs = ArgPacker.pack(2);
                    Method reporter = ArgPacker.resolveMethod(-3583284122512855206L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return owner;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public boolean F_3(long key) {
        try {
            try {
                Object holder = ArgPacker.resolveField(6037472818742526049L, key).get(this);
                Object[] noArgs = ArgPacker.emptyArgs();
                Method getter = ArgPacker.resolveMethod(5892349286183565521L, key);
                try {
                    return (String) getter.invoke(holder, noArgs) != null;
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    public com.intellij.ide.F.F.M F_4(long key) {
        try {
            try {
                com.intellij.ide.F.F.M account = (com.intellij.ide.F.F.M) ArgPacker.resolveField(3062767443573209385L,
                        key).get(this);
                if (key > 0L && account == null) {
                    Object[] errorArgs = ArgPacker.pack(3);
                    Method reporter = ArgPacker.resolveMethod(3098147166471588833L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return account;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void F(@NotNull long key, @NotNull com.intellij.ide.F.F.M account) {
        try {
            long splitKey = key ^ 0x7dc398a0e97L;
            int keyHigh = (int) (splitKey >>> 32);
            int keyMid = (int) (splitKey << 32 >>> 48);
            int keyLow = (int) (splitKey << 48 >>> 48);
            long storeKey = key ^ 0x91cd7114a22L;
            boolean checked = VP.e();
            com.intellij.ide.F.F.M current;
            assign: {
                validated: {
                    IllegalArgumentException failure;
                    try {
                        current = account;
                        if (!checked) {
                            break assign;
                        }
                        if (current != null) {
                            break validated;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw passThrough(e);
                        } catch (IllegalArgumentException rethrown) {
                            failure = rethrown;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        Object[] errorArgs = ArgPacker.pack(4);
                        Method reporter = ArgPacker.resolveMethod(-4069052110052399464L, key);
                        try {
                            reporter.invoke(null, errorArgs);
                            break validated;
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    throw passThrough(failure);
                }
                ArgPacker.resolveField(-4037437449169398704L, key).set(this, account);
                current = account;
            }
            com.intellij.ide.F.F.M target = current;
            Object[] dataArgs = ArgPacker.pack(keyHigh, (short) keyMid, keyLow, target);
            Method dataFactory = ArgPacker.resolveMethod(-4035446792275498103L, key);
            JBAccountInfoService.JBAData data;
            try {
                data = (JBAccountInfoService.JBAData) dataFactory.invoke(null, dataArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] storeArgs = ArgPacker.pack(storeKey, data);
            Method storer = ArgPacker.resolveMethod(-4035417633845929915L, key);
            try {
                storer.invoke(null, storeArgs);
                return;
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    public CompletableFuture F_5(long key) {
        try {
            try {
                Object[] supplyArgs = ArgPacker.pack((Supplier<List>) () -> {
                    try {
                        long lambdaKey = 13690865828604L;
                        long serviceKey = lambdaKey ^ 0x5200c3d11d2eL;
                        long listKey = lambdaKey ^ 0x792e50770427L;
                        try {
                            Object[] serviceArgs = ArgPacker.pack(serviceKey);
                            Method serviceGetter = ArgPacker.resolveMethod(-4482808788118721413L, lambdaKey);
                            Object service;
                            try {
                                service = serviceGetter.invoke(null, serviceArgs);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                            Object[] listArgs = ArgPacker.pack(listKey);
                            Method lister = ArgPacker.resolveMethod(-4486561052971444170L, lambdaKey);
                            try {
                                return (List) lister.invoke(service, listArgs);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                        } catch (Throwable failure) {
                            Object[] noArgs = ArgPacker.emptyArgs();
                            Method emptyList = ArgPacker.resolveMethod(-4360163035252127792L, lambdaKey);
                            try {
                                return (List) emptyList.invoke(null, noArgs);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                        }
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                }, AppExecutorUtil.getAppExecutorService());
                Method asyncFactory = ArgPacker.resolveMethod(4069804224146827647L, key);
                CompletableFuture future;
                try {
                    future = (CompletableFuture) asyncFactory.invoke(null, supplyArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (key >= 0L && future == null) {
                    Object[] errorArgs = ArgPacker.pack(5);
                    Method reporter = ArgPacker.resolveMethod(4245351769813949429L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return future;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    public u F_6(long key) {
        try {
            long tokenKey = key ^ 0x52e4482b1784L;
            long awaitKey = key ^ 0x28de3893d9a9L;
            Object holder = ArgPacker.resolveField(-8573919953386579285L, key).get(this);
            Object[] tokenArgs = ArgPacker.pack(tokenKey);
            Method tokenGetter = ArgPacker.resolveMethod(-8541393932122027046L, key);
            String token;
            try {
                token = (String) tokenGetter.invoke(holder, tokenArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object pending;
            InvocationTargetException invocationFailure;
            load: {
                request: {
                    u result;
                    IllegalArgumentException failure;
                    try {
                        pending = token;
                        if (key < 0L) {
                            break load;
                        }
                        if (pending != null) {
                            break request;
                        }
                        Object[] emptyArgs = ArgPacker.pack(null);
                        Method emptyFactory = ArgPacker.resolveMethod(-8364125392734854230L, key);
                        try {
                            result = (u) emptyFactory.invoke(null, emptyArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        if (result != null) {
                            return result;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw passThrough(e);
                        } catch (IllegalArgumentException rethrown) {
                            failure = rethrown;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        Object[] errorArgs = ArgPacker.pack(6);
                        Method reporter = ArgPacker.resolveMethod(-8539766525255374749L, key);
                        try {
                            reporter.invoke(null, errorArgs);
                            return result;
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    throw passThrough(failure);
                }
                Object[] supplyArgs = ArgPacker.pack((Supplier<u>) () -> {
                    try {
                        long lambdaKey = 5216653513786L;
                        long clientKey = lambdaKey ^ 0x96294fa441fL;
                        long fetchKey = lambdaKey ^ 0x40e283e2a974L;
                        try {
                            Object source = ArgPacker.resolveField(-7531392970324686306L, lambdaKey).get(this);
                            Object[] clientArgs = ArgPacker.pack(clientKey);
                            Method clientGetter = ArgPacker.resolveMethod(-7531347582407827837L, lambdaKey);
                            Object client;
                            try {
                                client = clientGetter.invoke(null, clientArgs);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                            Object[] fetchArgs = ArgPacker.pack(client, token, fetchKey);
                            Method fetcher = ArgPacker.resolveMethod(-7530405661914347569L, lambdaKey);
                            try {
                                return (u) fetcher.invoke(source, fetchArgs);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                        } catch (Throwable failure) {
                            Object[] emptyArgs = ArgPacker.pack(null);
                            Method emptyFactory = ArgPacker.resolveMethod(-7668003351663936045L, lambdaKey);
                            try {
                                return (u) emptyFactory.invoke(null, emptyArgs);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                        }
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                }, AppExecutorUtil.getAppExecutorService());
                Method asyncFactory = ArgPacker.resolveMethod(-8364035498576946455L, key);
                try {
                    pending = asyncFactory.invoke(null, supplyArgs);
                } catch (InvocationTargetException ite) {
                    invocationFailure = ite;
                    throw invocationFailure.getTargetException();
                }
            }
            CompletableFuture future;
            try {
                if (false) {
                    throw (InvocationTargetException) null;
                }
                future = (CompletableFuture) pending;
            } catch (InvocationTargetException ite) {
                invocationFailure = ite;
                throw invocationFailure.getTargetException();
            }
            try {
                Object[] awaitArgs = ArgPacker.pack(future, awaitKey, (Supplier<String>) () -> null);
                Method awaiter = ArgPacker.resolveMethod(-8573952034972718915L, key);
                u result;
                try {
                    result = (u) awaiter.invoke(null, awaitArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (key > 0L && result == null) {
                    Object[] errorArgs = ArgPacker.pack(7);
                    Method reporter = ArgPacker.resolveMethod(-8539766525255374749L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return result;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    public u F(@Nullable String base64tokens, @NotNull long key, @NotNull o options, Map map) {
        try {
            long awaitKey = key ^ 0x7a6eefa28538L;
            try {
                if (options == null) {
                    Object[] errorArgs = ArgPacker.pack(8);
                    Method reporter = ArgPacker.resolveMethod(-3031497423843166990L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            Object[] supplyArgs = ArgPacker.pack((Supplier<P>) () -> {
                try {
                    long lambdaKey = 12294586579644L;
                    long configKey = lambdaKey ^ 0x555dea97e56eL;
                    long serviceKey = lambdaKey ^ 0x6f2824aea99L;
                    long primaryKey = lambdaKey ^ 0x74814a090fdaL;
                    long secondaryKey = lambdaKey ^ 0x515bc6875955L;
                    long tertiaryKey = lambdaKey ^ 0x71af26117ca0L;
                    long extraKey = lambdaKey ^ 0x3a539f320b51L;
                    int extraHigh = (int) (extraKey >>> 32);
                    int extraMid = (int) (extraKey << 32 >>> 48);
                    int extraLow = (int) (extraKey << 48 >>> 48);
                    long headersKey = lambdaKey ^ 0x1138dba88b02L;
                    long loginKey = lambdaKey ^ 0x728ab344d969L;
                    long finishKey = lambdaKey ^ 0x1b4997d18f91L;
                    int finishHigh = (int) (finishKey >>> 32);
                    int finishMid = (int) (finishKey << 32 >>> 48);
                    int finishLow = (int) (finishKey << 48 >>> 48);
                    long errorKey = lambdaKey ^ 0x5654de5a00baL;
                    long resultKey = lambdaKey ^ 0x4ef87b804a3dL;
                    try {
                        Object[] configArgs = ArgPacker.pack(configKey);
                        Method configLoader = ArgPacker.resolveMethod(4146085129450279995L, lambdaKey);
                        com.jetbrains.F.V.v loaded;
                        try {
                            loaded = (com.jetbrains.F.V.v) configLoader.invoke(null, configArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        com.jetbrains.F.V.v config = loaded;
                        Object requester = ArgPacker.resolveField(4178516297444549784L, lambdaKey).get(this);
                        Object[] serviceArgs = ArgPacker.pack(serviceKey);
                        Method serviceGetter = ArgPacker.resolveMethod(4178576116856205317L, lambdaKey);
                        Object service;
                        try {
                            service = serviceGetter.invoke(null, serviceArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] primaryArgs = ArgPacker.pack(primaryKey);
                        Method primaryGetter = ArgPacker.resolveMethod(4178642199381354920L, lambdaKey);
                        Object primaryOption;
                        try {
                            primaryOption = primaryGetter.invoke(config, primaryArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] secondaryArgs = ArgPacker.pack(secondaryKey);
                        Method secondaryGetter = ArgPacker.resolveMethod(4146141123286221392L, lambdaKey);
                        Object secondaryOption;
                        try {
                            secondaryOption = secondaryGetter.invoke(config, secondaryArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] tertiaryArgs = ArgPacker.pack(tertiaryKey);
                        Method tertiaryGetter = ArgPacker.resolveMethod(4178735449644369053L, lambdaKey);
                        Object tertiaryOption;
                        try {
                            tertiaryOption = tertiaryGetter.invoke(config, tertiaryArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] extraArgs = ArgPacker.pack(extraHigh, extraMid, extraLow);
                        Method extraGetter = ArgPacker.resolveMethod(4178842459448879557L, lambdaKey);
                        Object extraOption;
                        try {
                            extraOption = extraGetter.invoke(config, extraArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Consumer consumer = (Consumer<s>) this::F;
                        Object[] headersArgs = ArgPacker.pack(headersKey, map);
                        Method headersMerger = ArgPacker.resolveMethod(4178911585432671840L, lambdaKey);
                        Object mergedHeaders;
                        try {
                            mergedHeaders = headersMerger.invoke(this, headersArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] loginArgs = ArgPacker.pack(service, primaryOption, secondaryOption,
                                tertiaryOption, true, extraOption, base64tokens, loginKey, consumer, options, mergedHeaders);
                        Method login = ArgPacker.resolveMethod(4178918842477809705L, lambdaKey);
                        P response;
                        try {
                            response = (P) login.invoke(requester, loginArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        P result = response;
                        Object[] finishArgs = ArgPacker.pack(finishHigh, finishMid, finishLow);
                        Method finisher = ArgPacker.resolveMethod(4179084673935651560L, lambdaKey);
                        try {
                            finisher.invoke(result, finishArgs);
                            return result;
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    } catch (Throwable failure) {
                        Object[] errorArgs = ArgPacker.pack(failure, errorKey);
                        Method errorFactory = ArgPacker.resolveMethod(4178454743756522559L, lambdaKey);
                        M error;
                        try {
                            error = (M) errorFactory.invoke(null, errorArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        return new P<>(error, resultKey, null);
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }, AppExecutorUtil.getAppExecutorService());
            Method asyncFactory = ArgPacker.resolveMethod(-2918991477291809160L, key);
            CompletableFuture future;
            try {
                future = (CompletableFuture) asyncFactory.invoke(null, supplyArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            try {
                Object[] awaitArgs = ArgPacker.pack(future, awaitKey, (Supplier<M>) M::F_4);
                Method awaiter = ArgPacker.resolveMethod(-3057268231388007380L, key);
                Object awaited;
                try {
                    awaited = awaiter.invoke(null, awaitArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                Object[] mapArgs = ArgPacker.pack(awaited, (Function<M, M>) response -> {
                    try {
                        long lambdaKey = 94472621511934L;
                        Object[] converterArgs = ArgPacker.pack((Function<s, com.intellij.ide.F.F.M>) state -> {
                            try {
                                long innerKey = 60270739560460L;
                                long accountKey = innerKey ^ 0x62afb6b24dd4L;
                                boolean skipCheck = VP.j();
                                s current;
                                try {
                                    current = state;
                                    if (!skipCheck) {
                                        if (current == null) {
                                            return null;
                                        }
                                        current = state;
                                    }
                                } catch (IllegalArgumentException e) {
                                    throw passThrough(e);
                                }
                                Object[] accountArgs = ArgPacker.pack(accountKey);
                                Method accountGetter = ArgPacker.resolveMethod(-7258511504737408344L, innerKey);
                                s target = current;
                                try {
                                    return (com.intellij.ide.F.F.M) accountGetter.invoke(target, accountArgs);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw rethrow$(thrown);
                            }
                        }, lambdaKey ^ 0x52358454ce35L);
                        Method mapper = ArgPacker.resolveMethod(-2901150256673809696L, lambdaKey);
                        try {
                            return (M) mapper.invoke(response, converterArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                });
                Method chainer = ArgPacker.resolveMethod(-2924518080894411801L, key);
                u result;
                try {
                    result = (u) chainer.invoke(null, mapArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (key >= 0L && result == null) {
                    Object[] errorArgs = ArgPacker.pack(9);
                    Method reporter = ArgPacker.resolveMethod(-3031497423843166990L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return result;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    public u V(@Nullable long key, @Nullable @NotNull String base64tokens, @NotNull o options, Map map) {
        try {
            long splitKey = key ^ 0x2a123fb857f1L;
            int keyHigh = (int) (splitKey >>> 32);
            int keyMid = (int) (splitKey << 32 >>> 48);
            int keyLow = (int) (splitKey << 48 >>> 48);
            try {
                if (options == null) {
                    Object[] errorArgs = ArgPacker.pack(10);
                    Method reporter = ArgPacker.resolveMethod(3405730603455417948L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            Object[] supplyArgs = ArgPacker.pack((Supplier<P>) () -> {
                try {
                    long lambdaKey = 139849934264367L;
                    long configKey = lambdaKey ^ 0x21423d4787fdL;
                    long serviceKey = lambdaKey ^ 0x72ed559a880aL;
                    long primaryKey = lambdaKey ^ 0x9e9dd96d49L;
                    long secondaryKey = lambdaKey ^ 0x254411573bc6L;
                    long tertiaryKey = lambdaKey ^ 0x5b0f1c11e33L;
                    long extraKey = lambdaKey ^ 0x4e4c48e269c2L;
                    int extraHigh = (int) (extraKey >>> 32);
                    int extraMid = (int) (extraKey << 32 >>> 48);
                    int extraLow = (int) (extraKey << 48 >>> 48);
                    long headersKey = lambdaKey ^ 0x65270c78e991L;
                    long loginKey = lambdaKey ^ 0x6956494bbfaL;
                    long finishKey = lambdaKey ^ 0x56ca01f7db44L;
                    long errorKey = lambdaKey ^ 0x224b098a6229L;
                    long resultKey = lambdaKey ^ 0x3ae7ac5028aeL;
                    try {
                        Object[] configArgs = ArgPacker.pack(configKey);
                        Method configLoader = ArgPacker.resolveMethod(6564751179328894632L, lambdaKey);
                        com.jetbrains.F.V.v loaded;
                        try {
                            loaded = (com.jetbrains.F.V.v) configLoader.invoke(null, configArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        com.jetbrains.F.V.v config = loaded;
                        Object requester = ArgPacker.resolveField(6588315939778627083L, lambdaKey).get(this);
                        Object[] serviceArgs = ArgPacker.pack(serviceKey);
                        Method serviceGetter = ArgPacker.resolveMethod(6588270139143443094L, lambdaKey);
                        Object service;
                        try {
                            service = serviceGetter.invoke(null, serviceArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] primaryArgs = ArgPacker.pack(primaryKey);
                        Method primaryGetter = ArgPacker.resolveMethod(6588468215087975227L, lambdaKey);
                        Object primaryOption;
                        try {
                            primaryOption = primaryGetter.invoke(config, primaryArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] secondaryArgs = ArgPacker.pack(secondaryKey);
                        Method secondaryGetter = ArgPacker.resolveMethod(6564411512831418563L, lambdaKey);
                        Object secondaryOption;
                        try {
                            secondaryOption = secondaryGetter.invoke(config, secondaryArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] tertiaryArgs = ArgPacker.pack(tertiaryKey);
                        Method tertiaryGetter = ArgPacker.resolveMethod(6588394481160218126L, lambdaKey);
                        Object tertiaryOption;
                        try {
                            tertiaryOption = tertiaryGetter.invoke(config, tertiaryArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] extraArgs = ArgPacker.pack(extraHigh, extraMid, extraLow);
                        Method extraGetter = ArgPacker.resolveMethod(6588008744348896086L, lambdaKey);
                        Object extraOption;
                        try {
                            extraOption = extraGetter.invoke(config, extraArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Consumer consumer = (Consumer<s>) this::F;
                        Object[] headersArgs = ArgPacker.pack(headersKey, map);
                        Method headersMerger = ArgPacker.resolveMethod(6587937145274168563L, lambdaKey);
                        Object mergedHeaders;
                        try {
                            mergedHeaders = headersMerger.invoke(this, headersArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] loginArgs = ArgPacker.pack(service, primaryOption, secondaryOption,
                                tertiaryOption, false, extraOption, base64tokens, loginKey, consumer, options, mergedHeaders);
                        Method login = ArgPacker.resolveMethod(6588190746552300218L, lambdaKey);
                        Object pendingLogin;
                        try {
                            pendingLogin = login.invoke(requester, loginArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        Object[] finishArgs = ArgPacker.pack(finishKey,
                                (Function<s, com.intellij.ide.F.F.M>) state -> {
                            try {
                                long innerKey = 113641589990681L;
                                long accountKey = innerKey ^ 0x3324682db0c1L;
                                boolean checked = VP.e();
                                s current;
                                try {
                                    current = state;
                                    if (checked) {
                                        if (current == null) {
                                            return null;
                                        }
                                        current = state;
                                    }
                                } catch (IllegalArgumentException e) {
                                    throw passThrough(e);
                                }
                                Object[] accountArgs = ArgPacker.pack(accountKey);
                                Method accountGetter = ArgPacker.resolveMethod(7372893648349140925L, innerKey);
                                s target = current;
                                try {
                                    return (com.intellij.ide.F.F.M) accountGetter.invoke(target, accountArgs);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getTargetException();
                                }
                            } catch (Throwable thrown) {
                                throw rethrow$(thrown);
                            }
                        });
                        Method finisher = ArgPacker.resolveMethod(6588123518483807985L, lambdaKey);
                        try {
                            return (P) finisher.invoke(pendingLogin, finishArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    } catch (Throwable failure) {
                        Object[] errorArgs = ArgPacker.pack(failure, errorKey);
                        Method errorFactory = ArgPacker.resolveMethod(6588676561438189228L, lambdaKey);
                        M error;
                        try {
                            error = (M) errorFactory.invoke(null, errorArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        return new P<>(error, resultKey, null);
                    }
                } catch (Throwable thrown) {
                    throw rethrow$(thrown);
                }
            }, AppExecutorUtil.getAppExecutorService());
            Method asyncFactory = ArgPacker.resolveMethod(3302203268923587798L, key);
            CompletableFuture future;
            try {
                future = (CompletableFuture) asyncFactory.invoke(null, supplyArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            try {
                Object[] awaitArgs = ArgPacker.pack(future, (Supplier<P>) () -> {
                    try {
                        long lambdaKey = 69893642900566L;
                        long resultKey = lambdaKey ^ 0x7a479436a4d7L;
                        Object[] noArgs = ArgPacker.emptyArgs();
                        Method timeoutError = ArgPacker.resolveMethod(-2923249439261101243L, lambdaKey);
                        M error;
                        try {
                            error = (M) timeoutError.invoke(null, noArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        return new P<>(error, resultKey, null);
                    } catch (Throwable thrown) {
                        throw rethrow$(thrown);
                    }
                }, keyHigh, (short) keyMid, keyLow);
                Method awaiter = ArgPacker.resolveMethod(3302955541392310670L, key);
                u result;
                try {
                    result = (u) awaiter.invoke(null, awaitArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                if (key > 0L && result == null) {
                    Object[] errorArgs = ArgPacker.pack(11);
                    Method reporter = ArgPacker.resolveMethod(3405730603455417948L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return result;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private void F(s state) {
        try {
            long key = 131128617546729L;
            long accountKey = key ^ 0x233d941ce631L;
            long storeKey = key ^ 0x6519a55daa7L;
            try {
                if (state != null) {
                    Object[] accountArgs = ArgPacker.pack(accountKey);
                    Method accountGetter = ArgPacker.resolveMethod(3504319119889842509L, key);
                    Object account;
                    try {
                        account = accountGetter.invoke(state, accountArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    Object[] storeArgs = ArgPacker.pack(account, storeKey);
                    Method storer = ArgPacker.resolveMethod(3504256916044686364L, key);
                    try {
                        storer.invoke(this, storeArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void V(com.intellij.ide.F.F.M account, long key) {
        try {
            long assignKey = key ^ 0x6f41803b2df6L;
            long secondValueKey = key ^ 0x43549485cbf2L;
            long thirdValueKey = key ^ 0x4898aab47489L;
            long storeKey = key ^ 0x27e3c314f91fL;
            long checkKey = key ^ 0x468db2730ef2L;
            long productKey = key ^ 0x1c5ad8ce2162L;
            long updateKey = key ^ 0x718f98d7c084L;
            int updateHigh = (int) (updateKey >>> 32);
            int updateMid = (int) (updateKey << 32 >>> 48);
            int updateLow = (int) (updateKey << 48 >>> 48);
            int checked = VP.e() ? 1 : 0;
            com.intellij.ide.F.F.M current;
            assign: {
                IllegalArgumentException failure;
                try {
                    current = account;
                    if (checked == 0) {
                        break assign;
                    }
                    if (current == null) {
                        return;
                    }
                } catch (IllegalArgumentException e) {
                    try {
                        throw passThrough(e);
                    } catch (IllegalArgumentException rethrown) {
                        failure = rethrown;
                        throw passThrough(failure);
                    }
                }
                try {
                    Object[] assignArgs = ArgPacker.pack(assignKey, account);
                    Method setter = ArgPacker.resolveMethod(-1582335679751545392L, key);
                    try {
                        setter.invoke(this, assignArgs);
                        current = account;
                        break assign;
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                } catch (IllegalArgumentException e) {
                    failure = e;
                }
                throw passThrough(failure);
            }
            Object[] noArgs = ArgPacker.emptyArgs();
            Method firstGetter = ArgPacker.resolveMethod(-1728548032559202026L, key);
            com.intellij.ide.F.F.M target = current;
            Object firstValue;
            try {
                firstValue = firstGetter.invoke(target, noArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] secondArgs = ArgPacker.pack(secondValueKey);
            Method secondGetter = ArgPacker.resolveMethod(-1724042439918086467L, key);
            Object secondValue;
            try {
                secondValue = secondGetter.invoke(account, secondArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] thirdArgs = ArgPacker.pack(thirdValueKey);
            Method thirdGetter = ArgPacker.resolveMethod(-1550429017277994793L, key);
            Object thirdValue;
            try {
                thirdValue = thirdGetter.invoke(account, thirdArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] storeArgs = ArgPacker.pack(storeKey, firstValue, secondValue, thirdValue);
            Method storer = ArgPacker.resolveMethod(-1582395476698586542L, key);
            try {
                storer.invoke(null, storeArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] checkArgs = ArgPacker.pack(checkKey);
            Method checker = ArgPacker.resolveMethod(-1471093777166122518L, key);
            boolean booleanValue;
            try {
                booleanValue = (Boolean) checker.invoke(null, checkArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            if (booleanValue) {
                Object[] productArgs = ArgPacker.pack(productKey);
                Method productGetter = ArgPacker.resolveMethod(-1719239785208154458L, key);
                com.intellij.ide.F.v product;
                try {
                    product = (com.intellij.ide.F.v) productGetter.invoke(null, productArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                com.intellij.ide.F.v checkedProduct;
                int firstPart;
                try {
                    checkedProduct = product;
                    firstPart = checked;
                    if (key >= 0L) {
                        if (firstPart != 0) {
                            if (checkedProduct == null) {
                                return;
                            }
                            checkedProduct = product;
                        }
                        firstPart = updateHigh;
                    }
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
                Object[] updateArgs = ArgPacker.pack(firstPart, updateMid, updateLow);
                Method updater = ArgPacker.resolveMethod(-1680249187662912999L, key);
                com.intellij.ide.F.v receiver = checkedProduct;
                try {
                    updater.invoke(receiver, updateArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void F(int keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long tokenKey = key ^ 0x5e9d5f754601L;
            long resetKey = key ^ 0x794475fa1f7eL;
            long firstPrefKey = key ^ 0x654997f3710dL;
            long secondPrefKey = key ^ 0x5473bdf1339bL;
            long thirdPrefKey = key ^ 0x19e46c5039b7L;
            int thirdPrefHigh = (int) (thirdPrefKey >>> 32);
            int thirdPrefMid = (int) (thirdPrefKey << 32 >>> 48);
            int thirdPrefLow = (int) (thirdPrefKey << 48 >>> 48);
            long restoreKey = key ^ 0x6ac4155bb1c6L;
            Object holder = ArgPacker.resolveField(-2844483569968215250L, key).get(this);
            Object[] tokenArgs = ArgPacker.pack(tokenKey);
            Method tokenGetter = ArgPacker.resolveMethod(-2813673345182148001L, key);
            String token;
            try {
                token = (String) tokenGetter.invoke(holder, tokenArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            String savedToken = token;
            Object[] resetArgs = ArgPacker.pack(resetKey,
                    ArgPacker.resolveField(-2845412344212395760L, key).get(null));
            Method resetter = ArgPacker.resolveMethod(-2845575603141562536L, key);
            try {
                resetter.invoke(this, resetArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] firstPrefArgs = ArgPacker.pack(firstPrefKey);
            Method firstPrefGetter = ArgPacker.resolveMethod(-2846148767863230455L, key);
            String firstPref;
            try {
                firstPref = (String) firstPrefGetter.invoke(null, firstPrefArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Prefs.remove(firstPref);
            Object[] secondPrefArgs = ArgPacker.pack(secondPrefKey);
            Method secondPrefGetter = ArgPacker.resolveMethod(-2846246415529634354L, key);
            String secondPref;
            try {
                secondPref = (String) secondPrefGetter.invoke(null, secondPrefArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Prefs.remove(secondPref);
            Object[] thirdPrefArgs = ArgPacker.pack(thirdPrefHigh, thirdPrefMid, thirdPrefLow);
            Method thirdPrefGetter = ArgPacker.resolveMethod(-2846016530226249418L, key);
            String thirdPref;
            try {
                thirdPref = (String) thirdPrefGetter.invoke(null, thirdPrefArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Prefs.remove(thirdPref);
            Object tokenStore = ArgPacker.resolveField(-2844165726760860190L, key).get(this);
            Object[] restoreArgs = ArgPacker.pack(restoreKey, savedToken);
            Method restorer = ArgPacker.resolveMethod(-2846104972741030191L, key);
            try {
                restorer.invoke(tokenStore, restoreArgs);
                return;
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Nullable
    private static String T(long key) {
        try {
            long nameKey = key ^ 0x4c57e04a0c2fL;
            long decodeKey = key ^ 0x67c108e80545L;
            Object[] nameArgs = ArgPacker.pack(nameKey);
            Method nameGetter = ArgPacker.resolveMethod(-1786801145090692486L, key);
            String prefName;
            try {
                prefName = (String) nameGetter.invoke(null, nameArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] decodeArgs = ArgPacker.pack(Prefs.get(prefName, null), decodeKey);
            Method decoder = ArgPacker.resolveMethod(-1784701774117347839L, key);
            try {
                return (String) decoder.invoke(null, decodeArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Nullable
    private static String V_3(long key) {
        try {
            long nameKey = key ^ 0x7759db573ea5L;
            long decodeKey = key ^ 0x6df519f77559L;
            Object[] nameArgs = ArgPacker.pack(nameKey);
            Method nameGetter = ArgPacker.resolveMethod(-7554681901647331423L, key);
            String prefName;
            try {
                prefName = (String) nameGetter.invoke(null, nameArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] decodeArgs = ArgPacker.pack(Prefs.get(prefName, null), decodeKey);
            Method decoder = ArgPacker.resolveMethod(-7554932388881060323L, key);
            try {
                return (String) decoder.invoke(null, decodeArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Nullable
    private static String m(int keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long nameKey = key ^ 0x695bbafc7b2fL;
            int nameHigh = (int) (nameKey >>> 32);
            int nameMid = (int) (nameKey << 32 >>> 48);
            int nameLow = (int) (nameKey << 48 >>> 48);
            long decodeKey = key ^ 0xf5a83ff7869L;
            Object[] nameArgs = ArgPacker.pack(nameHigh, nameMid, nameLow);
            Method nameGetter = ArgPacker.resolveMethod(-7342947991871437906L, key);
            String prefName;
            try {
                prefName = (String) nameGetter.invoke(null, nameArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] decodeArgs = ArgPacker.pack(Prefs.get(prefName, null), decodeKey);
            Method decoder = ArgPacker.resolveMethod(-7343365849300950227L, key);
            try {
                return (String) decoder.invoke(null, decodeArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static void F(long key, String first, String second, String third) {
        try {
            long firstNameKey = key ^ 0x54afa126ba9aL;
            long encodeKey = key ^ 0x43619a3b7655L;
            int encodeHigh = (int) (encodeKey >>> 32);
            int encodeMid = (int) (encodeKey << 32 >>> 48);
            int encodeLow = (int) (encodeKey << 48 >>> 48);
            long secondNameKey = key ^ 0x65958b24f80cL;
            long thirdNameKey = key ^ 0x28025a85f220L;
            int thirdNameHigh = (int) (thirdNameKey >>> 32);
            int thirdNameMid = (int) (thirdNameKey << 32 >>> 48);
            int thirdNameLow = (int) (thirdNameKey << 48 >>> 48);
            boolean checked = VP.e();
            Object[] firstNameArgs = ArgPacker.pack(firstNameKey);
            Method firstNameGetter = ArgPacker.resolveMethod(1375642017099250590L, key);
            String firstName;
            try {
                firstName = (String) firstNameGetter.invoke(null, firstNameArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Object[] firstEncodeArgs = ArgPacker.pack(first, encodeHigh, (short) encodeMid, encodeLow);
            Method firstEncoder = ArgPacker.resolveMethod(1375902384235997867L, key);
            String firstEncoded;
            try {
                firstEncoded = (String) firstEncoder.invoke(null, firstEncodeArgs);
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            Prefs.put(firstName, firstEncoded);
            boolean enabled = checked;
            IllegalArgumentException pendingFailure;
            IllegalArgumentException finalFailure;
            failed: {
                IllegalArgumentException checkFailure;
                invalid: {
                    String current;
                    boolean flag;
                    chosen: {
                        skipSecond: {
                            secondStored: {
                                IllegalArgumentException storeFailure;
                                try {
                                    current = second;
                                    flag = enabled;
                                    if (key <= 0L) {
                                        break chosen;
                                    }
                                    if (!flag) {
                                        break skipSecond;
                                    }
                                    if (current == null) {
                                        break secondStored;
                                    }
                                } catch (IllegalArgumentException e) {
                                    try {
                                        throw passThrough(e);
                                    } catch (IllegalArgumentException rethrown) {
                                        storeFailure = rethrown;
                                        throw passThrough(storeFailure);
                                    }
                                }
                                try {
                                    Object[] secondNameArgs = ArgPacker.pack(secondNameKey);
                                    Method secondNameGetter = ArgPacker.resolveMethod(1375612265301368409L, key);
                                    String secondName;
                                    try {
                                        secondName = (String) secondNameGetter.invoke(null, secondNameArgs);
                                    } catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                    }
                                    Object[] secondEncodeArgs = ArgPacker.pack(second, encodeHigh, (short) encodeMid, encodeLow);
                                    Method secondEncoder = ArgPacker.resolveMethod(1375902384235997867L, key);
                                    String secondEncoded;
                                    try {
                                        secondEncoded = (String) secondEncoder.invoke(null, secondEncodeArgs);
                                    } catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                    }
                                    Prefs.put(secondName, secondEncoded);
                                    break secondStored;
                                } catch (IllegalArgumentException e) {
                                    storeFailure = e;
                                }
                                throw passThrough(storeFailure);
                            }
                            current = third;
                        }
                        try {
                            flag = enabled;
                        } catch (IllegalArgumentException e) {
                            checkFailure = e;
                            break invalid;
                        }
                    }
                    removal: {
                        thirdLookup: {
                            try {
                                if (!flag) {
                                    break removal;
                                }
                                if (current == null) {
                                    break thirdLookup;
                                }
                            } catch (IllegalArgumentException e) {
                                checkFailure = e;
                                break invalid;
                            }
                            try {
                                try {
                                    Object[] thirdNameArgs = ArgPacker.pack(thirdNameHigh, thirdNameMid, thirdNameLow);
                                    Method thirdNameGetter = ArgPacker.resolveMethod(1375808924173486753L, key);
                                    String thirdName;
                                    try {
                                        thirdName = (String) thirdNameGetter.invoke(null, thirdNameArgs);
                                    } catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                    }
                                    Object[] thirdEncodeArgs = ArgPacker.pack(third, encodeHigh, (short) encodeMid, encodeLow);
                                    Method thirdEncoder = ArgPacker.resolveMethod(1375902384235997867L, key);
                                    String thirdEncoded;
                                    try {
                                        thirdEncoded = (String) thirdEncoder.invoke(null, thirdEncodeArgs);
                                    } catch (InvocationTargetException ite) {
                                        throw ite.getTargetException();
                                    }
                                    Prefs.put(thirdName, thirdEncoded);
                                    if (enabled) {
                                        return;
                                    }
                                } catch (IllegalArgumentException e) {
                                    pendingFailure = e;
                                    break failed;
                                }
                            } catch (IllegalArgumentException e) {
                                finalFailure = e;
                                throw passThrough(finalFailure);
                            }
                        }
                        try {
                            Object[] thirdNameArgs = ArgPacker.pack(thirdNameHigh, thirdNameMid, thirdNameLow);
                            Method thirdNameGetter = ArgPacker.resolveMethod(1375808924173486753L, key);
                            try {
                                current = (String) thirdNameGetter.invoke(null, thirdNameArgs);
                            } catch (InvocationTargetException ite) {
                                throw ite.getTargetException();
                            }
                        } catch (IllegalArgumentException e) {
                            finalFailure = e;
                            throw passThrough(finalFailure);
                        }
                    }
                    Prefs.remove(current);
                    return;
                }
                try {
                    throw passThrough(checkFailure);
                } catch (IllegalArgumentException e) {
                    pendingFailure = e;
                }
            }
            try {
                throw passThrough(pendingFailure);
            } catch (IllegalArgumentException e) {
                finalFailure = e;
            }
            throw passThrough(finalFailure);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    private static String i(long key) {
        return localize(-986563890 - -(char) -13133, -986563890 - -(char) -302, (int) key);
    }

    private static String Q(long key) {
        return localize(-281931570 + -(char) -13384, 281931570 + (char) -16304, (int) key);
    }

    private static String F_7(int keyHigh, int keyMid, int keyLow) {
        return localize(1049608560 + (char) -29235, -1049608560 - 29955,
                (int) ((long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48));
    }

    private static String F(String value, int keyHigh, int keyMid, int keyLow) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long xorKey = key ^ 0x252f7c658e78L;
            boolean checked = VP.e();
            IllegalArgumentException failure;
            try {
                String result = value;
                if (!checked) {
                    return result;
                }
                if (result == null) {
                    result = null;
                    return result;
                }
            } catch (IllegalArgumentException e) {
                try {
                    throw passThrough(e);
                } catch (IllegalArgumentException rethrown) {
                    failure = rethrown;
                    throw passThrough(failure);
                }
            }
            try {
                Object[] noArgs = ArgPacker.emptyArgs();
                Method encoderFactory = ArgPacker.resolveMethod(7296176073356058516L, key);
                Object encoder;
                try {
                    encoder = encoderFactory.invoke(null, noArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                Object[] xorArgs = ArgPacker.pack(value.getBytes((Charset) ArgPacker.resolveField(7294560060514274152L,
                        key).get(null)), xorKey);
                Method xorMethod = ArgPacker.resolveMethod(7294594153814421487L, key);
                byte[] masked;
                try {
                    masked = (byte[]) xorMethod.invoke(null, xorArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                Object[] encodeArgs = ArgPacker.pack(masked);
                Method encodeMethod = ArgPacker.resolveMethod(7296100791403423013L, key);
                byte[] encoded;
                try {
                    encoded = (byte[]) encodeMethod.invoke(encoder, encodeArgs);
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
                return new String(encoded, (Charset) ArgPacker.resolveField(7294560060514274152L, key).get(null));
            } catch (IllegalArgumentException e) {
                failure = e;
            }
            throw passThrough(failure);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static String V(String value, long key) {
        try {
            long xorKey = key ^ 0x284d85d8094bL;
            try {
                if (value != null) {
                    Object[] noArgs = ArgPacker.emptyArgs();
                    Method decoderFactory = ArgPacker.resolveMethod(-2031920992831318504L, key);
                    Object decoder;
                    try {
                        decoder = decoderFactory.invoke(null, noArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    Object[] decodeArgs = ArgPacker.pack(value.getBytes((Charset) ArgPacker.resolveField(-2159345347111351205L,
                            key).get(null)));
                    Method decodeMethod = ArgPacker.resolveMethod(-2267702249653082258L, key);
                    byte[] decoded;
                    try {
                        decoded = (byte[]) decodeMethod.invoke(decoder, decodeArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    Object[] xorArgs = ArgPacker.pack(decoded, xorKey);
                    Method xorMethod = ArgPacker.resolveMethod(-2159309037307270948L, key);
                    byte[] unmasked;
                    try {
                        unmasked = (byte[]) xorMethod.invoke(null, xorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    return new String(unmasked,
                            (Charset) ArgPacker.resolveField(-2159345347111351205L, key).get(null));
                }
                return null;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // XORs the data in place with the stored byte mask.
    private static byte[] F(byte[] data, long key) {
        try {
            byte[] mask = (byte[]) ArgPacker.resolveField(-1498124535744196513L, key).get(null);
            int i = 0;
            byte[] result;
            try {
                for (; i < data.length; i++) {
                    result = data;
                    if (key <= 0L) {
                        return result;
                    }
                    result[i] ^= mask[i % mask.length];
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            result = data;
            return result;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @NotNull
    private Map F(long key, Map map) {
        try {
            boolean skipCheck = VP.j();
            Map result;
            resolved: {
                merge: {
                    IllegalArgumentException failure;
                    try {
                        result = map;
                        if (key <= 0L || skipCheck) {
                            break resolved;
                        }
                        Object[] noArgs = ArgPacker.emptyArgs();
                        Method emptyCheck = ArgPacker.resolveMethod(-5754707330444743158L, key);
                        Map candidate = result;
                        boolean booleanValue;
                        try {
                            booleanValue = (Boolean) emptyCheck.invoke(candidate, noArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        if (!booleanValue) {
                            break merge;
                        }
                    } catch (IllegalArgumentException e) {
                        try {
                            throw passThrough(e);
                        } catch (IllegalArgumentException rethrown) {
                            failure = rethrown;
                            throw passThrough(failure);
                        }
                    }
                    try {
                        result = (Map) ArgPacker.resolveField(-5549071093961726622L, key).get(this);
                        break resolved;
                    } catch (IllegalArgumentException e) {
                        failure = e;
                    }
                    throw passThrough(failure);
                }
                HashMap merged = new HashMap<>(map);
                try {
                    Object[] putAllArgs = ArgPacker.pack(ArgPacker.resolveField(-5549071093961726622L,
                            key).get(this));
                    Method putAll = ArgPacker.resolveMethod(-5549041244357313348L, key);
                    try {
                        putAll.invoke(merged, putAllArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    Object[] wrapArgs = ArgPacker.pack(merged);
                    Method wrapper = ArgPacker.resolveMethod(-5509438366974661916L, key);
                    Map wrapped;
                    try {
                        wrapped = (Map) wrapper.invoke(null, wrapArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    if (key > 0L && wrapped == null) {
                        Object[] errorArgs = ArgPacker.pack(13);
                        Method reporter = ArgPacker.resolveMethod(-5583945742405364834L, key);
                        try {
                            reporter.invoke(null, errorArgs);
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    }
                    return wrapped;
                } catch (IllegalArgumentException e) {
                    throw passThrough(e);
                }
            }
            try {
                if (key >= 0L && result == null) {
                    Object[] errorArgs = ArgPacker.pack(12);
                    Method reporter = ArgPacker.resolveMethod(-5583945742405364834L, key);
                    try {
                        reporter.invoke(null, errorArgs);
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                return result;
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Builds and throws the exception for a failed argument or return-value check.
    private static void F(int errorCode) {
        long key = 53494156169669L;
        String format;
        pattern: {
            try {
                switch (errorCode) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                        break;
                    default:
                        format = localize(-338553810 - -(char) -22435, 338553810 - (char) -21364, (int) key);
                        break pattern;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            format = localize(-338553810 - -(char) -22436, 338553810 - 30271, (int) key);
        }
        int argCount;
        try {
            switch (errorCode) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                case 7:
                case 9:
                case 11:
                case 12:
                case 13:
                    argCount = 2;
                    break;
                default:
                    argCount = 3;
                    break;
            }
        } catch (IllegalArgumentException e) {
            throw passThrough(e);
        }
        Object[] formatArgs;
        firstArg: {
            firstState: {
                firstCase4: {
                    try {
                        formatArgs = new Object[argCount];
                        switch (errorCode) {
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                                break firstState;
                            case 4:
                                break firstCase4;
                            case 8:
                            case 10:
                                break;
                            default:
                                formatArgs[0] = localize(-338553810 - -(char) -22441, 338553810 - 31040, (int) key);
                                break firstArg;
                        }
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }
                    formatArgs[0] = localize(-338553810 - -(char) -22440, 338553810 - (char) -6170, (int) key);
                    break firstArg;
                }
                formatArgs[0] = localize(-338553810 - -(char) -22439, 338553810 - (char) -14814, (int) key);
                break firstArg;
            }
            formatArgs[0] = localize(-338553810 - -(char) -22442, 338553810 - (char) -22039, (int) key);
        }
        secondArg: {
            second1: {
                second2: {
                    second3: {
                        second5: {
                            second6or7: {
                                second9: {
                                    second11: {
                                        try {
                                            switch (errorCode) {
                                                case 1:
                                                    break second1;
                                                case 2:
                                                    break second2;
                                                case 3:
                                                    break second3;
                                                case 5:
                                                    break second5;
                                                case 6:
                                                case 7:
                                                    break second6or7;
                                                case 9:
                                                    break second9;
                                                case 11:
                                                    break second11;
                                                case 12:
                                                case 13:
                                                    break;
                                                default:
                                                    formatArgs[1] = localize(-338553810 - -(char) -22445, 338553810 - (char) -9957,
                                                            (int) key);
                                                    break secondArg;
                                            }
                                        } catch (IllegalArgumentException e) {
                                            throw passThrough(e);
                                        }
                                        formatArgs[1] = localize(-338553810 - -(char) -22421, -338553810 - -(char) -19090, (int) key);
                                        break secondArg;
                                    }
                                    formatArgs[1] = localize(-338553810 - -(char) -22416, -338553810 - -(char) -9022, (int) key);
                                    break secondArg;
                                }
                                formatArgs[1] = localize(-338553810 - -(char) -22415, -338553810 - -(char) -19100, (int) key);
                                break secondArg;
                            }
                            formatArgs[1] = localize(-338553810 - -(char) -22418, 338553810 - (char) -14758, (int) key);
                            break secondArg;
                        }
                        formatArgs[1] = localize(-338553810 - -(char) -22417, 338553810 - (char) -10980, (int) key);
                        break secondArg;
                    }
                    formatArgs[1] = localize(-338553810 - -(char) -22444, 338553810 - (char) -27340, (int) key);
                    break secondArg;
                }
                formatArgs[1] = localize(-338553810 - -(char) -22443, -338553810 - -(char) -17505, (int) key);
                break secondArg;
            }
            formatArgs[1] = localize(-338553810 - -(char) -22446, 338553810 - (char) -28868, (int) key);
        }
        thirdArg: {
            third4: {
                third8: {
                    try {
                        switch (errorCode) {
                            case 1:
                            case 2:
                            case 3:
                            case 5:
                            case 6:
                            case 7:
                            case 9:
                            case 11:
                            case 12:
                            case 13:
                                break thirdArg;
                            case 4:
                                break third4;
                            case 8:
                                break third8;
                            case 10:
                                break;
                            default:
                                formatArgs[2] = localize(-338553810 - -(char) -22422, -338553810 - -(char) -6261, (int) key);
                                break thirdArg;
                        }
                    } catch (IllegalArgumentException e) {
                        throw passThrough(e);
                    }
                    formatArgs[2] = localize(-338553810 - -(char) -22425, 338553810 - (char) -9579, (int) key);
                    break thirdArg;
                }
                formatArgs[2] = localize(-338553810 - -(char) -22420, -338553810 - -(char) -25357, (int) key);
                break thirdArg;
            }
            formatArgs[2] = localize(-338553810 - -(char) -22419, -338553810 - -(char) -31072, (int) key);
        }
        RuntimeException exception;
        build: {
            String message;
            try {
                message = String.format(format, formatArgs);
                switch (errorCode) {
                    case 1:
                    case 2:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 9:
                    case 11:
                    case 12:
                    case 13:
                        break;
                    default:
                        exception = new IllegalArgumentException(message);
                        break build;
                }
            } catch (IllegalArgumentException e) {
                throw passThrough(e);
            }
            exception = new IllegalStateException(message);
        }
        throw exception;
    }

    private static IllegalArgumentException passThrough(IllegalArgumentException e) {
        return e;
    }

    // Decrypts the string at the slot selected by id and key, caching the result.
    private static String localize(int id, int mask, int key) {
        int slot = (id ^ key ^ 0xffffad48) & 0xffff;
        if (decryptedStrings[slot] == null) {
            char[] chars = encryptedStrings[slot].toCharArray();
            int salt;
            switch (chars[0] & 0xff) {
                case 0:
                    salt = 40;
                    break;
                case 1:
                    salt = 101;
                    break;
                case 2:
                    salt = 250;
                    break;
                case 3:
                    salt = 212;
                    break;
                case 4:
                    salt = 34;
                    break;
                case 5:
                    salt = 190;
                    break;
                case 6:
                    salt = 54;
                    break;
                case 7:
                    salt = 208;
                    break;
                case 8:
                    salt = 98;
                    break;
                case 9:
                    salt = 176;
                    break;
                case 10:
                    salt = 236;
                    break;
                case 11:
                    salt = 36;
                    break;
                case 12:
                    salt = 239;
                    break;
                case 13:
                    salt = 131;
                    break;
                case 14:
                    salt = 95;
                    break;
                case 15:
                    salt = 91;
                    break;
                case 16:
                    salt = 97;
                    break;
                case 17:
                    salt = 20;
                    break;
                case 18:
                    salt = 50;
                    break;
                case 19:
                    salt = 199;
                    break;
                case 20:
                    salt = 247;
                    break;
                case 21:
                    salt = 135;
                    break;
                case 22:
                    salt = 87;
                    break;
                case 23:
                    salt = 194;
                    break;
                case 24:
                    salt = 198;
                    break;
                case 25:
                    salt = 85;
                    break;
                case 26:
                    salt = 6;
                    break;
                case 27:
                    salt = 162;
                    break;
                case 28:
                    salt = 134;
                    break;
                case 29:
                    salt = 2;
                    break;
                case 30:
                    salt = 104;
                    break;
                case 31:
                    salt = 227;
                    break;
                case 32:
                    salt = 165;
                    break;
                case 33:
                    salt = 255;
                    break;
                case 34:
                    salt = 191;
                    break;
                case 35:
                    salt = 232;
                    break;
                case 36:
                    salt = 27;
                    break;
                case 37:
                    salt = 103;
                    break;
                case 38:
                    salt = 221;
                    break;
                case 39:
                    salt = 21;
                    break;
                case 40:
                    salt = 143;
                    break;
                case 41:
                    salt = 68;
                    break;
                case 42:
                    salt = 154;
                    break;
                case 43:
                    salt = 80;
                    break;
                case 44:
                    salt = 63;
                    break;
                case 45:
                    salt = 174;
                    break;
                case 46:
                    salt = 209;
                    break;
                case 47:
                    salt = 84;
                    break;
                case 48:
                    salt = 181;
                    break;
                case 49:
                    salt = 146;
                    break;
                case 50:
                    salt = 177;
                    break;
                case 51:
                    salt = 7;
                    break;
                case 52:
                    salt = 155;
                    break;
                case 53:
                    salt = 157;
                    break;
                case 54:
                    salt = 107;
                    break;
                case 55:
                    salt = 73;
                    break;
                case 56:
                    salt = 166;
                    break;
                case 57:
                    salt = 90;
                    break;
                case 58:
                    salt = 47;
                    break;
                case 59:
                    salt = 138;
                    break;
                case 60:
                    salt = 206;
                    break;
                case 61:
                    salt = 1;
                    break;
                case 62:
                    salt = 171;
                    break;
                case 63:
                    salt = 230;
                    break;
                case 64:
                    salt = 161;
                    break;
                case 65:
                    salt = 186;
                    break;
                case 66:
                    salt = 22;
                    break;
                case 67:
                    salt = 15;
                    break;
                case 68:
                    salt = 38;
                    break;
                case 69:
                    salt = 81;
                    break;
                case 70:
                    salt = 145;
                    break;
                case 71:
                    salt = 248;
                    break;
                case 72:
                    salt = 151;
                    break;
                case 73:
                    salt = 139;
                    break;
                case 74:
                    salt = 55;
                    break;
                case 75:
                    salt = 241;
                    break;
                case 76:
                    salt = 108;
                    break;
                case 77:
                    salt = 86;
                    break;
                case 78:
                    salt = 179;
                    break;
                case 79:
                    salt = 246;
                    break;
                case 80:
                    salt = 82;
                    break;
                case 81:
                    salt = 53;
                    break;
                case 82:
                    salt = 140;
                    break;
                case 83:
                    salt = 148;
                    break;
                case 84:
                    salt = 235;
                    break;
                case 85:
                    salt = 158;
                    break;
                case 86:
                    salt = 180;
                    break;
                case 87:
                    salt = 184;
                    break;
                case 88:
                    salt = 11;
                    break;
                case 89:
                    salt = 49;
                    break;
                case 90:
                    salt = 201;
                    break;
                case 91:
                    salt = 193;
                    break;
                case 92:
                    salt = 152;
                    break;
                case 93:
                    salt = 244;
                    break;
                case 94:
                    salt = 65;
                    break;
                case 95:
                    salt = 118;
                    break;
                case 96:
                    salt = 153;
                    break;
                case 97:
                    salt = 172;
                    break;
                case 98:
                    salt = 175;
                    break;
                case 99:
                    salt = 240;
                    break;
                case 100:
                    salt = 5;
                    break;
                case 101:
                    salt = 61;
                    break;
                case 102:
                    salt = 243;
                    break;
                case 103:
                    salt = 197;
                    break;
                case 104:
                    salt = 0;
                    break;
                case 105:
                    salt = 44;
                    break;
                case 106:
                    salt = 242;
                    break;
                case 107:
                    salt = 60;
                    break;
                case 108:
                    salt = 46;
                    break;
                case 109:
                    salt = 150;
                    break;
                case 110:
                    salt = 92;
                    break;
                case 111:
                    salt = 74;
                    break;
                case 112:
                    salt = 200;
                    break;
                case 113:
                    salt = 149;
                    break;
                case 114:
                    salt = 13;
                    break;
                case 115:
                    salt = 123;
                    break;
                case 116:
                    salt = 125;
                    break;
                case 117:
                    salt = 75;
                    break;
                case 118:
                    salt = 192;
                    break;
                case 119:
                    salt = 142;
                    break;
                case 120:
                    salt = 225;
                    break;
                case 121:
                    salt = 216;
                    break;
                case 122:
                    salt = 45;
                    break;
                case 123:
                    salt = 39;
                    break;
                case 124:
                    salt = 77;
                    break;
                case 125:
                    salt = 168;
                    break;
                case 126:
                    salt = 64;
                    break;
                case 127:
                    salt = 57;
                    break;
                case 128:
                    salt = 204;
                    break;
                case 129:
                    salt = 31;
                    break;
                case 130:
                    salt = 251;
                    break;
                case 131:
                    salt = 96;
                    break;
                case 132:
                    salt = 67;
                    break;
                case 133:
                    salt = 25;
                    break;
                case 134:
                    salt = 24;
                    break;
                case 135:
                    salt = 18;
                    break;
                case 136:
                    salt = 141;
                    break;
                case 137:
                    salt = 164;
                    break;
                case 138:
                    salt = 113;
                    break;
                case 139:
                    salt = 137;
                    break;
                case 140:
                    salt = 182;
                    break;
                case 141:
                    salt = 114;
                    break;
                case 142:
                    salt = 111;
                    break;
                case 143:
                    salt = 48;
                    break;
                case 144:
                    salt = 254;
                    break;
                case 145:
                    salt = 215;
                    break;
                case 146:
                    salt = 59;
                    break;
                case 147:
                    salt = 218;
                    break;
                case 148:
                    salt = 144;
                    break;
                case 149:
                    salt = 51;
                    break;
                case 150:
                    salt = 32;
                    break;
                case 151:
                    salt = 12;
                    break;
                case 152:
                    salt = 188;
                    break;
                case 153:
                    salt = 156;
                    break;
                case 154:
                    salt = 3;
                    break;
                case 155:
                    salt = 17;
                    break;
                case 156:
                    salt = 170;
                    break;
                case 157:
                    salt = 14;
                    break;
                case 158:
                    salt = 89;
                    break;
                case 159:
                    salt = 10;
                    break;
                case 160:
                    salt = 203;
                    break;
                case 161:
                    salt = 121;
                    break;
                case 162:
                    salt = 28;
                    break;
                case 163:
                    salt = 19;
                    break;
                case 164:
                    salt = 238;
                    break;
                case 165:
                    salt = 233;
                    break;
                case 166:
                    salt = 122;
                    break;
                case 167:
                    salt = 130;
                    break;
                case 168:
                    salt = 234;
                    break;
                case 169:
                    salt = 66;
                    break;
                case 170:
                    salt = 231;
                    break;
                case 171:
                    salt = 110;
                    break;
                case 172:
                    salt = 76;
                    break;
                case 173:
                    salt = 217;
                    break;
                case 174:
                    salt = 253;
                    break;
                case 175:
                    salt = 29;
                    break;
                case 176:
                    salt = 133;
                    break;
                case 177:
                    salt = 37;
                    break;
                case 178:
                    salt = 35;
                    break;
                case 179:
                    salt = 205;
                    break;
                case 180:
                    salt = 207;
                    break;
                case 181:
                    salt = 117;
                    break;
                case 182:
                    salt = 222;
                    break;
                case 183:
                    salt = 183;
                    break;
                case 184:
                    salt = 132;
                    break;
                case 185:
                    salt = 120;
                    break;
                case 186:
                    salt = 9;
                    break;
                case 187:
                    salt = 189;
                    break;
                case 188:
                    salt = 72;
                    break;
                case 189:
                    salt = 4;
                    break;
                case 190:
                    salt = 160;
                    break;
                case 191:
                    salt = 173;
                    break;
                case 192:
                    salt = 128;
                    break;
                case 193:
                    salt = 214;
                    break;
                case 194:
                    salt = 109;
                    break;
                case 195:
                    salt = 41;
                    break;
                case 196:
                    salt = 93;
                    break;
                case 197:
                    salt = 127;
                    break;
                case 198:
                    salt = 99;
                    break;
                case 199:
                    salt = 78;
                    break;
                case 200:
                    salt = 116;
                    break;
                case 201:
                    salt = 105;
                    break;
                case 202:
                    salt = 237;
                    break;
                case 203:
                    salt = 202;
                    break;
                case 204:
                    salt = 224;
                    break;
                case 205:
                    salt = 249;
                    break;
                case 206:
                    salt = 115;
                    break;
                case 207:
                    salt = 124;
                    break;
                case 208:
                    salt = 71;
                    break;
                case 209:
                    salt = 62;
                    break;
                case 210:
                    salt = 252;
                    break;
                case 211:
                    salt = 42;
                    break;
                case 212:
                    salt = 245;
                    break;
                case 213:
                    salt = 169;
                    break;
                case 214:
                    salt = 43;
                    break;
                case 215:
                    salt = 187;
                    break;
                case 216:
                    salt = 94;
                    break;
                case 217:
                    salt = 83;
                    break;
                case 218:
                    salt = 210;
                    break;
                case 219:
                    salt = 223;
                    break;
                case 220:
                    salt = 126;
                    break;
                case 221:
                    salt = 167;
                    break;
                case 222:
                    salt = 100;
                    break;
                case 223:
                    salt = 112;
                    break;
                case 224:
                    salt = 23;
                    break;
                case 225:
                    salt = 136;
                    break;
                case 226:
                    salt = 8;
                    break;
                case 227:
                    salt = 196;
                    break;
                case 228:
                    salt = 79;
                    break;
                case 229:
                    salt = 220;
                    break;
                case 230:
                    salt = 119;
                    break;
                case 231:
                    salt = 106;
                    break;
                case 232:
                    salt = 52;
                    break;
                case 233:
                    salt = 178;
                    break;
                case 234:
                    salt = 26;
                    break;
                case 235:
                    salt = 33;
                    break;
                case 236:
                    salt = 226;
                    break;
                case 237:
                    salt = 163;
                    break;
                case 238:
                    salt = 56;
                    break;
                case 239:
                    salt = 58;
                    break;
                case 240:
                    salt = 70;
                    break;
                case 241:
                    salt = 195;
                    break;
                case 242:
                    salt = 228;
                    break;
                case 243:
                    salt = 147;
                    break;
                case 244:
                    salt = 16;
                    break;
                case 245:
                    salt = 185;
                    break;
                case 246:
                    salt = 129;
                    break;
                case 247:
                    salt = 69;
                    break;
                case 248:
                    salt = 88;
                    break;
                case 249:
                    salt = 159;
                    break;
                case 250:
                    salt = 219;
                    break;
                case 251:
                    salt = 229;
                    break;
                case 252:
                    salt = 211;
                    break;
                case 253:
                    salt = 213;
                    break;
                case 254:
                    salt = 102;
                    break;
                default:
                    salt = 30;
                    break;
            }
            int base = salt;
            int mixed;
            int evenKey = ((mixed = mask ^ key) & 0xff) - base;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((mixed & 0xffff) >>> 8) - base;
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
            decryptedStrings[slot] = new String(chars).intern();
        }
        return decryptedStrings[slot];
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
