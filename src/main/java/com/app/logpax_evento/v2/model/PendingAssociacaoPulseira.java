/*
 * Room entity for "pending_associacao_pulseira": one row per pax id paired with an authentication
 * string and a credential id, stamped with a time, plus a flag marking whether the row has been
 * sent.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** Pulseira associada offline, aguardando envio ao servidor. */
@Entity(tableName = "pending_associacao_pulseira")
public class PendingAssociacaoPulseira {
    @PrimaryKey(autoGenerate = true)
    private int localId;
    private int paxId;
    private String autenticacao;
    private String idCredencial;
    private long timestamp;
    /**
     * Starts false because the constructor never sets it, and only setSynced changes it. The other
     * data fields have no setters, so they are fixed once built.
     */
    private boolean synced;

    /**
     * Room can use this constructor because its parameter names match the fields; localId and
     * synced are set through their setters, and localId 0 lets autoGenerate choose the key.
     */
    public PendingAssociacaoPulseira(int paxId, String autenticacao, String idCredencial, long timestamp) {
        this.paxId = paxId;
        this.autenticacao = autenticacao;
        this.idCredencial = idCredencial;
        this.timestamp = timestamp;
    }

    public int getLocalId() { return localId; }
    public void setLocalId(int localId) { this.localId = localId; }
    public int getPaxId() { return paxId; }
    public String getAutenticacao() { return autenticacao; }
    public String getIdCredencial() { return idCredencial; }
    public long getTimestamp() { return timestamp; }
    public boolean isSynced() { return synced; }
    public void setSynced(boolean synced) { this.synced = synced; }
}
