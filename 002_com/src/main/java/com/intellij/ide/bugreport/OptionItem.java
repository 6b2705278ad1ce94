package com.intellij.ide.bugreport;

// One pending option of a RemoteChannel (shown as a checkbox by CollaborationOptionsPanel); its members
// (id, text) are reached by key through ArgPacker only.
public interface OptionItem {
}
