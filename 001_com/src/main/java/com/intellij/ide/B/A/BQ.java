package com.intellij.ide.B.A;

/**
 * The licensing facade of one product that the start-up licence flow ({@link B8#runStartupFlow}) runs for: its licence
 * state, sources and settings are reached through the keyed lookup.
 */
public class BQ {
}
