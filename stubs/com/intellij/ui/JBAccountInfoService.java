// Stand-in for the IDE platform's JBAccountInfoService: the JetBrains Account data types that the project builds and publishes.
package com.intellij.ui;

import com.intellij.util.messages.Topic;

import java.time.Instant;
import java.util.List;

/**
 * Declares only data types and the auth-state topic, none of the platform interface's methods for
 * user data, login or licences.
 */
public interface JBAccountInfoService {
  record JBAData(String id, String loginName, String email, String presentableName) {
  }

  enum LoginMode {
    AUTO, MANUAL
  }

  enum LicenseKind {
    STANDARD, TRIAL, FREE
  }

  enum LicenseeType {
    INDIVIDUAL, COMPANY, STUDENT, CLASSROOM, UNKNOWN
  }

  enum LicensePack {
    ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE
  }

  record JbaLicense(String licenseId, String licenseKey, LicenseKind licenseKind, LicenseeType licenseeType,
                    LicensePack licensePack, String productCode, Instant expiresOn) {
  }

  record JbaOAuthProvider(String serviceName, String scope, String loginUrl, String endSessionUrl) {
  }

  record JbaServiceConfiguration(String productsServerUrl, String updateServerUrl, String pricingServerUrl,
                                 List<JbaOAuthProvider> oauthProviders) {
  }

  interface LicenseListResult {
    record LicenseList(List<JbaLicense> licenses) implements LicenseListResult {
    }
  }

  interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = new Topic<>("JBA auth state", AuthStateListener.class);

    void authStateChanged(JBAData newState);
  }
}
