// Stand-in for the IDE platform's ToolWindowManager: the project's registered tool windows; listeners are told of their state changes.
package com.intellij.openapi.wm

import com.intellij.openapi.project.Project
import com.intellij.openapi.wm.ex.ToolWindowManagerListener
import com.intellij.ui.content.ContentManager
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One weakly held manager per project; its windows' show, activate and hide only set flags and
 * notify listeners.
 */
class ToolWindowManager private constructor(val project: Project) {
  private val toolWindows = ConcurrentHashMap<String, ToolWindow>()
  private val listeners = CopyOnWriteArrayList<ToolWindowManagerListener>()

  fun getToolWindow(id: String): ToolWindow? = toolWindows[id]

  /**
   * A repeated id returns the first window, where the platform throws.
   */
  fun registerToolWindow(task: RegisterToolWindowTask): ToolWindow = toolWindows.computeIfAbsent(task.id) { PlainToolWindow(it) }

  fun addToolWindowManagerListener(listener: ToolWindowManagerListener, lifetime: Lifetime) {
    listeners.add(listener)
    lifetime.onTermination { listeners.remove(listener) }
  }

  private fun fireStateChanged() {
    for (listener in listeners) listener.stateChanged(this)
  }

  private inner class PlainToolWindow(private val id: String) : ToolWindow {
    private val contentManager = ContentManager()

    @Volatile
    private var visible = false

    @Volatile
    private var active = false

    override fun getId(): String = id

    override fun isVisible(): Boolean = visible

    override fun isActive(): Boolean = active

    override fun getContentManager(): ContentManager = contentManager

    override fun show() {
      visible = true
      fireStateChanged()
    }

    override fun activate() {
      visible = true
      active = true
      fireStateChanged()
    }

    override fun hide() {
      visible = false
      active = false
      fireStateChanged()
    }
  }

  companion object {
    private val managers = WeakHashMap<Project, ToolWindowManager>()

    @JvmStatic
    fun getInstance(project: Project): ToolWindowManager = synchronized(managers) { managers.getOrPut(project) { ToolWindowManager(project) } }
  }
}
