/*
 * A singleton no-argument function object whose call does nothing and returns Unit.
 */
package com.intellij.platform.kernel.frontend.split

object ClientCausalityRequestInterceptorSpecialInlinedLoggerClosure : () -> Unit {
  override fun invoke() = Unit
}
