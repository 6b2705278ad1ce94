/*
 * Runs the IDE's consent and agreement dialogs through methods that ArgPacker resolves from fixed
 * ids and that are invoked by reflection. Every public entry takes a long key, or the same key
 * split into int, short and int parts, derives sub-keys from it by XOR with constants, and
 * forwards them with its arguments. Dialog paths build a DialogWrapper, hide the splash and show
 * it. Consent-request paths build an i dialog on the Swing event thread and return a
 * CompletableFuture held by an e listener. Display strings come from table a, decoded by the
 * static block and cached per slot in b by a(int, int, int).
 */
package com.intellij.ide.f.t;

import com.jetbrains.codeWithMe.model.ArgPacker;

import com.intellij.ide.IdeBundle;
import com.intellij.ide.async.T.fD;
import com.intellij.ide.async.U.U7;
import com.intellij.ide.async.U.UG;
import com.intellij.ide.async.U.a;
import com.intellij.ide.async.U.s;
import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;
import com.intellij.openapi.application.impl.ApplicationInfoImpl;
import com.intellij.openapi.ui.DialogWrapper;
import com.intellij.openapi.util.NlsSafe;
import com.intellij.platform.ide.bootstrap.SplashManagerKt;
import com.intellij.ui.JBColor;
import com.intellij.util.concurrency.AppExecutorUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.SwingUtilities;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Calls go through methods resolved from encoded ids and are invoked reflectively;
// the target exception of a failed call is rethrown unwrapped.
public final class A {
    /**
     * Decoded table filled once by the static block, with interned entries. a(int, int, int) reads
     * an entry by slot and decodes its chars a second time before caching the result in b.
     */
    private static final String[] a;
    /**
     * Per-slot cache for a(int, int, int), the same length as a. A null entry means that slot has
     * not been decoded yet. Once set, an entry is never replaced.
     */
    private static final String[] b;

    // Decodes the encoded string table read by a(int, int, int)
    static {
        // Fifteen slots. a(int, int, int) only masks its slot index to 16 bits, so its callers
        // must produce values from 0 to 14.
        String[] decoded = new String[15];
        int count = 0;
        String blob = "";
        // blobLength is the stop bound for the segment walk. It is reset together with blob when
        // the loop switches to the second blob.
        int blobLength = "".length();
        // Length of the first segment. It is not read from the blob. Every later segment's length
        // is the char just before it.
        char segmentLength = '\u0012';
        // Starts at -1 because the loop increments position before each read, which lands the
        // first segment at index 0.
        int position = -1;
        // Key for the first blob. It is combined with the per-index mask below, and the second
        // blob uses 11 instead.
        int key = 19;
        boolean secondBlob = false;
        while (true) {
            // For later segments, position points at the length char here, and the increment steps
            // past it to the segment's first char.
            position++;
            char[] chars = blob.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats with period 7 over the char index inside a segment and is XORed
                // with key. For example, char 0 of a first-blob segment is XORed with 19 ^ 22 = 5,
                // and char 7 is XORed with 5 again.
                switch (index % 7) {
                    case 0:
                        mask = 22;
                        break;
                    case 1:
                        mask = 94;
                        break;
                    case 2:
                        mask = 108;
                        break;
                    case 3:
                        mask = 4;
                        break;
                    case 4:
                        mask = 29;
                        break;
                    case 5:
                        mask = 82;
                        break;
                    default:
                        mask = 67;
                        break;
                }
                // The XOR is its own inverse, so applying the same key and mask a second time
                // would restore the input chars.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Segments fill decoded in blob order, so count is the slot number that a(int, int,
            // int) later reaches through (index1 ^ index3 ^ 0x44fa) & 0xffff.
            decoded[count++] = new String(chars).intern();
            position += segmentLength;
            // Another segment follows in this blob. Its first char is its length, read here, and
            // the increment at the top of the loop skips over it.
            if (position < blobLength) {
                segmentLength = blob.charAt(position);
                continue;
            }
            // The end of the second blob ends decoding. The end of the first blob falls through
            // and switches to the second.
            if (secondBlob) {
                break;
            }
            // Second blob: initial segment length 20 (0x14), key 11, and position reset to -1 for
            // the same pre-increment.
            blob = "";
            blobLength = "".length();
            segmentLength = '\u0014';
            position = -1;
            key = 11;
            secondBlob = true;
        }
        // Assigned only after both blobs are walked, so a holds every decoded entry before any
        // method can read it. b starts empty and fills lazily.
        a = decoded;
        b = new String[15];
    }

    /**
     * Checks productName, then forwards to a resolved static method. The arguments are packed in
     * the parameter order of f(int, UG, t, String, short, int): the high int of the sub-key,
     * accounts, a value read from a resolved static field, productName, the middle short and the
     * low int.
     */
    public static void f(long key, @NotNull @NlsSafe UG accounts, @NotNull @NlsSafe String productName) {
        try {
            // The sub-key is the key XORed with a fixed constant. It is then split into high,
            // middle and low parts. For example, 0x0001_ABCD_5678 gives high 0x1, middle 0xABCD
            // and low 0x5678.
            long subKey = key ^ 0x6edc33bae5f9L;
            int subHigh = (int) (subKey >>> 32);
            // Shifting left by 32 drops the high half, and the unsigned shift right by 48 keeps
            // bits 16–31 as a value from 0 to 65535.
            int subMid = (int) (subKey << 32 >>> 48);
            int subLow = (int) (subKey << 48 >>> 48);
            try {
                // A null productName triggers a resolved static call with the index 0. An
                // IllegalArgumentException from that call passes through a(...) unchanged. If no
                // exception comes out, the method goes on to the main call.
                if (productName == null) {
                    Object[] args = ArgPacker.pack(0);
                    Method method = ArgPacker.resolveMethod(1073100969251536298L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        // Unwraps the reflective wrapper so callers see the invoked method's own
                        // exception. The outer catch then rethrows it without wrapping.
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            // get(null) reads a static field, so the resolved field must be static. Its current
            // value is read at each call and is not cached here.
            Object[] args = ArgPacker.pack(subHigh, accounts,
                    ArgPacker.resolveField(1072509265840630279L, key).get(null), productName,
                    (short) subMid, subLow);
            Method method = ArgPacker.resolveMethod(1072614859250011626L, key);
            try {
                method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave this method, which declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches a Consent through a resolved static call that takes subKey, which is the shape of
     * f(long). For a positive key it stops when that Consent is null. Otherwise it builds the
     * dialog through a resolved call taking (dialogKey, userLocaleName, consent), which is the
     * shape of U(long, String, Consent), and shows the dialog.
     */
    public static void f(@NotNull @NlsSafe long key, @NotNull @NlsSafe String userLocaleName) {
        try {
            // Two sub-keys come from the same key with different constants. subKey goes to the
            // Consent lookup and dialogKey to the dialog builder.
            long subKey = key ^ 0x679f1da3b821L;
            long dialogKey = key ^ 0x7259968441deL;
            try {
                // A null userLocaleName is reported with the index 1 before any lookup is made.
                if (userLocaleName == null) {
                    Object[] args = ArgPacker.pack(1);
                    Method method = ArgPacker.resolveMethod(1481135111417718720L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            Object[] args = ArgPacker.pack(subKey);
            Method method = ArgPacker.resolveMethod(1479739825122384390L, key);
            Consent consent;
            try {
                consent = (Consent) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object window = consent;
            // With a positive key, a missing Consent ends the method here, so the splash stays up
            // and nothing is shown.
            if (key > 0L) {
                if (window == null) {
                    return;
                }
                Object[] dialogArgs = ArgPacker.pack(dialogKey, userLocaleName, consent);
                Method dialogMethod = ArgPacker.resolveMethod(1479973345242044590L, key);
                try {
                    // The dialog builder's result replaces the Consent in window. It is then cast
                    // to DialogWrapper below.
                    window = dialogMethod.invoke(null, dialogArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            DialogWrapper wrapper = (DialogWrapper) window;
            // hideSplash() runs before show(), so the splash is down before the dialog appears.
            SplashManagerKt.hideSplash();
            wrapper.show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Split-key entry. It rebuilds the 64-bit key, then fetches a product value from a resolved
     * static call with no arguments, which is the shape of f(). It forwards everything in the
     * parameter order of f(int, UG, t, String, short, int), using the parts of a new sub-key.
     */
    public static void f(int keyHigh, UG accounts, short keyMid, t policy, int keyLow) {
        try {
            // Rebuilds the key: keyHigh fills bits 32–63, keyMid bits 16–31 and keyLow bits 0–15.
            // For example, keyHigh 1, keyMid (short) 0xABCD and keyLow 0x5678 give 0x1_ABCD_5678.
            // The shifts discard the sign extension of the short and any bits of keyLow above 16.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long subKey = key ^ 0x664ff2044dbbL;
            int subHigh = (int) (subKey >>> 32);
            int subMid = (int) (subKey << 32 >>> 48);
            int subLow = (int) (subKey << 48 >>> 48);
            // The first call takes no arguments. Its result, the product value, is packed as the
            // fourth argument of the second call.
            Object[] args = ArgPacker.emptyArgs();
            Method method = ArgPacker.resolveMethod(-6439441489250009099L, key);
            Object product;
            try {
                product = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] dialogArgs = ArgPacker.pack(subHigh, accounts, policy, product,
                    (short) subMid, subLow);
            Method dialogMethod = ArgPacker.resolveMethod(-6439943937970297432L, key);
            try {
                dialogMethod.invoke(null, dialogArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Split-key entry that checks productName with the index 2. It builds the dialog through a
     * resolved static call with (accounts, subKey, policy, productName), which is the shape of
     * f(UG, long, t, String), then hides the splash and shows the dialog.
     */
    public static void f(int keyHigh, UG accounts, @NotNull @NlsSafe t policy, @NotNull @NlsSafe String productName,
            short keyMid, int keyLow) {
        try {
            // The same bit layout as the other split-key entries. Callers must split their key
            // exactly as the sub-key parts are split elsewhere in this class.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long subKey = key ^ 0x33092a81af56L;
            try {
                if (productName == null) {
                    Object[] args = ArgPacker.pack(2);
                    Method method = ArgPacker.resolveMethod(-1505040681815009197L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            Object[] args = ArgPacker.pack(accounts, subKey, policy, productName);
            Method method = ArgPacker.resolveMethod(-1506032152777748648L, key);
            DialogWrapper window;
            try {
                window = (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The splash is hidden only after the dialog has been built. If building throws, the
            // splash is left as it was.
            SplashManagerKt.hideSplash();
            window.show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Fetches a product value through a resolved static call with no arguments. It passes that
     * value, with proxy, the responses flag, subKey and responseText, to a second resolved static
     * method. responseText may be null, as annotated, and is forwarded untouched.
     */
    public static void f(D proxy, boolean responses, @Nullable String responseText, long key) {
        try {
            // subKey goes only to the second call. The first two lookups use the caller's key
            // directly.
            long subKey = key ^ 0x3fb89d4dc9f5L;
            Object[] args = ArgPacker.emptyArgs();
            Method method = ArgPacker.resolveMethod(-3460251196056512851L, key);
            Object product;
            try {
                product = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object[] sendArgs = ArgPacker.pack(proxy, responses, subKey, responseText, product);
            Method sendMethod = ArgPacker.resolveMethod(-3460484253774756066L, key);
            try {
                sendMethod.invoke(null, sendArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds a dialog from proxy, a value read from a static field, symbol and dialogKey, which is
     * the shape of U(D, t, String, long). It then calls a resolved instance method on proxy with
     * proxyKey, freePlan and text, and shows the dialog last.
     */
    public static void f(D proxy, boolean freePlan, @Nullable long key, @Nullable @NotNull @NlsSafe String text,
            @NotNull @NlsSafe String symbol) {
        try {
            // dialogKey and proxyKey come from the same key with different constants, one for the
            // dialog builder and one for the proxy call.
            long dialogKey = key ^ 0x4bbbc20b271eL;
            long proxyKey = key ^ 0x5701d47743daL;
            try {
                // A null symbol is reported with the index 3.
                if (symbol == null) {
                    Object[] args = ArgPacker.pack(3);
                    Method method = ArgPacker.resolveMethod(435557536806434117L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            Object[] args = ArgPacker.pack(proxy,
                    ArgPacker.resolveField(436247066731694147L, key).get(null), symbol, dialogKey);
            Method method = ArgPacker.resolveMethod(435354587419968040L, key);
            DialogWrapper window;
            try {
                window = (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The proxy call is made on proxy itself, not statically. It runs after the dialog
            // exists and before show(), so it finishes before the window opens.
            Object[] proxyArgs = ArgPacker.pack(proxyKey, freePlan, text);
            Method proxyMethod = ArgPacker.resolveMethod(435756488350964176L, key);
            try {
                proxyMethod.invoke(proxy, proxyArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            window.show();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Starts a request by invoking a resolved method on the accounts instance, which returns an a.
     * It wraps the later retrieval of a U7 from that a in a Supplier. The Supplier and the
     * application executor go to a resolved static method, and the CompletableFuture that method
     * returns is handed back.
     */
    public static CompletableFuture f(@Nullable String productName, UG accounts, s credentials, Map selectedConsents,
            long key) {
        try {
            // The last argument is a sub-key made by XORing the caller's key with a constant.
            // productName may be null, as annotated.
            Object[] args = ArgPacker.pack(productName, credentials, selectedConsents,
                    key ^ 0x251a90420541L);
            Method method = ArgPacker.resolveMethod(-4637369632464011420L, key);
            // Final so the Supplier lambda below can capture it. The request is already started
            // before the Supplier exists.
            final a dialogResult;
            try {
                dialogResult = (a) method.invoke(accounts, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The Supplier does no work here. When it runs, it resolves its method with its own
            // fixed key rather than the caller's key, and invokes that method on dialogResult with
            // no arguments.
            Object[] asyncArgs = ArgPacker.pack((Supplier<U7>) () -> {
                try {
                    long resultKey = 53251338602145L;
                    Object[] resultArgs = ArgPacker.emptyArgs();
                    Method resultMethod = ArgPacker.resolveMethod(510351846029175231L, resultKey);
                    Object result;
                    try {
                        result = resultMethod.invoke(dialogResult, resultArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    return (U7) result;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }, AppExecutorUtil.getAppExecutorService());
            Method asyncMethod = ArgPacker.resolveMethod(-4664071462150205090L, key);
            try {
                return (CompletableFuture) asyncMethod.invoke(null, asyncArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Split-key consent request. It rebuilds the key, checks productName with the index 5, and
     * forwards in the parameter order of the private f(UG, s, long, boolean, String, String, Map).
     * reportConsentResult is set to true, null goes into that method's productName slot and this
     * productName into its userLocaleName slot. The future returned by that call is handed back
     * unchanged.
     */
    public static CompletableFuture f(UG accounts, int keyHigh, @NotNull @NlsSafe short keyMid, int keyLow,
            s credentials, @NotNull @NlsSafe String productName, Map selectedConsents) {
        try {
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            long subKey = key ^ 0x65f2f2a57e5cL;
            try {
                if (productName == null) {
                    Object[] args = ArgPacker.pack(5);
                    Method method = ArgPacker.resolveMethod(2036003524574539535L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            // The literal true and null are fixed for this entry. The request-chaining path
            // further down passes false and a value taken from a response instead.
            Object[] args = ArgPacker.pack(accounts, credentials, subKey, true, null, productName,
                    selectedConsents);
            Method method = ArgPacker.resolveMethod(2035634637005050567L, key);
            try {
                return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns at once with an incomplete future and does the UI work later on the Swing event
     * thread. There it builds an i dialog from accounts and credentials, registers an e that holds
     * consentReply, then shows the dialog through a resolved static call. This method never
     * completes consentReply itself; the only other holder is the e instance.
     */
    private static CompletableFuture f(UG accounts, s credentials, long key, @Nullable boolean reportConsentResult,
            @Nullable @NotNull @NlsSafe String productName, @NotNull @NlsSafe String userLocaleName,
            Map selectedConsents) {
        try {
            try {
                // The null check applies only to a positive key, and uses the index 6.
                if (key > 0L && userLocaleName == null) {
                    Object[] args = ArgPacker.pack(6);
                    Method method = ArgPacker.resolveMethod(7069863726174703955L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            CompletableFuture consentReply = new CompletableFuture<>();
            // invokeLater only queues the lambda, so any thread may call this method. The caller
            // gets the future before the dialog exists.
            SwingUtilities.invokeLater(() -> {
                try {
                    // The lambda uses a fixed key and derives three sub-keys from it: one for the
                    // e handler, one for registering the listener and one for the show call.
                    long dialogKey = 21041639693832L;
                    long handlerKey = dialogKey ^ 0x1cac56a6cb1cL;
                    long listenerKey = dialogKey ^ 0x4f2c183d9eacL;
                    long showKey = dialogKey ^ 0x1f9e53cc9a39L;
                    i dialog = new i(accounts, credentials);
                    // The listener is registered before the show call, so e is attached when the
                    // dialog appears.
                    Object[] listenerArgs = ArgPacker.pack(listenerKey,
                            new e(handlerKey, consentReply));
                    Method listenerMethod = ArgPacker.resolveMethod(-6954124273013129421L, dialogKey);
                    try {
                        listenerMethod.invoke(dialog, listenerArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // reportConsentResult, productName and userLocaleName pass through unchanged
                    // to the show call, together with the dialog itself and showKey.
                    Object[] showArgs = ArgPacker.pack(dialog, reportConsentResult, showKey,
                            productName, userLocaleName);
                    Method showMethod = ArgPacker.resolveMethod(-7190625995921222446L, dialogKey);
                    try {
                        showMethod.invoke(null, showArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                } catch (Throwable thrown) {
                    // An exception here is thrown on the event thread. This lambda does not
                    // complete consentReply in that case.
                    throw rethrow(thrown);
                }
            });
            return consentReply;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @NlsSafe
    private static String f() {
        // Takes no key and makes no reflective call. It returns the version name held by
        // ApplicationInfoImpl's shadow instance.
        return ApplicationInfoImpl.getShadowInstance().getVersionName();
    }

    /**
     * Returns true whenever a needed value is missing: the response, the value read from it, or
     * the version string read from that value. Otherwise the answer is the Boolean from a resolved
     * method on response, called with the three sub-key parts. For example, a null response with a
     * non-null V.f_3() returns true before any reflective call.
     */
    private static boolean f(long key, U7 response) {
        try {
            // The sub-key is split into an int, a short and an int in the same layout the
            // split-key overloads use. These parts are only used by the final call.
            long subKey = key ^ 0x1b2a2640d6cfL;
            int subHigh = (int) (subKey >>> 32);
            int subMid = (int) (subKey << 32 >>> 48);
            int subLow = (int) (subKey << 48 >>> 48);
            int[] flowState = V.f_3();
            Object value = response;
            // The early null checks run only when V.f_3() returns non-null.
            if (flowState != null) {
                if (value == null) {
                    return true;
                }
                Object[] args = ArgPacker.emptyArgs();
                Method method = ArgPacker.resolveMethod(5859983750934304694L, key);
                try {
                    value = method.invoke(response, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // On a positive key, the value read from response is cast to fD, and a call on it with
            // no arguments yields the version string.
            if (key > 0L) {
                if (flowState != null) {
                    if (value == null) {
                        return true;
                    }
                    Object[] args = ArgPacker.emptyArgs();
                    Method method = ArgPacker.resolveMethod(5859983750934304694L, key);
                    try {
                        value = method.invoke(response, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
                fD descriptor = (fD) value;
                Object[] args = ArgPacker.emptyArgs();
                Method method = ArgPacker.resolveMethod(5919406691342576608L, key);
                try {
                    value = method.invoke(descriptor, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            String ideDocumentVersion = (String) value;
            // A missing version string counts as true, the same as a missing response.
            if (ideDocumentVersion == null) {
                return true;
            }
            Object[] args = ArgPacker.pack(subHigh, (short) subMid, subLow);
            Method method = ArgPacker.resolveMethod(5860597372623723439L, key);
            Object accepted;
            try {
                accepted = method.invoke(response, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            // The resolved method must return a Boolean, which is unboxed as the result.
            return (Boolean) accepted;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Nullable
    static Consent f(long key) {
        try {
            int[] flowState = V.f_3();
            // getConsents returns a pair, and getFirst() takes the consent list from it.
            List consents = (List) ConsentOptions.getInstance().getConsents(ConsentOptions.condEAPFeedbackConsent())
                    .getFirst();
            Object[] args = ArgPacker.emptyArgs();
            Method method = ArgPacker.resolveMethod(-5781800100853931952L, key);
            Iterator iterator;
            try {
                iterator = (Iterator) method.invoke(consents, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            Object value = iterator;
            // With a non-negative key and a non-null V.f_3(), the Boolean step result replaces the
            // iterator in value.
            if (key >= 0L) {
                if (flowState == null) {
                    return (Consent) value;
                }
                Object[] hasNextArgs = ArgPacker.emptyArgs();
                Method hasNextMethod = ArgPacker.resolveMethod(-5780536810572005659L, key);
                try {
                    value = hasNextMethod.invoke(iterator, hasNextArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            // An empty list ends here with null, so callers must handle a missing Consent. f(long,
            // String) does this for a positive key.
            if (!(Boolean) value) {
                return null;
            }
            Object[] nextArgs = ArgPacker.emptyArgs();
            Method nextMethod = ArgPacker.resolveMethod(-5780442559867076039L, key);
            try {
                value = nextMethod.invoke(iterator, nextArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return (Consent) value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Builds an i dialog around accounts and a credentials object read from a resolved static
     * field. It passes the dialog, with policy, productName and subKey, to a resolved static
     * method that returns the DialogWrapper. Nothing is shown here.
     */
    private static DialogWrapper f(UG accounts, long key, @NotNull @NlsSafe t policy,
            @NotNull @NlsSafe String productName) {
        try {
            long subKey = key ^ 0x148e1ffa655eL;
            try {
                // A null productName is reported with the index 7.
                if (productName == null) {
                    Object[] args = ArgPacker.pack(7);
                    Method method = ArgPacker.resolveMethod(4921086874533377797L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            // A new i is created on every call, and the static field is read again each time.
            Object[] args = ArgPacker.pack(new i(accounts,
                    (s) ArgPacker.resolveField(5177072318698856557L, key).get(null)), policy, productName,
                    subKey);
            Method method = ArgPacker.resolveMethod(4921008897691500648L, key);
            try {
                return (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Defers creating the dialog. It packs a Supplier that builds an x from proxy, policy and
     * description, and hands it, with description and the sub-key parts, to a resolved static
     * method in the parameter order of f(int, String, Supplier, short, int). That method returns
     * the configured DialogWrapper.
     */
    private static DialogWrapper U(D proxy, t policy, @NotNull @NlsSafe String description, long key) {
        try {
            long subKey = key ^ 0x26fab1eccbddL;
            int subHigh = (int) (subKey >>> 32);
            int subMid = (int) (subKey << 32 >>> 48);
            int subLow = (int) (subKey << 48 >>> 48);
            int[] flowState = V.f_3();
            // The description check with the index 8 runs only when V.f_3() returns non-null.
            if (flowState != null) {
                try {
                    if (description == null) {
                        Object[] args = ArgPacker.pack(8);
                        Method method = ArgPacker.resolveMethod(2383850053801103963L, key);
                        try {
                            method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    throw a(ex);
                }
            }
            // x is built only when the Supplier is invoked. Its key is the XOR of two constants,
            // computed on each invocation.
            Supplier dialog = () -> new x(proxy, policy, description, 0x1181d5a9dcc6L ^ 0x778d3c3cf7f4L);
            // description is passed both into the Supplier and as the productName slot of the
            // finishing call, so it also feeds the window title there.
            Object[] args = ArgPacker.pack(subHigh, description, dialog, (short) subMid, subLow);
            Method method = ArgPacker.resolveMethod(2382697510837642155L, key);
            try {
                return (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Same shape as the other U method. It wraps the creation of a w from productName and the
     * given Consent in a Supplier, and forwards it with productName and the sub-key parts to the
     * finishing call that returns the DialogWrapper.
     */
    private static DialogWrapper U(@NotNull @NlsSafe long key, @NotNull @NlsSafe String productName,
            Consent docLocaleText) {
        try {
            long subKey = key ^ 0x7ad4159dbf98L;
            int subHigh = (int) (subKey >>> 32);
            int subMid = (int) (subKey << 32 >>> 48);
            int subLow = (int) (subKey << 48 >>> 48);
            int[] flowState = V.f_3();
            // The productName check with the index 9 runs only when V.f_3() returns non-null.
            if (flowState != null) {
                try {
                    if (productName == null) {
                        Object[] args = ArgPacker.pack(9);
                        Method method = ArgPacker.resolveMethod(6147552926449346078L, key);
                        try {
                            method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    throw a(ex);
                }
            }
            Supplier dialog = () -> {
                // w receives this key split into three parts: the high 32 bits as an int, bits
                // 16–31 as a short and the low 16 bits as an int. This is the same layout the
                // split-key overloads rebuild.
                long formKey = 0x26de0111b78aL ^ 0x6f28f708c6a9L;
                return new w(productName, docLocaleText, (int) (formKey >>> 32), (short) (int) (formKey << 32 >>> 48),
                        (int) (formKey << 48 >>> 48));
            };
            Object[] args = ArgPacker.pack(subHigh, productName, dialog, (short) subMid, subLow);
            Method method = ArgPacker.resolveMethod(6148634970142152686L, key);
            try {
                return (DialogWrapper) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static DialogWrapper f(@NotNull @NlsSafe int keyHigh, @NotNull @NlsSafe String productName,
            @NotNull Supplier dialog, short keyMid, int keyLow) {
        try {
            // Common finishing step for the argument shape both U methods pack. It creates the
            // dialog from the Supplier, then fixes its size, backgrounds, resizing, title and
            // window listener before returning it.
            long key = (long) keyHigh << 32 | (long) keyMid << 48 >>> 32 | (long) keyLow << 48 >>> 48;
            int[] flowState = V.f_3();
            try {
                // A null productName is reported with the index 10.
                if (productName == null) {
                    Object[] args = ArgPacker.pack(10);
                    Method method = ArgPacker.resolveMethod(-1528967654651422330L, key);
                    try {
                        method.invoke(null, args);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            } catch (IllegalArgumentException ex) {
                throw a(ex);
            }
            // created starts as the Supplier. The Supplier's result replaces it only inside the
            // branch where V.f_3() is non-null.
            Object created = dialog;
            if (flowState != null) {
                try {
                    if (created == null) {
                        Object[] args = ArgPacker.pack(11);
                        // The same resolved id as the productName check, but with the index 11 for
                        // the Supplier.
                        Method method = ArgPacker.resolveMethod(-1528967654651422330L, key);
                        try {
                            method.invoke(null, args);
                        } catch (InvocationTargetException ex) {
                            throw ex.getTargetException();
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    throw a(ex);
                }
                Object[] args = ArgPacker.emptyArgs();
                Method method = ArgPacker.resolveMethod(-1635223238511336226L, key);
                try {
                    // Invoking the resolved method with no arguments on the Supplier builds the
                    // concrete dialog, x or w depending on the caller.
                    created = method.invoke(dialog, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
            }
            DialogWrapper wrapper = (DialogWrapper) created;
            // A fixed size of 600 by 500 pixels, set before resizing is turned off, so the dialog
            // keeps exactly this size.
            wrapper.setSize(600, 500);
            // Both the content panel and the root pane get the theme background, so no differing
            // color shows around the content.
            wrapper.getContentPanel().setBackground(JBColor.background());
            wrapper.getRootPane().setBackground(JBColor.background());
            wrapper.setResizable(false);
            // The title's bundle key comes from a(...), and the low 32 bits of key act as its
            // third index. That index affects both the slot and the masks, so changing key changes
            // which string is decoded. productName fills the message's parameter.
            wrapper.setTitle(IdeBundle.message(a(56491170 + (char) -20634, -56491170 + -(char) -26573, (int) key),
                    new Object[]{productName}));
            // q receives the wrapper itself, so the listener can act on the dialog whose window
            // fired the event.
            wrapper.getWindow().addWindowListener(new q(wrapper));
            return wrapper;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Waits for dialogFuture through a resolved instance method given a long and a TimeUnit, 30000
     * milliseconds or 30 seconds. It returns the result as U7. A failure from that wait is
     * rethrown unwrapped.
     */
    private static U7 U(a dialogFuture) {
        try {
            // A fixed key, so every call resolves the same method regardless of the caller.
            long key = 115616625547598L;
            Object[] args = ArgPacker.pack(30000L, TimeUnit.MILLISECONDS);
            Method method = ArgPacker.resolveMethod(6342579707105614063L, key);
            Object result;
            try {
                result = method.invoke(dialogFuture, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
            return (U7) result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Chains the step after a response. When V.f_3() is non-null, a resolved static check with the
     * shape of f(long, U7) decides whether another request is needed. If it is, a value is taken
     * from the response and a new consent request is opened. Otherwise the response alone goes to
     * a resolved static method, and the future that method returns is handed back.
     */
    private static CompletionStage f(UG consentSource, s credentials, String productName, Map consentInfo,
            U7 response) {
        try {
            long key = 54051309873085L;
            // Both sub-keys come from one fixed key. checkKey goes to the decision and requestKey
            // to the new consent request.
            long checkKey = key ^ 0x1b529b0bb4d4L;
            long requestKey = key ^ 0x6749f021879aL;
            int[] flowState = V.f_3();
            if (flowState != null) {
                Object[] args = ArgPacker.pack(checkKey, response);
                Method method = ArgPacker.resolveMethod(-1907752117896334033L, key);
                boolean needsRequest;
                try {
                    needsRequest = (Boolean) method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getTargetException();
                }
                if (needsRequest) {
                    Object[] valueArgs = ArgPacker.emptyArgs();
                    Method valueMethod = ArgPacker.resolveMethod(-1907278564171299671L, key);
                    Object value;
                    try {
                        value = valueMethod.invoke(response, valueArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                    // Fills the parameter order of the private f(UG, s, long, boolean, String,
                    // String, Map). reportConsentResult is false, the value from the response
                    // takes the productName slot, and productName takes the userLocaleName slot.
                    Object[] requestArgs = ArgPacker.pack(consentSource, credentials, requestKey,
                            false, value, productName, consentInfo);
                    Method requestMethod = ArgPacker.resolveMethod(-1907832642889438463L, key);
                    try {
                        return (CompletableFuture) requestMethod.invoke(null, requestArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getTargetException();
                    }
                }
            }
            // Fallback for a null V.f_3() or a false check. Only response is passed on, and no
            // dialog is opened here.
            Object[] args = ArgPacker.pack(response);
            Method method = ArgPacker.resolveMethod(-1907412852833450408L, key);
            try {
                return (CompletableFuture) method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getTargetException();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the exception reporting a null argument; the index selects the message parts
    private static void f(int exceptionMessageKey) {
        long key = 72484951246420L;
        int[] flowState = V.f_3();
        // The template is decoded first. String.format then fills it from the three-element fields
        // array.
        String exceptionMessage = a(-1211873220 - -(char) -17805, -1211873220 - -(char) -158, (int) key);
        Object[] fields = new Object[3];
        // fields[0] and fields[2] are set only when V.f_3() is non-null. Otherwise they stay null
        // when formatted.
        if (flowState != null) {
            // The index 11 picks its own first part. Every other index, including 10, shares the
            // default.
            switch (exceptionMessageKey) {
                case 11:
                    fields[0] = a(-1211873220 - -(char) -17807, 1211742150 + (char) -2230, (int) key);
                    break;
                default:
                    fields[0] = a(-1211873220 - -(char) -17808, 1211873220 - (char) -14252, (int) key);
                    break;
            }
        }
        // The middle part is the same for every index.
        fields[1] = a(-1211873220 - -(char) -17810, 1211742150 + (char) -6100, (int) key);
        if (flowState != null) {
            // Indices 7 and 8 share a third part, and so do 10 and 11. The index 0 and any value
            // not listed fall to the default. For example, the index 11 differs from the index 10
            // only in fields[0].
            switch (exceptionMessageKey) {
                case 1:
                    fields[2] = a(-1211873220 - -(char) -17812, 1211742150 + (char) -4257, (int) key);
                    break;
                case 2:
                    fields[2] = a(-1211873220 - -(char) -17811, 1211742150 + (char) -12537, (int) key);
                    break;
                case 3:
                    fields[2] = a(-1211873220 - -(char) -17814, 1211742150 + (char) -6287, (int) key);
                    break;
                case 4:
                    fields[2] = a(-1211873220 - -(char) -17813, 1211742150 + (char) -12280, (int) key);
                    break;
                case 5:
                    fields[2] = a(-1211873220 - -(char) -17816, -1211742150 + -(char) -11842, (int) key);
                    break;
                case 6:
                    fields[2] = a(-1211873220 - -(char) -17815, -1211742150 + -(char) -7610, (int) key);
                    break;
                case 7:
                case 8:
                    fields[2] = a(-1211873220 - -(char) -17818, -1211742150 + -(char) -8094, (int) key);
                    break;
                case 9:
                    fields[2] = a(-1211873220 - -(char) -17817, 1211742150 + (char) -12526, (int) key);
                    break;
                case 10:
                case 11:
                    fields[2] = a(-1211873220 - -(char) -17820, -1211873220 - -(char) -16665, (int) key);
                    break;
                default:
                    fields[2] = a(-1211873220 - -(char) -17809, 1211742150 + (char) -1961, (int) key);
                    break;
            }
        }
        // Always throws and never returns normally. The message is built before the exception is
        // created.
        throw new IllegalArgumentException(String.format(exceptionMessage, fields));
    }

    private static IllegalArgumentException a(IllegalArgumentException exception) {
        // Identity, so throw a(ex) rethrows the same instance with its original stack trace.
        return exception;
    }

    /**
     * Returns the string for a slot, decoding it on first use and caching it in b. index1 and
     * index3 choose the slot, and index2 and index3 seed two byte masks. The cache is keyed only
     * on the slot, so whichever call decodes a slot first decides the cached string, whatever
     * index2 later callers pass.
     */
    private static String a(int index1, int index2, int index3) {
        // For example, if index1 ^ index3 equals 0x44f8, then XOR with 0x44fa gives slot 2. The
        // 16-bit mask does not bound the slot below 15, so the array index must already be in
        // range.
        int slot = (index1 ^ index3 ^ 0x44fa) & 0xffff;
        if (b[slot] == null) {
            char[] chars = a[slot].toCharArray();
            int shift;
            // The low byte of the first char picks shift from a 256-entry table, and the default
            // case covers 255. The first char is itself then decoded with the masks like every
            // other position.
            switch (chars[0] & 0xff) {
                case 0:
                    shift = 11;
                    break;
                case 1:
                    shift = 223;
                    break;
                case 2:
                    shift = 131;
                    break;
                case 3:
                    shift = 198;
                    break;
                case 4:
                    shift = 255;
                    break;
                case 5:
                    shift = 176;
                    break;
                case 6:
                    shift = 108;
                    break;
                case 7:
                    shift = 239;
                    break;
                case 8:
                    shift = 197;
                    break;
                case 9:
                    shift = 145;
                    break;
                case 10:
                    shift = 127;
                    break;
                case 11:
                    shift = 31;
                    break;
                case 12:
                    shift = 82;
                    break;
                case 13:
                    shift = 78;
                    break;
                case 14:
                    shift = 229;
                    break;
                case 15:
                    shift = 167;
                    break;
                case 16:
                    shift = 205;
                    break;
                case 17:
                    shift = 219;
                    break;
                case 18:
                    shift = 81;
                    break;
                case 19:
                    shift = 146;
                    break;
                case 20:
                    shift = 79;
                    break;
                case 21:
                    shift = 100;
                    break;
                case 22:
                    shift = 49;
                    break;
                case 23:
                    shift = 253;
                    break;
                case 24:
                    shift = 62;
                    break;
                case 25:
                    shift = 33;
                    break;
                case 26:
                    shift = 22;
                    break;
                case 27:
                    shift = 112;
                    break;
                case 28:
                    shift = 185;
                    break;
                case 29:
                    shift = 199;
                    break;
                case 30:
                    shift = 107;
                    break;
                case 31:
                    shift = 72;
                    break;
                case 32:
                    shift = 189;
                    break;
                case 33:
                    shift = 89;
                    break;
                case 34:
                    shift = 121;
                    break;
                case 35:
                    shift = 210;
                    break;
                case 36:
                    shift = 42;
                    break;
                case 37:
                    shift = 77;
                    break;
                case 38:
                    shift = 84;
                    break;
                case 39:
                    shift = 64;
                    break;
                case 40:
                    shift = 45;
                    break;
                case 41:
                    shift = 1;
                    break;
                case 42:
                    shift = 69;
                    break;
                case 43:
                    shift = 241;
                    break;
                case 44:
                    shift = 161;
                    break;
                case 45:
                    shift = 120;
                    break;
                case 46:
                    shift = 217;
                    break;
                case 47:
                    shift = 37;
                    break;
                case 48:
                    shift = 203;
                    break;
                case 49:
                    shift = 177;
                    break;
                case 50:
                    shift = 53;
                    break;
                case 51:
                    shift = 182;
                    break;
                case 52:
                    shift = 169;
                    break;
                case 53:
                    shift = 134;
                    break;
                case 54:
                    shift = 50;
                    break;
                case 55:
                    shift = 209;
                    break;
                case 56:
                    shift = 125;
                    break;
                case 57:
                    shift = 232;
                    break;
                case 58:
                    shift = 97;
                    break;
                case 59:
                    shift = 52;
                    break;
                case 60:
                    shift = 8;
                    break;
                case 61:
                    shift = 211;
                    break;
                case 62:
                    shift = 9;
                    break;
                case 63:
                    shift = 26;
                    break;
                case 64:
                    shift = 216;
                    break;
                case 65:
                    shift = 147;
                    break;
                case 66:
                    shift = 132;
                    break;
                case 67:
                    shift = 248;
                    break;
                case 68:
                    shift = 204;
                    break;
                case 69:
                    shift = 83;
                    break;
                case 70:
                    shift = 220;
                    break;
                case 71:
                    shift = 200;
                    break;
                case 72:
                    shift = 250;
                    break;
                case 73:
                    shift = 58;
                    break;
                case 74:
                    shift = 141;
                    break;
                case 75:
                    shift = 142;
                    break;
                case 76:
                    shift = 38;
                    break;
                case 77:
                    shift = 128;
                    break;
                case 78:
                    shift = 28;
                    break;
                case 79:
                    shift = 194;
                    break;
                case 80:
                    shift = 61;
                    break;
                case 81:
                    shift = 15;
                    break;
                case 82:
                    shift = 18;
                    break;
                case 83:
                    shift = 173;
                    break;
                case 84:
                    shift = 2;
                    break;
                case 85:
                    shift = 63;
                    break;
                case 86:
                    shift = 41;
                    break;
                case 87:
                    shift = 180;
                    break;
                case 88:
                    shift = 175;
                    break;
                case 89:
                    shift = 25;
                    break;
                case 90:
                    shift = 74;
                    break;
                case 91:
                    shift = 23;
                    break;
                case 92:
                    shift = 101;
                    break;
                case 93:
                    shift = 16;
                    break;
                case 94:
                    shift = 213;
                    break;
                case 95:
                    shift = 57;
                    break;
                case 96:
                    shift = 150;
                    break;
                case 97:
                    shift = 138;
                    break;
                case 98:
                    shift = 140;
                    break;
                case 99:
                    shift = 162;
                    break;
                case 100:
                    shift = 143;
                    break;
                case 101:
                    shift = 3;
                    break;
                case 102:
                    shift = 32;
                    break;
                case 103:
                    shift = 243;
                    break;
                case 104:
                    shift = 252;
                    break;
                case 105:
                    shift = 221;
                    break;
                case 106:
                    shift = 208;
                    break;
                case 107:
                    shift = 123;
                    break;
                case 108:
                    shift = 149;
                    break;
                case 109:
                    shift = 67;
                    break;
                case 110:
                    shift = 178;
                    break;
                case 111:
                    shift = 153;
                    break;
                case 112:
                    shift = 181;
                    break;
                case 113:
                    shift = 73;
                    break;
                case 114:
                    shift = 244;
                    break;
                case 115:
                    shift = 55;
                    break;
                case 116:
                    shift = 106;
                    break;
                case 117:
                    shift = 114;
                    break;
                case 118:
                    shift = 231;
                    break;
                case 119:
                    shift = 129;
                    break;
                case 120:
                    shift = 212;
                    break;
                case 121:
                    shift = 111;
                    break;
                case 122:
                    shift = 186;
                    break;
                case 123:
                    shift = 237;
                    break;
                case 124:
                    shift = 163;
                    break;
                case 125:
                    shift = 196;
                    break;
                case 126:
                    shift = 130;
                    break;
                case 127:
                    shift = 91;
                    break;
                case 128:
                    shift = 202;
                    break;
                case 129:
                    shift = 118;
                    break;
                case 130:
                    shift = 70;
                    break;
                case 131:
                    shift = 76;
                    break;
                case 132:
                    shift = 4;
                    break;
                case 133:
                    shift = 139;
                    break;
                case 134:
                    shift = 35;
                    break;
                case 135:
                    shift = 92;
                    break;
                case 136:
                    shift = 207;
                    break;
                case 137:
                    shift = 148;
                    break;
                case 138:
                    shift = 71;
                    break;
                case 139:
                    shift = 151;
                    break;
                case 140:
                    shift = 235;
                    break;
                case 141:
                    shift = 155;
                    break;
                case 142:
                    shift = 86;
                    break;
                case 143:
                    shift = 157;
                    break;
                case 144:
                    shift = 165;
                    break;
                case 145:
                    shift = 98;
                    break;
                case 146:
                    shift = 190;
                    break;
                case 147:
                    shift = 47;
                    break;
                case 148:
                    shift = 179;
                    break;
                case 149:
                    shift = 7;
                    break;
                case 150:
                    shift = 75;
                    break;
                case 151:
                    shift = 214;
                    break;
                case 152:
                    shift = 93;
                    break;
                case 153:
                    shift = 51;
                    break;
                case 154:
                    shift = 116;
                    break;
                case 155:
                    shift = 105;
                    break;
                case 156:
                    shift = 6;
                    break;
                case 157:
                    shift = 80;
                    break;
                case 158:
                    shift = 36;
                    break;
                case 159:
                    shift = 122;
                    break;
                case 160:
                    shift = 103;
                    break;
                case 161:
                    shift = 66;
                    break;
                case 162:
                    shift = 68;
                    break;
                case 163:
                    shift = 48;
                    break;
                case 164:
                    shift = 21;
                    break;
                case 165:
                    shift = 222;
                    break;
                case 166:
                    shift = 224;
                    break;
                case 167:
                    shift = 117;
                    break;
                case 168:
                    shift = 156;
                    break;
                case 169:
                    shift = 19;
                    break;
                case 170:
                    shift = 228;
                    break;
                case 171:
                    shift = 13;
                    break;
                case 172:
                    shift = 234;
                    break;
                case 173:
                    shift = 152;
                    break;
                case 174:
                    shift = 249;
                    break;
                case 175:
                    shift = 251;
                    break;
                case 176:
                    shift = 60;
                    break;
                case 177:
                    shift = 110;
                    break;
                case 178:
                    shift = 193;
                    break;
                case 179:
                    shift = 34;
                    break;
                case 180:
                    shift = 14;
                    break;
                case 181:
                    shift = 5;
                    break;
                case 182:
                    shift = 40;
                    break;
                case 183:
                    shift = 95;
                    break;
                case 184:
                    shift = 59;
                    break;
                case 185:
                    shift = 135;
                    break;
                case 186:
                    shift = 227;
                    break;
                case 187:
                    shift = 183;
                    break;
                case 188:
                    shift = 201;
                    break;
                case 189:
                    shift = 206;
                    break;
                case 190:
                    shift = 166;
                    break;
                case 191:
                    shift = 87;
                    break;
                case 192:
                    shift = 85;
                    break;
                case 193:
                    shift = 246;
                    break;
                case 194:
                    shift = 225;
                    break;
                case 195:
                    shift = 236;
                    break;
                case 196:
                    shift = 109;
                    break;
                case 197:
                    shift = 104;
                    break;
                case 198:
                    shift = 39;
                    break;
                case 199:
                    shift = 230;
                    break;
                case 200:
                    shift = 171;
                    break;
                case 201:
                    shift = 0;
                    break;
                case 202:
                    shift = 192;
                    break;
                case 203:
                    shift = 164;
                    break;
                case 204:
                    shift = 119;
                    break;
                case 205:
                    shift = 56;
                    break;
                case 206:
                    shift = 99;
                    break;
                case 207:
                    shift = 226;
                    break;
                case 208:
                    shift = 242;
                    break;
                case 209:
                    shift = 88;
                    break;
                case 210:
                    shift = 102;
                    break;
                case 211:
                    shift = 170;
                    break;
                case 212:
                    shift = 240;
                    break;
                case 213:
                    shift = 168;
                    break;
                case 214:
                    shift = 188;
                    break;
                case 215:
                    shift = 136;
                    break;
                case 216:
                    shift = 94;
                    break;
                case 217:
                    shift = 115;
                    break;
                case 218:
                    shift = 172;
                    break;
                case 219:
                    shift = 195;
                    break;
                case 220:
                    shift = 184;
                    break;
                case 221:
                    shift = 144;
                    break;
                case 222:
                    shift = 133;
                    break;
                case 223:
                    shift = 12;
                    break;
                case 224:
                    shift = 17;
                    break;
                case 225:
                    shift = 187;
                    break;
                case 226:
                    shift = 65;
                    break;
                case 227:
                    shift = 96;
                    break;
                case 228:
                    shift = 218;
                    break;
                case 229:
                    shift = 245;
                    break;
                case 230:
                    shift = 90;
                    break;
                case 231:
                    shift = 126;
                    break;
                case 232:
                    shift = 20;
                    break;
                case 233:
                    shift = 233;
                    break;
                case 234:
                    shift = 44;
                    break;
                case 235:
                    shift = 27;
                    break;
                case 236:
                    shift = 24;
                    break;
                case 237:
                    shift = 191;
                    break;
                case 238:
                    shift = 160;
                    break;
                case 239:
                    shift = 29;
                    break;
                case 240:
                    shift = 124;
                    break;
                case 241:
                    shift = 113;
                    break;
                case 242:
                    shift = 46;
                    break;
                case 243:
                    shift = 137;
                    break;
                case 244:
                    shift = 215;
                    break;
                case 245:
                    shift = 30;
                    break;
                case 246:
                    shift = 254;
                    break;
                case 247:
                    shift = 158;
                    break;
                case 248:
                    shift = 247;
                    break;
                case 249:
                    shift = 54;
                    break;
                case 250:
                    shift = 174;
                    break;
                case 251:
                    shift = 43;
                    break;
                case 252:
                    shift = 159;
                    break;
                case 253:
                    shift = 10;
                    break;
                case 254:
                    shift = 238;
                    break;
                default:
                    shift = 154;
                    break;
            }
            // The low byte of mixed seeds the even mask and bits 8–15 seed the odd mask, each
            // minus shift. For example, mixed 0x1234 with shift 0x40 gives 0x34 − 0x40 = −12,
            // wrapped to 244.
            int mixed = index2 ^ index3;
            int evenMask = (mixed & 0xff) - shift;
            // Adds 256 to keep the mask in the range 0 to 255, since the shift table reaches 254
            // and could otherwise drive the difference negative.
            if (evenMask < 0) {
                evenMask += 256;
            }
            // With mixed 0x1234 and shift 0x40, 0x12 − 0x40 = −46, which wraps to 210 below.
            int oddMask = ((mixed & 0xffff) >>> 8) - shift;
            if (oddMask < 0) {
                oddMask += 256;
            }
            // Even positions use evenMask and odd positions use oddMask. After each char, its mask
            // is rotated right by 3 within 8 bits and XORed with the just-decoded char, so every
            // later char of that parity depends on all earlier ones.
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenMask);
                    // Rotation example: 244, that is 0b11110100, rotates to 0b10011110, which is
                    // 158, before the XOR. The & 0xff also drops any char bits above 255 from the
                    // mask.
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[position]) & 0xff;
                }
            }
            // Cached interned, so repeated calls for the slot return the same instance without
            // decoding again.
            b[slot] = new String(chars).intern();
        }
        return b[slot];
    }

    /**
     * T is erased, so the cast is unchecked at run time, and any Throwable, checked or not, leaves
     * unchanged without a throws clause. The method never returns. Its RuntimeException return
     * type only lets call sites write throw rethrow(...), so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
