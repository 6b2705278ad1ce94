/*
 * Connects a Swing panel to a remote LxPanel model. Model properties such as sizes, cursor and
 * local components are applied to the panel as they change. Panel size, position, visibility and
 * graphics configuration are written back to the model. A LuxRenderer draws the model's graphics,
 * and every value received or sent is reported to the registered signal listeners. All log and key
 * strings come from a lazily decoded string table in the companion object.
 */
package com.jetbrains.thinclient.lux.adapter

import com.intellij.openapi.application.EDT
import com.intellij.openapi.application.ModalityState
import com.intellij.openapi.application.asContextElement
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.openapi.util.registry.RegistryValueListener
import com.intellij.ui.ScreenUtil
import com.intellij.util.ui.UIUtil
import com.intellij.util.ui.update.MergingUpdateQueue
import com.intellij.util.ui.update.Update
import com.jetbrains.rd.framework.impl.startAndAdviseSuccess
import com.jetbrains.rd.ide.model.LuxLayoutSource
import com.jetbrains.rd.ide.model.LxLocalComponent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.platform.codeWithMe.statistics.wire.StatisticsMode
import com.jetbrains.rd.platform.codeWithMe.statistics.entity.data.ConnectionManager
import com.jetbrains.rd.platform.codeWithMe.lux.fromLx
import com.jetbrains.rd.platform.codeWithMe.lux.toLx
import com.jetbrains.rd.util.addUnique
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.valueOrDefault
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.local.LuxFrontendLocalComponentBinder
import com.jetbrains.thinclient.lux.rendering.LuxRenderer
import com.jetbrains.thinclient.lux.rendering.LuxRendererListener
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import com.jetbrains.thinclient.ui.addDisplayChangeListener
import com.jetbrains.thinclient.unattendedHost.toModel

import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.GraphicsConfiguration
import java.awt.event.HierarchyEvent

import javax.swing.SwingUtilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Built once per panel/model pair; every subscription made in init is bound to the given lifetime
 * and ends with it.
 */
class LuxFrontendPanelAdapter(
  private val lifetime: Lifetime,
  private val panel: LuxFrontendPanel,
  private val model: LxPanel,
) {
  private val logger = Logger.getInstance(LuxFrontendPanelAdapter::class.java)
  /**
   * Its category name is a table string prefixed to the class name, so it can be enabled apart
   * from logger; it only ever logs a bare Throwable, which records the call stack at each point
   * where a value is sent to the model.
   */
  private val paranoidLogger = Logger.getInstance(decodeString(1466216941, -1466221516, 80798391007697L.toInt()) + LuxFrontendPanelAdapter::class.java.name)

  /**
   * Listeners are called synchronously, in list order, on the calling thread; a listener that
   * throws stops the loop for the rest.
   */
  private fun notifyListenersReceived(name: String, value: Any?) {
    for (l in signalListeners) {
      l.signalReceived(name, value)
    }
  }

  private fun notifyListenersSent(name: String, value: Any?) {
    for (l in signalListeners) {
      l.signalSent(name, value)
    }
  }

  /**
   * The integer from this registry value is the merging span of resizingQueue, and zero turns the
   * queue off for size updates.
   */
  private val resizingTimespan = Registry.get(decodeString(1466216943, 1466230876, 80798391007697L.toInt()))
  /**
   * The queue is created active and, with ANY_COMPONENT, does not wait for a particular component
   * to be showing before running its updates.
   */
  private val resizingQueue = MergingUpdateQueue(decodeString(1466216942, -1466235914, 80798391007697L.toInt()), resizingTimespan.asInteger(), true,
                                                 MergingUpdateQueue.ANY_COMPONENT)

  private val renderer: LuxRenderer = LuxRenderer(lifetime, panel, model.graphics)

  /**
   * Public and mutable, so callers add and remove listeners directly; both notify helpers iterate
   * it as it is at call time.
   */
  val signalListeners: MutableList<LuxFrontendPanel.LuxComponentSignalListener> = mutableListOf()

  /**
   * The listener stays registered only while the given lifetime is alive, not for the adapter's
   * whole lifetime.
   */
  fun addRendererListener(lifetime: Lifetime, listener: LuxRendererListener) {
    renderer.listeners.addUnique(lifetime, listener)
  }

  /**
   * Stays null until enableStatisticsGathering succeeds.
   */
  var statisticsData: ConnectionManager? = null
    private set

  /**
   * Looked up again on each access rather than cached in a field.
   */
  private val clientService: LuxClientService get() = LuxClientService.getInstance()

  /**
   * The received-signal notification fires even when no binder accepts the model, in which case
   * nothing is bound or added.
   */
  private fun bindLocalComponent(lifetime: Lifetime, lcModel: LxLocalComponent) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(2052774899, 2052768323, 135409486697408L.toInt()) + lcModel::class.simpleName +
                   decodeString(2052774900, -2052778371, 135409486697408L.toInt()) + model.location)

    notifyListenersReceived(decodeString(2052774901, 2052756656, 135409486697408L.toInt()), lcModel)

    // The first registered binder whose accept returns true wins, so extension order decides
    // between binders that accept the same model.
    val lcBinder = LuxFrontendLocalComponentBinder.EP_NAME.extensionList.find { it.accept(lcModel) } ?: return
    val lcComponent = lcBinder.bind(lifetime, lcModel, panel)

    // Bounds and visibility are advised before the component is added to the panel, so values the
    // model already holds are applied first.
    lcModel.bounds.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decodeString(1209625382, 1209616614, 8981986222897L.toInt()) + it +
                     decodeString(1209625369, -1209624055, 8981986222897L.toInt()) + lcModel.location)

      notifyListenersReceived(decodeString(1209625401, -1209608356, 8981986222897L.toInt()) + lcModel.location +
                              decodeString(1209625400, -1209630572, 8981986222897L.toInt()), it)
      // Converted to AWT bounds, then revalidate lets the panel's layout react to the new bounds.
      lcComponent.bounds = it.fromLx()
      lcComponent.revalidate()
    }

    lcModel.visible.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decodeString(-468502407, 468485557, 111063090819187L.toInt()) + it +
                     decodeString(-468502437, 468502859, 111063090819187L.toInt()) + lcModel.location)

      notifyListenersReceived(decodeString(-468502408, -468514875, 111063090819187L.toInt()) + lcModel.location +
                              decodeString(-468502401, 468492027, 111063090819187L.toInt()), it)
      lcComponent.isVisible = it
    }

    // The component is added only if the lifetime is still alive, and it is removed from the panel
    // when that lifetime terminates.
    lifetime.bracketIfAlive(
      {
        panel.add(lcComponent)
      },
      {
        panel.remove(lcComponent)
      },
    )
  }

  init {

    // Size constraints flow one way, from the model onto the panel, each followed by revalidate so
    // layout reruns.
    model.minimumSize.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decodeString(-1938858352, 1938877527, 3391085287095L.toInt()) + it +
                     decodeString(-1938858337, 1938861967, 3391085287095L.toInt()) + model.location)
      notifyListenersReceived(decodeString(-1938858321, 1938852886, 3391085287095L.toInt()), it)
      panel.minimumSize = it.fromLx()
      panel.revalidate()
    }

    model.maximumSize.advise(lifetime) {
      if (logger.isTraceEnabled)
        logger.trace(decodeString(685004684, -685003037, 103917418717078L.toInt()) + it +
                     decodeString(685004734, -685005138, 103917418717078L.toInt()) + model.location)
      notifyListenersReceived(decodeString(685004685, -685000835, 103917418717078L.toInt()), it)
      panel.maximumSize = it.fromLx()
      panel.revalidate()
    }

    model.preferredSize.advise(lifetime) {
      if (logger.isTraceEnabled) {
        logger.trace(decodeString(1437047503, -1437068122, 50974108930771L.toInt()) + it +
                     decodeString(1437047547, -1437045781, 50974108930771L.toInt()) + model.location)
      }
      notifyListenersReceived(decodeString(1437047502, -1437060229, 50974108930771L.toInt()), it)
      panel.preferredSize = it.fromLx()
      panel.revalidate()
      panel.repaint()

      // A window model also repacks its window and keeps it on screen.
      if (model is LxWindow) {
        // Has no effect while the panel is not inside a window. pack resizes the window to its
        // preferred size, and fitToScreen then moves or shrinks the rectangle so the window stays
        // on screen.
        SwingUtilities.windowForComponent(panel)?.let { window ->
          window.pack()
          val bounds = window.bounds
          ScreenUtil.fitToScreen(bounds)
          window.bounds = bounds
        }
      }
    }

    model.cursor.advise(lifetime) {
      notifyListenersReceived(decodeString(1777389661, 1777398846, 4318219507779L.toInt()), it)
      UIUtil.setCursor(panel, it.fromLx())
    }

    panel.addComponentListener(LuxPanelResizeListener(panel))
    panel.addHierarchyListener(LuxPanelParentListener(lifetime, panel))

    // The disposable is nested in the lifetime, so this listener is dropped when the lifetime
    // ends; until then a registry change retunes the queue immediately.
    resizingTimespan.addListener(object : RegistryValueListener {
      override fun afterValueChanged(value: RegistryValue) {
        resizingQueue.setMergingTimeSpan(value.asInteger())
      }
    }, lifetime.createNestedDisposable())


    // Each local component gets a lifetime that ends when it leaves the collection, which is what
    // removes it from the panel again.
    model.localComponents.view(lifetime) { lifetime, _, lcModel: LxLocalComponent ->
      bindLocalComponent(lifetime, lcModel)
    }

    // changeFlags is a bitmask; events without the SHOWING_CHANGED bit are ignored, and the
    // renderer is refreshed only when the panel becomes showing, not when it is hidden.
    panel.addHierarchyListener l@{ e ->
      if (0L == e.changeFlags and HierarchyEvent.SHOWING_CHANGED.toLong()) return@l
      if (panel.isShowing) updateRenderer()
    }

    // Events whose new value is not a GraphicsConfiguration are skipped. Inside, the local model
    // is the converted configuration and this.model is the panel model.
    panel.addPropertyChangeListener(decodeString(1466216929, -1466224545, 80798391007697L.toInt())) l@{ ev ->
      val graphicsConfiguration = ev.newValue as? GraphicsConfiguration ?: return@l
      val model = graphicsConfiguration.toModel()
      if (logger.isTraceEnabled)
        logger.trace(decodeString(-1421779831, 1421790558, 131922793665691L.toInt()) + this.model +
                     decodeString(-1421779832, -1421788201, 131922793665691L.toInt()) + model)
      this.model.graphicsConfiguration.set(model)
    }

    // After a display change, the panel's current graphics configuration is sent to the model again.
    addDisplayChangeListener(lifetime) {
      // The panel may have no graphics configuration, for example when it is not displayable; then
      // nothing is sent.
      UIUtil.invokeLaterIfNeeded {
        val graphicsConfiguration = panel.graphicsConfiguration ?: return@invokeLaterIfNeeded
        val model = graphicsConfiguration.toModel()
        if (logger.isTraceEnabled)
          logger.trace(decodeString(-370846147, -370849413, 62826410745385L.toInt()) + this.model +
                       decodeString(-370846148, -370840216, 62826410745385L.toInt()) + model)
        this.model.graphicsConfiguration.set(model)
      }
    }

    // Both configuration writers above end up here, so any configuration change reaches the
    // renderer.
    model.graphicsConfiguration.advise(lifetime) {
      updateRenderer()
    }
  }

  /**
   * Each instance has its own identity object, but canEat lets any pending ResizeUpdate absorb
   * another, so a burst of resizes produces a single queued run that reads the panel size when it
   * runs.
   */
  private inner class ResizeUpdate : Update(Any()) {
    override fun run() {
      launchOnEDT {
        doUpdateSizeForModel()
      }
    }

    override fun canEat(update: Update): Boolean {
      return update is ResizeUpdate
    }
  }

  /**
   * When showing, the renderer is updated before the model is told, so drawing is prepared ahead
   * of the visibility change.
   */
  fun setVisible(visible: Boolean) {
    if (logger.isTraceEnabled)
      logger.trace(decodeString(1093080182, 1093083537, 36658638969920L.toInt()) + model.visible.valueOrNull +
                   decodeString(1093080183, -1093107125, 36658638969920L.toInt()) + visible +
                   decodeString(1093080168, -1093081736, 36658638969920L.toInt()) + model.location)

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    notifyListenersSent(decodeString(1093080169, -1093081782, 36658638969920L.toInt()), visible)
    if (visible) {
      updateRenderer()
    }
    model.visible.set(visible)
  }

  /**
   * A model with no visibility value yet counts as hidden.
   */
  val isVisible: Boolean
    get() = model.visible.valueOrDefault(false)

  /**
   * Throws IllegalArgumentException unless wire statistics exist and are in PerEntity mode; the
   * statistics are keyed by the model's rdid.
   */
  fun enableStatisticsGathering() {
    require(clientService.wireStats?.statisticsMode() == StatisticsMode.PerEntity) {
      decodeString(5568140, -5553709, 136369512169126L.toInt())
    }
    statisticsData = clientService.wireStats!!.createEntityStatistics(model.rdid)
  }

  /**
   * locationOnScreen throws IllegalComponentStateException if the panel is not showing, so callers
   * must only invoke this while it is on screen.
   */
  fun updatePositionForModel() {
    val newPosition = panel.locationOnScreen
    notifyListenersSent(decodeString(2064385105, 2064397443, 80807579110522L.toInt()), newPosition.toLx())
    if (logger.isTraceEnabled)
      logger.trace(decodeString(2064385110, -2064404971, 80807579110522L.toInt()) + model.position.valueOrNull +
                   decodeString(2064385111, 2064410226, 80807579110522L.toInt()) + newPosition.toLx() +
                   decodeString(2064385106, -2064386750, 80807579110522L.toInt()) + model.location)

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.position.set(newPosition.toLx())
  }

  /**
   * Example: with no model size yet, a panel of 800x600 is sent at once; a later change to 810x600
   * is queued when the span is non-zero and sent directly when it is zero. An unchanged size
   * returns before anything else happens.
   */
  fun updateSizeForModel() {
    val newSize = panel.size.toLx()
    if (newSize == model.size.valueOrNull)
      return

    val sizeChanged = model.size.valueOrNull != null
    // A frontend-laid-out panel that is still hidden is made visible first, which also updates the
    // renderer.
    if (model.layoutSource == LuxLayoutSource.Frontend && !isVisible) {
      setVisible(true)
    }

    if (!sizeChanged) {
      doUpdateSizeForModel()
    }
    else if (resizingTimespan.asInteger() != 0) {
      resizingQueue.queue(ResizeUpdate())
    }
    else {
      doUpdateSizeForModel()
    }
  }

  /**
   * Reads the panel size when it runs, not when the update was queued, so a merged resize sends
   * the latest size.
   */
  private fun doUpdateSizeForModel() {
    val panelSize = panel.size
    // Sizes of 1 pixel or less in either dimension, such as 1x500 during layout, are not sent, and
    // no listener is notified.
    if (panelSize.width <= 1 || panelSize.height <= 1) return
    notifyListenersSent(decodeString(939361944, -939369556, 122317313003191L.toInt()), panelSize.toLx())
    if (logger.isTraceEnabled)
      logger.trace(decodeString(939361943, -939371158, 122317313003191L.toInt()) + model.size.valueOrNull +
                   decodeString(939361946, 939386047, 122317313003191L.toInt()) + panelSize.toLx() +
                   decodeString(939361951, -939362417, 122317313003191L.toInt()) + model.location)

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.size.set(panelSize.toLx())
  }

  fun updateRenderer() {
    renderer.updateRenderer()
  }

  fun paintComponent(g: Graphics) {
    // The cast throws ClassCastException if the Graphics passed in is not a Graphics2D.
    renderer.draw(g as Graphics2D)
  }

  /**
   * The coroutine is cancelled with the lifetime, and the any modality lets it run on the EDT even
   * while a modal dialog is open.
   */
  protected fun launchOnEDT(runnable: () -> Unit): Job =
    lifetime.coroutineScope.launch(Dispatchers.EDT + ModalityState.any().asContextElement()) {
      runnable()
    }

  /**
   * The callback runs only when the repaint request succeeds; a registry flag chooses between
   * posting it to the EDT later and calling it directly in the success handler.
   */
  internal fun forceHostToRepaint(repaintFinishCb: (() -> Unit)? = null) {
    notifyListenersSent(decodeString(-1176816414, -1176821460, 111414569827521L.toInt()), null)
    if (logger.isTraceEnabled)
      logger.trace(decodeString(-1176816411, -1176804900, 111414569827521L.toInt()) + model.location)

    if (paranoidLogger.isTraceEnabled) {
      paranoidLogger.trace(Throwable())
    }

    model.requestRepaint.startAndAdviseSuccess(Unit) {
      if (logger.isTraceEnabled)
        logger.trace(decodeString(1460063977, -1460073942, 54491710129892L.toInt()) + model.location)
      if (repaintFinishCb != null) {
        if (Registry.`is`(decodeString(1460063978, 1460060554, 54491710129892L.toInt()))) SwingUtilities.invokeLater(repaintFinishCb)
        else
          repaintFinishCb()
      }
    }
  }

  internal val bitmapSizeInBytes: Long
    get() = renderer.bitmapSizeInBytes

  /**
   * Combines the class name, a table string and the panel's luxId.
   */
  override fun toString(): String {
    return this::class.simpleName + decodeString(-1574229504, -1574236133, 115142204023333L.toInt()) + panel.luxId
  }

  companion object {
    /**
     * Cycled by character position, so the character at position j uses entry j % 7.
     */
    private val STATIC_KEYS = intArrayOf(45, 91, 37, 116, 56, 10, 73)
    /**
     * The table has 256 entries, so any low byte of a character indexes inside it.
     */
    private val CHAR_KEYS = intArrayOf(
      53, 169, 73, 38, 201, 123, 233, 189, 239, 238,
      113, 176, 145, 59, 130, 212, 19, 243, 12, 57,
      213, 120, 74, 102, 60, 168, 18, 3, 142, 46,
      129, 118, 136, 33, 55, 124, 37, 221, 67, 63,
      138, 160, 223, 98, 9, 206, 8, 50, 99, 69,
      20, 89, 92, 52, 253, 148, 121, 13, 30, 34,
      165, 234, 248, 226, 157, 147, 25, 164, 207, 35,
      111, 80, 64, 132, 240, 197, 166, 81, 188, 217,
      4, 140, 250, 43, 82, 29, 103, 36, 216, 139,
      180, 77, 228, 170, 194, 58, 185, 229, 251, 177,
      244, 44, 125, 108, 230, 101, 95, 0, 14, 22,
      26, 174, 15, 158, 85, 91, 45, 179, 224, 71,
      133, 163, 105, 79, 211, 247, 246, 94, 96, 245,
      32, 184, 215, 205, 227, 109, 5, 48, 156, 232,
      171, 54, 112, 86, 181, 97, 178, 84, 151, 255,
      41, 76, 161, 152, 1, 144, 11, 16, 149, 17,
      252, 237, 40, 198, 83, 131, 117, 27, 172, 193,
      195, 218, 107, 39, 202, 241, 249, 115, 122, 100,
      127, 192, 143, 186, 10, 167, 183, 128, 106, 231,
      235, 200, 187, 203, 214, 70, 242, 47, 182, 21,
      68, 62, 72, 42, 210, 93, 56, 87, 199, 208,
      65, 225, 88, 75, 220, 155, 222, 137, 61, 196,
      31, 2, 6, 254, 154, 209, 159, 204, 126, 49,
      51, 135, 141, 219, 190, 116, 173, 146, 24, 162,
      153, 119, 134, 7, 90, 175, 66, 78, 110, 191,
      23, 104, 114, 28, 236, 150,
    )
    /**
     * Both arrays share slots: encodedStrings is filled by unpackStrings, and decodedStrings
     * caches decodeString's results.
     */
    private val encodedStrings = arrayOfNulls<String>(55)
    private val decodedStrings = arrayOfNulls<String>(55)

    init {
      val next = unpackStrings("", 8, 38, 0)
      unpackStrings("", 29, 90, next)
    }

    // Splits a blob of length-prefixed, XOR-masked chunks into the string table.
    private fun unpackStrings(blob: String, firstLength: Int, key: Int, start: Int): Int {
      var index = start
      var offset = 0
      var length = firstLength
      // Chunk format: the first chunk's length is given by the caller, and each later chunk is
      // preceded by one character whose code is that chunk's length.
      while (true) {
        val chars = blob.substring(offset, offset + length).toCharArray()
        var j = 0
        do {
          // Each character is unmasked with key xor STATIC_KEYS[j % 7], so the same key yields a
          // different mask for each of the seven positions.
          chars[j] = (chars[j].code xor (key xor STATIC_KEYS[j % 7])).toChar()
          j++
        } while (j < chars.size)
        encodedStrings[index++] = String(chars).intern()
        offset += length
        // Returns the next free slot, so a second call continues filling the table where the first
        // stopped.
        if (offset >= blob.length) return index
        length = blob[offset].code
        offset++
      }
    }

    // Decodes a string table entry on first use and caches the result.
    private fun decodeString(index: Int, key: Int, seed: Int): String {
      // Masking with 0xffff keeps only the low 16 bits of the mixed value, which then picks the
      // slot.
      val slot = (index xor seed xor 0x4838) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The shift comes from the first encoded character, so each entry starts with its own pair
        // of keys.
        val shift = CHAR_KEYS[chars[0].code and 0xff]
        val mixed = key xor seed
        // Even positions start from the low byte of key xor seed and odd positions from the next
        // byte, each lowered by shift and wrapped into 0..255. Example: low byte 5 with shift 10
        // gives -5, which becomes 251.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // The key rotates right by 3 bits within a byte and is mixed with the character just
            // decoded. Example: key 8 becomes 1 xor that character, masked to 8 bits. Each
            // position therefore depends on the plain text before it.
            evenKey = ((evenKey ushr 3) or (evenKey shl 5) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = ((oddKey ushr 3) or (oddKey shl 5) xor chars[j].code) and 0xff
          }
        }
        // Decoding happens once per slot; later calls return the cached interned string.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
