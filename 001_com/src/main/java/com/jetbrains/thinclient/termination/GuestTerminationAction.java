package com.jetbrains.thinclient.termination;

// Action run when the guest's session is terminated, with the message shown to the user.
public interface GuestTerminationAction {
  String getMessage();

  void runAfterTermination();
}
