package com.intellij.ide.F.N;

/** Options of a token login (Fa.F / Fa.V); members reached by reflection only. */
public class o {
}
