package com.intellij.common.lookup;

// What an ActionTarget's lookup gives (DefaultButtonFocuser only tests it for null); its members are reached by
// key through ArgPacker only.
public interface LookupResult {
}
