package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;

import java.util.List;

import javax.swing.JCheckBox;

// The check box of a consent under the consent panel's button; submitting the panel stores the user's choice.
public class ConsentHandler extends JCheckBox {
  private final Consent consent;

  public ConsentHandler(int keyHigh, Consent consent, int keyLow) {
    super(consent.getName(), consent.isAccepted());
    this.consent = consent;
    setOpaque(false);
  }

  public void onSubmitAction(long key) {
    ConsentOptions.getInstance().setConsents(List.of(consent.derive(isSelected())));
  }
}
