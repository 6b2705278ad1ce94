/*
 * MemoryAccessor that also reports an int offset through getOffset.
 */
package com.jetbrains.keyexchange;

public interface SizedMemoryAccessor extends MemoryAccessor {
    int getOffset();
}
