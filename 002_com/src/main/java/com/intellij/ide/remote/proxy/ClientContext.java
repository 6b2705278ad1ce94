package com.intellij.ide.remote.proxy;

// The kind of a Channel's context (Channel.getContext, EnumOrdinalMappings). Its constants are reached by key
// through ArgPacker only and their names are lost, so none is declared here.
public enum ClientContext {
}
