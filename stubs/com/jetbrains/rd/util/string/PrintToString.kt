// Stand-in for rd's printToString: a value as text for the log ("null" for null).
package com.jetbrains.rd.util.string

fun Any?.printToString(): String = toString()
