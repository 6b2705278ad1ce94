package com.jetbrains.thinclient.diagnostics;

// Supplies the thin client's additional log files; here only its logger category.
public class ThinClientLogProvider {
}
