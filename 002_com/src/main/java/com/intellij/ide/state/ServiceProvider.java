package com.intellij.ide.state;

// A constant that StartupHelper and ConfirmationFlow read with a Channel (resolveMarker). Its constants are reached
// by key through ArgPacker only and their names are lost, so none is declared here.
public enum ServiceProvider {
}
