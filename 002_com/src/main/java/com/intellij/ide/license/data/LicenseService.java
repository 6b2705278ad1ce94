package com.intellij.ide.license.data;

// The JetBrains Account license service whose license list JbaAccountReflector maps; its members are reached by
// key through ArgPacker only.
public interface LicenseService {
}
