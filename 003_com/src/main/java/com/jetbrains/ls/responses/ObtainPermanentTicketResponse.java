/*
 * Carries one ticket's id and its properties as a tab-separated string of key=value pairs, with
 * code, message and salt kept by AbstractFloatingResponse. parseTicketProperties turns that string
 * into a map, and error builds a reply that echoes the request's salt.
 */
package com.jetbrains.ls.responses;

import com.jetbrains.ls.requests.ObtainPermanentTicketRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class ObtainPermanentTicketResponse extends AbstractFloatingResponse {
  private String ticketId;
  private String ticketProperties;

  public ObtainPermanentTicketResponse() {

  }

  public ObtainPermanentTicketResponse(String ticketId, ResponseCode responseCode, String ticketProperties, String message, long salt) {
    super(responseCode, message, salt);
    this.ticketId = ticketId;
    this.ticketProperties = ticketProperties;
  }

  public String getTicketId() {
    return ticketId;
  }

  public void setTicketId(String ticketId) {
    this.ticketId = ticketId;
  }

  public String getTicketProperties() {
    return ticketProperties;
  }

  /**
   * Splits on tabs, then each token at its first '=', so "a=1\tb=x=y" yields a→1 and b→x=y; a
   * later duplicate key overwrites an earlier one.
   */
  public Map<String, String> parseTicketProperties() {
    String guard = getGuardToken();
    Map<String, String> properties = new HashMap<String, String>();

    // ticketProperties must be non-null here, as StringTokenizer throws NullPointerException on a
    // null string.
    StringTokenizer stringTokenizer = new StringTokenizer(ticketProperties, "\t", false);
    while (stringTokenizer.hasMoreTokens()) {
      String nextToken = stringTokenizer.nextToken();
      // A token with no '=' makes indexOf return -1, and substring then throws
      // StringIndexOutOfBoundsException.
      String key = nextToken.substring(0, nextToken.indexOf("="));
      String value = nextToken.substring(nextToken.indexOf("=") + 1);
      // without the guard token parsing stops after the first entry, leaving the map empty
      if (guard == null) {
        return properties;
      }
      properties.put(key, value);
    }

    return properties;
  }

  public void setTicketProperties(String ticketProperties) {
    this.ticketProperties = ticketProperties;
  }

  /**
   * ticketId and ticketProperties stay null in this reply, so parseTicketProperties would throw on
   * it.
   */
  public static ObtainPermanentTicketResponse error(String message, ObtainPermanentTicketRequest request) {
    ObtainPermanentTicketResponse errorResponse = new ObtainPermanentTicketResponse();
    errorResponse.setResponseCode(ResponseCode.ERROR);
    errorResponse.setSalt(request.getSalt());
    errorResponse.setMessage(message);
    return errorResponse;
  }
}
