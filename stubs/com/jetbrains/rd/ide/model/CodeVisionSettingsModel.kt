// Stand-in for the generated rd model CodeVisionSettingsModel: the backend's code vision settings (providers, positions, metrics counts, on/off).
@file:JvmName("CodeVisionSettingsModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rd.util.reactive.ViewableSet
import java.util.WeakHashMap

enum class CodeVisionAnchorKind { Top, Right, NearScroll, Default }

/**
 * In this stub these are plain local properties, so a change never reaches the other side, unlike
 * rd's model, which syncs them.
 */
class CodeVisionSettingsModel {
  val providersLoaded: Property<Boolean> = Property(false)
  val disabledProviderIds: ViewableSet<String> = ViewableSet()
  val codeVisionGroupToPosition: ViewableMap<String, CodeVisionAnchorKind> = ViewableMap()
  val visibleMetricsAboveDeclarationCount: Property<Int> = Property(5)
  val visibleMetricsNextToDeclarationCount: Property<Int> = Property(5)
  val defaultPosition: Property<CodeVisionAnchorKind> = Property(CodeVisionAnchorKind.Top)
  val codeVisionEnabled: Property<Boolean> = Property(true)
}

private val models = WeakHashMap<Protocol, CodeVisionSettingsModel>()

val Protocol.codeVisionSettingsModel: CodeVisionSettingsModel
  get() = synchronized(models) { models.getOrPut(this) { CodeVisionSettingsModel() } }
