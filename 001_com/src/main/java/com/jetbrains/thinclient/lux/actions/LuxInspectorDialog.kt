package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.intellij.ui.components.JBList
import com.intellij.ui.dsl.builder.panel
import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.rd.ide.model.LxWindow
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.lux.LuxClientService
import com.jetbrains.thinclient.lux.holders.LuxFrontendComponentHolder
import com.jetbrains.thinclient.lux.service.LuxHighlighterService
import java.awt.BorderLayout
import java.awt.Dimension
import java.awt.FlowLayout
import javax.swing.DefaultListModel
import javax.swing.JButton
import javax.swing.JCheckBox
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JSplitPane
import javax.swing.JTabbedPane
import javax.swing.ListSelectionModel
import javax.swing.SwingUtilities

/**
 * The Lux inspector: the client's Lux components; for the selected one the text that the backend draws on it, the input events
 * sent for it, its model's signals and its creation stack; it repaints the component or disposes its window.
 */
class LuxInspectorDialog(project: Project?) : DialogWrapper(project, true, IdeModalityType.MODELESS) {
  private val lifetime = LifetimeDefinition()

  val selectedComponent: AtomicProperty<LuxFrontendComponentHolder?> = AtomicProperty(null)

  /** The input events sent for each component since the inspector knows it. */
  val eventModels: ListModels<LxEvent> = ListModels { lifetime, holder, model ->
    holder.eventSynchronizer.addEventListener(lifetime, EventModelListener(model))
  }

  /** The signals of each component's model since the inspector knows it. */
  val signalModels: ListModels<String> = ListModels { lifetime, holder, model ->
    val panel = holder.model
    panel.focused.advise(lifetime) { model.addElement("focused: $it") }
    panel.inputMethodRect.advise(lifetime) { model.addElement("inputMethodRect: $it") }
    (panel as? LxWindow)?.visible?.advise(lifetime) { model.addElement("visible: $it") }
    panel.drawOperations.advise(lifetime) { model.addElement("draw: " + it.command::class.simpleName) }
  }

  private val components = DefaultListModel<LuxFrontendComponentHolder>()
  val componentsList: JBList<LuxFrontendComponentHolder> = JBList(components)

  init {
    title = "Lux Inspector"
    componentsList.selectionMode = ListSelectionModel.SINGLE_SELECTION
    componentsList.addListSelectionListener { if (!it.valueIsAdjusting) selectedComponent.set(componentsList.selectedValue) }
    val clientService = LuxClientService.getInstance()
    clientService.viewAll { addComponent(it) }
    clientService.addComponentListener(lifetime) { holder -> SwingUtilities.invokeLater { addComponent(holder) } }
    init()
  }

  private fun addComponent(holder: LuxFrontendComponentHolder) {
    if (!holder.lifetime.alive || components.contains(holder)) return
    eventModels.add(lifetime, holder)
    signalModels.add(lifetime, holder)
    components.addElement(holder)
    Lifetime.intersect(lifetime, holder.lifetime).onTermination {
      SwingUtilities.invokeLater {
        components.removeElement(holder)
        if (selectedComponent.get() === holder) selectedComponent.set(null)
      }
    }
  }

  override fun createCenterPanel(): JComponent {
    val tabs = JTabbedPane()
    tabs.addTab("Text", createTextList())
    tabs.addTab("Events", createEventsListPanel())
    tabs.addTab("Signals", createCommandsPanel())
    tabs.addTab("Creation Stack", createSourceStackPanel())
    val split = JSplitPane(JSplitPane.HORIZONTAL_SPLIT, JScrollPane(componentsList), tabs)
    split.preferredSize = Dimension(800, 480)
    return split
  }

  override fun createSouthPanel(): JComponent = createButtons()

  private fun createTextList(): JComponent {
    val list = JBList<String>(DefaultListModel())
    selectedComponent.afterChange(LuxInspectorDialogCreateTextListClosure1x1(list))
    return JScrollPane(list)
  }

  private fun createEventsList(filters: List<(LxEvent) -> Boolean>): JBList<LxEvent> {
    val list = JBList<LxEvent>(DefaultListModel())
    selectedComponent.afterChange(LuxInspectorDialogCreateEventsListClosure1x2(list, this, filters))
    return list
  }

  private fun createEventsListPanel(): JComponent {
    val mouseMoves = JCheckBox("Mouse moves")
    val list = createEventsList(listOf { event -> mouseMoves.isSelected || event.kind != "mouseMoved" })
    // The filters are read again when the check box changes
    mouseMoves.addItemListener { selectedComponent.set(selectedComponent.get()) }
    return JPanel(BorderLayout()).apply {
      add(mouseMoves, BorderLayout.NORTH)
      add(panel { row(null, LuxInspectorDialogCreateEventsListPanelClosure1x1(list)) }, BorderLayout.CENTER)
    }
  }

  private fun createCommandsPanel(): JComponent {
    val list = JBList<String>(DefaultListModel())
    selectedComponent.afterChange(LuxInspectorDialogCreateCommandsPanelListClosure1x1x1(list, this))
    return panel { row(null, LuxInspectorDialogCreateCommandsPanelClosure1x1(list)) }
  }

  private fun createSourceStackPanel(): JComponent =
    panel { row(null, LuxInspectorDialogCreateSourceStackPanelClosure1x1(this@LuxInspectorDialog)) }

  private fun createButtons(): JComponent {
    val repaint = JButton("Repaint")
    repaint.addActionListener(LuxInspectorDialogCreateButtonsClosure1x1(this))
    val selected = IsComponentSelectedPredicate(this)
    repaint.isEnabled = selected()
    selected.addListener { repaint.isEnabled = it }

    val disposeWindow = JButton("Dispose Window")
    disposeWindow.addActionListener(LuxInspectorDialogCreateButtonsClosure1x2(this))
    disposeWindow.isEnabled = LuxInspectorDialogCreateButtonsClosure1x3(selectedComponent.get())
    selectedComponent.afterChange { disposeWindow.isEnabled = LuxInspectorDialogCreateButtonsClosure1x3(it) }

    val highlight = JCheckBox("Highlight All", LuxHighlighterService.getInstance().isHighlighted)
    highlight.addItemListener {
      LuxHighlighterService.getInstance().registerComponentAdded()
      LuxHighlighterService.getInstance().isHighlighted = highlight.isSelected
    }
    return JPanel(FlowLayout(FlowLayout.LEFT)).apply {
      add(repaint)
      add(disposeWindow)
      add(highlight)
    }
  }

  override fun dispose() {
    lifetime.terminate()
    super.dispose()
  }

  /** One list model for each component, filled while both the inspector and the component live. */
  class ListModels<T>(private val fill: (Lifetime, LuxFrontendComponentHolder, DefaultListModel<T>) -> Unit) {
    private val models = HashMap<LuxFrontendComponentHolder, DefaultListModel<T>>()

    fun add(lifetime: Lifetime, holder: LuxFrontendComponentHolder) {
      val model = DefaultListModel<T>()
      synchronized(models) { models[holder] = model }
      val modelLifetime = Lifetime.intersect(lifetime, holder.lifetime)
      modelLifetime.onTermination { synchronized(models) { models.remove(holder) } }
      fill(modelLifetime, holder, model)
    }

    operator fun get(holder: LuxFrontendComponentHolder): DefaultListModel<T> =
      synchronized(models) { models.getOrPut(holder) { DefaultListModel() } }
  }
}
