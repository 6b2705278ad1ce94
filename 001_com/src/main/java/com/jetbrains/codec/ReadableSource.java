package com.jetbrains.codec;

// A handle on a pooled object: read() gives the object, refresh() hands it back to its pool.
interface ReadableSource {

    Object read(long id);

    void refresh(long id);
}
