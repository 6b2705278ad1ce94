/*
 * On each lookup UI refresh, stops the service's current watch when the lookup has no items, or
 * has items if the control flag is set.
 */
package com.jetbrains.thinclient.internal

import com.intellij.codeInsight.lookup.Lookup
import com.intellij.codeInsight.lookup.LookupListener
import com.intellij.codeInsight.lookup.impl.LookupImpl

internal class ActiveLookupChangedListener(
  private val newLookup: Lookup,
  private val service: ThinClientCompletionLatencyListenerService,
) : LookupListener {

  override fun uiRefreshed() {
    // The service's control flag inverts the emptiness check
    val invert = ThinClientCompletionLatencyListenerService.controlFlag()
    // The cast to LookupImpl is needed to read items; a lookup of another type throws here.
    val shouldStopWatch = (newLookup as LookupImpl).items.isEmpty()
        .let { if (invert) !it else it }
    if (shouldStopWatch) {
      service.stopCurrentWatch()
    }
  }
}
