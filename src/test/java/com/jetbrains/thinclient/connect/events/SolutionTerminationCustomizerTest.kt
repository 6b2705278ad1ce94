/*
 * Finds the single SolutionTerminationCustomizer among the registered extensions and checks that
 * its suspending call waits until SolutionService fires a termination action, then returns that
 * same action. The call is started UNDISPATCHED, so it runs right away up to its first suspension.
 * The isCompleted check therefore shows that it is waiting, not merely that it has not started
 * yet.
 */
package com.jetbrains.thinclient.connect.events

import com.intellij.idea.loadDescriptors
import com.intellij.openapi.components.service
import com.jetbrains.thinclient.connect.SolutionService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class SolutionTerminationCustomizerTest {
  @Test
  fun `the registered solution customizer answers with the termination action that the solution service fires`() {
    loadDescriptors()
    val customizer = ExtensionHolder.extensionPoint.extensionList.filterIsInstance<SolutionTerminationCustomizer>().single()
    val action = object : TerminationAction {
      override val message = "The solution was closed on the host"
      override suspend fun runAfterTermination() {}
    }
    runBlocking {
      val answer = async(start = CoroutineStart.UNDISPATCHED) { customizer.getTerminationActionSuspending() }
      assertFalse(answer.isCompleted)
      service<SolutionService>().solutions.fire(action)
      assertSame(action, answer.await())
    }
  }
}
