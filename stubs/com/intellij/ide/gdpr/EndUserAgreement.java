// Stand-in for the IDE platform's EndUserAgreement: document texts kept in memory per agreement id; no version is accepted here.
package com.intellij.ide.gdpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class EndUserAgreement {
  private static final Map<String, String> contents = new ConcurrentHashMap<>();

  private EndUserAgreement() {
  }

  public static Version getAcceptedVersion(String agreementId) {
    return Version.UNKNOWN;
  }

  public static void updateContent(String agreementId, String content) {
    contents.put(agreementId, content);
  }

  public static String getContent(String agreementId) {
    return contents.get(agreementId);
  }
}
