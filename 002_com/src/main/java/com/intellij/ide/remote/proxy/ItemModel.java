package com.intellij.ide.remote.proxy;

// The model of a list whose items get tooltips (ListTooltipMouseListener); its members are reached by key
// through ArgPacker only.
public interface ItemModel {
}
