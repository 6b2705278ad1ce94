package com.jetbrains.codeWithMe.model;

// Fingerprints of a project as attached to the collected logs.
public class FingerprintsData {
}
