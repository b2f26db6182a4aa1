/*
 * Room entity for a check-in that is kept in the pending_checkin table, with event, user, pax,
 * route, credential, time, GPS and a synced flag. PaxHelper treats any matching row here as a done
 * check-in, whatever the value of synced. The constructor sets every value except the key and the
 * synced flag.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "pending_checkin")
public class PendingCheckin {
    /**
     * The key is left out of the constructor and stays 0, which Room's auto-generation treats as
     * unset, so each insert gets a new key.
     */
    @PrimaryKey(autoGenerate = true)
    private int localId;

    private int eventoId;
    private int paxId;
    private int rotaId;
    private String idCredencial;
    /**
     * The time is a long whose units are set by the caller; this class does not convert it.
     */
    private long timestamp;

    private String gps;

    /**
     * A new record always starts unsynced. Only setSynced changes this.
     */
    private boolean synced = false;

    private int userId;

    /**
     * The order is eventoId, userId, paxId, rotaId, which differs from the order of the fields and
     * from PaxHelper.checkinRealizado, so check the argument order at each call.
     */
    public PendingCheckin(int eventoId, int userId, int paxId, int rotaId, String idCredencial, long timestamp, String gps) {
        this.eventoId = eventoId;
        this.userId = userId;
        this.paxId = paxId;
        this.rotaId = rotaId;
        this.idCredencial = idCredencial;
        this.timestamp = timestamp;
        this.gps = gps;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public int getEventoId() {
        return eventoId;
    }

    public void setEventoId(int eventoId) {
        this.eventoId = eventoId;
    }

    public int getPaxId() {
        return paxId;
    }

    public void setPaxId(int paxId) {
        this.paxId = paxId;
    }

    public int getRotaId() {
        return rotaId;
    }

    public void setRotaId(int rotaId) {
        this.rotaId = rotaId;
    }

    public String getIdCredencial() {
        return idCredencial;
    }

    public void setIdCredencial(String idCredencial) {
        this.idCredencial = idCredencial;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
