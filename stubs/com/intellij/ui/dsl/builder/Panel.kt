// Stand-in for the IDE platform's Kotlin UI DSL (panel { row { … } }): rows of cells laid out left to right in a DialogPanel, with bindings applied by DialogPanel.apply().
@file:JvmName("BuilderKt")

package com.intellij.ui.dsl.builder

import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.TextFieldWithBrowseButton
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.components.ActionLink
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.ActionEvent
import javax.swing.AbstractButton
import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.ButtonGroup
import javax.swing.Icon
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JRadioButton
import javax.swing.event.DocumentEvent
import javax.swing.event.DocumentListener
import kotlin.reflect.KMutableProperty0

fun panel(init: Panel.() -> Unit): DialogPanel {
  val dialogPanel = DialogPanel()
  // Rows are stacked with a BoxLayout, and each row has its own GridBagLayout, so cells of
  // different rows do not share columns. Row labels therefore do not line up, unlike the
  // platform's DSL, which lays out the whole panel on one grid with aligned columns.
  dialogPanel.layout = BoxLayout(dialogPanel, BoxLayout.Y_AXIS)
  PanelImpl(dialogPanel, dialogPanel, IntelliJSpacingConfiguration(), null).init()
  dialogPanel.reset()
  return dialogPanel
}

interface Panel {
  fun row(label: String? = null, init: Row.() -> Unit): Row

  fun panel(init: Panel.() -> Unit): Panel

  fun buttonsGroup(title: String? = null, init: Panel.() -> Unit): ButtonsGroup

  fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit)
}

interface Row {
  fun label(text: String): Cell<JLabel>

  fun comment(text: String): Cell<JLabel>

  fun icon(icon: Icon): Cell<JLabel>

  fun radioButton(text: String, value: Any? = null): Cell<JRadioButton>

  fun textFieldWithBrowseButton(browseDialogTitle: String? = null): Cell<TextFieldWithBrowseButton>

  fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>>

  fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink>

  fun topGap(topGap: TopGap): Row

  fun <T : JComponent> scrollCell(component: T): Cell<T>

  fun textArea(): Cell<javax.swing.JTextArea>

  fun resizableRow(): Row

  // A text cell (here a label).
  fun text(text: String): Cell<JLabel> = label(text)
}

interface Cell<out T : JComponent> {
  val component: T

  fun gap(rightGap: RightGap): Cell<T>

  fun align(align: AlignX): Cell<T>

  fun applyToComponent(task: T.() -> Unit): Cell<T>

  fun onChanged(listener: (T) -> Unit): Cell<T>

  fun validationOnApply(callback: (T) -> ValidationInfo?): Cell<T>

  fun align(align: Align): Cell<T>

  fun resizableColumn(): Cell<T>
}

interface ButtonsGroup {
  fun <T> bind(prop: MutableProperty<T>, type: Class<T>): ButtonsGroup
}

fun <T : AbstractButton> Cell<T>.selected(value: Boolean): Cell<T> {
  component.isSelected = value
  return this
}

fun <T : TextFieldWithBrowseButton> Cell<T>.bindText(prop: KMutableProperty0<String>): Cell<T> {
  (this as CellImpl<T>).binding(apply = { prop.set(component.text) }, reset = { component.text = prop.get() })
  return this
}

fun <T, C : JComboBox<T>> Cell<C>.bindItem(prop: MutableProperty<T?>): Cell<C> {
  @Suppress("UNCHECKED_CAST")
  (this as CellImpl<C>).binding(apply = { prop.set(component.selectedItem as T?) }, reset = { component.selectedItem = prop.get() })
  return this
}

private class ButtonsGroupImpl(private val dialogPanel: DialogPanel) : ButtonsGroup {
  val buttonGroup = ButtonGroup()
  val values = LinkedHashMap<JRadioButton, Any?>()

  override fun <T> bind(prop: MutableProperty<T>, type: Class<T>): ButtonsGroup {
    dialogPanel.registerBinding(
      apply = {
        values.entries.firstOrNull { it.key.isSelected }?.let { prop.set(type.cast(it.value)) }
      },
      reset = {
        val current = prop.get()
        values.entries.firstOrNull { it.value == current }?.key?.isSelected = true
      })
    return this
  }
}

private class PanelImpl(
  private val dialogPanel: DialogPanel,
  private val container: JPanel,
  private var spacing: SpacingConfiguration,
  private val buttonsGroup: ButtonsGroupImpl?,
) : Panel {
  override fun row(label: String?, init: Row.() -> Unit): Row {
    val rowPanel = JPanel(GridBagLayout())
    rowPanel.alignmentX = 0f
    rowPanel.border = BorderFactory.createEmptyBorder(spacing.verticalComponentGap / 2, 0, spacing.verticalComponentGap / 2, 0)
    val row = RowImpl(dialogPanel, rowPanel, spacing, buttonsGroup)
    if (label != null) row.label(label)
    row.init()
    container.add(rowPanel)
    return row
  }

  override fun panel(init: Panel.() -> Unit): Panel {
    val nested = JPanel()
    nested.layout = BoxLayout(nested, BoxLayout.Y_AXIS)
    nested.alignmentX = 0f
    val panel = PanelImpl(dialogPanel, nested, spacing, buttonsGroup)
    panel.init()
    container.add(nested)
    return panel
  }

  override fun buttonsGroup(title: String?, init: Panel.() -> Unit): ButtonsGroup {
    val group = ButtonsGroupImpl(dialogPanel)
    val nested = JPanel()
    nested.layout = BoxLayout(nested, BoxLayout.Y_AXIS)
    nested.alignmentX = 0f
    if (!title.isNullOrEmpty()) nested.border = BorderFactory.createTitledBorder(title)
    PanelImpl(dialogPanel, nested, spacing, group).init()
    container.add(nested)
    return group
  }

  override fun customizeSpacingConfiguration(spacingConfiguration: SpacingConfiguration, init: Panel.() -> Unit) {
    val saved = spacing
    spacing = spacingConfiguration
    try {
      init()
    }
    finally {
      spacing = saved
    }
  }
}

private class RowImpl(
  private val dialogPanel: DialogPanel,
  private val rowPanel: JPanel,
  val spacing: SpacingConfiguration,
  private val buttonsGroup: ButtonsGroupImpl?,
) : Row {
  private var column = 0
  private var filler: JComponent? = JPanel()

  init {
    rowPanel.add(filler, GridBagConstraints().apply { gridx = 1000; weightx = 1.0 })
  }

  fun <T : JComponent> add(component: T): CellImpl<T> {
    val constraints = GridBagConstraints().apply {
      gridx = column++
      anchor = GridBagConstraints.WEST
      insets = Insets(0, 0, 0, spacing.horizontalDefaultGap)
    }
    rowPanel.add(component, constraints)
    return CellImpl(component, dialogPanel, this, constraints)
  }

  fun updateConstraints(component: JComponent, constraints: GridBagConstraints) {
    if (constraints.fill == GridBagConstraints.HORIZONTAL) {
      filler?.let { rowPanel.remove(it) }
      filler = null
    }
    (rowPanel.layout as GridBagLayout).setConstraints(component, constraints)
  }

  override fun label(text: String): Cell<JLabel> = add(JLabel(text))

  /**
   * In this stub a comment is only a grey label in the next cell of the row. The platform's
   * comment also uses a smaller font and the theme's comment colour.
   */
  override fun comment(text: String): Cell<JLabel> = add(JLabel(text).apply { foreground = java.awt.Color.GRAY })

  override fun icon(icon: Icon): Cell<JLabel> = add(JLabel(icon))

  override fun radioButton(text: String, value: Any?): Cell<JRadioButton> {
    val button = JRadioButton(text)
    buttonsGroup?.let {
      it.buttonGroup.add(button)
      it.values[button] = value
    }
    return add(button)
  }

  override fun textFieldWithBrowseButton(browseDialogTitle: String?): Cell<TextFieldWithBrowseButton> =
    add(TextFieldWithBrowseButton(browseDialogTitle))

  override fun <T> comboBox(items: Collection<T>): Cell<JComboBox<T>> {
    val comboBox = JComboBox<T>()
    items.forEach { comboBox.addItem(it) }
    return add(comboBox)
  }

  override fun link(text: String, action: (ActionEvent) -> Unit): Cell<ActionLink> = add(ActionLink(text) { action(it) })

  override fun topGap(topGap: TopGap): Row {
    // In this stub TopGap.MEDIUM is twice the small gap, for example 8 pixels when the default
    // small gap is 4. The platform's spacing configuration has a separate medium gap for it.
    val gap = if (topGap == TopGap.SMALL) spacing.verticalSmallGap else spacing.verticalSmallGap * 2
    rowPanel.border = BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(gap, 0, 0, 0), rowPanel.border)
    return this
  }

  // The cell takes the row's whole width and height (a scrolled list, a text area).
  fun <T : JComponent> addFilling(component: T, layoutTarget: JComponent): CellImpl<T> {
    filler?.let { rowPanel.remove(it) }
    filler = null
    val constraints = GridBagConstraints().apply {
      gridx = column++
      fill = GridBagConstraints.BOTH
      weightx = 1.0
      weighty = 1.0
    }
    rowPanel.add(layoutTarget, constraints)
    return CellImpl(component, dialogPanel, this, constraints).also { it.layoutTarget = layoutTarget }
  }

  override fun <T : JComponent> scrollCell(component: T): Cell<T> = addFilling(component, javax.swing.JScrollPane(component))

  override fun textArea(): Cell<javax.swing.JTextArea> = javax.swing.JTextArea().let { addFilling(it, javax.swing.JScrollPane(it)) }

  // Rows of the stand-in's panel all share the height they are given.
  override fun resizableRow(): Row = this

  fun setConstraints(component: JComponent, constraints: GridBagConstraints) {
    (rowPanel.layout as GridBagLayout).setConstraints(component, constraints)
  }
}

private class CellImpl<T : JComponent>(
  override val component: T,
  private val dialogPanel: DialogPanel,
  private val row: RowImpl,
  private val constraints: GridBagConstraints,
) : Cell<T> {
  fun binding(apply: () -> Unit, reset: () -> Unit) {
    dialogPanel.registerBinding(apply, reset)
  }

  override fun gap(rightGap: RightGap): Cell<T> {
    // Here RightGap.COLUMNS gets the same default gap as a cell with no gap call at all (8 pixels
    // by default). The platform uses a larger gap between column groups for it.
    constraints.insets = Insets(0, 0, 0, if (rightGap == RightGap.SMALL) row.spacing.horizontalSmallGap else row.spacing.horizontalDefaultGap)
    row.updateConstraints(component, constraints)
    return this
  }

  override fun align(align: AlignX): Cell<T> {
    when (align) {
      AlignX.FILL -> {
        constraints.fill = GridBagConstraints.HORIZONTAL
        constraints.weightx = 1.0
      }
      AlignX.LEFT -> constraints.anchor = GridBagConstraints.WEST
      AlignX.CENTER -> constraints.anchor = GridBagConstraints.CENTER
      AlignX.RIGHT -> constraints.anchor = GridBagConstraints.EAST
    }
    row.updateConstraints(component, constraints)
    return this
  }

  override fun applyToComponent(task: T.() -> Unit): Cell<T> {
    component.task()
    return this
  }

  override fun onChanged(listener: (T) -> Unit): Cell<T> {
    // Only these three component kinds get a listener in this stub. The platform's onChanged also
    // reacts to plain text components such as a text field or text area, which get no listener
    // here.
    when (val c: JComponent = component) {
      is TextFieldWithBrowseButton -> c.textField.document.addDocumentListener(object : DocumentListener {
        override fun insertUpdate(e: DocumentEvent) = listener(component)
        override fun removeUpdate(e: DocumentEvent) = listener(component)
        override fun changedUpdate(e: DocumentEvent) = listener(component)
      })
      is AbstractButton -> c.addItemListener { listener(component) }
      is JComboBox<*> -> c.addItemListener { listener(component) }
    }
    return this
  }

  override fun validationOnApply(callback: (T) -> ValidationInfo?): Cell<T> {
    dialogPanel.registerValidatorOnApply { callback(component) }
    return this
  }

  // The component laid out in the row for this cell (its scroll pane for a scrolled cell).
  var layoutTarget: JComponent? = null

  override fun align(align: Align): Cell<T> {
    constraints.fill = GridBagConstraints.BOTH
    constraints.weightx = 1.0
    constraints.weighty = 1.0
    row.setConstraints(layoutTarget ?: component, constraints)
    return this
  }

  override fun resizableColumn(): Cell<T> {
    constraints.weightx = 1.0
    row.setConstraints(layoutTarget ?: component, constraints)
    return this
  }
}
