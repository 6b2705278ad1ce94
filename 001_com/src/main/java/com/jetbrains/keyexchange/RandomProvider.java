/*
 * Supplies a SecureRandom for two int arguments, possibly failing with IllegalAccessException.
 */
package com.jetbrains.keyexchange;

import java.security.SecureRandom;

public interface RandomProvider {
    SecureRandom getRandom(int offset, int key) throws IllegalAccessException;
}
