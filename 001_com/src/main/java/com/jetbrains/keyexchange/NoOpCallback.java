/*
 * Callback whose handle method ignores the token and does nothing.
 */
package com.jetbrains.keyexchange;

final class NoOpCallback implements Callback {

    /**
     * {@inheritDoc}
     */
    @Override
    public void handle(Token token) {
    }
}
