/*
 * In-memory record linking a wristband authentication value to a pax id, with a timestamp. Unlike
 * PendingCheckin, it carries no Room annotations here.
 */
package com.app.logpax_evento.v2.model;

public class PendingPulseira {
    /**
     * The constructor never sets this, so it stays 0 until setLocalId is called.
     */
    private int localId;

    private String autenticacao; // autenticação da pulseira
    private int paxId;          // id do pax associado
    private long timestamp;

    /**
     * Authentication comes first and the pax id second. The timestamp is stored exactly as given.
     */
    public PendingPulseira(String autenticacao, int paxId, long timestamp) {
        this.autenticacao = autenticacao;
        this.paxId = paxId;
        this.timestamp = timestamp;
    }

    // getters/setters
    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public String getAutenticacao() {
        return autenticacao;
    }

    public void setAutenticacao(String autenticacao) {
        this.autenticacao = autenticacao;
    }

    public int getPaxId() {
        return paxId;
    }

    public void setPaxId(int paxId) {
        this.paxId = paxId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
