/*
 * Walks one debug run through ThinClientDebugRunner against the debugger model of a connected
 * client, then exercises a single backend value and the breakpoint icon provider. The test answers
 * startCommand by adding a session under the command id. Executing the runner then yields a
 * descriptor named after that session, with a duplex console whose primary side follows the
 * session's flag. ThinClientNamedValue takes its presentation, marker and markability from
 * computeProperties. It takes its full value from whatever evaluator the model holds when
 * evaluation starts. Line breakpoint icons are whatever getAvailableLineBreakpoints returns for a
 * text control and line.
 */
package com.jetbrains.thinclient.debugger

import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.runners.ProgramRunner
import com.intellij.execution.console.DuplexConsoleView
import com.intellij.xdebugger.impl.XSourcePositionImpl
import com.jetbrains.rd.ide.model.TextControlId
import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.XValuePlace
import com.jetbrains.codeWithMe.model.CodeWithMeDebuggerSessionModel
import com.jetbrains.codeWithMe.model.CodeWithMeFullValueEvaluatorModel
import com.jetbrains.codeWithMe.model.CodeWithMeValueModel
import com.jetbrains.codeWithMe.model.CodeWithMeValuePropertiesModel
import com.jetbrains.codeWithMe.model.FullValueStartEvalCallResult
import com.jetbrains.codeWithMe.model.LiveProperties
import com.jetbrains.codeWithMe.model.StartCommandResult
import com.jetbrains.codeWithMe.model.codeWithMeDebuggerModel
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.ValuePropertiesModelBase
import com.jetbrains.rd.ui.icons.IconFromModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.thinclient.ConnectedClient
import java.util.concurrent.TimeUnit
import javax.swing.Icon
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ThinClientDebugRunnerTest {
  @Test
  fun `a debug run opens the backend's session, follows its model, and values show what the backend answers`() {
    ConnectedClient().use { client ->
      val project = client.project
      val model = client.protocol.codeWithMeDebuggerModel
      // Plays the backend. It registers a session named "Debug " plus the configuration id, so
      // "Application.Main" gives "Debug Application.Main", and it reports the start as successful.
      model.startCommand.set { args ->
        model.sessions[args.commandId] = CodeWithMeDebuggerSessionModel(args.commandId, "Debug ${args.configurationId}")
        StartCommandResult(true)
      }
      val runner = ProgramRunner.PROGRAM_RUNNER_EP.extensionList.filterIsInstance<ThinClientDebugRunner>().single()
      val env = ExecutionEnvironment(project, "Debug", RunnerAndConfigurationSettingsImpl("Main", "Application.Main"))
      // Waits at most 5 seconds for the runner's async result; the !! turns a null descriptor into
      // a failure.
      val descriptor = runner.executeAsync(env).blockingGet(5, TimeUnit.SECONDS)!!
      assertEquals("Debug Application.Main", descriptor.displayName)

      // Exactly one session must exist: the one the start handler added.
      val sessionModel = model.sessions.toMap().values.single()
      val duplex = descriptor.executionConsole as DuplexConsoleView<*, *>
      // A value set as the backend would set it turns off the primary console.
      sessionModel.duplexEnabledPrimary.value = false
      assertFalse(duplex.isPrimaryConsoleEnabled)
      // setLocal marks the change as made on this side, so the console must keep the state that
      // the backend value gave it.
      sessionModel.duplexEnabledPrimary.setLocal(true)
      assertFalse(duplex.isPrimaryConsoleEnabled, "a change made on this side is not applied again")
      sessionModel.pauseActionSupported.value = true

      // A value of the backend: its presentation, then its full value
      val valueModel = CodeWithMeValueModel("list")
      // The type, value text, icon id and marker given here are exactly what the presentation and
      // marker checks below expect.
      val properties = Property<ValuePropertiesModelBase>(
        CodeWithMeValuePropertiesModel("ArrayList", "size = 3", true, IconModel("field"), "mark1", true))
      valueModel.computeProperties.set { LiveProperties(properties) }
      valueModel.fullValueEvaluator.value = CodeWithMeFullValueEvaluatorModel("View").apply {
        startEval.set { FullValueStartEvalCallResult("[1, 2, 3]", null) }
      }
      val shown = ArrayList<String>()
      // Filled when the value hands the node its full-value evaluator during computePresentation;
      // both evaluations below use it.
      var evaluator: XFullValueEvaluator? = null
      val node = object : XValueNode {
        override fun setPresentation(icon: Icon?, type: String?, value: String, hasChildren: Boolean) {
          // Records type, value text and icon id; the cast fails unless the icon was built from an
          // icon model.
          shown.add("$type $value ${(icon as IconFromModel).model.id}")
        }

        override fun setFullValueEvaluator(fullValueEvaluator: XFullValueEvaluator) {
          evaluator = fullValueEvaluator
        }
      }
      val value = ThinClientNamedValue(valueModel, LifetimeDefinition())
      value.computePresentation(node, XValuePlace.TREE)
      // One presentation call, read as type, value text and icon id.
      assertEquals(listOf("ArrayList size = 3 field"), shown)
      assertEquals("mark1", value.marker)
      assertTrue(value.canMark)
      val results = ArrayList<String>()
      val callback = object : XFullValueEvaluator.XFullValueEvaluationCallback {
        override fun evaluated(fullValue: String) { results.add("value $fullValue") }
        override fun errorOccurred(errorMessage: String) { results.add("error $errorMessage") }
      }
      // The first evaluation succeeds with the text the backend handler returned.
      evaluator!!.startEvaluation(callback)
      // The model's evaluator is replaced after the platform evaluator was handed out. The second
      // start still reaches the new handler, so each start reads the model's current evaluator.
      valueModel.fullValueEvaluator.value = CodeWithMeFullValueEvaluatorModel("View").apply {
        startEval.set { throw IllegalStateException("frame is gone") }
      }
      evaluator!!.startEvaluation(callback)
      // A failure in the backend handler reaches errorOccurred as a fixed prefix plus the
      // exception's message, instead of being thrown.
      assertEquals(listOf("value [1, 2, 3]", "error Cannot evaluate the full value: frame is gone"), results)

      // The line breakpoints the backend offers at a line, as icons
      model.getAvailableLineBreakpoints.set { args -> if (args.textControlId.id == "Main.kt" && args.line == 4) listOf(IconModel("line"), IconModel("lambda")) else emptyList() }
      // The handler matches only the text control id and the line, 4; the path of the source
      // position plays no part in its answer.
      val icons = ThinClientBreakpointIconProvider(project).getIcons(TextControlId("Main.kt"), XSourcePositionImpl.create("/demo/Main.kt", 4))
      // The icons must come back in the backend's order, each built from its icon model.
      assertEquals(listOf("line", "lambda"), icons.map { (it as IconFromModel).model.id })
    }
  }
}
