// Stand-in for the rd library's RdFault: a fault of the other side's handler, with its reason.
package com.jetbrains.rd.util.reactive

class RdFault(val reasonMessage: String) : Exception(reasonMessage)
