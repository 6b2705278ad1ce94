// Stand-in for the rd platform's GuestTerminationModel: why and with which message the guest's session ended.
package com.jetbrains.rd.platform.codeWithMe.session;

import com.jetbrains.codeWithMe.model.GuestTerminationReason;

public class GuestTerminationModel {
  private final GuestTerminationReason reason;
  private final String message;

  public GuestTerminationModel(GuestTerminationReason reason, String message) {
    this.reason = reason;
    this.message = message;
  }

  public GuestTerminationReason terminationReason() {
    return reason;
  }

  public String terminationMessage() {
    return message;
  }
}
