package com.intellij.ide.license.dialog;

// The kind of a license-dialog panel (BasePanel, BasePanel2): how wide it is laid out. BannerPanel switches on
// exactly these two.
public enum PanelType {
  WIDE,
  NARROW
}
