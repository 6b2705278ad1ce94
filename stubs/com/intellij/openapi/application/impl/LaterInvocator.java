// Stand-in for the IDE platform's LaterInvocator: the modality of the UI; the stand-in opens no modal entities to leave.
package com.intellij.openapi.application.impl;

public final class LaterInvocator {
  private LaterInvocator() {
  }

  public static void forceLeaveAllModals() {
  }
}
