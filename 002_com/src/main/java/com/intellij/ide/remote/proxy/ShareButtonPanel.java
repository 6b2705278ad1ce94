package com.intellij.ide.remote.proxy;

import javax.swing.JPanel;

// The license dialog's panel of share buttons that the presenter makes (OnboardingDialog, TrialSurveyController);
// its members are reached through the reflection helper.
public class ShareButtonPanel extends JPanel {
}
