package com.intellij.ide.bugreport;

// A license-dialog section model whose options depend on the JetBrains Account login (RemoteInvocationHandler,
// CardSwitcherPanel); its properties are reached through the reflection helper.
public interface OptionGroup extends SectionModel {
}
