// Stand-in for the generated rd model DocRenderModel: how the backend renders documentation comments for the client (reader mode).
@file:JvmName("DocRenderModelKt")

package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.util.reactive.Property
import java.util.WeakHashMap

class DocRenderModel {
  /** Whether the client's project is in reader mode. */
  val readerModeEnabled: Property<Boolean> = Property(false)
}

private val models = WeakHashMap<Protocol, DocRenderModel>()

val Protocol.docRenderModel: DocRenderModel
  get() = synchronized(models) { models.getOrPut(this) { DocRenderModel() } }
