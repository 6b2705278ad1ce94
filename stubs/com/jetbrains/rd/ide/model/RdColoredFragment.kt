// Stand-in for the generated rd model RdColoredFragment: a piece of text of a presentation, as the backend colours it.
package com.jetbrains.rd.ide.model

data class RdColoredFragment(val text: String)
