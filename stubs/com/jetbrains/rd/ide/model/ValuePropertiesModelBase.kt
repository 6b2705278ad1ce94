// Stand-in for the rd model base of a debugger value's properties: its type, text and whether it has children.
package com.jetbrains.rd.ide.model

open class ValuePropertiesModelBase(val type: String?, val value: String, val hasChildren: Boolean)
