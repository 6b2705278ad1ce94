// Stand-in for the rd library's IRdTask and RdTaskResult: a started remote call whose result comes later (success, cancellation or fault).
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.reactive.IPropertyView

interface IRdTask<T> {
  val result: IPropertyView<RdTaskResult<T>?>
}

sealed class RdTaskResult<out T> {
  class Success<out T>(val value: T) : RdTaskResult<T>()

  class Cancelled<out T> : RdTaskResult<T>()

  class Fault<out T>(val error: Throwable) : RdTaskResult<T>()

  fun unwrap(): T = when (this) {
    is Success -> value
    is Cancelled -> throw java.util.concurrent.CancellationException("The remote call was cancelled")
    is Fault -> throw error
  }
}
