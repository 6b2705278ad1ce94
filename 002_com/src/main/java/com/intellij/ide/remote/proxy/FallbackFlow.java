package com.intellij.ide.remote.proxy;

// The start-up flow that StartupHelper.attachHandler runs instead of ConfirmationFlow when the system property
// does not match; it is run through the reflection helper, so its members are not known here.
class FallbackFlow {
}
