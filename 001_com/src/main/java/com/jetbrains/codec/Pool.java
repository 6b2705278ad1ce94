package com.jetbrains.codec;

// The pool that ObjectAccessor and ReleaseGuard hand their object back to. The handles reach its
// members only through the reflection table, so no member is known here.
class Pool {
}
