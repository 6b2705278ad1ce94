// Stand-in for the rd client's code vision converters: the rd anchor kind as the IDE's one.
@file:JvmName("CodeVisionModelConvertersKt")

package com.jetbrains.rdclient.codeVision

import com.intellij.codeInsight.codeVision.CodeVisionAnchorKind

fun com.jetbrains.rd.ide.model.CodeVisionAnchorKind.toIdeaModel(): CodeVisionAnchorKind = CodeVisionAnchorKind.valueOf(name)
