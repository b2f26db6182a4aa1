/*
 * Describes one row of the Room table "checkpoints". Each row links a passenger, user, route,
 * event and reader to a time, a position and a status. Room maps each private field to a column.
 * No logic or checks run here, so every value is stored as given, including null strings.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "checkpoints")
public class CheckpointModel {
    /**
     * With autoGenerate, an id left at 0 (the default on a new object) makes Room assign the next
     * key on insert. A nonzero id is written as given.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int paxId;
    private int userId;
    private int rotaId;
    private int eventoId;
    /**
     * The date and time is kept as text, and nothing here parses or checks its format.
     */
    private String dataHora;
    /**
     * The coordinates are stored as doubles beside the separate gps text, and this class does not
     * keep the two consistent.
     */
    private double latitude;
    private double longitude;
    /**
     * This flag starts as false on a new object and has no setter in this class.
     */
    private boolean sincronizado;
    private String checkpoint;
    private String gps;
    private String status;
    private String createdAt;
    private String since;
    private int leitorId;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getPaxId() { return paxId; }
    public void setPaxId(int paxId) { this.paxId = paxId; }
    public int getUserId() { return userId; }
    public int getRotaId() { return rotaId; }
    public void setRotaId(int rotaId) { this.rotaId = rotaId; }
    public int getEventoId() { return eventoId; }
    public void setEventoId(int eventoId) { this.eventoId = eventoId; }
    public String getDataHora() { return dataHora; }
    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public boolean isSincronizado() { return sincronizado; }
    public String getCheckpoint() { return checkpoint; }
    public void setCheckpoint(String checkpoint) { this.checkpoint = checkpoint; }
    public String getGps() { return gps; }
    public void setGps(String gps) { this.gps = gps; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
    public String getSince() { return since; }
    public void setSince(String since) { this.since = since; }
    public int getLeitorId() { return leitorId; }
    public void setLeitorId(int leitorId) { this.leitorId = leitorId; }
}
