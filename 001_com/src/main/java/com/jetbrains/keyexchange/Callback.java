package com.jetbrains.keyexchange;

public interface Callback {

    /**
     * @param token Token instance
     */
    void handle(Token token);
}
