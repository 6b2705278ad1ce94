/*
 * Empty marker type that Callback.handle receives.
 */
package com.jetbrains.keyexchange;

public interface Token {
}
