package com.jetbrains.thinclient.session

import com.intellij.openapi.rd.util.lifetimedCoroutineScope
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.Lifetime

/**
 * Runs the handling of one [Solution] entry in a coroutine scope bound
 * to [lifetime].
 */
internal class SolutionScopeLauncher(
  private val lifetime: Lifetime,
  private val appServices: AppServices,
  private val solutionEntry: Map.Entry<Int, Solution>,
) {

  suspend fun launch() {
    lifetimedCoroutineScope(lifetime) {
      val solution = solutionEntry.value
      appServices.solutionSessionService.splitAndOpenSolution(solution)
      val autoRunRunner = solution.getAutoRunRunner()
      autoRunRunner.run()
    }
  }
}
