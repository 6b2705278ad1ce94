// Stand-in for the IDE platform's LookupListener: told when a lookup's popup is refreshed.
package com.intellij.codeInsight.lookup;

public interface LookupListener {
  default void uiRefreshed() {
  }
}
