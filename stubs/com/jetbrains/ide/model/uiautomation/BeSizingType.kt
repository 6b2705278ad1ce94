// Stand-in for the generated rd model BeSizingType: how a row of a BeDSL grid is sized.
package com.jetbrains.ide.model.uiautomation

enum class BeSizingType { Fit, Fill }
