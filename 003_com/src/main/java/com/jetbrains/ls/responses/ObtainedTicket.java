package com.jetbrains.ls.responses;

// One ticket of an ObtainPermanentTicketGroupResponse.
public class ObtainedTicket {
}
