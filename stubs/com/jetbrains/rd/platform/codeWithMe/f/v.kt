// Stand-in for the rd platform's obfuscated connection states f.v: pending (p.L), connected (b), closed (d), rejected (Q), failed (I).
package com.jetbrains.rd.platform.codeWithMe.f

sealed interface v

// Not decided yet.
enum class p : v {
  L;

  override fun toString(): String = "Pending"
}

// Connected and authenticated.
class b private constructor() : v {
  override fun toString(): String = "Connected"

  companion object {
    @JvmField
    val L: b = b()
  }
}

// Closed before it was connected; f() is the reason.
class d(private val reason: String) : v {
  fun f(): String = reason

  override fun toString(): String = "Closed($reason)"
}

// Rejected by the backend; f() is the backend's reason.
class Q(private val reason: String) : v {
  fun f(): String = reason

  override fun toString(): String = "Rejected($reason)"
}

// Failed with an error; f() is the error.
class I(private val error: Throwable) : v {
  fun f(): Throwable = error

  override fun toString(): String = "Failed($error)"
}
