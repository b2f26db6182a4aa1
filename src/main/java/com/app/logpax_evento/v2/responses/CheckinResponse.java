/*
 * Adds a pax id and an event id to the inherited flag and message; both read 0 when unset.
 */
package com.app.logpax_evento.v2.responses;

public class CheckinResponse extends BaseResponse {
    private int paxId;
    private int eventoId;

    // Getters
    public int getPaxId() { return paxId; }
    public int getEventoId() { return eventoId; }
}
