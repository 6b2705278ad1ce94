// Stand-in for the rd platform's UserManager: the project's users service (its implementation registers itself for the project); the followed lead.
package com.jetbrains.rd.platform.codeWithMe.users

import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.RdUserModel
import com.jetbrains.codeWithMe.model.TelephonyProperties
import com.jetbrains.rd.platform.util.lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.Property
import com.jetbrains.rd.util.reactive.ViewableList
import java.util.WeakHashMap

abstract class UserManager(val project: Project) {
  val serviceLifetime: LifetimeDefinition = project.lifetime.createNested()

  /** The user this client follows; null while following no one. */
  val lead: Property<RdUserModel?> = Property(null)

  /** The session's users (this client's among them). */
  val users: ViewableList<RdUserModel> = ViewableList()

  private val userProperties = java.util.concurrent.ConcurrentHashMap<RdUserModel, UserProperties>()

  /** A user's properties while the user is in the session, else null. */
  fun getUserProperties(user: RdUserModel): UserProperties? =
    if (user in users.toList()) userProperties.computeIfAbsent(user) { UserProperties() } else null

  class UserProperties {
    val telephonyProperty: Property<TelephonyProperties?> = Property(null)
  }

  init {
    synchronized(instances) { instances[project] = this }
  }

  companion object {
    private val instances = WeakHashMap<Project, UserManager>()

    @JvmStatic
    fun getInstanceIfCreated(project: Project): UserManager? = synchronized(instances) { instances[project] }

    @JvmStatic
    fun getInstance(project: Project): UserManager =
      synchronized(instances) { instances[project] } ?: throw IllegalStateException("No user manager for the project ${project.name}")
  }
}
