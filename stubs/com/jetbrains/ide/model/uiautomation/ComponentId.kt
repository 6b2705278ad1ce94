// Stand-in for the generated rd model ComponentId: the id under which frontend and backend know a UI component.
package com.jetbrains.ide.model.uiautomation

abstract class ComponentId
