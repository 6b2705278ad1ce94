// Stand-in for the generated rd model BeLabel: a BeDSL label whose text the frontend shows.
package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.util.reactive.IProperty
import com.jetbrains.rd.util.reactive.Property

class BeLabel(initialText: String = "") : BeControl("BeLabel") {
  val text: IProperty<String> = Property(initialText)
}
