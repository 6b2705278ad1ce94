// Stand-in for the IDE platform's EndUserAgreement: accepted versions and document texts kept in memory per agreement id.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, Version> accepted = new ConcurrentHashMap<>();
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  public static Version getAcceptedVersion(String agreementId) {
    return accepted.getOrDefault(agreementId, Version.UNKNOWN);
  }

  public static void setAccepted(String agreementId, Version version) {
    accepted.put(agreementId, version);
  }

  public static void updateContent(String agreementId, String content) {
    contents.put(agreementId, content);
  }

  public static String getContent(String agreementId) {
    return contents.get(agreementId);
  }
}
