// Stand-in for the generated rd model's TextControlId: the id under which frontend and backend know an editor.
package com.jetbrains.rd.ide.model

data class TextControlId(val id: String)
