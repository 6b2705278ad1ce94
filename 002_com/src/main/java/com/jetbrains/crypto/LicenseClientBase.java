package com.jetbrains.crypto;

// Base of LicenseClient: the helpers that LicenseClient reaches (by id) to send a request and to read the machine/host properties.
public abstract class LicenseClientBase {
}
