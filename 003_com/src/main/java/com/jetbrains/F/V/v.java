package com.jetbrains.F.V;

// The account service configuration that Fa's config loader returns; its members are reached
// through the reflection helper only.
public class v {
}
