// Stand-in for the IDE platform's CodeVisionSettingsLiveModel: the code vision settings that the editors' code vision follows.
package com.intellij.codeInsight.codeVision.settings

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind
import com.jetbrains.rd.util.reactive.Property
import java.util.concurrent.ConcurrentHashMap

class CodeVisionSettingsLiveModel {
  val isEnabled: Property<Boolean> = Property(true)
  val disabledCodeVisionProviderIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
  val codeVisionGroupToPosition: MutableMap<String, CodeVisionAnchorKind> = ConcurrentHashMap()
  val visibleMetricsAboveDeclarationCount: Property<Int> = Property(5)
  val visibleMetricsNextToDeclarationCount: Property<Int> = Property(5)
  val defaultPosition: Property<CodeVisionAnchorKind> = Property(CodeVisionAnchorKind.Top)
}
