/*
 * Supplies the termination action as the first value from the SolutionService solutions source,
 * converted to a flow and suspending until a value arrives.
 */
package com.jetbrains.thinclient.connect.events

import com.intellij.openapi.components.service
import com.jetbrains.rd.util.reactive.asFlow
import com.jetbrains.thinclient.connect.SolutionService
import kotlinx.coroutines.flow.first

class SolutionTerminationCustomizer : TerminationCustomizer {
  constructor()
  override suspend fun getTerminationActionSuspending(): TerminationAction? =
    service<SolutionService>().solutions.asFlow()
      .first()
}
