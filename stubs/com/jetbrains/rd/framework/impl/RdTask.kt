// Stand-in for the rd library's RdTask: the answer of a call, set once (a result or an error).
package com.jetbrains.rd.framework.impl

import com.jetbrains.rd.framework.IRdTask
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class RdTask<T> : IRdTask<T> {
  private val done = CountDownLatch(1)
  private val resultProperty = Property<RdTaskResult<T>?>(null)

  override val result: IPropertyView<RdTaskResult<T>?>
    get() = resultProperty

  fun setResult(value: T) {
    set(RdTaskResult.Success(value))
  }

  fun setError(error: Throwable) {
    set(RdTaskResult.Fault(error))
  }

  private fun set(value: RdTaskResult<T>) {
    if (done.count == 0L) return
    resultProperty.value = value
    done.countDown()
  }

  /** Runs the action with the result once the task has one. */
  fun whenDone(action: (T) -> Unit) {
    resultProperty.advise(Lifetime.Eternal) { result -> if (result is RdTaskResult.Success) action(result.value) }
  }

  /** Waits for the answer (the other side's view of a call). */
  fun await(timeoutMs: Long): T {
    if (!done.await(timeoutMs, TimeUnit.MILLISECONDS)) throw TimeoutException("no answer in $timeoutMs ms")
    return resultProperty.value!!.unwrap()
  }

  companion object {
    fun <T> fromResult(value: T): RdTask<T> = RdTask<T>().also { it.setResult(value) }
  }
}
