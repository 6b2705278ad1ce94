/*
 * When run, publishes a new LuxRobotService built from the given lifetime and robot model through
 * the service's instance flow. The coroutine scope argument is not used.
 */
package com.jetbrains.thinclient.lux.robot

import com.jetbrains.rd.ide.model.LuxRobotModel
import com.jetbrains.rd.util.lifetime.Lifetime
import kotlinx.coroutines.CoroutineScope

internal class LuxRobotServiceListenerExtensionCreatedClosure(
    private val lifetime: Lifetime,
    private val model: LuxRobotModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LuxRobotService.maybeInstanceFlow.value = LuxRobotService(lifetime, model)
    }
}
