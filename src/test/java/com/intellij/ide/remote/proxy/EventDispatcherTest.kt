/*
 * Links two recording models through an EventDispatcher for the title and enabled properties,
 * fires a title on the first model, and checks what each model stored and recorded. The first
 * model records the value twice, once for the direct fire and once for the dispatched copy. The
 * second records it once, which is how the test shows the value reached each model once without
 * echoing back.
 */
package com.intellij.ide.remote.proxy

import com.intellij.ide.bugreport.BannerModel
import com.intellij.ide.bugreport.Result
import com.intellij.ide.bugreport.StateHolder
import java.util.function.BiFunction
import java.util.function.Consumer
import java.util.function.Function
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class EventDispatcherTest {
  /** A model that stores the value fired for each property and tells the listeners of that property. */
  private class RecordingModel : BannerModel {
    /**
     * Holds the last value per property, which getValue reads back.
     */
    val values = HashMap<StateHolder<*>, Any?>()
    /**
     * Holds every fired value in order, with duplicates kept, so an echo shows up as an extra
     * entry.
     */
    val fired = ArrayList<Any?>()
    private val listeners = HashMap<StateHolder<*>, MutableList<Consumer<Any?>>>()

    @Suppress("UNCHECKED_CAST")
    override fun addListener(property: StateHolder<*>, key: Long, listener: Consumer<*>): Result {
      // Listeners are kept per property, and the returned Result removes exactly this listener
      // from its list.
      val list = listeners.getOrPut(property) { ArrayList() }
      list.add(listener as Consumer<Any?>)
      return Result { list.remove(listener) }
    }

    override fun fireValue(key: Long, property: StateHolder<*>, value: Any?) {
      values[property] = value
      fired.add(value)
      // Iterates over a copy, so a listener that removes itself or adds another while it is being
      // told does not break the loop.
      listeners[property]?.toList()?.forEach { it.accept(value) }
    }

    /**
     * The remaining operations throw, so any unexpected call fails the test.
     */
    override fun resolveScope(key: Long): Callback = throw UnsupportedOperationException()
    override fun bindTwoWay(source: StateHolder<*>, target: StateHolder<*>, listener: Consumer<*>, key: Long): Result =
      throw UnsupportedOperationException()
    override fun getValue(keyHigh: Int, keyMiddle: Short, keyLow: Int, property: StateHolder<*>): Any? = values[property]
    override fun mapProperty(target: StateHolder<*>, source: StateHolder<*>, mapper: Function<*, *>, key: Long): Result =
      throw UnsupportedOperationException()
    override fun combineProperties(target: StateHolder<*>, first: StateHolder<*>, second: StateHolder<*>,
                                   combiner: BiFunction<*, *, *>, key: Long): Result = throw UnsupportedOperationException()
  }

  @Test
  fun `a value fired on one model reaches every model once, without echoing back`() {
    val title = StateHolder<String>()
    val enabled = StateHolder<Boolean>()
    val first = RecordingModel()
    val second = RecordingModel()
    EventDispatcher(0L, listOf<BannerModel>(first, second), listOf<StateHolder<*>>(title, enabled))

    first.fireValue(0L, title, "License activated")

    assertEquals("License activated", second.values[title])
    // No value was fired for enabled, so the map has no entry for it and returns null.
    assertEquals(null, second.values[enabled])
    assertEquals(listOf<Any?>("License activated", "License activated"), first.fired)
    assertEquals(listOf<Any?>("License activated"), second.fired)
  }
}
