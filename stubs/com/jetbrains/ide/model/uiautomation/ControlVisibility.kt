// Stand-in for the generated rd model ControlVisibility: whether a BeDSL control is shown.
package com.jetbrains.ide.model.uiautomation

enum class ControlVisibility { Visible, Hidden }
