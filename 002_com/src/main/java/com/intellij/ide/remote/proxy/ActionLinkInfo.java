/*
 * Holds an action text and link given at construction and returns them through ActionLinkProvider.
 * Each getter resolves a field through ArgPacker.resolveField, using a fixed constant and the
 * caller's key, reads that field from this instance, and rethrows any failure unchecked.
 */
package com.intellij.ide.remote.proxy;

import com.intellij.ide.remote.session.ActionLinkProvider;
import com.jetbrains.codeWithMe.model.ArgPacker;

class ActionLinkInfo implements ActionLinkProvider {
    final String actionText;
    final String actionLink;

    ActionLinkInfo(String actionText, String actionLink) {
        this.actionText = actionText;
        this.actionLink = actionLink;
    }

    @Override
    public String getActionText(long key) {
        try {
            return (String) ArgPacker.resolveField(1730460041845755551L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String getActionLink(long key) {
        try {
            return (String) ArgPacker.resolveField(-1702132412584187650L, key).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown unchanged and callers
        // need no throws clause. The RuntimeException return type exists only so callers can write
        // throw rethrow(...) and the compiler accepts it as an exit.
        throw (T) thrown;
    }
}
