package com.intellij.ide.session;

// The account data that a ConsentCondition tells its listeners of; its members are reached by key through
// ArgPacker only.
public interface AccountData {
}
