package com.intellij.ide.F;

/** Product whose state Fa updates after an account change; obtained and updated by reflection only. */
public class v {
}
