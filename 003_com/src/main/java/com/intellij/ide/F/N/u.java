package com.intellij.ide.F.N;

/** Result of an account request made by {@link Fa} (login, account refresh). */
public abstract class u {
}
