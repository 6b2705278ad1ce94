/*
 * Moves keyboard focus inside the root pane of a ToolTipHost, read from a field of this object,
 * after an action context changes. It either makes a button the pane's default button and focuses
 * it, or clears the default button and focuses a JList read from the host. Fields and methods are
 * reached through ArgPacker, which resolves them from a numeric identifier and a key.
 * FlowGuard.state() picks the path: when it is zero, apply skips the check and readiness calls and
 * goes from the pane test straight to the list. hasFocusTarget reports whether a lookup made
 * through a supplier yields a non-null LookupResult.
 */
package com.intellij.ide.remote.proxy;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JRootPane;

import com.intellij.common.lookup.LookupResult;
import com.intellij.ide.async.ActionContext;
import com.intellij.ide.remote.ActionTarget;
import com.jetbrains.codeWithMe.model.ArgPacker;

class DefaultButtonFocuser implements FocusAction {
    final ToolTipHost host;

    DefaultButtonFocuser(ToolTipHost host) {
        this.host = host;
    }

    @Override
    public void apply(ActionContext changed) {
        try {
            // key is the resolution key for every lookup in apply; contextKey and stateKey are
            // derived from it and passed only as call arguments.
            long key = 60052522633023L;
            long contextKey = key ^ 0x2626881b0a59L;
            long stateKey = key ^ 0x16bfb4d763dL;
            // Splits stateKey into bits 63-32 (high), 31-16 (middle) and 15-0 (low), the same
            // layout that ProxyStringSource rebuilds from three parts.
            int high = (int) (stateKey >>> 32);
            int middle = (int) (stateKey << 32 >>> 48);
            int low = (int) (stateKey << 48 >>> 48);
            int flow = FlowGuard.state();
            if (flow != 0) {
                Object[] checkArgs = ArgPacker.pack(contextKey, changed);
                Method check = ArgPacker.resolveMethod(-8876515074842998150L, key);
                // A false result ends apply before any focus or default-button change.
                if (!(Boolean) invoke(check, this, checkArgs))
                    return;
            }
            JRootPane pane = ((ToolTipHost) ArgPacker.resolveField(-8876564629814910497L, key).get(this)).getRootPane();
            // With no root pane there is nowhere to set a default button, so nothing gets focus.
            if (pane == null) return;

            ToolTipHost useTooltip = (ToolTipHost) ArgPacker.resolveField(-8876564629814910497L, key).get(this);
            if (flow != 0) {
                Object[] stateArgs = ArgPacker.pack(high, (short) middle, true, low);
                Method stateGetter = ArgPacker.resolveMethod(-8863062736566490247L, key);
                Object state = invoke(stateGetter, useTooltip, stateArgs);
                Object[] readyArgs = ArgPacker.emptyArgs();
                Method readyCheck = ArgPacker.resolveMethod(-8719638959559139642L, key);
                boolean ready = (Boolean) invoke(readyCheck, state, readyArgs);
                // When ready, the button becomes the default and takes focus, and the return keeps
                // the list from taking focus afterwards.
                if (ready) {
                    Object current = ArgPacker.resolveField(-8876564629814910497L, key).get(this);
                    Object holder = ArgPacker.resolveField(-8862972708301263562L, key).get(current);
                    Object[] buttonArgs = ArgPacker.emptyArgs();
                    Method buttonGetter = ArgPacker.resolveMethod(-8876419271543745354L, key);
                    JButton button = (JButton) invoke(buttonGetter, holder, buttonArgs);
                    pane.setDefaultButton(button);
                    button.requestFocus();
                    return;
                }
                // Not ready, so any default button is cleared before focus goes to the list.
                pane.setDefaultButton(null);
                useTooltip = (ToolTipHost) ArgPacker.resolveField(-8876564629814910497L, key).get(this);
            }
            JList list = (JList) ArgPacker.resolveField(-8827799991870737550L, key).get(useTooltip);
            list.requestFocus();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private boolean hasFocusTarget(long k1, ActionContext eventTime) {
        try {
            // k1 is the resolution key, and the two XORed values are only passed as call
            // arguments.
            long contextKey = k1 ^ 0x4cb51d69df04L;
            long lookupKey = k1 ^ 0x4d8404d27713L;
            int flow = FlowGuard.state();
            Object owner = ArgPacker.resolveField(-8175936194877658234L, k1).get(this);
            Object supplier = ArgPacker.resolveField(-8117461137315082347L, k1).get(owner);
            Object[] targetArgs = ArgPacker.pack(contextKey, eventTime);
            Method targetGetter = ArgPacker.resolveMethod(-8293877424175192592L, k1);
            ActionTarget target = (ActionTarget) invoke(targetGetter, supplier, targetArgs);
            Object result = target;
            if (k1 >= 0L) {
                // With flow zero, a null target means there is nothing to look up, so the answer
                // is false.
                if (flow == 0 && target == null)
                    return false;
                Object[] lookupArgs = ArgPacker.pack(lookupKey);
                Method lookup = ArgPacker.resolveMethod(-8293456029219347969L, k1);
                result = invoke(lookup, target, lookupArgs);
            }
            LookupResult context = (LookupResult) result;
            return context != null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Calls the method and passes on the exception the method itself threw.
    private static Object invoke(Method method, Object target, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
