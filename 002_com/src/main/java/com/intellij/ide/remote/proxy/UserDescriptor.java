/*
 * Descriptor holding a user ID and login given at construction. getUserId and getLogin read a
 * field of this instance that ArgPacker resolves, getUserId with a fixed key and getLogin with a
 * key rebuilt from its three parameters. Both fallback getters return null whatever key they
 * receive.
 */
package com.intellij.ide.remote.proxy;

import com.jetbrains.codeWithMe.model.ArgPacker;

import org.jetbrains.annotations.Nullable;

class UserDescriptor implements Descriptor {
    final String userId;
    final String login;

    UserDescriptor(String userId, String login) {
        this.userId = userId;
        this.login = login;
    }

    @Override
    @Nullable
    public String getUserId() {
        try {
            return (String) ArgPacker.resolveField(-8904369321524302098L, 102563689496794L).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @Nullable
    public String getFallbackSecret(long key) {
        return null;
    }

    @Override
    @Nullable
    public String getLogin(int keyHigh, short keyMiddle, int keyLow) {
        try {
            // keyHigh fills bits 32–63, and the low 16 bits of keyMiddle and keyLow fill bits
            // 16–31 and 0–15.
            return (String) ArgPacker.resolveField(-7302182512170957471L,
                    (long) keyHigh << 32 | (long) keyMiddle << 48 >>> 32 | (long) keyLow << 48 >>> 48).get(this);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    @Nullable
    public String getFallbackToken(long key) {
        return null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
