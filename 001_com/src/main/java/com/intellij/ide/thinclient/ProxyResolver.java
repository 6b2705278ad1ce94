/*
 * A Connection subclass that produces a proxy selector in three steps: it reads one field of
 * itself reflectively, reads a field of that object, and then unwraps the lazy value held there.
 */
package com.intellij.ide.thinclient;

import com.intellij.openapi.util.NullableLazyValue;
import com.jetbrains.codeWithMe.model.StringTable;
import com.jetbrains.crypto.Connection;

import java.net.ProxySelector;

import org.jetbrains.annotations.Nullable;

class ProxyResolver extends Connection {

  final ProxyOwner owner;

  ProxyResolver(ProxyOwner owner) {
    this.owner = owner;
  }

  @Override
  @Nullable
  public ProxySelector getProxySelector(long logId) {
    try {
      // Both field lookups use the caller's logId as their second key, and any reflective failure
      // is rethrown unchanged by sneakyThrow.
      Object coop = StringTable.getField(-3031551179934537272L, logId).get(this);
      Object selector = StringTable.getField(-3124290818674974740L, logId).get(coop);
      return (ProxySelector)((NullableLazyValue)selector).getValue();
    } catch(Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E)thrown;
  }
}
