package com.intellij.ide.state;

import com.intellij.ide.async.FormTelemetry;
import com.intellij.internal.statistic.eventLog.events.EventField;
import com.intellij.internal.statistic.eventLog.events.FusInputEvent;
import com.intellij.internal.statistic.eventLog.events.VarargEventId;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EventLogger {
    private static final AtomicInteger eventCounter;

    private final long sessionId;
    protected final int groupId;
    protected volatile Session session;
    protected volatile SessionFlags snapshot;
    private static String sharedValue;
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;

    EventLogger() {
        try {
            long key = 24577284156169L;
            Object[] args = ArgPacker.emptyArgs();
            Method method = ArgPacker.resolveMethod(-6142649677225344695L, key);
            long startValue;
            try {
                startValue = (Long) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.sessionId = startValue;
            Object fieldVal = ArgPacker.resolveField(-6337487447692269642L, key).get(null);
            Object[] args0 = ArgPacker.emptyArgs();
            Method groupMethod = ArgPacker.resolveMethod(-6337606598283399673L, key);
            int groupValue;
            try {
                groupValue = (Integer) groupMethod.invoke(fieldVal, args0);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            this.groupId = groupValue;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    protected void logEvent(
            int groupId,
            VarargEventId eventId,
            short dataSize,
            int signature,
            List eventData
    ) {
        try {
            // The three call parts are packed back into one key
            long key = (long) groupId << 32 | (long) dataSize << 48 >>> 32 | (long) signature << 48 >>> 48;
            Object[] args = ArgPacker.pack(key ^ 0x1c1a682ce41aL, (Runnable) () -> eventId.log(eventData));
            Method method = ArgPacker.resolveMethod(-3581594493308334809L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @NotNull
    protected EventBuilder buildEvent(long flags) {
        try {
            long builderKey = flags ^ 0x2e85de8b19bcL;
            try {
                EventBuilder builder = new EventBuilder();
                Object[] args0 = ArgPacker.pack(ArgPacker.resolveField(-3357559831115945966L, flags).get(null),
                        Integer.valueOf(ArgPacker.resolveField(-3358546265644144927L, flags).getInt(this)), builderKey);
                Method addMethod = ArgPacker.resolveMethod(-3358311781833922908L, flags);
                Object withGroup;
                try {
                    withGroup = addMethod.invoke(builder, args0);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                EventField field = (EventField) ArgPacker.resolveField(-3358432463014196580L, flags).get(null);
                Object[] noArgs = ArgPacker.emptyArgs();
                Method currentMethod = ArgPacker.resolveMethod(-3194265080550934494L, flags);
                long current;
                try {
                    current = (Long) currentMethod.invoke(null, noArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                Object[] args1 = ArgPacker.pack(field,
                        Long.valueOf(current - ArgPacker.resolveField(-3358415108442011420L, flags).getLong(this)), builderKey);
                Method addMethod2 = ArgPacker.resolveMethod(-3358311781833922908L, flags);
                EventBuilder result;
                try {
                    result = (EventBuilder) addMethod2.invoke(withGroup, args1);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                if (flags > 0L && result == null) {
                    Object[] errorArgs = ArgPacker.pack(0);
                    Method errorMethod = ArgPacker.resolveMethod(-3358168110649632560L, flags);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }

                return result;
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void flushEvents(
            int count,
            short shortParam,
            int intParam
    ) {
        try {
            long key = (long) count << 32 | (long) shortParam << 48 >>> 32 | (long) intParam << 48 >>> 48;
            Object[] args = ArgPacker.pack(key ^ 0x13c9a3c3231aL);
            Method method = ArgPacker.resolveMethod(-6981779315403180666L, key);
            try {
                method.invoke(null, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logEventWithFlags(
            boolean param1,
            boolean param2,
            boolean param3,
            long flagsArg
    ) {
        try {
            long buildKey = flagsArg ^ 0x377989433a71L;
            long pairKey = flagsArg ^ 0x19fc57c823cdL;
            long listKey = flagsArg ^ 0x4744be51869cL;
            long mixMask = flagsArg ^ 0x23144feb2412L;
            int count = (int) (mixMask >>> 32);
            int shortParam = (int) (mixMask << 32 >>> 48);
            int intParam = (int) (mixMask << 48 >>> 48);

            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-1505519953658924411L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] firstArgs = ArgPacker.pack(ArgPacker.resolveField(-1507516042979102933L, flagsArg).get(null), Boolean.valueOf(param1), pairKey);
            Method firstAdd = ArgPacker.resolveMethod(-1507062913955488555L, flagsArg);
            Object withFirst;
            try {
                withFirst = firstAdd.invoke(builder, firstArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] secondArgs = ArgPacker.pack(ArgPacker.resolveField(-1507337484941538199L, flagsArg).get(null), Boolean.valueOf(param2), pairKey);
            Method secondAdd = ArgPacker.resolveMethod(-1507062913955488555L, flagsArg);
            Object withSecond;
            try {
                withSecond = secondAdd.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] thirdArgs = ArgPacker.pack(ArgPacker.resolveField(-1507394526122834242L, flagsArg).get(null), Boolean.valueOf(param3), pairKey);
            Method thirdAdd = ArgPacker.resolveMethod(-1507062913955488555L, flagsArg);
            Object withThird;
            try {
                withThird = thirdAdd.invoke(withSecond, thirdArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] listArgs = ArgPacker.pack(listKey);
            Method listMethod = ArgPacker.resolveMethod(-1505545344881297664L, flagsArg);
            List eventPairs;
            try {
                eventPairs = (List) listMethod.invoke(withThird, listArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(count, ArgPacker.resolveField(-1505376047709983686L, flagsArg).get(null), (short) shortParam, intParam, eventPairs);
            Method logMethod = ArgPacker.resolveMethod(-1505423746460993540L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logEventWithTwoFlags(
            boolean param1,
            boolean param2,
            long flagsArg
    ) {
        try {
            long buildKey = flagsArg ^ 0x1883eb11706bL;
            long pairKey = flagsArg ^ 0x3606359a69d7L;
            long listKey = flagsArg ^ 0x68bedc03cc86L;
            long mixMask = flagsArg ^ 0xcee2db96e08L;
            int count = (int) (mixMask >>> 32);
            int shortParam = (int) (mixMask << 32 >>> 48);
            int intParam = (int) (mixMask << 48 >>> 48);

            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-6845050946545256289L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] firstArgs = ArgPacker.pack(ArgPacker.resolveField(-6844889668663284083L, flagsArg).get(null), Boolean.valueOf(param1), pairKey);
            Method firstAdd = ArgPacker.resolveMethod(-6840974732400601393L, flagsArg);
            Object withFirst;
            try {
                withFirst = firstAdd.invoke(builder, firstArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] secondArgs = ArgPacker.pack(ArgPacker.resolveField(-6844637459238582994L, flagsArg).get(null), Boolean.valueOf(param2), pairKey);
            Method secondAdd = ArgPacker.resolveMethod(-6840974732400601393L, flagsArg);
            Object withSecond;
            try {
                withSecond = secondAdd.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] listArgs = ArgPacker.pack(listKey);
            Method listMethod = ArgPacker.resolveMethod(-6845166292563313382L, flagsArg);
            List eventPairs;
            try {
                eventPairs = (List) listMethod.invoke(withSecond, listArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(count, ArgPacker.resolveField(-6844721628096253646L, flagsArg).get(null), (short) shortParam, intParam, eventPairs);
            Method logMethod = ArgPacker.resolveMethod(-6845041600765919770L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logPlainEvent(
            long flagsArg
    ) {
        try {
            long buildKey = flagsArg ^ 0x5c0025a760e5L;
            long dataKey = flagsArg ^ 0x2c3d12b5dc08L;
            long mixMask = flagsArg ^ 0x486de30f7e86L;
            int count = (int) (mixMask >>> 32);
            int shortParam = (int) (mixMask << 32 >>> 48);
            int intParam = (int) (mixMask << 48 >>> 48);

            Object eventId = ArgPacker.resolveField(-5654054859824834331L, flagsArg).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-5652234215412865007L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-5652209921618399852L, flagsArg);
            Object eventData;
            try {
                eventData = dataMethod.invoke(builder, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(count, eventId, (short) shortParam, intParam, eventData);
            Method logMethod = ArgPacker.resolveMethod(-5652085231517864600L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logBasicEvent(
            long flagsArg
    ) {
        try {
            long buildKey = flagsArg ^ 0x52a495429b2dL;
            long dataKey = flagsArg ^ 0x2299a25027c0L;
            long mixMask = flagsArg ^ 0x46c953ea854eL;
            int arg0 = (int) (mixMask >>> 32);
            int arg1 = (int) (mixMask << 32 >>> 48);
            int arg2 = (int) (mixMask << 48 >>> 48);

            Object eventId = ArgPacker.resolveField(5359067485680273860L, flagsArg).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(5352304171295183833L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(5352351828608210524L, flagsArg);
            Object eventData;
            try {
                eventData = dataMethod.invoke(builder, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(arg0, eventId, (short) arg1, arg2, eventData);
            Method logMethod = ArgPacker.resolveMethod(5352471846883202720L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logFlagPairEvent(
            long flagsArg,
            boolean param1,
            boolean param2
    ) {
        try {
            long buildKey = flagsArg ^ 0x1fa4159f9d7cL;
            long pairKey = flagsArg ^ 0x3121cb1484c0L;
            long dataKey = flagsArg ^ 0x6f99228d2191L;
            long mixMask = flagsArg ^ 0xbc9d337831fL;
            int arg0 = (int) (mixMask >>> 32);
            int arg1 = (int) (mixMask << 32 >>> 48);
            int arg2 = (int) (mixMask << 48 >>> 48);

            Object eventId = ArgPacker.resolveField(5481673822625557949L, flagsArg).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(5482702953950811528L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] firstArgs = ArgPacker.pack(ArgPacker.resolveField(5481543333586020868L, flagsArg).get(null), Boolean.valueOf(param1), pairKey);
            Method firstAdd = ArgPacker.resolveMethod(5483412501609069528L, flagsArg);
            Object withFirst;
            try {
                withFirst = firstAdd.invoke(builder, firstArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] secondArgs = ArgPacker.pack(ArgPacker.resolveField(5481493175165775551L, flagsArg).get(null), Boolean.valueOf(param2), pairKey);
            Method secondAdd = ArgPacker.resolveMethod(5483412501609069528L, flagsArg);
            Object withSecond;
            try {
                withSecond = secondAdd.invoke(withFirst, secondArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(5482590082588725261L, flagsArg);
            Object eventData;
            try {
                eventData = dataMethod.invoke(withSecond, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(arg0, eventId, (short) arg1, arg2, eventData);
            Method logMethod = ArgPacker.resolveMethod(5482712299864953073L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logFlagEvent(
            boolean flagParam,
            long flagsArg
    ) {
        try {
            long buildKey = flagsArg ^ 0x17c051edcfa6L;
            long pairKey = flagsArg ^ 0x39458f66d61aL;
            long listKey = flagsArg ^ 0x67fd66ff734bL;
            long mixMask = flagsArg ^ 0x3ad9745d1c5L;
            int arg0 = (int) (mixMask >>> 32);
            int arg1 = (int) (mixMask << 32 >>> 48);
            int arg2 = (int) (mixMask << 48 >>> 48);

            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(2219273158757402450L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] flagArgs = ArgPacker.pack(ArgPacker.resolveField(2216644702095661820L, flagsArg).get(null), Boolean.valueOf(flagParam), pairKey);
            Method flagAdd = ArgPacker.resolveMethod(2216605522087012610L, flagsArg);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(builder, flagArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] listArgs = ArgPacker.pack(listKey);
            Method listMethod = ArgPacker.resolveMethod(2219178152309392087L, flagsArg);
            List eventPairs;
            try {
                eventPairs = (List) listMethod.invoke(withFlag, listArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(arg0, ArgPacker.resolveField(2219531769546956816L, flagsArg).get(null), (short) arg1, arg2, eventPairs);
            Method logMethod = ArgPacker.resolveMethod(2219300096727564843L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logResolverOwnerEvent(
            @NotNull Resolver resolver,
            @Nullable Owner owner,
            long flagsArg
    ) {
        try {
            long buildKey = flagsArg ^ 0x513f203df3d8L;
            long pairKey = flagsArg ^ 0x7fbafeb6ea64L;
            long dataKey = flagsArg ^ 0x2102172f4f35L;
            long logKey = flagsArg ^ 0x4552e695edbbL;
            int groupId = (int) (logKey >>> 32);
            int dataSize = (int) (logKey << 32 >>> 48);
            int signature = (int) (logKey << 48 >>> 48);

            try {
                if (resolver == null) {
                    Object[] errorArgs = ArgPacker.pack(1);
                    Method errorMethod = ArgPacker.resolveMethod(2503212881593690888L, flagsArg);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object eventId = ArgPacker.resolveField(2501423198326039352L, flagsArg).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(2500122120619260716L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] resolverArgs = ArgPacker.pack(ArgPacker.resolveField(2500446281159713041L, flagsArg).get(null), resolver, pairKey);
            Method resolverAdd = ArgPacker.resolveMethod(2503069028952200572L, flagsArg);
            Object withResolver;
            try {
                withResolver = resolverAdd.invoke(builder, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] ownerArgs = ArgPacker.pack(ArgPacker.resolveField(2499727411402350735L, flagsArg).get(null), owner, pairKey);
            Method ownerAdd = ArgPacker.resolveMethod(2503069028952200572L, flagsArg);
            Object withOwner;
            try {
                withOwner = ownerAdd.invoke(withResolver, ownerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(2500162151153778345L, flagsArg);
            Object eventData;
            try {
                eventData = dataMethod.invoke(withOwner, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(groupId, eventId, (short) dataSize, signature, eventData);
            Method logMethod = ArgPacker.resolveMethod(2500288696566152789L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logResolverEvent(
            @NotNull int intParam,
            @NotNull Resolver resolver,
            short shortParam,
            int intParam2
    ) {
        try {
            long flagsArg = (long) intParam << 32 | (long) shortParam << 48 >>> 32 | (long) intParam2 << 48 >>> 48;
            long buildKey = flagsArg ^ 0x1100b1eb62deL;
            long pairKey = flagsArg ^ 0x3f856f607b62L;
            long dataKey = flagsArg ^ 0x613d86f9de33L;
            long logKey = flagsArg ^ 0x56d77437cbdL;
            int groupId = (int) (logKey >>> 32);
            int dataSize = (int) (logKey << 32 >>> 48);
            int signature = (int) (logKey << 48 >>> 48);

            try {
                if (resolver == null) {
                    Object[] errorArgs = ArgPacker.pack(2);
                    Method errorMethod = ArgPacker.resolveMethod(-5495672588153357810L, flagsArg);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object eventId = ArgPacker.resolveField(-5498496237399621110L, flagsArg).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-5497637384796378582L, flagsArg);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] resolverArgs = ArgPacker.pack(ArgPacker.resolveField(-5497454121186349033L, flagsArg).get(null), resolver, pairKey);
            Method resolverAdd = ArgPacker.resolveMethod(-5495816260951423878L, flagsArg);
            Object withResolver;
            try {
                withResolver = resolverAdd.invoke(builder, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-5497738435337441361L, flagsArg);
            Object eventData;
            try {
                eventData = dataMethod.invoke(withResolver, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(groupId, eventId, (short) dataSize, signature, eventData);
            Method logMethod = ArgPacker.resolveMethod(-5497611546338431149L, flagsArg);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logOwnerResolverEvent(
            @NotNull Resolver resolver,
            @Nullable long id,
            @Nullable Owner owner
    ) {
        try {
            long buildKey = id ^ 0x51d9b51ffe14L;
            long pairKey = id ^ 0x7f5c6b94e7a8L;
            long dataKey = id ^ 0x21e4820d42f9L;
            long logKey = id ^ 0x45b473b7e077L;
            int groupId = (int) (logKey >>> 32);
            int dataSize = (int) (logKey << 32 >>> 48);
            int signature = (int) (logKey << 48 >>> 48);

            try {
                if (resolver == null) {
                    Object[] errorArgs = ArgPacker.pack(3);
                    Method errorMethod = ArgPacker.resolveMethod(3418568829619463876L, id);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object eventId = ArgPacker.resolveField(3421431870020277905L, id).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(3422233463791122144L, id);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] resolverArgs = ArgPacker.pack(ArgPacker.resolveField(3422557885917998301L, id).get(null), resolver, pairKey);
            Method resolverAdd = ArgPacker.resolveMethod(3418426608524482736L, id);
            Object withResolver;
            try {
                withResolver = resolverAdd.invoke(builder, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] ownerArgs = ArgPacker.pack(ArgPacker.resolveField(3421838724471958851L, id).get(null), owner, pairKey);
            Method ownerAdd = ArgPacker.resolveMethod(3418426608524482736L, id);
            Object withOwner;
            try {
                withOwner = ownerAdd.invoke(withResolver, ownerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(3422274868711240549L, id);
            Object eventData;
            try {
                eventData = dataMethod.invoke(withOwner, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(groupId, eventId, (short) dataSize, signature, eventData);
            Method logMethod = ArgPacker.resolveMethod(3422401139379663769L, id);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logInputEvent(
            @Nullable FusInputEvent event,
            @Nullable Owner owner,
            @NotNull long id,
            @NotNull Resolver resolver
    ) {
        try {
            long buildKey = id ^ 0x11cc89ef21f8L;
            long pairKey = id ^ 0x3f4957643844L;
            long dataKey = id ^ 0x61f1befd9d15L;
            long logKey = id ^ 0x5a14f473f9bL;
            int groupId = (int) (logKey >>> 32);
            int dataSize = (int) (logKey << 32 >>> 48);
            int signature = (int) (logKey << 48 >>> 48);

            try {
                if (resolver == null) {
                    Object[] errorArgs = ArgPacker.pack(4);
                    Method errorMethod = ArgPacker.resolveMethod(-1108604409534727896L, id);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object eventId = ArgPacker.resolveField(-1110208334541996906L, id).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-1111695173730326260L, id);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] eventArgs = ArgPacker.pack(ArgPacker.resolveField(-1110143838559640368L, id).get(null), event, pairKey);
            Method eventAdd = ArgPacker.resolveMethod(-1108746465814476964L, id);
            Object withEvent;
            try {
                withEvent = eventAdd.invoke(builder, eventArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] ownerArgs = ArgPacker.pack(ArgPacker.resolveField(-1112230616987635025L, id).get(null), owner, pairKey);
            Method ownerAdd = ArgPacker.resolveMethod(-1108746465814476964L, id);
            Object withOwner;
            try {
                withOwner = ownerAdd.invoke(withEvent, ownerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] resolverArgs = ArgPacker.pack(ArgPacker.resolveField(-1111511325199404239L, id).get(null), resolver, pairKey);
            Method resolverAdd = ArgPacker.resolveMethod(-1108746465814476964L, id);
            Object withResolver;
            try {
                withResolver = resolverAdd.invoke(withOwner, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-1111794507089220471L, id);
            Object eventData;
            try {
                eventData = dataMethod.invoke(withResolver, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(groupId, eventId, (short) dataSize, signature, eventData);
            Method logMethod = ArgPacker.resolveMethod(-1111668235760227211L, id);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void finishSession(
            long sessionTag
    ) {
        try {
            long flags = 0x7c36fdf73aaL ^ sessionTag;
            int flagHigh = (int) (flags >>> 32);
            int flagMid = (int) (flags << 32 >>> 48);
            int flagLow = (int) (flags << 48 >>> 48);
            int guardFlag = Guard.count();

            Session session;
            try {
                session = (Session) ArgPacker.resolveField(7322931784003609531L, sessionTag).get(this);
                if (guardFlag == 0) {
                    if (session == null) {
                        return;
                    }
                    session = (Session) ArgPacker.resolveField(7322931784003609531L, sessionTag).get(this);
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object[] args = ArgPacker.pack(flagHigh, (short) flagMid, flagLow);
            Method method = ArgPacker.resolveMethod(7331634492069695183L, sessionTag);
            try {
                method.invoke(session, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void startSession(
            @NotNull Resolver resolver,
            @NotNull Owner owner,
            @Nullable String sessionPayload,
            @Nullable long extraFlags,
            @Nullable FusInputEvent dataEvent
    ) {
        try {
            long tagToken = 0x1765674dc15L ^ extraFlags;
            long baseFlags = 0x56e8b0423478L ^ extraFlags;
            long secondaryFlags = 0x786d6ec92dc4L ^ extraFlags;
            long flags = 0x26d587508895L ^ extraFlags;
            long mask = 0x428576ea2a1bL ^ extraFlags;
            int counter = (int) (mask >>> 32);
            int shortVal = (int) (mask << 32 >>> 48);
            int intVal = (int) (mask << 48 >>> 48);
            int guardCount = Guard.count();

            try {
                if (resolver == null) {
                    Object[] errorArgs = ArgPacker.pack(5);
                    Method errorMethod = ArgPacker.resolveMethod(-1937333930505196376L, extraFlags);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object builder;
            try {
                builder = owner;
                if (extraFlags > 0L && builder == null) {
                    Object[] errorArgs = ArgPacker.pack(6);
                    Method errorMethod = ArgPacker.resolveMethod(-1937333930505196376L, extraFlags);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            if (extraFlags > 0L) {
                Session session = new Session(tagToken, this, resolver, owner, sessionPayload, dataEvent);
                ArgPacker.resolveField(-1939810305438948593L, extraFlags).set(this, session);
                Object[] buildArgs = ArgPacker.pack(baseFlags);
                Method buildMethod = ArgPacker.resolveMethod(-1940435690891985780L, extraFlags);
                try {
                    builder = buildMethod.invoke(this, buildArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }

            Object[] ownerArgs = ArgPacker.pack(ArgPacker.resolveField(-1940815037022181585L, extraFlags).get(null), owner, secondaryFlags);
            Method ownerAdd = ArgPacker.resolveMethod(-1937471624714022180L, extraFlags);
            Object withOwner;
            try {
                withOwner = ownerAdd.invoke(builder, ownerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] payloadArgs = ArgPacker.pack(ArgPacker.resolveField(-1939916576664908247L, extraFlags).get(null), sessionPayload, secondaryFlags);
            Method payloadAdd = ArgPacker.resolveMethod(-1937471624714022180L, extraFlags);
            Object withPayload;
            try {
                withPayload = payloadAdd.invoke(withOwner, payloadArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] eventArgs = ArgPacker.pack(ArgPacker.resolveField(-1938873119011933872L, extraFlags).get(null), dataEvent, secondaryFlags);
            Method eventAdd = ArgPacker.resolveMethod(-1937471624714022180L, extraFlags);
            Object withEvent;
            try {
                withEvent = eventAdd.invoke(withPayload, eventArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] resolverArgs = ArgPacker.pack(ArgPacker.resolveField(-1940108666157439311L, extraFlags).get(null), resolver, secondaryFlags);
            Method resolverAdd = ArgPacker.resolveMethod(-1937471624714022180L, extraFlags);
            Object withResolver;
            try {
                withResolver = resolverAdd.invoke(withEvent, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] listArgs = ArgPacker.pack(flags);
            Method listMethod = ArgPacker.resolveMethod(-1940387414029993719L, extraFlags);
            List eventData;
            try {
                eventData = (List) listMethod.invoke(withResolver, listArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }

            try {
                Object[] logArgs = ArgPacker.pack(counter, ArgPacker.resolveField(-1939783884216974446L, extraFlags).get(null), (short) shortVal, intVal, eventData);
                Method logMethod = ArgPacker.resolveMethod(-1940268015438251531L, extraFlags);
                try {
                    logMethod.invoke(this, logArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                int telemetryMode = FormTelemetry.getCounter();
                if (extraFlags > 0L) {
                    if (telemetryMode != 0) {
                        return;
                    }
                    guardCount++;
                    telemetryMode = guardCount;
                }
                Guard.setCount(telemetryMode);
                return;
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void closeSession(
            long closeFlags,
            boolean closePrimary
    ) {
        try {
            long flags = 0x48932e0a3a8L ^ closeFlags;
            int guardFlag = Guard.count();

            try {
                if (guardFlag == 0) {
                    Session session = (Session) ArgPacker.resolveField(308886739340067410L, closeFlags).get(this);
                    if (session != null) {
                        Object current = ArgPacker.resolveField(308886739340067410L, closeFlags).get(this);
                        Object[] args = ArgPacker.pack(flags, closePrimary);
                        Method method = ArgPacker.resolveMethod(312576930873720492L, closeFlags);
                        try {
                            method.invoke(current, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            ArgPacker.resolveField(308886739340067410L, closeFlags).set(this, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void releaseSnapshot(
            long snapshotFlags
    ) {
        try {
            long opts = 0x223bfeb78ec0L ^ snapshotFlags;
            int guardCount = Guard.count();

            SessionFlags snapshot;
            try {
                snapshot = (SessionFlags) ArgPacker.resolveField(9076658506802148182L, snapshotFlags).get(this);
                if (guardCount == 0) {
                    if (snapshot == null) {
                        return;
                    }
                    snapshot = (SessionFlags) ArgPacker.resolveField(9076658506802148182L, snapshotFlags).get(this);
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object[] args = ArgPacker.pack(opts);
            Method method = ArgPacker.resolveMethod(9076643852460882425L, snapshotFlags);
            try {
                method.invoke(snapshot, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void resetSnapshot(
            boolean flag,
            long mask
    ) {
        try {
            long flags = 0xc2d7ecea05L ^ mask;
            int guardFlag = Guard.count();

            SessionFlags snapshot;
            try {
                snapshot = (SessionFlags) ArgPacker.resolveField(6169795784745032511L, mask).get(this);
                if (guardFlag == 0) {
                    if (snapshot == null) {
                        return;
                    }
                    snapshot = (SessionFlags) ArgPacker.resolveField(6169795784745032511L, mask).get(this);
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object[] args = ArgPacker.pack(flags, flag);
            Method method = ArgPacker.resolveMethod(6168809073918389496L, mask);
            try {
                method.invoke(snapshot, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void clearSnapshot(
            long clearFlags
    ) {
        try {
            long flags = 0x34dec2312458L ^ clearFlags;
            int guardFlag = Guard.count();

            SessionFlags snapshot;
            try {
                snapshot = (SessionFlags) ArgPacker.resolveField(4571422181225820624L, clearFlags).get(this);
                if (guardFlag == 0) {
                    if (snapshot == null) {
                        return;
                    }
                    snapshot = (SessionFlags) ArgPacker.resolveField(4571422181225820624L, clearFlags).get(this);
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object[] args = ArgPacker.pack(flags);
            Method method = ArgPacker.resolveMethod(4572000151765834537L, clearFlags);
            try {
                method.invoke(snapshot, args);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void createSnapshot(
            long createFlags
    ) {
        try {
            SessionFlags snapshot = new SessionFlags(0xbd9a7c72464L ^ createFlags, this);
            ArgPacker.resolveField(-8246418356038745298L, createFlags).set(this, snapshot);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void setSnapshotFlag(
            long flagsArg,
            boolean flagValue
    ) {
        try {
            long flags = 0x449035bf2d93L ^ flagsArg;
            int flagHigh = (int) (flags >>> 32);
            int flagMid = (int) (flags << 32 >>> 48);
            int flagLow = (int) (flags << 48 >>> 48);
            int guardCount = Guard.count();

            try {
                if (guardCount == 0) {
                    SessionFlags snapshot = (SessionFlags) ArgPacker.resolveField(-9140926073684635772L, flagsArg).get(this);
                    if (snapshot != null) {
                        Object current = ArgPacker.resolveField(-9140926073684635772L, flagsArg).get(this);
                        Object[] args = ArgPacker.pack(flagHigh, (short) flagMid, flagLow, flagValue);
                        Method method = ArgPacker.resolveMethod(-9140104162904064458L, flagsArg);
                        try {
                            method.invoke(current, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            ArgPacker.resolveField(-9140926073684635772L, flagsArg).set(this, null);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logDetailedEvent(
            boolean param1,
            @NotNull Resolver resolver,
            @NotNull ServiceProvider serviceProvider,
            @Nullable Event event,
            long flags
    ) {
        try {
            long buildKey = flags ^ 0x4c98252e7115L;
            long pairKey = flags ^ 0x621dfba568a9L;
            long dataKey = flags ^ 0x3ca5123ccdf8L;
            long logKey = flags ^ 0x58f5e3866f76L;
            int groupId = (int) (logKey >>> 32);
            int dataSize = (int) (logKey << 32 >>> 48);
            int signature = (int) (logKey << 48 >>> 48);

            try {
                if (resolver == null) {
                    Object[] errorArgs = ArgPacker.pack(7);
                    Method errorMethod = ArgPacker.resolveMethod(-6885951614561982011L, flags);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            try {
                if (flags >= 0L && serviceProvider == null) {
                    Object[] errorArgs = ArgPacker.pack(8);
                    Method errorMethod = ArgPacker.resolveMethod(-6885951614561982011L, flags);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object fieldVal = ArgPacker.resolveField(-6882332495550460021L, flags).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-6881735021258278431L, flags);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] flagArgs = ArgPacker.pack(ArgPacker.resolveField(-6885931516800900017L, flags).get(null), Boolean.valueOf(param1), pairKey);
            Method flagAdd = ArgPacker.resolveMethod(-6885531443508160591L, flags);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(builder, flagArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] resolverArgs = ArgPacker.pack(ArgPacker.resolveField(-6881989504347200548L, flags).get(null), resolver, pairKey);
            Method resolverAdd = ArgPacker.resolveMethod(-6885531443508160591L, flags);
            Object withResolver;
            try {
                withResolver = resolverAdd.invoke(withFlag, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] providerArgs = ArgPacker.pack(ArgPacker.resolveField(-6881871094045001082L, flags).get(null), serviceProvider, pairKey);
            Method providerAdd = ArgPacker.resolveMethod(-6885531443508160591L, flags);
            Object withProvider;
            try {
                withProvider = providerAdd.invoke(withResolver, providerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] eventArgs = ArgPacker.pack(ArgPacker.resolveField(-6881801950645536673L, flags).get(null), event, pairKey);
            Method eventAdd = ArgPacker.resolveMethod(-6885531443508160591L, flags);
            Object withEvent;
            try {
                withEvent = eventAdd.invoke(withProvider, eventArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-6881709559250535324L, flags);
            Object eventData;
            try {
                eventData = dataMethod.invoke(withEvent, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(groupId, fieldVal, (short) dataSize, signature, eventData);
            Method logMethod = ArgPacker.resolveMethod(-6881549753479562088L, flags);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logCountEvent(
            boolean param1,
            @NotNull int intParam,
            short shortParam,
            int intParam2,
            @NotNull Resolver resolver
    ) {
        try {
            long flags = (long) intParam << 32 | (long) shortParam << 48 >>> 32 | (long) intParam2 << 48 >>> 48;
            long buildKey = flags ^ 0x1bae7fbe2639L;
            long pairKey = flags ^ 0x352ba1353f85L;
            long dataKey = flags ^ 0x6b9348ac9ad4L;
            long logKey = flags ^ 0xfc3b916385aL;
            int groupId = (int) (logKey >>> 32);
            int dataSize = (int) (logKey << 32 >>> 48);
            int signature = (int) (logKey << 48 >>> 48);

            try {
                if (resolver == null) {
                    Object[] errorArgs = ArgPacker.pack(9);
                    Method errorMethod = ArgPacker.resolveMethod(-622490384109322519L, flags);
                    try {
                        errorMethod.invoke(null, errorArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalStateException ex) {
                throw wrapIllegalState(ex);
            }

            Object fieldVal = ArgPacker.resolveField(-625711463630854716L, flags).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-625018193050030387L, flags);
            Object builderResult;
            try {
                builderResult = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] flagArgs = ArgPacker.pack(ArgPacker.resolveField(-622597417363426461L, flags).get(null), Boolean.valueOf(param1), pairKey);
            Method flagAdd = ArgPacker.resolveMethod(-622065658846674787L, flags);
            Object withFlag;
            try {
                withFlag = flagAdd.invoke(builderResult, flagArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] resolverArgs = ArgPacker.pack(ArgPacker.resolveField(-625415183338343184L, flags).get(null), resolver, pairKey);
            Method resolverAdd = ArgPacker.resolveMethod(-622065658846674787L, flags);
            Object withResolver;
            try {
                withResolver = resolverAdd.invoke(withFlag, resolverArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-625130996426708152L, flags);
            Object eventData;
            try {
                eventData = dataMethod.invoke(withResolver, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(groupId, fieldVal, (short) dataSize, signature, eventData);
            Method logMethod = ArgPacker.resolveMethod(-625008847131759692L, flags);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logObjectEvent(
            int value0,
            short value1,
            boolean flag,
            int value2,
            ServiceProvider provider
    ) {
        try {
            long combined = (long) value0 << 32 | (long) value1 << 48 >>> 32 | (long) value2 << 48 >>> 48;
            long buildKey = combined ^ 0x7523410d3c3dL;
            long pairKey = combined ^ 0x5ba69f862581L;
            long dataKey = combined ^ 0x51e761f80d0L;
            long logKey = combined ^ 0x614e87a5225eL;
            int value0Unpacked = (int) (logKey >>> 32);
            int value1Unpacked = (int) (logKey << 32 >>> 48);
            int value2Unpacked = (int) (logKey << 48 >>> 48);

            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-1344584184241605431L, combined);
            Object obj1;
            try {
                obj1 = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] flagArgs = ArgPacker.pack(ArgPacker.resolveField(-1344191999006660249L, combined).get(null), Boolean.valueOf(flag), pairKey);
            Method flagAdd = ArgPacker.resolveMethod(-1343880176554304871L, combined);
            Object obj2;
            try {
                obj2 = flagAdd.invoke(obj1, flagArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] providerArgs = ArgPacker.pack(ArgPacker.resolveField(-1344721374798121042L, combined).get(null), provider, pairKey);
            Method providerAdd = ArgPacker.resolveMethod(-1343880176554304871L, combined);
            EventBuilder obj3;
            try {
                obj3 = (EventBuilder) providerAdd.invoke(obj2, providerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object field = ArgPacker.resolveField(-1345008420856717358L, combined).get(null);
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-1344473856905744052L, combined);
            Object obj4;
            try {
                obj4 = dataMethod.invoke(obj3, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(value0Unpacked, field, (short) value1Unpacked, value2Unpacked, obj4);
            Method logMethod = ArgPacker.resolveMethod(-1344347239554797136L, combined);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logContextEvent(
            int value0,
            boolean flag,
            @Nullable ServiceProvider provider,
            short value1,
            @Nullable Owner owner,
            int value2
    ) {
        try {
            long packed = (long) value0 << 32 | (long) value1 << 48 >>> 32 | (long) value2 << 48 >>> 48;
            long buildKey = packed ^ 0x72d39fc54f7cL;
            long pairKey = packed ^ 0x5c56414e56c0L;
            long dataKey = packed ^ 0x2eea8d7f391L;
            long logKey = packed ^ 0x66be596d511fL;
            int unpackedValue0 = (int) (logKey >>> 32);
            int unpackedValue1 = (int) (logKey << 32 >>> 48);
            int unpackedValue2 = (int) (logKey << 48 >>> 48);

            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-7055429508880152696L, packed);
            Object obj1;
            try {
                obj1 = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] flagArgs = ArgPacker.pack(ArgPacker.resolveField(-7054467087204263386L, packed).get(null), Boolean.valueOf(flag), pairKey);
            Method flagAdd = ArgPacker.resolveMethod(-7054726184637896232L, packed);
            Object obj2;
            try {
                obj2 = flagAdd.invoke(obj1, flagArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] providerArgs = ArgPacker.pack(ArgPacker.resolveField(-7055010895964928785L, packed).get(null), provider, pairKey);
            Method providerAdd = ArgPacker.resolveMethod(-7054726184637896232L, packed);
            Object obj3;
            try {
                obj3 = providerAdd.invoke(obj2, providerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] ownerArgs = ArgPacker.pack(ArgPacker.resolveField(-7055747283198338005L, packed).get(null), owner, pairKey);
            Method ownerAdd = ArgPacker.resolveMethod(-7054726184637896232L, packed);
            EventBuilder obj4;
            try {
                obj4 = (EventBuilder) ownerAdd.invoke(obj3, ownerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object appended = ArgPacker.resolveField(-7055693958537130216L, packed).get(null);
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-7055311207592558067L, packed);
            Object adjusted;
            try {
                adjusted = dataMethod.invoke(obj4, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(unpackedValue0, appended, (short) unpackedValue1, unpackedValue2, adjusted);
            Method logMethod = ArgPacker.resolveMethod(-7055191464547499279L, packed);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logEventRecord(
            int param1,
            short param2,
            int param3
    ) {
        try {
            long flags = (long) param1 << 32 | (long) param2 << 48 >>> 32 | (long) param3 << 48 >>> 48;
            long buildKey = flags ^ 0x7f5c00e71845L;
            long dataKey = flags ^ 0xf6137f5a4a8L;
            long logKey = flags ^ 0x6b31c64f0626L;
            int seg1 = (int) (logKey >>> 32);
            int seg2 = (int) (logKey << 32 >>> 48);
            int seg3 = (int) (logKey << 48 >>> 48);

            Object fieldVal = ArgPacker.resolveField(-3947559976986500940L, flags).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-3949910097257197391L, flags);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-3949812618302106316L, flags);
            Object result;
            try {
                result = dataMethod.invoke(builder, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(seg1, fieldVal, (short) seg2, seg3, result);
            Method logMethod = ArgPacker.resolveMethod(-3949690744752237112L, flags);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logTimedEvent(
            int param1,
            short param2,
            int param3
    ) {
        try {
            long flags = (long) param1 << 32 | (long) param2 << 48 >>> 32 | (long) param3 << 48 >>> 48;
            long buildKey = flags ^ 0x1cb404debfecL;
            long dataKey = flags ^ 0x6c8933cc0301L;
            long logKey = flags ^ 0x8d9c276a18fL;
            int seg1 = (int) (logKey >>> 32);
            int seg2 = (int) (logKey << 32 >>> 48);
            int seg3 = (int) (logKey << 48 >>> 48);

            Object fieldVal = ArgPacker.resolveField(7971062859867011672L, flags).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(7964187516581984024L, flags);
            Object builder;
            try {
                builder = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(7964072446188253853L, flags);
            Object result;
            try {
                result = dataMethod.invoke(builder, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(seg1, fieldVal, (short) seg2, seg3, result);
            Method logMethod = ArgPacker.resolveMethod(7964196862496125537L, flags);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logSessionEvent(
            long flags
    ) {
        try {
            long buildKey = flags ^ 0x420fd6d86aeaL;
            long dataKey = flags ^ 0x3232e1cad607L;
            long packedVal = flags ^ 0x566210707489L;
            int unpacked1 = (int) (packedVal >>> 32);
            int unpacked2 = (int) (packedVal << 32 >>> 48);
            int unpacked3 = (int) (packedVal << 48 >>> 48);

            Object field = ArgPacker.resolveField(-4928915117859951671L, flags).get(null);
            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(-4935904636495273442L, flags);
            Object obj;
            try {
                obj = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(dataKey);
            Method dataMethod = ArgPacker.resolveMethod(-4935858286919407717L, flags);
            Object result;
            try {
                result = dataMethod.invoke(obj, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(unpacked1, field, (short) unpacked2, unpacked3, result);
            Method logMethod = ArgPacker.resolveMethod(-4935702876046858393L, flags);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logDataEvent(
            long flags,
            EventData dataToLog
    ) {
        try {
            long toggleFlags = 0x5ea1e5772be1L ^ flags;
            long pairKey = 0x70243bfc325dL ^ flags;
            long listKey = 0x2e9cd265970cL ^ flags;
            long maskedFlags = 0x4acc23df3582L ^ flags;
            int arg0 = (int) (maskedFlags >>> 32);
            int arg1 = (int) (maskedFlags << 32 >>> 48);
            int arg2 = (int) (maskedFlags << 48 >>> 48);

            Object[] buildArgs = ArgPacker.pack(toggleFlags);
            Method buildMethod = ArgPacker.resolveMethod(-393158642124086507L, flags);
            Object obj;
            try {
                obj = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dataArgs = ArgPacker.pack(ArgPacker.resolveField(-392894036221165303L, flags).get(null), dataToLog, pairKey);
            Method dataAdd = ArgPacker.resolveMethod(-394698716198433467L, flags);
            Object withData;
            try {
                withData = dataAdd.invoke(obj, dataArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] listArgs = ArgPacker.pack(listKey);
            Method listMethod = ArgPacker.resolveMethod(-393128578068289904L, flags);
            List data;
            try {
                data = (List) listMethod.invoke(withData, listArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(arg0, ArgPacker.resolveField(-392823377092684569L, flags).get(null), (short) arg1, arg2, data);
            Method logMethod = ArgPacker.resolveMethod(-393008558717458836L, flags);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public void logSourceEvent(
            @Nullable int featureId,
            @Nullable Owner owner,
            short eventType,
            int metadata
    ) {
        try {
            long flags = (long) featureId << 32 | (long) eventType << 48 >>> 32 | (long) metadata << 48 >>> 48;
            long buildKey = flags ^ 0x3cad9f07f4f5L;
            long pairKey = flags ^ 0x1228418ced49L;
            long listKey = flags ^ 0x4c90a8154818L;
            long logKey = flags ^ 0x28c059afea96L;
            int unpackedId = (int) (logKey >>> 32);
            int unpackedType = (int) (logKey << 32 >>> 48);
            int unpackedMeta = (int) (logKey << 48 >>> 48);

            Object[] buildArgs = ArgPacker.pack(buildKey);
            Method buildMethod = ArgPacker.resolveMethod(2710984732457401345L, flags);
            Object obj;
            try {
                obj = buildMethod.invoke(this, buildArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] ownerArgs = ArgPacker.pack(ArgPacker.resolveField(2710530653065815970L, flags).get(null), owner, pairKey);
            Method ownerAdd = ArgPacker.resolveMethod(2707188494349914705L, flags);
            Object withOwner;
            try {
                withOwner = ownerAdd.invoke(obj, ownerArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] listArgs = ArgPacker.pack(listKey);
            Method listMethod = ArgPacker.resolveMethod(2710940099857594756L, flags);
            List eventData;
            try {
                eventData = (List) listMethod.invoke(withOwner, listArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] logArgs = ArgPacker.pack(unpackedId, ArgPacker.resolveField(2709348540877771000L, flags).get(null), (short) unpackedType, unpackedMeta, eventData);
            Method logMethod = ArgPacker.resolveMethod(2711064447115721080L, flags);
            try {
                logMethod.invoke(this, logArgs);
                return;
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static void throwError(int errorCode) {
        long flags = 57058664576099L;
        int guardFlag = Guard.count();

        String message;
        try {
            switch (errorCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    message = decryptString(23985810 + (char) -18966, -23985810 + -(char) -16008, (int) flags);
                    break;
                default:
                    message = decryptString(23985810 + (char) -18965, 23985810 + (char) -17006, (int) flags);
            }
        } catch (IllegalStateException ex) {
            throw wrapIllegalState(ex);
        }

        int paramCount;
        try {
            paramCount = errorCode;
            if (guardFlag == 0) {
                switch (errorCode) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        paramCount = 3;
                        break;
                    default:
                        paramCount = 2;
                }
            }
        } catch (IllegalStateException ex) {
            throw wrapIllegalState(ex);
        }

        Object[] messageParams = new Object[paramCount];
        try {
            if (guardFlag == 0) {
                switch (errorCode) {
                    case 1:
                    case 4:
                    case 5:
                    case 7:
                    case 9:
                        messageParams[0] = decryptString(23985810 + (char) -18964, 23985810 + (char) -28896, (int) flags);
                        break;
                    case 2:
                    case 3:
                        messageParams[0] = decryptString(23985810 + (char) -18969, 23985810 + (char) -16189, (int) flags);
                        break;
                    case 6:
                        messageParams[0] = decryptString(23985810 + (char) -18970, 23985810 + (char) -25435, (int) flags);
                        break;
                    case 8:
                        messageParams[0] = decryptString(23985810 + (char) -18967, -23985810 + -(char) -5591, (int) flags);
                        break;
                    default:
                        messageParams[0] = decryptString(23985810 + (char) -18963, 23985810 + (char) -14675, (int) flags);
                }
            }
        } catch (IllegalStateException ex) {
            throw wrapIllegalState(ex);
        }

        // While the guard flag is set, the cases below fall through to the next one
        try {
            switch (errorCode) {
                default:
                    messageParams[1] = decryptString(23985810 + (char) -18968, -23985810 + -(char) -19629, (int) flags);
                    if (guardFlag == 0) {
                        break;
                    }
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    messageParams[1] = decryptString(23985810 + (char) -18973, 23985810 + (char) -4380, (int) flags);
            }
        } catch (IllegalStateException ex) {
            throw wrapIllegalState(ex);
        }

        try {
            switch (errorCode) {
                default:
                    if (guardFlag == 0) {
                        break;
                    }
                case 1:
                    messageParams[2] = decryptString(23985810 + (char) -18974, 23985810 + (char) -29815, (int) flags);
                    if (guardFlag == 0) {
                        break;
                    }
                case 2:
                    messageParams[2] = decryptString(23985810 + (char) -18971, 23985810 + (char) -4636, (int) flags);
                    if (guardFlag == 0) {
                        break;
                    }
                case 3:
                    messageParams[2] = decryptString(23985810 + (char) -18972, 23985810 + (char) -20363, (int) flags);
                    if (guardFlag == 0) {
                        break;
                    }
                case 4:
                    messageParams[2] = decryptString(23985810 + (char) -18977, -23985810 + -(char) -26412, (int) flags);
                    if (guardFlag == 0) {
                        break;
                    }
                case 5:
                case 6:
                    messageParams[2] = decryptString(23985810 + (char) -18978, -23985810 + -(char) -26148, (int) flags);
                    if (guardFlag == 0) {
                        break;
                    }
                case 7:
                case 8:
                    messageParams[2] = decryptString(23985810 + (char) -18975, 23985810 + (char) -20688, (int) flags);
                    if (guardFlag == 0) {
                        break;
                    }
                case 9:
                    messageParams[2] = decryptString(23985810 + (char) -18976, 23985810 + (char) -13432, (int) flags);
            }
        } catch (IllegalStateException ex) {
            throw wrapIllegalState(ex);
        }

        RuntimeException exceptionInstance;
        try {
            String formatted = String.format(message, messageParams);
            switch (errorCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    exceptionInstance = new IllegalArgumentException(formatted);
                    break;
                default:
                    exceptionInstance = new IllegalStateException(formatted);
            }
        } catch (IllegalStateException ex) {
            throw wrapIllegalState(ex);
        }

        throw exceptionInstance;
    }

    public static void setSharedValue(String s) {
        sharedValue = s;
    }

    public static String getSharedValue() {
        return sharedValue;
    }

    private static IllegalStateException wrapIllegalState(IllegalStateException e) {
        return e;
    }

    // Decodes an entry of the string table once and caches it
    private static String decryptString(int keyClass, int keyMethod, int keyInt) {
        int index = (keyClass ^ keyInt ^ 0x401e) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();

            int baseXor;
            switch (chars[0] & 0xFF) {
                case 0:
                    baseXor = 198;
                    break;
                case 1:
                    baseXor = 238;
                    break;
                case 2:
                    baseXor = 29;
                    break;
                case 3:
                    baseXor = 55;
                    break;
                case 4:
                    baseXor = 225;
                    break;
                case 5:
                    baseXor = 9;
                    break;
                case 6:
                    baseXor = 221;
                    break;
                case 7:
                    baseXor = 177;
                    break;
                case 8:
                    baseXor = 17;
                    break;
                case 9:
                    baseXor = 218;
                    break;
                case 10:
                    baseXor = 10;
                    break;
                case 11:
                    baseXor = 36;
                    break;
                case 12:
                    baseXor = 110;
                    break;
                case 13:
                    baseXor = 91;
                    break;
                case 14:
                    baseXor = 53;
                    break;
                case 15:
                    baseXor = 151;
                    break;
                case 16:
                    baseXor = 120;
                    break;
                case 17:
                    baseXor = 65;
                    break;
                case 18:
                    baseXor = 18;
                    break;
                case 19:
                    baseXor = 217;
                    break;
                case 20:
                    baseXor = 85;
                    break;
                case 21:
                    baseXor = 49;
                    break;
                case 22:
                    baseXor = 159;
                    break;
                case 23:
                    baseXor = 250;
                    break;
                case 24:
                    baseXor = 95;
                    break;
                case 25:
                    baseXor = 21;
                    break;
                case 26:
                    baseXor = 144;
                    break;
                case 27:
                    baseXor = 228;
                    break;
                case 28:
                    baseXor = 135;
                    break;
                case 29:
                    baseXor = 234;
                    break;
                case 30:
                    baseXor = 132;
                    break;
                case 31:
                    baseXor = 83;
                    break;
                case 32:
                    baseXor = 191;
                    break;
                case 33:
                    baseXor = 30;
                    break;
                case 34:
                    baseXor = 205;
                    break;
                case 35:
                    baseXor = 139;
                    break;
                case 36:
                    baseXor = 165;
                    break;
                case 37:
                    baseXor = 204;
                    break;
                case 38:
                    baseXor = 32;
                    break;
                case 39:
                    baseXor = 253;
                    break;
                case 40:
                    baseXor = 44;
                    break;
                case 41:
                    baseXor = 106;
                    break;
                case 42:
                    baseXor = 112;
                    break;
                case 43:
                    baseXor = 186;
                    break;
                case 44:
                    baseXor = 170;
                    break;
                case 45:
                    baseXor = 156;
                    break;
                case 46:
                    baseXor = 12;
                    break;
                case 47:
                    baseXor = 169;
                    break;
                case 48:
                    baseXor = 39;
                    break;
                case 49:
                    baseXor = 100;
                    break;
                case 50:
                    baseXor = 185;
                    break;
                case 51:
                    baseXor = 93;
                    break;
                case 52:
                    baseXor = 128;
                    break;
                case 53:
                    baseXor = 174;
                    break;
                case 54:
                    baseXor = 183;
                    break;
                case 55:
                    baseXor = 212;
                    break;
                case 56:
                    baseXor = 155;
                    break;
                case 57:
                    baseXor = 77;
                    break;
                case 58:
                    baseXor = 117;
                    break;
                case 59:
                    baseXor = 121;
                    break;
                case 60:
                    baseXor = 40;
                    break;
                case 61:
                    baseXor = 143;
                    break;
                case 62:
                    baseXor = 194;
                    break;
                case 63:
                    baseXor = 50;
                    break;
                case 64:
                    baseXor = 235;
                    break;
                case 65:
                    baseXor = 189;
                    break;
                case 66:
                    baseXor = 60;
                    break;
                case 67:
                    baseXor = 145;
                    break;
                case 68:
                    baseXor = 158;
                    break;
                case 69:
                    baseXor = 166;
                    break;
                case 70:
                    baseXor = 154;
                    break;
                case 71:
                    baseXor = 72;
                    break;
                case 72:
                    baseXor = 226;
                    break;
                case 73:
                    baseXor = 64;
                    break;
                case 74:
                    baseXor = 66;
                    break;
                case 75:
                    baseXor = 48;
                    break;
                case 76:
                    baseXor = 19;
                    break;
                case 77:
                    baseXor = 54;
                    break;
                case 78:
                    baseXor = 88;
                    break;
                case 79:
                    baseXor = 59;
                    break;
                case 80:
                    baseXor = 111;
                    break;
                case 81:
                    baseXor = 5;
                    break;
                case 82:
                    baseXor = 229;
                    break;
                case 83:
                    baseXor = 219;
                    break;
                case 84:
                    baseXor = 26;
                    break;
                case 85:
                    baseXor = 207;
                    break;
                case 86:
                    baseXor = 71;
                    break;
                case 87:
                    baseXor = 16;
                    break;
                case 88:
                    baseXor = 213;
                    break;
                case 89:
                    baseXor = 188;
                    break;
                case 90:
                    baseXor = 248;
                    break;
                case 91:
                    baseXor = 58;
                    break;
                case 92:
                    baseXor = 108;
                    break;
                case 93:
                    baseXor = 167;
                    break;
                case 94:
                    baseXor = 27;
                    break;
                case 95:
                    baseXor = 63;
                    break;
                case 96:
                    baseXor = 31;
                    break;
                case 97:
                    baseXor = 160;
                    break;
                case 98:
                    baseXor = 97;
                    break;
                case 99:
                    baseXor = 184;
                    break;
                case 100:
                    baseXor = 69;
                    break;
                case 101:
                    baseXor = 199;
                    break;
                case 102:
                    baseXor = 193;
                    break;
                case 103:
                    baseXor = 211;
                    break;
                case 104:
                    baseXor = 102;
                    break;
                case 105:
                    baseXor = 196;
                    break;
                case 106:
                    baseXor = 56;
                    break;
                case 107:
                    baseXor = 129;
                    break;
                case 108:
                    baseXor = 6;
                    break;
                case 109:
                    baseXor = 130;
                    break;
                case 110:
                    baseXor = 82;
                    break;
                case 111:
                    baseXor = 161;
                    break;
                case 112:
                    baseXor = 101;
                    break;
                case 113:
                    baseXor = 172;
                    break;
                case 114:
                    baseXor = 126;
                    break;
                case 115:
                    baseXor = 192;
                    break;
                case 116:
                    baseXor = 90;
                    break;
                case 117:
                    baseXor = 203;
                    break;
                case 118:
                    baseXor = 140;
                    break;
                case 119:
                    baseXor = 14;
                    break;
                case 120:
                    baseXor = 131;
                    break;
                case 121:
                    baseXor = 232;
                    break;
                case 122:
                    baseXor = 168;
                    break;
                case 123:
                    baseXor = 22;
                    break;
                case 124:
                    baseXor = 28;
                    break;
                case 125:
                    baseXor = 80;
                    break;
                case 126:
                    baseXor = 20;
                    break;
                case 127:
                    baseXor = 2;
                    break;
                case 128:
                    baseXor = 153;
                    break;
                case 129:
                    baseXor = 178;
                    break;
                case 130:
                    baseXor = 96;
                    break;
                case 131:
                    baseXor = 8;
                    break;
                case 132:
                    baseXor = 76;
                    break;
                case 133:
                    baseXor = 15;
                    break;
                case 134:
                    baseXor = 52;
                    break;
                case 135:
                    baseXor = 249;
                    break;
                case 136:
                    baseXor = 42;
                    break;
                case 137:
                    baseXor = 254;
                    break;
                case 138:
                    baseXor = 141;
                    break;
                case 139:
                    baseXor = 181;
                    break;
                case 140:
                    baseXor = 173;
                    break;
                case 141:
                    baseXor = 34;
                    break;
                case 142:
                    baseXor = 1;
                    break;
                case 143:
                    baseXor = 61;
                    break;
                case 144:
                    baseXor = 171;
                    break;
                case 145:
                    baseXor = 220;
                    break;
                case 146:
                    baseXor = 122;
                    break;
                case 147:
                    baseXor = 214;
                    break;
                case 148:
                    baseXor = 75;
                    break;
                case 149:
                    baseXor = 200;
                    break;
                case 150:
                    baseXor = 252;
                    break;
                case 151:
                    baseXor = 190;
                    break;
                case 152:
                    baseXor = 210;
                    break;
                case 153:
                    baseXor = 104;
                    break;
                case 154:
                    baseXor = 107;
                    break;
                case 155:
                    baseXor = 13;
                    break;
                case 156:
                    baseXor = 84;
                    break;
                case 157:
                    baseXor = 38;
                    break;
                case 158:
                    baseXor = 230;
                    break;
                case 159:
                    baseXor = 81;
                    break;
                case 160:
                    baseXor = 222;
                    break;
                case 161:
                    baseXor = 51;
                    break;
                case 162:
                    baseXor = 150;
                    break;
                case 163:
                    baseXor = 195;
                    break;
                case 164:
                    baseXor = 119;
                    break;
                case 165:
                    baseXor = 201;
                    break;
                case 166:
                    baseXor = 224;
                    break;
                case 167:
                    baseXor = 236;
                    break;
                case 168:
                    baseXor = 180;
                    break;
                case 169:
                    baseXor = 23;
                    break;
                case 170:
                    baseXor = 175;
                    break;
                case 171:
                    baseXor = 208;
                    break;
                case 172:
                    baseXor = 215;
                    break;
                case 173:
                    baseXor = 197;
                    break;
                case 174:
                    baseXor = 92;
                    break;
                case 175:
                    baseXor = 163;
                    break;
                case 176:
                    baseXor = 87;
                    break;
                case 177:
                    baseXor = 68;
                    break;
                case 178:
                    baseXor = 37;
                    break;
                case 179:
                    baseXor = 209;
                    break;
                case 180:
                    baseXor = 109;
                    break;
                case 181:
                    baseXor = 149;
                    break;
                case 182:
                    baseXor = 223;
                    break;
                case 183:
                    baseXor = 4;
                    break;
                case 184:
                    baseXor = 245;
                    break;
                case 185:
                    baseXor = 179;
                    break;
                case 186:
                    baseXor = 25;
                    break;
                case 187:
                    baseXor = 11;
                    break;
                case 188:
                    baseXor = 157;
                    break;
                case 189:
                    baseXor = 133;
                    break;
                case 190:
                    baseXor = 115;
                    break;
                case 191:
                    baseXor = 148;
                    break;
                case 192:
                    baseXor = 244;
                    break;
                case 193:
                    baseXor = 24;
                    break;
                case 194:
                    baseXor = 78;
                    break;
                case 195:
                    baseXor = 247;
                    break;
                case 196:
                    baseXor = 118;
                    break;
                case 197:
                    baseXor = 124;
                    break;
                case 198:
                    baseXor = 251;
                    break;
                case 199:
                    baseXor = 123;
                    break;
                case 200:
                    baseXor = 43;
                    break;
                case 201:
                    baseXor = 67;
                    break;
                case 202:
                    baseXor = 3;
                    break;
                case 203:
                    baseXor = 127;
                    break;
                case 204:
                    baseXor = 202;
                    break;
                case 205:
                    baseXor = 136;
                    break;
                case 206:
                    baseXor = 146;
                    break;
                case 207:
                    baseXor = 162;
                    break;
                case 208:
                    baseXor = 227;
                    break;
                case 209:
                    baseXor = 246;
                    break;
                case 210:
                    baseXor = 79;
                    break;
                case 211:
                    baseXor = 45;
                    break;
                case 212:
                    baseXor = 7;
                    break;
                case 213:
                    baseXor = 152;
                    break;
                case 214:
                    baseXor = 231;
                    break;
                case 215:
                    baseXor = 116;
                    break;
                case 216:
                    baseXor = 255;
                    break;
                case 217:
                    baseXor = 125;
                    break;
                case 218:
                    baseXor = 176;
                    break;
                case 219:
                    baseXor = 33;
                    break;
                case 220:
                    baseXor = 240;
                    break;
                case 221:
                    baseXor = 105;
                    break;
                case 222:
                    baseXor = 73;
                    break;
                case 223:
                    baseXor = 46;
                    break;
                case 224:
                    baseXor = 164;
                    break;
                case 225:
                    baseXor = 206;
                    break;
                case 226:
                    baseXor = 41;
                    break;
                case 227:
                    baseXor = 47;
                    break;
                case 228:
                    baseXor = 0;
                    break;
                case 229:
                    baseXor = 113;
                    break;
                case 230:
                    baseXor = 242;
                    break;
                case 231:
                    baseXor = 237;
                    break;
                case 232:
                    baseXor = 103;
                    break;
                case 233:
                    baseXor = 138;
                    break;
                case 234:
                    baseXor = 233;
                    break;
                case 235:
                    baseXor = 57;
                    break;
                case 236:
                    baseXor = 142;
                    break;
                case 237:
                    baseXor = 241;
                    break;
                case 238:
                    baseXor = 239;
                    break;
                case 239:
                    baseXor = 243;
                    break;
                case 240:
                    baseXor = 134;
                    break;
                case 241:
                    baseXor = 62;
                    break;
                case 242:
                    baseXor = 187;
                    break;
                case 243:
                    baseXor = 182;
                    break;
                case 244:
                    baseXor = 98;
                    break;
                case 245:
                    baseXor = 114;
                    break;
                case 246:
                    baseXor = 99;
                    break;
                case 247:
                    baseXor = 89;
                    break;
                case 248:
                    baseXor = 216;
                    break;
                case 249:
                    baseXor = 74;
                    break;
                case 250:
                    baseXor = 35;
                    break;
                case 251:
                    baseXor = 86;
                    break;
                case 252:
                    baseXor = 147;
                    break;
                case 253:
                    baseXor = 94;
                    break;
                case 254:
                    baseXor = 137;
                    break;
                default:
                    baseXor = 70;
                    break;
            }

            int encryptionKey = keyMethod ^ keyInt;
            int evenKey = (encryptionKey & 0xFF) - baseXor;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((encryptionKey & 0xFFFF) >>> 8) - baseXor;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }

            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

    // Fills the string table from length-prefixed, XOR-masked parts of two blobs
    static {
        String[] strings = new String[16];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        char partLength = '*';
        int pos = -1;
        setSharedValue(null);

        nextPart:
        while (true) {
            int key = 20;
            pos++;
            String part = blob.substring(pos, pos + partLength);
            int stage = -1;
            while (true) {
                char[] chars = part.toCharArray();
                int index = 0;
                do {
                    int mask;
                    switch (index % 7) {
                        case 0:
                            mask = 7;
                            break;
                        case 1:
                            mask = 14;
                            break;
                        case 2:
                            mask = 104;
                            break;
                        case 3:
                            mask = 13;
                            break;
                        case 4:
                            mask = 125;
                            break;
                        case 5:
                            mask = 37;
                            break;
                        default:
                            mask = 58;
                            break;
                    }
                    chars[index] = (char) (chars[index] ^ (key ^ mask));
                    index++;
                } while (index < chars.length);

                strings[count++] = new String(chars).intern();
                pos += partLength;
                if (stage == 0) {
                    if (pos >= blobLength) {
                        encodedStrings = strings;
                        decodedStrings = new String[16];
                        eventCounter = new AtomicInteger(0);
                        break nextPart;
                    }
                    partLength = blob.charAt(pos);
                } else {
                    if (pos < blobLength) {
                        partLength = blob.charAt(pos);
                        continue nextPart;
                    }
                    blob = "";
                    blobLength = "".length();
                    partLength = '\u000f';
                    pos = -1;
                }

                key = 116;
                pos++;
                part = blob.substring(pos, pos + partLength);
                stage = 0;
            }
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
