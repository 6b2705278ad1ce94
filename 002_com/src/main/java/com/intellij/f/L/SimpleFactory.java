/*
 * Package-private LogFactory with no members, installed as Log's default factory.
 */
package com.intellij.f.L;

class SimpleFactory implements LogFactory {
}
