package com.jetbrains.thinclient.termination;

// Action run when the guest's session is terminated, with the message shown to the user (TerminationAction2's
// message and runAfterTermination).
public interface GuestTerminationAction extends TerminationAction2 {
}
