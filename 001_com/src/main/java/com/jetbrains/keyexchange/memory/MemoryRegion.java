package com.jetbrains.keyexchange.memory;

import org.bouncycastle.util.Memoable;

// BouncyCastle's Memoable: state that can be copied and restored.
public interface MemoryRegion extends Memoable {
}
