/*
 * Holds the tickets returned for a group request, alongside the code, message and salt kept by
 * AbstractResponse. Callers build it either through the full constructor or through error, which
 * copies the request's salt.
 */
package com.jetbrains.ls.responses;

import com.jetbrains.ls.requests.ObtainPermanentTicketGroupRequest;

public class ObtainPermanentTicketGroupResponse extends AbstractResponse {

  private ObtainedTicket[] tickets;

  public ObtainPermanentTicketGroupResponse() {
  }

  public ObtainPermanentTicketGroupResponse(ResponseCode responseCode, String message, long salt,
                                            ObtainedTicket[] tickets) {
    super(responseCode, message, salt);
    this.tickets = tickets;
  }

  /**
   * A shared zero-length array, so getTickets can stand in for a missing array without allocating
   * a new one each call.
   */
  private static final ObtainedTicket[] EMPTY_TICKETS_ARRAY = new ObtainedTicket[0];

  public ObtainedTicket[] getTickets() {
    // without the guard token the stored array is returned unchanged, even when null
    return getGuardToken() != null && tickets == null ? EMPTY_TICKETS_ARRAY : tickets;
  }

  public void setTickets(ObtainedTicket[] tickets) {
    this.tickets = tickets;
  }

  /**
   * Sets only code, salt and message; tickets stay null, so getTickets returns null or the empty
   * array depending on the guard token.
   */
  public static ObtainPermanentTicketGroupResponse error(String message, ObtainPermanentTicketGroupRequest request) {
    ObtainPermanentTicketGroupResponse errorResponse = new ObtainPermanentTicketGroupResponse();
    errorResponse.setResponseCode(ResponseCode.ERROR);
    errorResponse.setSalt(request.getSalt());
    errorResponse.setMessage(message);
    return errorResponse;
  }

}
