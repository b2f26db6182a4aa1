/*
 * Record of one GPS reading for a user in an event. Only its synced flag can change after it is
 * built.
 */
package com.app.logpax_evento.v2.model;

public class PendingRastreamento {

    private final int userId;
    private final int eventoId;
    private final String gps;
    private boolean synced;

    public PendingRastreamento(int userId, int eventoId, String gps) {
        this.userId = userId;
        this.eventoId = eventoId;
        this.gps = gps;
        // Every new reading starts unsynced; setSynced is the only way to change that.
        this.synced = false;
    }

    public int getUserId() {
        return userId;
    }

    public int getEventoId() {
        return eventoId;
    }

    public String getGps() {
        return gps;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
