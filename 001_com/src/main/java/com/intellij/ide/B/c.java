package com.intellij.ide.B;

/**
 * The licensing service (the licence registry {@code BL} is one): the start-up licence flow asks it whether the
 * licence is ready; reached through the keyed lookup.
 */
public abstract class c {
}
