package com.jetbrains.ls.responses;

/**
 * A license as the license server hands it out with an asset; read through the keyed lookup.
 */
public class License {
}
