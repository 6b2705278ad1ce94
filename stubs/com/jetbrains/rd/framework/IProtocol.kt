// Stand-in for the rd library's IProtocol: the protocol's interface; here the stand-in Protocol itself.
package com.jetbrains.rd.framework

typealias IProtocol = Protocol
