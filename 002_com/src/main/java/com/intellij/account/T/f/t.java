package com.intellij.account.T.f;

// The obfuscator's flow exception of Uf: the type of the catch blocks that its control-flow code wraps around
// statements. Nothing throws it on the normal path; it is unchecked so that those catch blocks stand around any code.
public class t extends RuntimeException {
}
