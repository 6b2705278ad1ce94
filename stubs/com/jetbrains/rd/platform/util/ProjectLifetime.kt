// Stand-in for the rd platform's Project.lifetime: a lifetime of the open project, ended when the project is disposed.
@file:JvmName("ProjectLifetimeKt")

package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import java.util.WeakHashMap

private val lifetimes = WeakHashMap<Project, LifetimeDefinition>()

val Project.lifetime: Lifetime
  get() = synchronized(lifetimes) { lifetimes.getOrPut(this) { Lifetime.Eternal.createNested() } }
