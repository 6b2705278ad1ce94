// Stand-in for the rd model of an icon the backend sends: by its id.
package com.jetbrains.rd.ide.model

data class IconModel(val id: String)
