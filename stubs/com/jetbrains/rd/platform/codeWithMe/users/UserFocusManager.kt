// Stand-in for the rd platform's UserFocusManager: this client's focus (file and offset) and the focus it was asked to show.
package com.jetbrains.rd.platform.codeWithMe.users

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserFocus
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property

abstract class UserFocusManager(val project: Project) {
  val serviceLifetime: LifetimeDefinition = project.lifetime.createNested()

  /** Where this client's user is. */
  val currentFocus: Property<RdUserFocus?> = Property(null)

  /** The last focus shown to the user. */
  val highlightedFocus: Property<RdUserFocus?> = Property(null)

  open fun highlightFocus(focus: RdUserFocus) {
    highlightedFocus.value = focus
  }
}
