package com.intellij.ide.session;

// A license as the license service lists it (JbaAccountReflector maps each to a JbaLicense; EulaUpdater reads one);
// its members are reached by key through ArgPacker only.
public interface EncodedResponse {
}
