// Stand-in for the IDE platform's top-level getApplication() (the same application as the `application` property).
@file:JvmName("ApplicationGetterKt")

package com.intellij.util

import com.intellij.openapi.application.Application
import com.intellij.openapi.application.ApplicationManager

fun getApplication(): Application = ApplicationManager.getApplication()
