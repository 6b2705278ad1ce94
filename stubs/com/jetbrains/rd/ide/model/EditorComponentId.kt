// Stand-in for the generated rd model EditorComponentId: the component id of an editor, by its text control id.
package com.jetbrains.rd.ide.model

import com.jetbrains.ide.model.uiautomation.ComponentId

data class EditorComponentId(val textControlId: TextControlId) : ComponentId()
