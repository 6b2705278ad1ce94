package com.intellij.ide.B.A;

/**
 * The licensing facade of one product that the start-up license flow ({@link B8#runStartupFlow}) runs for: its license
 * state, sources and settings are reached through the keyed lookup.
 */
public class BQ {
}
