package com.intellij.ide.bugreport;

// The current value of one PropertyBinder property (PropertyBinder wraps each set value in one).
public record ValueHolder<T>(T value) {
}
