// Stand-in for the rd library's Identities: hands out entity ids for one side of a protocol.
package com.jetbrains.rd.framework

enum class IdKind { Client, Server }

class Identities(val kind: IdKind)
