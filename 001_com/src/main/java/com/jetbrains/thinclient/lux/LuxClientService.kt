/*
 * Mirrors the backend's Lux panels and windows as client holders. bind watches both maps of the
 * model, and each added component gets a holder under a lifetime nested in the binding. Ending
 * that lifetime removes the holder from the shared map. Listeners learn of new holders through a
 * signal, while viewAll reaches the holders that already exist.
 */
package com.jetbrains.thinclient.lux

import com.intellij.openapi.components.service
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.LuxModel
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.AddRemove
import com.jetbrains.rd.util.reactive.Signal
import com.jetbrains.rd.util.reactive.ViewableMap
import com.jetbrains.rdclient.protocol.ProtocolExtListener
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.holders.LuxFrontendPanelHolder
import com.jetbrains.thinclient.lux.holders.LuxFrontendWindowHolder

/** The client's Lux components: one holder for each panel and each window of the backend's Lux model. */
class LuxClientService {
  private val lifetime = LifetimeDefinition()
  /**
   * Every access is under synchronized(holders). The LinkedHashMap keeps insertion order for
   * viewAll.
   */
  private val holders = LinkedHashMap<LxPanel, LuxFrontendComponentHolder>()
  private val componentAdded = Signal<LuxFrontendComponentHolder>()

  fun getLifetime(): Lifetime = lifetime

  /**
   * The signal does not replay, so a listener hears only of holders added after it advised; use
   * viewAll for the existing ones.
   */
  fun addComponentListener(lifetime: Lifetime, listener: (LuxFrontendComponentHolder) -> Unit) {
    componentAdded.advise(lifetime, listener)
  }

  fun viewAll(action: (LuxFrontendComponentHolder) -> Unit) {
    // The action runs on a copy taken under the lock, so it may add or remove holders without
    // holding the lock.
    synchronized(holders) { holders.values.toList() }.forEach(action)
  }

  fun bind(lifetime: Lifetime, model: LuxModel) {
    adviseHolders(lifetime, model.panels, ::LuxFrontendPanelHolder)
    adviseHolders(lifetime, model.windows, ::LuxFrontendWindowHolder)
  }

  // A holder (made by create) for each component of the map, for as long as the component is in it.
  private fun <T : LxPanel> adviseHolders(lifetime: Lifetime, components: ViewableMap<Int, T>, create: (Lifetime, T) -> LuxFrontendComponentHolder) {
    components.adviseAddRemove(lifetime) { kind, _, component ->
      when (kind) {
        AddRemove.Add -> add(lifetime, component) { create(it, component) }
        // Terminating the holder's lifetime runs its onTermination from add, which removes the
        // entry.
        AddRemove.Remove -> synchronized(holders) { holders[component] }?.lifetime?.terminate()
      }
    }
  }

  private fun add(lifetime: Lifetime, model: LxPanel, create: (Lifetime) -> LuxFrontendComponentHolder) {
    val componentLifetime = lifetime.createNested()
    val holder = create(componentLifetime)
    // A second Add for the same model replaces the old holder and ends the old one's lifetime. Its
    // handler calls remove(model, oldHolder), which leaves the new entry in place because the
    // value no longer matches.
    synchronized(holders) { holders.put(model, holder) }?.lifetime?.terminate()
    componentLifetime.onTermination { synchronized(holders) { holders.remove(model, holder) } }
    // Fired after the entry is in the map, so listeners can already find the holder through
    // viewAll.
    componentAdded.fire(holder)
  }

  /** Binds the service to the backend's Lux model when the backend creates it. */
  class ProtocolListener : ProtocolExtListener<LuxModel>(LuxModel::class.java) {
    override fun extensionCreated(lifetime: Lifetime, protocol: Protocol, model: LuxModel) {
      getInstance().bind(lifetime, model)
    }
  }

  companion object {
    @JvmStatic
    fun getInstance(): LuxClientService = service()
  }
}
