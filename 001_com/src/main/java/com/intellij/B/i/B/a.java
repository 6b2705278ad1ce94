package com.intellij.B.i.B;

// The obfuscator's flow exception: the type of the catch blocks that its control-flow code wraps around
// statements (ActionSetPermission, ThreadLocalRandomProvider, LicenseTicketRequest). Nothing throws it on the
// normal path; it is unchecked so that those catch blocks stand around any code.
public class a extends RuntimeException {
}
