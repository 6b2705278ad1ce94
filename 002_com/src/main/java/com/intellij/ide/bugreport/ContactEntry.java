package com.intellij.ide.bugreport;

// An entry of the license dialog's Catalog list (TrialSurveyController's survey task is one); its members are
// reached by key through ArgPacker only.
public interface ContactEntry {
}
