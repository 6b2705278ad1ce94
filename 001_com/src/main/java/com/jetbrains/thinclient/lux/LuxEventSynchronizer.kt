/*
 * Forwards the client's input on one Lux panel, and on the window that holds it, to the backend's
 * panel model. attachPanel registers this object for mouse, key and input-method events. It
 * installs the focus watcher and keeps window listeners on whichever window currently holds the
 * panel. Each AWT event becomes an LxInputEvent fired on model.events, and every attachment is
 * undone through the given lifetime.
 */
package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxInputEvent
import com.jetbrains.rd.ide.model.LxPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Component
import java.awt.Rectangle
import java.awt.Window
import java.awt.event.FocusEvent
import java.awt.event.FocusListener
import java.awt.event.HierarchyEvent
import java.awt.event.HierarchyListener
import java.awt.event.InputMethodEvent
import java.awt.event.InputMethodListener
import java.awt.event.KeyEvent
import java.awt.event.KeyListener
import java.awt.event.MouseEvent
import java.awt.event.MouseListener
import java.awt.event.MouseMotionListener
import java.awt.event.MouseWheelEvent
import java.awt.event.MouseWheelListener
import java.awt.event.WindowEvent
import java.awt.event.WindowFocusListener
import java.awt.event.WindowListener
import java.awt.font.TextHitInfo
import java.awt.im.InputMethodRequests
import java.text.AttributedCharacterIterator
import java.text.AttributedString
import javax.swing.SwingUtilities

/** Sends the client's input on a Lux panel and its window to the backend's panel model. */
class LuxEventSynchronizer(private val model: LxPanel) : MouseListener, MouseMotionListener, MouseWheelListener, KeyListener,
                                                        InputMethodListener, WindowFocusListener, WindowListener {
  private val focusWatcher = LuxFocusWatcher(model)
  /**
   * The lifetime of the current window's listeners; null while the panel has no window.
   */
  private var windowLifetime: LifetimeDefinition? = null

  fun attachPanel(lifetime: Lifetime, panel: LuxFrontendPanel) {
    // A lifetime that has already ended attaches nothing.
    if (!lifetime.isAlive) return
    panel.addMouseListener(this)
    panel.addMouseMotionListener(this)
    panel.addMouseWheelListener(this)
    panel.addKeyListener(this)
    panel.addInputMethodListener(this)
    // Input methods ask Requests where to place their window, which follows the backend's
    // inputMethodRect.
    panel.setInputMethodRequests(Requests(panel))
    model.inputMethodRect.advise(lifetime, LuxEventSynchronizerAttachPanelClosure(panel))
    lifetime.onTermination(LuxEventSynchronizerAttachPanelClosure2(panel, this))
    LuxEventSynchronizerLuxFocusWatcherInstallClosure(focusWatcher, panel).invoke()
    lifetime.onTermination(LuxEventSynchronizerLuxFocusWatcherInstallClosure2(focusWatcher, panel))
    // the panel's window gets its listeners while the panel is in it
    val hierarchyListener = HierarchyListener { e ->
      if (e.changeFlags and HierarchyEvent.PARENT_CHANGED.toLong() != 0L) windowChanged(lifetime, panel)
    }
    panel.addHierarchyListener(hierarchyListener)
    lifetime.onTermination { panel.removeHierarchyListener(hierarchyListener) }
    // Hooks the window that already holds the panel, since later parent changes are the only other
    // trigger.
    windowChanged(lifetime, panel)
  }

  private fun windowChanged(lifetime: Lifetime, panel: LuxFrontendPanel) {
    // The previous window's listeners end first. Moving the panel from window A to window B ends
    // A's lifetime before B gets a new one, and a panel without a window keeps null.
    windowLifetime?.terminate()
    windowLifetime = null
    val window = SwingUtilities.getWindowAncestor(panel) ?: return
    // Nested in the panel's lifetime, so ending the panel's attachment also ends the window's.
    windowLifetime = lifetime.createNested().also { attachWindow(it, window) }
  }

  fun attachWindow(lifetime: Lifetime, window: Window) {
    if (!lifetime.isAlive) return
    window.addWindowFocusListener(this)
    window.addWindowListener(this)
    lifetime.onTermination(LuxEventSynchronizerAttachWindowClosure(window, this))
  }

  /**
   * x and y are in the panel's coordinates.
   */
  private fun send(kind: String, e: MouseEvent) = model.events.fire(LxInputEvent(kind, e.x, e.y, e.button))

  /**
   * Key presses and releases of keys with no character still send keyChar, which is CHAR_UNDEFINED
   * for them.
   */
  private fun send(kind: String, e: KeyEvent) = model.events.fire(LxInputEvent(kind, keyCode = e.keyCode, text = e.keyChar.toString()))

  override fun mouseClicked(e: MouseEvent) = send("mouseClicked", e)
  override fun mousePressed(e: MouseEvent) = send("mousePressed", e)
  override fun mouseReleased(e: MouseEvent) = send("mouseReleased", e)
  override fun mouseEntered(e: MouseEvent) = send("mouseEntered", e)
  override fun mouseExited(e: MouseEvent) = send("mouseExited", e)
  override fun mouseDragged(e: MouseEvent) = send("mouseDragged", e)
  override fun mouseMoved(e: MouseEvent) = send("mouseMoved", e)
  /**
   * The slot that mouse events use for the button carries wheelRotation here, e.g. -1 for one
   * notch toward the user's screen top.
   */
  override fun mouseWheelMoved(e: MouseWheelEvent) =
    model.events.fire(LxInputEvent("mouseWheelMoved", e.x, e.y, e.wheelRotation))

  override fun keyTyped(e: KeyEvent) = send("keyTyped", e)
  override fun keyPressed(e: KeyEvent) = send("keyPressed", e)
  override fun keyReleased(e: KeyEvent) = send("keyReleased", e)

  /**
   * Only the committed prefix is sent; composed text still in progress is not.
   */
  override fun inputMethodTextChanged(e: InputMethodEvent) {
    // An event with no text sends nothing.
    val text = e.text ?: return
    val committed = StringBuilder()
    var c = text.first()
    // For text "abc" with committedCharacterCount 1, only "a" is appended. The DONE check stops
    // the loop if the count runs past the text.
    while (committed.length < e.committedCharacterCount && c != AttributedCharacterIterator.DONE) {
      committed.append(c)
      c = text.next()
    }
    if (committed.isNotEmpty()) model.events.fire(LxInputEvent("inputMethodText", text = committed.toString()))
  }

  /**
   * Caret moves inside the composition are not reported.
   */
  override fun caretPositionChanged(e: InputMethodEvent) {
  }

  /**
   * Only focus gain, focus loss and close reach the backend; the other window events do nothing.
   */
  override fun windowGainedFocus(e: WindowEvent) = model.events.fire(LxInputEvent("windowGainedFocus"))
  override fun windowLostFocus(e: WindowEvent) = model.events.fire(LxInputEvent("windowLostFocus"))
  override fun windowOpened(e: WindowEvent) {}
  override fun windowClosing(e: WindowEvent) {}
  override fun windowClosed(e: WindowEvent) = model.events.fire(LxInputEvent("windowClosed"))
  override fun windowIconified(e: WindowEvent) {}
  override fun windowDeiconified(e: WindowEvent) {}
  override fun windowActivated(e: WindowEvent) {}
  override fun windowDeactivated(e: WindowEvent) {}

  /** Input methods place their window at the backend's input-method rect. */
  private inner class Requests(private val panel: Component) : InputMethodRequests {
    override fun getTextLocation(offset: TextHitInfo?): Rectangle {
      // Before the backend sends a rect, input methods get an empty rectangle at 0,0.
      val rect = model.inputMethodRect.value ?: return Rectangle(0, 0, 0, 0)
      // locationOnScreen throws for a component that is not showing, so the offset then starts
      // from 0,0. For a panel at (100,200) and a rect of (10,20,5,16), the result is
      // (110,220,5,16).
      val location = if (panel.isShowing) panel.locationOnScreen else java.awt.Point(0, 0)
      return Rectangle(location.x + rect.x, location.y + rect.y, rect.width, rect.height)
    }

    /**
     * The panel keeps no text on the client, so the text queries answer null, 0 or an empty
     * iterator.
     */
    override fun getLocationOffset(x: Int, y: Int): TextHitInfo? = null
    override fun getInsertPositionOffset(): Int = 0
    override fun getCommittedText(beginIndex: Int, endIndex: Int, attributes: Array<out AttributedCharacterIterator.Attribute>?) =
      AttributedString("").iterator
    override fun getCommittedTextLength(): Int = 0
    override fun cancelLatestCommittedText(attributes: Array<out AttributedCharacterIterator.Attribute>?): AttributedCharacterIterator? = null
    override fun getSelectedText(attributes: Array<out AttributedCharacterIterator.Attribute>?) = AttributedString("").iterator
  }

  /** Told of each input event that the client sends to the backend's panel model. */
  interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }

  fun addEventListener(lifetime: Lifetime, listener: LuxEventListener) {
    // The listener sees each event fired on model.events while its lifetime lives.
    model.events.advise(lifetime) { listener.eventSent(it) }
  }

  /** Tells the backend whether a Lux panel has the client's keyboard focus. */
  class LuxFocusWatcher(private val model: LxPanel) : FocusListener {
    fun install(target: Component) {
      // Made focusable so that the panel can own the keyboard focus and raise the events below.
      target.isFocusable = true
      target.addFocusListener(this)
      // Reports the focus state at install time, since no event comes for focus the panel already
      // has.
      model.focused.value = target.isFocusOwner
    }

    fun deinstall(target: Component) {
      target.removeFocusListener(this)
      // Reports false on removal whatever the current focus.
      model.focused.value = false
    }

    override fun focusGained(e: FocusEvent) {
      model.focused.value = true
    }

    override fun focusLost(e: FocusEvent) {
      model.focused.value = false
    }
  }
}
