// Stand-in for the IDE platform's saveSettings: saves the settings of an application or project; the stand-in keeps no stores on disk, so there is nothing left unsaved.
@file:JvmName("StoreUtilKt")

package com.intellij.configurationStore

import com.intellij.openapi.components.ComponentManager

/** Saves the component manager's settings; true when the save is done. */
suspend fun saveSettings(componentManager: ComponentManager, forceSavingAllSettings: Boolean = false): Boolean = true
