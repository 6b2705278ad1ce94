package com.intellij.ide.F.N;

/** Login state reported while a token login runs (Fa's Consumer&lt;s&gt;); holds the account, read by reflection. */
public class s {
}
