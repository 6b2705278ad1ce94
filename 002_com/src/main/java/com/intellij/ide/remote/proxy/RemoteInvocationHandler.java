/*
 * Implements RemoteHandle by forwarding each call to fields and methods that ArgPacker locates at
 * run time from the caller's key and fixed constants. A typical call reads a target from a field
 * of this instance, packs arguments that include a key derived by XOR, and invokes a resolved
 * method. InvocationTargetException is unwrapped so that the real cause propagates unchecked. The
 * two request methods give the target a callback, and when it fires, forwardResult or
 * forwardDeferredResult converts the delivered descriptor and passes it to the caller's consumer.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.consent.CardKind;
import com.intellij.ide.remote.proxy.model.ModelDescriptor;
import com.intellij.ide.bugreport.OptionGroup;
import com.intellij.ide.bugreport.Result;
import com.jetbrains.codeWithMe.model.ArgPacker;

import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

class RemoteInvocationHandler implements RemoteHandle {
    final OptionGroup loginAwareModel;

    RemoteInvocationHandler(OptionGroup loginAwareModel) {
        this.loginAwareModel = loginAwareModel;
    }

    @Override
    public Result requestWithConsumer(Consumer consumer, int fieldNameKeyLow, short mask, int fieldNameKeyHigh) {
        try {
            // Rebuilds one 64-bit key from three parts. fieldNameKeyLow fills bits 32–63, the low
            // 16 bits of mask fill bits 16–31, and the low 16 bits of fieldNameKeyHigh fill bits
            // 0–15. For example, the parts 1, 2 and 3 give 0x0000000100020003. Shifting left by 48
            // before the unsigned right shift drops sign extension, so a negative short still
            // contributes only its own 16 bits.
            long fieldNameKey = (long) fieldNameKeyLow << 32 | (long) mask << 48 >>> 32 | (long) fieldNameKeyHigh << 48 >>> 48;
            // The XOR-derived companion key is passed as an argument, while the unmodified key
            // drives every lookup.
            long companionKey = fieldNameKey ^ 0x46c971000c00L;
            // The target comes from a field of this instance. The first packed argument comes from
            // a static field, which is read with a null receiver.
            Object target = ArgPacker.resolveField(-8248102920471522747L, fieldNameKey).get(this);
            // The callback adapts each ModelDescriptor the target delivers and feeds it to the
            // caller's consumer.
            Object[] args = ArgPacker.pack(ArgPacker.resolveField(-8343382792405793258L, fieldNameKey).get(null),
                    companionKey, (Consumer<ModelDescriptor>) descriptor -> forwardDeferredResult(consumer, descriptor));
            Method method = ArgPacker.resolveMethod(-8355201122288478577L, fieldNameKey);
            try {
                // The Result returned is whatever the invoked method returns; a failure inside
                // that method is unwrapped and rethrown as is.
                return (Result) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public Result requestByKey(Consumer consumer, long key) {
        try {
            // Follows the same flow as requestWithConsumer, except that the key arrives whole, the
            // XOR constant differs, and results go through forwardResult.
            long companionKey = key ^ 0x583dbde0eea0L;
            Object target = ArgPacker.resolveField(8009868458769395941L, key).get(this);
            Object[] args = ArgPacker.pack(ArgPacker.resolveField(7972935441862133224L, key).get(null),
                    companionKey, (Consumer<ModelDescriptor>) descriptor -> forwardResult(consumer, descriptor));
            Method method = ArgPacker.resolveMethod(7974821797380764719L, key);
            try {
                return (Result) method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public List listItems(long key) {
        try {
            // Calls a static method with an ItemSource, built from a derived key and the
            // OptionGroup read from this instance's field, plus a new ItemConverter. The List it
            // returns is handed back as is.
            Object[] args = ArgPacker.pack(new ItemSource(key ^ 0x6f1d469472e2L,
                    (OptionGroup) ArgPacker.resolveField(4434242930701787716L, key).get(this)),
                    new ItemConverter());
            Method method = ArgPacker.resolveMethod(4392834423357111874L, key);
            try {
                return (List) method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void performAction(long key, ActionEvent actionEvent) {
        try {
            // The invoked method's return value is discarded, and its single argument is the
            // derived key.
            long companionKey = key ^ 0xfde66958f9eL;
            Object target = ArgPacker.resolveField(-7307437761319156389L, key).get(this);
            Object[] args = ArgPacker.pack(companionKey);
            Method method = ArgPacker.resolveMethod(-7223169582820506261L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void performActionFor(ActionEvent actionEvent, long key) {
        try {
            long companionKey = key ^ 0x3e6250cac6c7L;
            // Splits the derived key back into three parts, the inverse of the rebuild in
            // requestWithConsumer. Bits 32–63 become keyHigh, bits 16–31 become keyMiddle, and
            // bits 0–15 become keyLow, so 0x0000000100020003 gives 1, 2 and 3. The short may be
            // negative when bit 31 is set, and that is harmless because the rebuild keeps only its
            // low 16 bits.
            int keyHigh = (int) (companionKey >>> 32);
            int keyMiddle = (int) (companionKey << 32 >>> 48);
            int keyLow = (int) (companionKey << 48 >>> 48);
            Object target = ArgPacker.resolveField(3383009691453976895L, key).get(this);
            Object[] args = ArgPacker.pack(keyHigh, (short) keyMiddle, keyLow);
            Method method = ArgPacker.resolveMethod(3433541022192104837L, key);
            try {
                method.invoke(target, args);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Callback body for requestByKey, which uses a fixed key of its own so that its lookups do not
     * depend on the request's key. It asks the delivered descriptor for a value, converts that
     * value with a static resolved method and a static field value, and hands the result to the
     * consumer's resolved method.
     */
    private static void forwardResult(Consumer consumer, ModelDescriptor descriptor) {
        try {
            long callbackKey = 77203129556990L;
            Object[] args = ArgPacker.pack(callbackKey ^ 0x721afd9f70a7L);
            Method method = ArgPacker.resolveMethod(-2475522842834487911L, callbackKey);
            Object userDescriptor;
            try {
                userDescriptor = method.invoke(descriptor, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            // The cast checks the runtime type. A value of another type raises ClassCastException,
            // which is caught below and rethrown unchecked.
            Object[] convertArgs = ArgPacker.pack((Descriptor) userDescriptor,
                    ArgPacker.resolveField(-2541185393481402041L, callbackKey).get(null));
            Method convertMethod = ArgPacker.resolveMethod(-2415360576647077537L, callbackKey);
            Object remoteDescriptor;
            try {
                remoteDescriptor = convertMethod.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] acceptArgs = ArgPacker.pack((Descriptor) remoteDescriptor);
            Method acceptMethod = ArgPacker.resolveMethod(-2413508491696720951L, callbackKey);
            try {
                acceptMethod.invoke(consumer, acceptArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the same three steps as forwardResult, but for requestWithConsumer, with CardKind in
     * place of Descriptor and its own fixed key and constants.
     */
    private static void forwardDeferredResult(Consumer consumer, ModelDescriptor descriptor) {
        try {
            long callbackKey = 10486750549570L;
            Object[] args = ArgPacker.pack(callbackKey ^ 0x3da41f89391bL);
            Method method = ArgPacker.resolveMethod(-7775074799437841371L, callbackKey);
            Object card;
            try {
                card = method.invoke(descriptor, args);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] convertArgs = ArgPacker.pack((CardKind) card,
                    ArgPacker.resolveField(-7561753269369663485L, callbackKey).get(null));
            Method convertMethod = ArgPacker.resolveMethod(-7510132927064069917L, callbackKey);
            Object remoteDescriptor;
            try {
                remoteDescriptor = convertMethod.invoke(null, convertArgs);
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
            Object[] acceptArgs = ArgPacker.pack((CardKind) remoteDescriptor);
            Method acceptMethod = ArgPacker.resolveMethod(-7548823049604072843L, callbackKey);
            try {
                acceptMethod.invoke(consumer, acceptArgs);
                return;
            } catch (InvocationTargetException e) {
                throw e.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
