package com.intellij.ide.license.ui;

// The license dialog's controller of its share buttons: OnboardingDialog has it made from the presenter's
// ShareButtonPanel and mounts its refresh callback on it. Both calls go through ArgPacker (by key), so no member
// is known by name here.
public class ShareController {
}
