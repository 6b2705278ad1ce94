package com.intellij.ide.state;

// The default value that AbstractReflectiveHandler picks (and EventLogger reports). Its constants are reached by
// key through ArgPacker only and their names are lost, so none is declared here.
public enum Resolver {
}
