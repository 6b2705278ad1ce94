// Stand-in for the generated rd model BeControl: a UI control that the backend describes and the frontend shows.
package com.jetbrains.ide.model.uiautomation

open class BeControl(val id: String)
