package com.jetbrains.remote.serial;

final class ReflectiveKey extends Signature2 {

    // the two key halves are joined and masked before they reach the base
    ReflectiveKey(Class<?> type, int number, int keyHigh, int keyLow) {
        super(
            (int) ((((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x627f954965fdL) >>> 32),
            (int) ((((long) keyHigh << 32 | (long) keyLow << 32 >>> 32) ^ 0x627f954965fdL) << 32 >>> 32),
            type,
            number
        );
    }
}
