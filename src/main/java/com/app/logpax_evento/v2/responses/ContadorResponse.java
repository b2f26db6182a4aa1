/*
 * Adds an event id, a type string and an integer value to the inherited success flag and message.
 */
package com.app.logpax_evento.v2.responses;

public class ContadorResponse extends BaseResponse {
    private int eventoId;
    private String tipo;
    private int valor;

    // Getters
    public int getEventoId() { return eventoId; }
    public String getTipo() { return tipo; }
    public int getValor() { return valor; }
}
