// Stand-in for the rd library's IWire: the channel a protocol sends its messages over.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.reactive.IPropertyView

interface IWire {
  val connected: IPropertyView<Boolean>
}
