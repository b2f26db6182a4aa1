/*
 * Immutable body for a tracking request: a GPS string plus user and event ids, fixed at
 * construction and exposed through no getters.
 */
package com.app.logpax_evento.v2.model;

public class RastreamentoRequest {
    private final String gps;
    private final int user_id;
    private final int evento_id;

    public RastreamentoRequest(String gps, int user_id, int evento_id) {
        this.gps = gps;
        this.user_id = user_id;
        this.evento_id = evento_id;
    }
}
