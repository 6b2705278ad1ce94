package com.jetbrains.ls.requests;

// Request of the floating (license-server ticket) protocol; its response answers with the same salt.
public class ObtainPermanentTicketRequest extends AbstractRequest {
  public ObtainPermanentTicketRequest(long salt) {
    super(salt);
  }
}
