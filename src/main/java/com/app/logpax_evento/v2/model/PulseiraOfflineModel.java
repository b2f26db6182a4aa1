/*
 * In-memory record of a tag read offline, holding the tag id, the pax id, the read time and
 * whether it has been synced. It has no Room annotations here.
 */
package com.app.logpax_evento.v2.model;

public class PulseiraOfflineModel {

    /**
     * Not set by the constructor, so it is 0 until setLocalId assigns a value.
     */
    private int idLocal;

    private String tagId;
    private int paxId;
    private long dataHora;
    private boolean sincronizado;

    /**
     * Unlike PendingCheckin and PendingRastreamento, the caller chooses the initial sync state
     * here. Pass false for a read that still has to be sent.
     */
    public PulseiraOfflineModel(String tagId, int paxId, long dataHora, boolean sincronizado) {
        this.tagId = tagId;
        this.paxId = paxId;
        this.dataHora = dataHora;
        this.sincronizado = sincronizado;
    }


    public int getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(int idLocal) {
        this.idLocal = idLocal;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getPaxId() {
        return paxId;
    }

    public void setPaxId(int paxId) {
        this.paxId = paxId;
    }

    public long getDataHora() {
        return dataHora;
    }

    public void setDataHora(long dataHora) {
        this.dataHora = dataHora;
    }

    public boolean isSincronizado() {
        return sincronizado;
    }

    public void setSincronizado(boolean sincronizado) {
        this.sincronizado = sincronizado;
    }
}
