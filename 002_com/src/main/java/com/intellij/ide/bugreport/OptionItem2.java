package com.intellij.ide.bugreport;

// The value of Lifecycle's primary/secondary/fallback properties; its members are reached by key through ArgPacker only.
public interface OptionItem2 {
}
