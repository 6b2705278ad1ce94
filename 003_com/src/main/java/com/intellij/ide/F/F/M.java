package com.intellij.ide.F.F;

/** The JetBrains Account that {@code Fa} keeps, stores in preferences and publishes; members reached by reflection only. */
public class M {
}
