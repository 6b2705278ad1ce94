// Stand-in for the rd client's ProtocolNavigationItem: an item found by the backend for Search Everywhere, shown from its protocol text.
package com.jetbrains.rdclient.gotoType

import com.jetbrains.rd.ide.model.RdGotoItem

class ProtocolNavigationItem(val item: RdGotoItem) {
  val presentableText: String get() = item.text
  val locationString: String? get() = item.location
}
