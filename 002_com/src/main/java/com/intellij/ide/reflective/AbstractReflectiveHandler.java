/*
 * Forwards BannerModel calls to a delegate object reached through reflection.
 * ArgPacker.resolveField and ArgPacker.resolveMethod turn a numeric key plus the caller's ctx
 * value into a field or method, ArgPacker.pack bundles the arguments, and the reflected result is
 * cast to the declared return type. In the forwarding methods, an InvocationTargetException is
 * unwrapped and the cause is rethrown unchecked through rethrow, so callers see the callee's own
 * exception. Some methods also branch on the sign of ctx and on whether the static string table is
 * set, and resolveOwner picks an Owner by the model's runtime type. The static initializer
 * prepares the string cache that decode reads, and failWith builds its messages from that cache.
 */
package com.intellij.ide.reflective;

import com.intellij.ide.bugreport.BannerModel;
import com.intellij.ide.bugreport.Catalog;
import com.intellij.ide.bugreport.EventSink;
import com.intellij.ide.bugreport.FormSession;
import com.intellij.ide.bugreport.Lifecycle;
import com.intellij.ide.bugreport.Presenter;
import com.intellij.ide.bugreport.RemoteChannel;
import com.intellij.ide.bugreport.Result;
import com.intellij.ide.bugreport.StateHolder;
import com.intellij.ide.remote.proxy.bugreport.WrappedModel;
import com.intellij.ide.remote.proxy.Callback;
import com.intellij.ide.state.Owner;
import com.intellij.ide.state.Resolver;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Generic over the model type M it wraps. The class also implements BannerModel itself, so an
 * instance can stand wherever a model is expected while every overridden call goes through
 * reflection.
 */
public abstract class AbstractReflectiveHandler<M extends BannerModel> implements BannerModel {
    /**
     * Model handed to the constructor; final, so a subclass cannot swap it after construction.
     */
    protected final M target;
    /**
     * Public setter for the shared static table that currentActionEvent, resolveOwner and failWith
     * test for null. Replacing it or clearing it changes which branches those methods take, for
     * every instance at once.
     */
    public static void setStrings(String[] string) { strings = string; }
    public static String[] getStrings() { return strings; }
    /**
     * Set to a two-slot array by the static initializer before the string unpacking begins, so it
     * is non-null after class initialization unless setStrings later replaces it.
     */
    private static String[] strings;
    /**
     * Filled once by the static initializer with the unpacked entries; decode indexes into it with
     * the low 16 bits of its computed index.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings: a null slot means the entry has not been decoded yet,
     * and after the first decode the slot holds the interned result and is reused.
     */
    private static final String[] decodedStrings;

    /**
     * Returns the AWT event now being dispatched on the calling thread if it is an ActionEvent.
     * With the string table set, a null event or one of another type gives null. Without it, the
     * cast runs directly, so a null event still gives null but any other event type throws
     * ClassCastException.
     */
    protected @Nullable ActionEvent currentActionEvent(long ctx) {
        String[] flags = getStrings();
        // EventQueue.getCurrentEvent yields null when the calling thread is not dispatching an
        // event, so the result depends on being called from inside an event handler.
        AWTEvent event = EventQueue.getCurrentEvent();
        // without a string table the event is cast unchecked
        if (flags != null) {
            if (!(event instanceof ActionEvent)) return null;
        }
        return ((ActionEvent) event);
    }

    /**
     * Stores the wrapped model only; no delegate lookup happens here, since each method resolves
     * its field reflectively on every call.
     */
    protected AbstractReflectiveHandler(M target) { this.target = target; }

    /**
     * Reads a delegate from a field of this instance, calls a method on it with ctx and casts the
     * result to Callback. When ctx is positive and the result is null, a static method resolved by
     * another key is invoked with 0. If that call throws, the exception propagates; otherwise the
     * null is returned despite the NotNull annotation.
     */
    @Override
    public @NotNull Callback resolveScope(long ctx) {
        try {
            // Both the field and the method key are resolved with the same ctx, so a caller must
            // pass the same ctx value throughout one call chain for the lookups to match.
            Object delegate = ArgPacker.resolveField(445852422206233907L, ctx).get(this
            );
            Callback out;
            try {
                // ctx ^ 0 equals ctx, so the delegate receives exactly the caller's value.
                out = (Callback) ArgPacker.resolveMethod(129510587687932958L, ctx
                ).invoke(delegate, ArgPacker.pack(ctx ^ 0));
            } catch (InvocationTargetException ite) {
                // Unwraps the reflective wrapper so the delegate's own exception, checked or not,
                // reaches the outer catch unchanged.
                throw ite.getTargetException();
            }
            if (ctx > 0 &&
                    out == null) {
                try {
                    ArgPacker.resolveMethod(492234025107300163L, ctx).invoke((Object) null, ArgPacker.pack((int) 0));
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
            }
            return out;
        } catch (Throwable t) {
            // rethrow throws t as an unchecked type, so the throw keyword here only satisfies the
            // compiler's need for a terminating statement.
            throw rethrow(t);
        }
    }

    /**
     * Chooses one of two static Resolver values from the kind returned by a reflected call on this
     * instance. The kind's ordinal is mapped through a static int array. A mapped 1 or 2 selects a
     * field, and any other value throws IncompatibleClassChangeError. A null kind fails with
     * NullPointerException, and an ordinal beyond the array's length fails with
     * ArrayIndexOutOfBoundsException.
     */
    protected @NotNull Resolver defaultValue(long ctx) {
        try {
            Resolver res;
            // Static field, so get is called with a null receiver; the array is read again on
            // every call rather than kept.
            int[] ordinalMap = (int[]) ArgPacker.resolveField(908840272281270170L, ctx).get((Object) null);
            Callback kind;
            try {
                // Invoked on this, not on a delegate, and with ctx XORed by a constant, so the
                // callee sees a different value than the caller passed in.
                kind = (Callback) ArgPacker.resolveMethod(909459659942323542L, ctx).invoke((Object) this, ArgPacker.pack(ctx ^ 0x5cda806a0a48L));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            // The switch dispatches on the mapped value, not on the ordinal itself, so the order
            // of the Callback constants does not matter here as long as the array agrees with
            // them.
            switch (ordinalMap[kind.ordinal()]) {
                case 1:
                    res = ((Resolver) ArgPacker.resolveField(763110975048174111L, ctx).get((Object) null));
                    break;

                case 2:
                    res = ((Resolver) ArgPacker.resolveField(700540614398729037L, ctx).get((Object) null));
                    break;

                // Reached for any mapped value other than 1 or 2; it is thrown as an Error, so
                // ordinary Exception handlers do not catch it.
                default:
                    throw new IncompatibleClassChangeError();
            }
            // The check uses ctx >= 0 here, unlike the ctx > 0 in resolveScope, so a zero ctx also
            // triggers the static call, this time with argument 1. If that call returns normally,
            // null is returned.
            if (ctx >= 0 &&
                    res == null) {
                try {
                    ArgPacker.resolveMethod(908769340118766859L, ctx).invoke((Object) null, ArgPacker.pack((int) 1));
                } catch (InvocationTargetException ite) {
                    throw ite.getTargetException();
                }
            }
            return res;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Resolves an owner by passing a field read from this instance, plus ctx XORed with a
     * constant, to a static method; the result may be null, as the annotation allows.
     */
    public @Nullable Owner findOwner(long ctx) {
        try {
            try {
                // The field is read inside the argument list, so a lookup failure there is also
                // caught by the outer handler and rethrown unchanged.
                return (Owner) ArgPacker.resolveMethod(-764161846391742034L, ctx).invoke(
                        (Object) null,
                        ArgPacker.pack(
                                ArgPacker.resolveField(-762871945531003275L, ctx).get(this),
                                (ctx ^ 0x5c0bee037669L)));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Maps a model to an Owner through a chain of staged type tests. The stages run in order:
     * FormSession, Lifecycle, RemoteChannel, Catalog, Presenter, EventSink, WrappedModel. Each
     * stage runs only under its ctx and string-table condition. The early matches return a static
     * field, and the later ones convert the model through a reflected call and then look up its
     * owner. A stage that is skipped leaves matched holding the previous test's result, and the
     * next stage that runs acts on that value.
     */
    protected static @Nullable Owner resolveOwner(@Nullable BannerModel model, long ctx) {
        try {
            // Splits a keyed ctx into three parts for the reflected conversion call. For example,
            // keyed 0x0000000100020003 gives high 1, middle 2 and low 3, the same 32/16/16-bit
            // layout that getValue reassembles.
            long keyed = ctx ^ 0x4c900ae196c5L;
            int high = (int) (keyed >>> 32);
            // Shifting left by 32 and then right by 48 keeps bits 16 to 31, so middle always fits
            // in 16 bits before the cast to short.
            int middle = (int) (keyed << 32 >>> 48);
            int low = (int) (keyed << 48 >>> 48);
            // ctx ^ 0 is ctx itself, so the owner lookup gets the caller's unmodified value while
            // the conversion gets the keyed split.
            long ownerKey = ctx ^ 0;
            String[] flags = getStrings();
            // each stage only runs while the string table is set and the key has the expected sign
            boolean matched = model instanceof FormSession;
            if (flags != null) {
                if (matched) return (Owner) ArgPacker.resolveField(-8773657943698916179L, ctx).get(null);
                matched = model instanceof Lifecycle;
            }
            // Needs ctx strictly positive. For zero or negative ctx, this stage and the next leave
            // matched as the Lifecycle result, so a Lifecycle can reach later stages.
            if (ctx > 0 && flags != null) {
                if (matched) return (Owner) ArgPacker.resolveField(-8774671605781985547L, ctx).get(null);
                matched = model instanceof RemoteChannel;
            }
            if (ctx > 0 && flags != null) {
                if (matched) return (Owner) ArgPacker.resolveField(-8774589077745508802L, ctx).get(null);
                matched = model instanceof Catalog;
            }
            // The first stage that also admits ctx of zero.
            if (ctx >= 0 && flags != null) {
                if (matched) return (Owner) ArgPacker.resolveField(-8794525654455705396L, ctx).get(null);
                matched = model instanceof Presenter;
            }
            // Becomes true only when ctx is exactly zero, which skips the EventSink stage and
            // sends the EventSink test result straight to the final check.
            boolean skipToLast = false;
            if (ctx >= 0) {
                if (flags != null) {
                    if (matched) {
                        BannerModel model_;
                        try {
                            // Conversion is invoked on the model itself with the split key and a
                            // static field. The returned model, not the original one, is what the
                            // owner lookup receives.
                            model_ = (BannerModel) ArgPacker.resolveMethod(-8861284630690634211L, ctx).invoke(model,
                                    ArgPacker.pack(high, (short) middle, low, ArgPacker.resolveField(-8851902450184690092L, ctx).get(null)));
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                        try {
                            // Static owner lookup taking the converted model and the unkeyed ctx;
                            // the same two-step pattern repeats below with a different static
                            // field.
                            return (Owner) ArgPacker.resolveMethod(-9003686510026123321L, ctx).invoke(
                                    null,
                                    ArgPacker.pack(model_, ownerKey));
                        } catch (InvocationTargetException ite) {
                            throw ite.getTargetException();
                        }
                    }
                    matched = model instanceof EventSink;
                }
                // Set here, after the EventSink test, so the zero-ctx case still records whether
                // the model is an EventSink.
                skipToLast = ctx == 0;
            }
            // Reached for negative ctx as well. The Catalog-stage result then carries through,
            // because the stages guarded by ctx >= 0 did not run.
            if (!skipToLast && flags != null) {
                if (matched) {
                    BannerModel model_;
                    try {
                        model_ = (BannerModel) ArgPacker.resolveMethod(-8861284630690634211L, ctx).invoke(
                                model,
                                ArgPacker.pack(high, (short) middle, low, ArgPacker.resolveField(-8818155261067248950L, ctx).get((Object) null)));
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                    try {
                        return (Owner) ArgPacker.resolveMethod(-9003686510026123321L, ctx).invoke(
                                null,
                                ArgPacker.pack(model_, ownerKey));
                    } catch (InvocationTargetException ite) {
                        throw ite.getTargetException();
                    }
                }
                // For zero or negative ctx, an unmatched model is returned cast to Owner. That
                // throws ClassCastException unless the model also implements Owner, and a null
                // model passes through as null.
                if (ctx <= 0) return (Owner) (Object) model;
                // Only positive ctx reaches this test, so the WrappedModel path below is otherwise
                // taken only by a carried-over match.
                matched = model instanceof WrappedModel;
            }
            // null is returned when nothing matched; a null model never matches an instanceof test
            // and so ends here or at the cast above.
            if (!matched) return null;
            try {
                // Reassigns the parameter so the owner lookup receives the converted model.
                model = (BannerModel) ArgPacker.resolveMethod(-8861284630690634211L, ctx).invoke(
                        model,
                        ArgPacker.pack(high, (short) middle, low, ArgPacker.resolveField(-8854057435056565567L, ctx).get((Object) null)));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
            try {
                return (Owner) ArgPacker.resolveMethod(-9003686510026123321L, ctx).invoke(
                        (Object) null,
                        ArgPacker.pack(
                                model,
                                ownerKey));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Forwards the value and holder to a delegate read from a field of this instance. It returns
     * nothing, so any result of the reflected call is discarded.
     */
    @Override
    public void fireValue(long arg, StateHolder holder, Object param) {
        try {
            // Identical to arg, because XOR with zero changes no bits; the lookups use arg and the
            // forwarded value is ctx.
            long ctx = arg ^ 0;
            try {
                ArgPacker.resolveMethod(-6370474866125214522L, arg).invoke(ArgPacker.resolveField(-6804100444100937074L, arg).get(this), ArgPacker.pack(ctx, holder, param));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Rebuilds a 64-bit ctx from three parts: fst fills bits 32 to 63, the low 16 bits of snd fill
     * bits 16 to 31, and the low 16 bits of trd fill bits 0 to 15. Example: fst 1, snd -1, trd
     * 0x12345 give ctx 0x00000001FFFF2345, and the high bits of trd are dropped.
     */
    @Override
    public Object getValue(int fst, short snd, int trd, StateHolder holder) {
        try {
            long ctx = (long) fst << 32 | (long) snd << 48 >>> 32 | (long) trd << 48 >>> 48;
            // Splitting key the same way gives back fst, snd and the low 16 bits of trd, so the
            // delegate receives the parts in the shape it was called with.
            long key = ctx ^ 0;
            try {
                // The result is returned uncast as Object, so whatever the delegate produces,
                // including null, passes through unchanged.
                return ArgPacker.resolveMethod(1424025904235933912L, ctx).invoke(ArgPacker.resolveField(1568849822656597721L, ctx).get(this), ArgPacker.pack((int) (key >>> 32), (short) (key << 32 >>> 48), (int) (key << 48 >>> 48), holder));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Forwards both holders and the mapping function to the delegate and casts the result to
     * Result; ctx is used both for the lookups and as the last forwarded argument.
     */
    @Override
    public Result mapProperty(StateHolder holder0, StateHolder holder1, Function function, long ctx) {
        try {
            try {
                return (Result) ArgPacker.resolveMethod(6727589145644351760L, ctx).invoke(ArgPacker.resolveField(6748031045931484857L, ctx).get(this), ArgPacker.pack(holder0, holder1, function, ctx ^ 0));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Like mapProperty but with three holders and a two-argument function. The argument order in
     * pack must match the delegate's signature, or the reflected call fails.
     */
    @Override
    public Result combineProperties(StateHolder holder0, StateHolder holder1, StateHolder holder2, BiFunction function, long ctx) {
        try {
            try {
                return (Result) ArgPacker.resolveMethod(3253751727984858749L, ctx).invoke(ArgPacker.resolveField(3305566324569519811L, ctx).get(this), ArgPacker.pack(holder0, holder1, holder2, function, ctx ^ 0));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unlike the neighbouring methods, ctx sits between the holder and the consumer both here and
     * in the packed arguments, following this method's own parameter order.
     */
    @Override
    public Result addListener(StateHolder holder0, long ctx, Consumer consumer) {
        try {
            try {
                return (Result) ArgPacker.resolveMethod(-9219965674031621489L, ctx).invoke(ArgPacker.resolveField(-8788549174402999020L, ctx).get(this), ArgPacker.pack(holder0, ctx ^ 0, consumer));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Forwards both holders and the consumer to the delegate, with ctx last, and casts the outcome
     * to Result.
     */
    @Override
    public Result bindTwoWay(StateHolder holder0, StateHolder holder1, Consumer consumer, long ctx) {
        try {
            try {
                return (Result) ArgPacker.resolveMethod(4082192833303344367L, ctx).invoke(ArgPacker.resolveField(4506613438935967126L, ctx).get(this), ArgPacker.pack(holder0, holder1, consumer, ctx ^ 0));
            } catch (InvocationTargetException ite) {
                throw ite.getTargetException();
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Always ends by throwing IllegalStateException, with a message formatted from decoded
     * template and argument strings. A code of 1 picks one second argument and any other code
     * picks another. When the string table is unset, the second argument stays null.
     */
    private static void failWith(int code) {
        // Fixed ctx for this method's decode calls; decode receives only its low 32 bits through
        // the int cast.
        long ctx = 135781843982834L;
        String[] flags = getStrings();
        // The index and key arguments are computed in place from constant sums, and decode masks
        // the index to 16 bits before using it.
        String template = decode(747885420 + 9643, -747885420 - -7335, (int) (ctx));
        Object[] args = new Object[2];
        args[0] = decode(747885420 + 9642, -747885420 - -20246, (int) (ctx));
        // Without the string table, the switch is skipped, and String.format renders the null
        // second argument as the text null.
        if (flags != null) {
            switch (code) {
                case 1:
                    args[1] = decode(747885420 + 9640, -747885420 - 8202, (int) (ctx));
                    break;

                default:
                    args[1] = decode(747885420 + 9641, 747885420 - 21070, (int) (ctx));
                    break;
            }
        }
        // The exception is thrown directly rather than through rethrow, since it is already
        // unchecked.
        throw new IllegalStateException(String.format(template, args));
    }

    /**
     * Returns a cached string, decoding it on first use. The slot is the low 16 bits of strIdx ^
     * ctx ^ 8421. A byte key chosen from the entry's first character seeds two running XOR keys
     * derived from xorIdx ^ ctx: one for even positions and one for odd positions.
     */
    private static String decode(int strIdx, int xorIdx, int ctx) {
        // Masking to 16 bits bounds the index to 0..65535, but the arrays are smaller, so an index
        // past their length throws ArrayIndexOutOfBoundsException.
        int idx = (strIdx ^ ctx ^ 8421) & 0xFFFF;
        // Only an empty slot is decoded. Later calls return the interned string already stored,
        // and that string is the same object each time.
        if (decodedStrings[idx] == null) {
            char[] string = encodedStrings[idx].toCharArray();
            int key = 0;
            // The table maps every value of the first character's low byte to a key byte. An empty
            // entry would throw here, because position 0 is read without a length check.
            switch (string[0] & 0xFF) {
                case 0:
                    key = 152;
                    break;

                case 1:
                    key = 163;
                    break;

                case 2:
                    key = 150;
                    break;

                case 3:
                    key = 134;
                    break;

                case 4:
                    key = 209;
                    break;

                case 5:
                    key = 237;
                    break;

                case 6:
                    // The low byte of xorIdx ^ ctx minus the table key. For example, a low byte of
                    // 10 with key 20 gives -10, which the next line wraps to 246, keeping the seed
                    // in 0..255.
                    key = 111;
                    break;

                case 7:
                    // Even and odd positions each use their own running key, and each key is
                    // updated only from the characters at its own parity.
                    key = 146;
                    break;

                case 8:
                    key = 159;
                    break;

                case 9:
                    key = 141;
                    break;

                case 10:
                    key = 197;
                    break;

                case 11:
                    key = 185;
                    break;

                case 12:
                    key = 175;
                    break;

                case 13:
                    key = 151;
                    break;

                case 14:
                    key = 9;
                    break;

                case 15:
                    key = 222;
                    break;

                case 16:
                    key = 242;
                    break;

                case 17:
                    key = 117;
                    break;

                case 18:
                    key = 44;
                    break;

                case 19:
                    key = 125;
                    break;

                case 20:
                    key = 221;
                    break;

                case 21:
                    key = 33;
                    break;

                case 22:
                    key = 112;
                    break;

                case 23:
                    key = 231;
                    break;

                case 24:
                    key = 96;
                    break;

                case 25:
                    key = 155;
                    break;

                case 26:
                    key = 45;
                    break;

                case 27:
                    key = 224;
                    break;

                case 28:
                    key = 204;
                    break;

                case 29:
                    key = 115;
                    break;

                case 30:
                    key = 123;
                    break;

                case 31:
                    key = 167;
                    break;

                case 32:
                    key = 93;
                    break;

                case 33:
                    key = 215;
                    break;

                case 34:
                    key = 61;
                    break;

                case 35:
                    key = 16;
                    break;

                case 36:
                    key = 144;
                    break;

                case 37:
                    key = 133;
                    break;

                case 38:
                    key = 83;
                    break;

                case 39:
                    key = 156;
                    break;

                case 40:
                    key = 89;
                    break;

                case 41:
                    key = 39;
                    break;

                case 42:
                    key = 165;
                    break;

                case 43:
                    key = 255;
                    break;

                case 44:
                    key = 23;
                    break;

                case 45:
                    key = 161;
                    break;

                case 46:
                    key = 199;
                    break;

                case 47:
                    key = 102;
                    break;

                case 48:
                    key = 145;
                    break;

                case 49:
                    key = 65;
                    break;

                case 50:
                    key = 132;
                    break;

                case 51:
                    key = 74;
                    break;

                case 52:
                    key = 90;
                    break;

                case 53:
                    key = 60;
                    break;

                case 54:
                    key = 154;
                    break;

                case 55:
                    key = 140;
                    break;

                case 56:
                    key = 228;
                    break;

                case 57:
                    key = 66;
                    break;

                case 58:
                    key = 176;
                    break;

                case 59:
                    key = 63;
                    break;

                case 60:
                    key = 8;
                    break;

                case 61:
                    key = 131;
                    break;

                case 62:
                    key = 28;
                    break;

                case 63:
                    key = 245;
                    break;

                case 64:
                    key = 162;
                    break;

                case 65:
                    key = 109;
                    break;

                case 66:
                    key = 75;
                    break;

                case 67:
                    key = 87;
                    break;

                case 68:
                    key = 91;
                    break;

                case 69:
                    key = 129;
                    break;

                case 70:
                    key = 214;
                    break;

                case 71:
                    key = 10;
                    break;

                case 72:
                    key = 166;
                    break;

                case 73:
                    key = 207;
                    break;

                case 74:
                    key = 22;
                    break;

                case 75:
                    key = 42;
                    break;

                case 76:
                    key = 15;
                    break;

                case 77:
                    key = 201;
                    break;

                case 78:
                    key = 84;
                    break;

                case 79:
                    key = 40;
                    break;

                case 80:
                    key = 82;
                    break;

                case 81:
                    key = 20;
                    break;

                case 82:
                    key = 68;
                    break;

                case 83:
                    key = 244;
                    break;

                case 84:
                    key = 32;
                    break;

                case 85:
                    key = 182;
                    break;

                case 86:
                    key = 73;
                    break;

                case 87:
                    key = 18;
                    break;

                case 88:
                    key = 232;
                    break;

                case 89:
                    key = 170;
                    break;

                case 90:
                    key = 127;
                    break;

                case 91:
                    key = 51;
                    break;

                case 92:
                    key = 78;
                    break;

                case 93:
                    key = 4;
                    break;

                case 94:
                    key = 219;
                    break;

                case 95:
                    key = 7;
                    break;

                case 96:
                    key = 172;
                    break;

                case 97:
                    key = 179;
                    break;

                case 98:
                    key = 53;
                    break;

                case 99:
                    key = 48;
                    break;

                case 100:
                    key = 246;
                    break;

                case 101:
                    key = 92;
                    break;

                case 102:
                    key = 29;
                    break;

                case 103:
                    key = 192;
                    break;

                case 104:
                    key = 35;
                    break;

                case 105:
                    key = 149;
                    break;

                case 106:
                    key = 195;
                    break;

                case 107:
                    key = 95;
                    break;

                case 108:
                    key = 143;
                    break;

                case 109:
                    key = 36;
                    break;

                case 110:
                    key = 0;
                    break;

                case 111:
                    key = 184;
                    break;

                case 112:
                    key = 236;
                    break;

                case 113:
                    key = 72;
                    break;

                case 114:
                    key = 106;
                    break;

                case 115:
                    key = 100;
                    break;

                case 116:
                    key = 2;
                    break;

                case 117:
                    key = 148;
                    break;

                case 118:
                    key = 17;
                    break;

                case 119:
                    key = 235;
                    break;

                case 120:
                    key = 59;
                    break;

                case 121:
                    key = 14;
                    break;

                case 122:
                    key = 147;
                    break;

                case 123:
                    key = 69;
                    break;

                case 124:
                    key = 211;
                    break;

                case 125:
                    key = 223;
                    break;

                case 126:
                    key = 249;
                    break;

                case 127:
                    key = 43;
                    break;

                case 128:
                    key = 213;
                    break;

                case 129:
                    key = 1;
                    break;

                case 130:
                    key = 178;
                    break;

                case 131:
                    key = 157;
                    break;

                case 132:
                    key = 67;
                    break;

                case 133:
                    key = 21;
                    break;

                case 134:
                    key = 41;
                    break;

                case 135:
                    key = 171;
                    break;

                case 136:
                    key = 76;
                    break;

                case 137:
                    key = 212;
                    break;

                case 138:
                    key = 107;
                    break;

                case 139:
                    key = 58;
                    break;

                case 140:
                    key = 12;
                    break;

                case 141:
                    key = 105;
                    break;

                case 142:
                    key = 169;
                    break;

                case 143:
                    key = 198;
                    break;

                case 144:
                    key = 202;
                    break;

                case 145:
                    key = 24;
                    break;

                case 146:
                    key = 225;
                    break;

                case 147:
                    key = 173;
                    break;

                case 148:
                    key = 25;
                    break;

                case 149:
                    key = 56;
                    break;

                case 150:
                    key = 234;
                    break;

                case 151:
                    key = 47;
                    break;

                case 152:
                    key = 238;
                    break;

                case 153:
                    key = 57;
                    break;

                case 154:
                    key = 6;
                    break;

                case 155:
                    key = 139;
                    break;

                case 156:
                    key = 119;
                    break;

                case 157:
                    key = 81;
                    break;

                case 158:
                    key = 160;
                    break;

                case 159:
                    key = 189;
                    break;

                case 160:
                    key = 116;
                    break;

                case 161:
                    key = 38;
                    break;

                case 162:
                    key = 205;
                    break;

                case 163:
                    key = 253;
                    break;

                case 164:
                    key = 52;
                    break;

                case 165:
                    key = 200;
                    break;

                case 166:
                    key = 86;
                    break;

                case 167:
                    key = 227;
                    break;

                case 168:
                    key = 252;
                    break;

                case 169:
                    key = 210;
                    break;

                case 170:
                    key = 243;
                    break;

                case 171:
                    key = 55;
                    break;

                case 172:
                    key = 164;
                    break;

                case 173:
                    key = 241;
                    break;

                case 174:
                    key = 64;
                    break;

                case 175:
                    key = 218;
                    break;

                case 176:
                    key = 31;
                    break;

                case 177:
                    key = 5;
                    break;

                case 178:
                    key = 239;
                    break;

                case 179:
                    key = 193;
                    break;

                case 180:
                    key = 19;
                    break;

                case 181:
                    key = 71;
                    break;

                case 182:
                    key = 124;
                    break;

                case 183:
                    key = 126;
                    break;

                case 184:
                    key = 104;
                    break;

                case 185:
                    key = 46;
                    break;

                case 186:
                    key = 11;
                    break;

                case 187:
                    key = 34;
                    break;

                case 188:
                    key = 3;
                    break;

                case 189:
                    key = 174;
                    break;

                case 190:
                    key = 217;
                    break;

                case 191:
                    key = 26;
                    break;

                case 192:
                    key = 130;
                    break;

                case 193:
                    key = 80;
                    break;

                case 194:
                    key = 50;
                    break;

                case 195:
                    key = 137;
                    break;

                case 196:
                    key = 88;
                    break;

                case 197:
                    key = 13;
                    break;

                case 198:
                    key = 135;
                    break;

                case 199:
                    key = 254;
                    break;

                case 200:
                    key = 122;
                    break;

                case 201:
                    key = 37;
                    break;

                case 202:
                    key = 177;
                    break;

                case 203:
                    key = 190;
                    break;

                case 204:
                    key = 206;
                    break;

                case 205:
                    key = 99;
                    break;

                case 206:
                    key = 188;
                    break;

                case 207:
                    key = 101;
                    break;

                case 208:
                    key = 153;
                    break;

                case 209:
                    key = 142;
                    break;

                case 210:
                    key = 196;
                    break;

                case 211:
                    key = 194;
                    break;

                case 212:
                    key = 110;
                    break;

                case 213:
                    key = 128;
                    break;

                case 214:
                    key = 203;
                    break;

                case 215:
                    key = 208;
                    break;

                case 216:
                    key = 103;
                    break;

                case 217:
                    key = 181;
                    break;

                case 218:
                    key = 230;
                    break;

                case 219:
                    key = 49;
                    break;

                case 220:
                    key = 191;
                    break;

                case 221:
                    key = 187;
                    break;

                case 222:
                    key = 233;
                    break;

                case 223:
                    key = 97;
                    break;

                case 224:
                    key = 98;
                    break;

                case 225:
                    key = 240;
                    break;

                case 226:
                    key = 229;
                    break;

                case 227:
                    key = 77;
                    break;

                case 228:
                    key = 158;
                    break;

                case 229:
                    key = 108;
                    break;

                case 230:
                    key = 248;
                    break;

                case 231:
                    key = 27;
                    break;

                case 232:
                    key = 70;
                    break;

                case 233:
                    key = 94;
                    break;

                case 234:
                    key = 250;
                    break;

                case 235:
                    key = 247;
                    break;

                case 236:
                    key = 183;
                    break;

                case 237:
                    key = 180;
                    break;

                case 238:
                    key = 30;
                    break;

                case 239:
                    key = 220;
                    break;

                case 240:
                    key = 85;
                    break;

                case 241:
                    key = 120;
                    break;

                case 242:
                    key = 113;
                    break;

                case 243:
                    key = 226;
                    break;

                case 244:
                    key = 138;
                    break;

                case 245:
                    key = 118;
                    break;

                case 246:
                    key = 54;
                    break;

                case 247:
                    key = 216;
                    break;

                case 248:
                    key = 114;
                    break;

                case 249:
                    key = 186;
                    break;

                case 250:
                    key = 136;
                    break;

                case 251:
                    key = 121;
                    break;

                case 252:
                    key = 251;
                    break;

                case 253:
                    key = 62;
                    break;

                case 254:
                    key = 168;
                    break;

                default:
                    key = 79;
                    break;

            }
            int lxor = ((xorIdx ^ ctx) & 0xFF) - key;
            if (lxor < 0) lxor += 256;
            int rxor = (((xorIdx ^ ctx) & 0xFFFF) >>> 8) - key;
            if (rxor < 0) rxor += 256;
            for (int i = 0; i < string.length; i++) {
                switch (i % 2) {
                    case 0:
                        string[i] ^= lxor;
                        // Rotates the 8-bit key right by 3 and mixes in the just-decoded
                        // character, so each character's result depends on all earlier ones of the
                        // same parity. For example, key 0x01 rotates to 0x20 before the XOR.
                        lxor = ((lxor >>> 3 | lxor << 5) ^ string[i]) & 0xFF;
                        break;
                    case 1:
                        string[i] ^= rxor;
                        rxor = ((rxor >>> 3 | rxor << 5) ^ string[i]) & 0xFF;
                        break;
                }
            }
            // Interning means decode returns the same String object for equal decoded text.
            decodedStrings[idx] = new String(string).intern();
        }
        // Reads the slot after the block above, so both the first and later calls return through
        // here.
        return decodedStrings[idx];
    }

    static {
        // Receives the unpacked entries in order; idx counts how many have been stored.
        String[] data = new String[4];
        String[] out = new String[2];
        int idx = 0;
        // Installs the two-slot table before unpacking, so null checks on getStrings already pass
        // while the rest of the initializer runs.
        AbstractReflectiveHandler.setStrings(out);

        // unpacks the string table: each chunk is preceded by its length and masked per position
        String blob = "";
        int len = "".length();
        char step = '*';
        // state points at the length character of the current group. The increment at the top of
        // each pass steps past it to the group's first character.
        int state = -1;
        l:
        while (true) {
            int key = 89;
            state++;
            // step supplies the group length, so a length running past the end of blob throws
            // StringIndexOutOfBoundsException during class initialization.
            String group = blob.substring(state, state + step);
            int pass = -1;
            while (true) {
                char[] chars = group.toCharArray();
                int pos = 0;
                do {
                    int mask;
                    // The mask repeats every seven positions and is XORed together with the
                    // current pass key, so equal characters at different positions unpack
                    // differently.
                    switch (pos % 7) {
                        case 0:
                            mask = 56;
                            break;
                        case 1:
                            mask = 56;
                            break;
                        case 2:
                            mask = 78;
                            break;
                        case 3:
                            mask = 6;
                            break;
                        case 4:
                            mask = 35;
                            break;
                        case 5:
                            mask = 69;
                            break;
                        default:
                            mask = 60;
                            break;
                    }
                    // XOR is self-inverse: applying the same key and mask again to a position
                    // restores the character.
                    chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                    pos++;
                } while (pos < chars.length);
                // Entries are interned as they are stored, like the strings decode produces.
                String value = new String(chars).intern();
                // pass is -1 for groups read at the top of the outer loop with key 89, and 0 for
                // groups read in this inner loop with key 79.
                switch (pass) {
                    case 0:
                        data[idx++] = value;
                        // Advances past the group to the next length character; only when the
                        // segment is exhausted does it publish the arrays and leave the loop.
                        if ((state += step) < len) {
                            step = blob.charAt(state);
                            break;
                        }
                        // Publishes the entries and allocates a same-sized empty cache. Both final
                        // fields are assigned only on this path, which ends the initializer's
                        // loop.
                        encodedStrings = data;
                        decodedStrings = new String[4];
                        break l;
                    // Groups from the first pass restart the outer loop while data remains. When
                    // the segment runs out, the loop variables are reset and reading continues
                    // under pass 0.
                    default:
                        data[idx++] = value;
                        if ((state += step) < len) {
                            step = blob.charAt(state);
                            continue l;
                        }
                        // Resetting blob, len, step and state sets up the next segment; the code
                        // that follows then reads its first group with key 79.
                        blob = "";
                        len = "".length();
                        step = '\t';
                        state = -1;
                        break;
                }
                // Key for every group after the reset, kept until the initializer exits.
                key = 79;
                state++;
                group = blob.substring(state, state + step);
                pass = 0;
            }
        }
    }

    /**
     * Returns its argument unchanged; it has no effect on the exception.
     */
    private static IllegalStateException unwrap(IllegalStateException e) { return e; }
    /**
     * Throws e as T; because generic casts are not checked at run time, a checked Throwable
     * escapes without a throws clause. The RuntimeException return type lets callers write throw
     * rethrow(t), but the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T { throw (T) e; }
}
