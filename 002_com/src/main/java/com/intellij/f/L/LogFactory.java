/*
 * Empty marker type for log factories; it declares no methods.
 */
package com.intellij.f.L;

public interface LogFactory {
}
