/*
 * Joins SizedMemoryAccessor, MemoryRegion and Reflectable into one type without adding members.
 */
package com.jetbrains.keyexchange;

import com.jetbrains.keyexchange.memory.MemoryRegion;
import com.jetbrains.reflect2.Reflectable;

public interface CombinedMemoryAccessor extends SizedMemoryAccessor, MemoryRegion, Reflectable {
}
