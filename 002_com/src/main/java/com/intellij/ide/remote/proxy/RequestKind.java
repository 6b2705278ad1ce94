package com.intellij.ide.remote.proxy;

// A request kind (EnumOrdinalMappings maps five of them). Its constants are reached by key through ArgPacker only
// and their names are lost, so none is declared here.
public enum RequestKind {
}
