// Stand-in for the rd library's Protocol: ties a wire, its scheduler, serializers and identities to a lifetime.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler

class Protocol(
  val name: String,
  val serializers: Serializers,
  val identity: Identities,
  val scheduler: IScheduler,
  val wire: IWire,
  val lifetime: Lifetime
) {
  override fun toString(): String = "Protocol($name)"

  /** The popup that the backend leads the frontend to show (null: none); a member of the protocol's generated model in rd. */
  val leadsPopupModel: com.jetbrains.rd.util.reactive.IProperty<com.jetbrains.rd.ide.model.BeAbstractPopup?> by lazy {
    com.jetbrains.rd.util.reactive.Property<com.jetbrains.rd.ide.model.BeAbstractPopup?>(null)
  }
}
