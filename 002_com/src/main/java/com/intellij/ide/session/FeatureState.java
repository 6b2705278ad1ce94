package com.intellij.ide.session;

// The state that DynamicPluginTracker compares with a constant. Its constants are reached by key through ArgPacker
// only and their names are lost, so none is declared here.
public enum FeatureState {
}
