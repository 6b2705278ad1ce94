package com.jetbrains.ls.responses;

// Why the license server refused a trial (read from an ObtainTrialResponse through the reflection helper;
// LicenseRecord shows only its name, so the server's reasons themselves are not known here).
public enum TrialRejectedReason {
}
