// Stand-in for the IDE platform's LookupElement: one item of a lookup, shown by its lookup string.
package com.intellij.codeInsight.lookup;

public abstract class LookupElement {
  public abstract String getLookupString();
}
