// Stand-in for the rd library's AddRemove: whether an element came into or left a viewable collection.
package com.jetbrains.rd.util.reactive

enum class AddRemove { Add, Remove }
