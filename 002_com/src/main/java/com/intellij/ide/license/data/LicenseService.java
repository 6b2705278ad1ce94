package com.intellij.ide.license.data;

// The JetBrains Account licence service whose licence list JbaAccountReflector maps; its members are reached by
// key through ArgPacker only.
public interface LicenseService {
}
