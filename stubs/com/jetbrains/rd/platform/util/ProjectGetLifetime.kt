// Stand-in for the rd platform's Project.getLifetime() as called in function form (the same lifetime as Project.lifetime).
@file:JvmName("ProjectGetLifetimeKt")

package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.util.lifetime.Lifetime

fun Project.getLifetime(): Lifetime = lifetime
