package com.jetbrains.ls.responses;

/**
 * A licence as the licence server hands it out with an asset; read through the keyed lookup.
 */
public class License {
}
