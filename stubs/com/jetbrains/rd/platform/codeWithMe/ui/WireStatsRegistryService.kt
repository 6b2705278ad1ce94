// Stand-in for the rd platform's WireStatsRegistryService: the wires whose traffic statistics are shown, each for its lifetime.
package com.jetbrains.rd.platform.codeWithMe.ui

import com.jetbrains.rd.framework.IWire
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.CopyOnWriteArrayList

class WireStatsRegistryService {
  private val wires = CopyOnWriteArrayList<IWire>()

  fun registerWire(lifetime: Lifetime, wire: IWire) {
    wires.add(wire)
    lifetime.onTermination { wires.remove(wire) }
  }

  fun wires(): List<IWire> = wires.toList()

  companion object {
    private val instance = WireStatsRegistryService()

    @JvmStatic
    fun getInstance(): WireStatsRegistryService = instance
  }
}
