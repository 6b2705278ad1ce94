// Stand-in for the rd library's RdReactiveBase: a reactive rd entity that knows whether the change being delivered was made on this side.
package com.jetbrains.rd.framework.base

open class RdReactiveBase {
  @Volatile
  var isLocalChange: Boolean = false
    protected set
}
