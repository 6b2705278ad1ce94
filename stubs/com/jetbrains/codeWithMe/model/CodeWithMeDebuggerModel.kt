// Stand-in for the generated rd model of the debugger shared with the backend: commands that start runs, the debug sessions, values, source positions and line breakpoints.
@file:JvmName("CodeWithMeDebuggerModelKt")

package com.jetbrains.codeWithMe.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RdProperty
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.ValuePropertiesModelBase
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import java.util.WeakHashMap

data class CodeWithMeSourcePositionModel(val filePath: String, val line: Int)

data class GetLineBreakpointsArgs(val textControlId: TextControlId, val line: Int)

data class StartCommandArgs(val commandId: Int, val configurationId: String, val executorId: String)

data class StartCommandResult(val success: Boolean)

data class FullValueStartEvalCallResult(val result: String?, val errorMessage: String?)

class CodeWithMeValuePropertiesModel(
  type: String?,
  value: String,
  hasChildren: Boolean,
  val icon: IconModel?,
  val valueMarker: String?,
  val canMarkValue: Boolean,
) : ValuePropertiesModelBase(type, value, hasChildren)

// A value's properties as they change on the backend
class LiveProperties(val value: Property<ValuePropertiesModelBase>)

class CodeWithMeFullValueEvaluatorModel(val linkText: String) {
  val startEval: RdCall<Unit, FullValueStartEvalCallResult> = RdCall()
}

class CodeWithMeValueModel(val name: String) {
  val computeProperties: RdCall<Unit, LiveProperties> = RdCall()
  val fullValueEvaluator: Property<CodeWithMeFullValueEvaluatorModel?> = Property(null)
  val computeSourcePosition: RdCall<Unit, CodeWithMeSourcePositionModel?> = RdCall()
  val computeTypeSourcePosition: RdCall<Unit, CodeWithMeSourcePositionModel?> = RdCall()
  val computeInlineDebuggerData: RdCall<Unit, CodeWithMeSourcePositionModel> = RdCall()
}

class CodeWithMeDebuggerSessionModel(val commandId: Int, val sessionName: String) {
  val pauseActionSupported: Property<Boolean> = Property(false)
  val framesChanged: Signal<Unit> = Signal()
  val duplexEnabledPrimary: RdProperty<Boolean> = RdProperty(true)
}

class CodeWithMeDebuggerModel {
  val startCommand: RdCall<StartCommandArgs, StartCommandResult> = RdCall()
  val sessions: ViewableMap<Int, CodeWithMeDebuggerSessionModel> = ViewableMap()
  val getAvailableLineBreakpoints: RdCall<GetLineBreakpointsArgs, List<IconModel>> = RdCall()
  val lineBreakpointTypes: ViewableMap<String, LineBreakpointTypeModel> = ViewableMap()
  val lineBreakpointRequests: Signal<LineBreakpointRequest> = Signal()
}

private val models = WeakHashMap<Protocol, CodeWithMeDebuggerModel>()

val Protocol.codeWithMeDebuggerModel: CodeWithMeDebuggerModel
  get() = synchronized(models) { models.getOrPut(this) { CodeWithMeDebuggerModel() } }

// A kind of line breakpoint that the backend's debuggers offer
data class LineBreakpointTypeModel(val id: String, val title: String)

// The backend asks the client to put (or take away) a line breakpoint of a type at a file's line
data class LineBreakpointRequest(val typeId: String, val filePath: String, val line: Int, val remove: Boolean)
