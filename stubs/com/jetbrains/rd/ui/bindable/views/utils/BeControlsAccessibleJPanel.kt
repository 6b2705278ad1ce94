// Stand-in for the rd UI library's BeControlsAccessibleJPanel: a panel that shows controls described by the backend (BeControl).
package com.jetbrains.rd.ui.bindable.views.utils

import javax.swing.JPanel

open class BeControlsAccessibleJPanel : JPanel()
