package com.intellij.ide.async.U;

// One name=value parameter of a URI query that Uf parses (made and read through the reflection helper).
public class Uo {
}
