package com.jetbrains.codeWithMe.model;

// Why the host ended the guest's session.
public enum GuestTerminationReason {
  FREE_SESSION_ENDED,
  KICKED_BY_HOST,
  SHUTDOWN,
  EXIT,
  ERROR,
  UNKNOWN
}
