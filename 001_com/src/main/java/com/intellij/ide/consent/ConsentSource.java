package com.intellij.ide.consent;

import com.intellij.ide.gdpr.Consent;
import com.intellij.ide.gdpr.ConsentOptions;

import java.util.List;

// What the consent panel was opened for: without a consent, for revoking the consent, or with the data-sharing
// consent (ConsentOptions) shown as a check box under the panel's button.
public enum ConsentSource {
  NoConsent,
  ConsentRevocation,
  DataSharing;

  // The first consent that the user has not confirmed yet, or null when there is none.
  public static Consent getConsent(long key) {
    List<Consent> consents = ConsentOptions.getInstance().getConsents(consent -> !consent.isAccepted()).first;
    return consents.isEmpty() ? null : consents.get(0);
  }

  public String getConsentTitle(long key, String title) {
    return title;
  }

  // The card that the panel opens on: the one of the model's current state.
  public String getCardName(long key, RemoteModel host) {
    return host.getConsentState().name();
  }
}
