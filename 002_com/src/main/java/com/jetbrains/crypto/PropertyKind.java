package com.jetbrains.crypto;

// Kind of a bean property as PropertyInfo sees it: its getter/setter carries Probe or not.
public enum PropertyKind {
  PLAIN,
  PROBED
}
