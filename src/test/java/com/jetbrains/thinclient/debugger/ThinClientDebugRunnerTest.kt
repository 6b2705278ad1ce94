package com.jetbrains.thinclient.debugger

import com.intellij.execution.impl.RunnerAndConfigurationSettingsImpl
import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.execution.runners.ProgramRunner
import com.intellij.execution.console.DuplexConsoleView
import com.intellij.openapi.project.Project
import com.intellij.xdebugger.impl.XSourcePositionImpl
import com.jetbrains.rd.ide.model.TextControlId
import com.intellij.xdebugger.frame.XFullValueEvaluator
import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.XValuePlace
import com.intellij.xdebugger.XDebuggerManager
import com.intellij.xdebugger.evaluation.EvaluationMode
import com.intellij.xdebugger.evaluation.XDebuggerEvaluator
import com.intellij.xdebugger.frame.XValue
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.util.UserDataHolderBase
import com.jetbrains.rdclient.document.putTextControlId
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
  fun `a debug run opens the backend's session, follows its model, and values show and evaluate what the backend answers`() {
    ConnectedClient().use { client ->
      val project = client.project
      val model = client.protocol.codeWithMeDebuggerModel
      model.startCommand.set { args ->
        model.sessions[args.commandId] = CodeWithMeDebuggerSessionModel(args.commandId, "Debug ${args.configurationId}")
        StartCommandResult(true)
      }
      val runner = ProgramRunner.PROGRAM_RUNNER_EP.extensionList.filterIsInstance<ThinClientDebugRunner>().single()
      val env = ExecutionEnvironment(project, "Debug", RunnerAndConfigurationSettingsImpl("Main", "Application.Main"))
      val descriptor = runner.executeAsync(env).blockingGet(5, TimeUnit.SECONDS)!!
      assertEquals("Debug Application.Main", descriptor.displayName)

      val sessionModel = model.sessions.toMap().values.single()
      val duplex = descriptor.executionConsole as DuplexConsoleView<*, *>
      sessionModel.duplexEnabledPrimary.value = false
      assertFalse(duplex.isPrimaryConsoleEnabled)
      sessionModel.duplexEnabledPrimary.setLocal(true)
      assertFalse(duplex.isPrimaryConsoleEnabled, "a change made on this side is not applied again")
      sessionModel.pauseActionSupported.value = true

      // The debugger asks the session's process to evaluate: the backend's value, its presentation, then its full value
      val valueModel = CodeWithMeValueModel("list")
      val properties = Property<ValuePropertiesModelBase>(
        CodeWithMeValuePropertiesModel("ArrayList", "size = 3", true, IconModel("field"), "mark1", true))
      valueModel.computeProperties.set { LiveProperties(properties) }
      valueModel.fullValueEvaluator.value = CodeWithMeFullValueEvaluatorModel("View").apply {
        startEval.set { FullValueStartEvalCallResult("[1, 2, 3]", null) }
      }
      sessionModel.evaluate.set { expression -> if (expression == "list") valueModel else throw IllegalStateException("no $expression here") }
      val process = XDebuggerManager.getInstance(project).currentSession!!.debugProcess
      val evaluated = ArrayList<Any>()
      val evaluation = object : XDebuggerEvaluator.XEvaluationCallback {
        override fun evaluated(result: XValue) { evaluated.add(result) }
        override fun errorOccurred(errorMessage: String) { evaluated.add(errorMessage) }
      }
      process.evaluator!!.evaluate(ThinExpression("list", null, EvaluationMode.EXPRESSION), evaluation, null)
      process.evaluator!!.evaluate(ThinExpression("map", null, EvaluationMode.EXPRESSION), evaluation, null)
      assertEquals("no map here", evaluated[1])
      val value = evaluated[0] as ThinClientNamedValue
      val shown = ArrayList<String>()
      var evaluator: XFullValueEvaluator? = null
      val node = object : XValueNode {
        override fun setPresentation(icon: Icon?, type: String?, value: String, hasChildren: Boolean) {
          shown.add("$type $value ${(icon as IconFromModel).model.id}")
        }

        override fun setFullValueEvaluator(fullValueEvaluator: XFullValueEvaluator) {
          evaluator = fullValueEvaluator
        }
      }
      value.computePresentation(node, XValuePlace.TREE)
      assertEquals(listOf("ArrayList size = 3 field"), shown)
      assertEquals("mark1", value.marker)
      assertTrue(value.canMark)
      val results = ArrayList<String>()
      val callback = object : XFullValueEvaluator.XFullValueEvaluationCallback {
        override fun evaluated(fullValue: String) { results.add("value $fullValue") }
        override fun errorOccurred(errorMessage: String) { results.add("error $errorMessage") }
      }
      evaluator!!.startEvaluation(callback)
      valueModel.fullValueEvaluator.value = CodeWithMeFullValueEvaluatorModel("View").apply {
        startEval.set { throw IllegalStateException("frame is gone") }
      }
      evaluator!!.startEvaluation(callback)
      assertEquals(listOf("value [1, 2, 3]", "error Cannot evaluate the full value: frame is gone"), results)

      // The line breakpoints the backend offers at a line of an editor, as icons for the gutter
      model.getAvailableLineBreakpoints.set { args -> if (args.textControlId.id == "Main.kt" && args.line == 4) listOf(IconModel("line"), IconModel("lambda")) else emptyList() }
      val editor = object : UserDataHolderBase(), Editor { override fun getProject(): Project = client.project }
      putTextControlId(editor, TextControlId("Main.kt"))
      val icons = process.getLineBreakpointIcons(editor, XSourcePositionImpl.create("/demo/Main.kt", 4))
      assertEquals(listOf("line", "lambda"), icons.map { (it as IconFromModel).model.id })
    }
  }
}
