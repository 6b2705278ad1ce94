// Stand-in for the generated rd model of VCS and diff: the backend describes a folded block of a diff (e.g. the enclosing method) on request.
@file:JvmName("VcsModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.framework.impl.RdCall
import java.util.WeakHashMap

data class DiffFoldingDescriptionRequest(val diffId: String, val side: Int, val startLine: Int, val endLine: Int)

data class DiffFoldingDescription(val description: String, val anchorLine: Int)

class VcsModel {
  val getFoldingDescription: RdCall<DiffFoldingDescriptionRequest, DiffFoldingDescription?> = RdCall()
}

private val models = WeakHashMap<Protocol, VcsModel>()

val Protocol.vcsModel: VcsModel
  get() = synchronized(models) { models.getOrPut(this) { VcsModel() } }
