package com.jetbrains.ls.requests;

// Request of the floating (license-server ticket) protocol; its response answers with the same salt.
public class ObtainPermanentTicketGroupRequest extends AbstractRequest {
  public ObtainPermanentTicketGroupRequest(long salt) {
    super(salt);
  }
}
