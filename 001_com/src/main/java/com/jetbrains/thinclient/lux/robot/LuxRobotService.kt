package com.jetbrains.thinclient.lux.robot

import com.intellij.openapi.diagnostic.logger
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.LuxRobotModel
import com.jetbrains.rd.ide.model.LxRobotCommand
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import java.awt.Robot
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

private val logger = logger<LuxRobotService>()

/** Performs on the client's screen the input that the backend's robot model asks for, while [lifetime] lives. */
class LuxRobotService(private val lifetime: Lifetime, private val model: LuxRobotModel) {
  private val robot: Robot by lazy { Robot() }

  init {
    model.commands.advise(lifetime) { perform(it) }
  }

  fun perform(command: LxRobotCommand) {
    when (command.kind) {
      "mouseMove" -> robot.mouseMove(command.x, command.y)
      "mousePress" -> robot.mousePress(command.code)
      "mouseRelease" -> robot.mouseRelease(command.code)
      "keyPress" -> robot.keyPress(command.code)
      "keyRelease" -> robot.keyRelease(command.code)
      else -> logger.warn("Unknown robot command: " + command.kind)
    }
    robot.waitForIdle()
  }

  /** Makes the service when the backend creates its robot model; it is gone when the model's lifetime ends. */
  class Listener : ProtocolExtListener<LuxRobotModel>(LuxRobotModel::class.java) {
    override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: LuxRobotModel) {
      lifetime.onTermination { maybeInstanceFlow.value = null }
      lifetime.coroutineScope.launch(block = LuxRobotServiceListenerExtensionCreatedClosure(lifetime, model))
    }
  }

  companion object {
    val maybeInstanceFlow: MutableStateFlow<LuxRobotService?> = MutableStateFlow(null)
  }
}
