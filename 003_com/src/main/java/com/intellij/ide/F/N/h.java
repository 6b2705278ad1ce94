package com.intellij.ide.F.N;

/** Owner of a {@link Fa} account controller (passed to its constructor, returned by Fa.F(long)); members reached by reflection only. */
public class h {
}
