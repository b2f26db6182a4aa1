/*
 * Room entity for the "logs" table: one row per stored message, with its time in epoch
 * milliseconds, which LogsActivity formats through new Date(timestamp).
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "logs")
public class LogModel {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String mensagem;
    private long timestamp;

    public LogModel() {
    }

    /**
     * Room skips this constructor and builds rows through the empty one and the setters. Here id
     * stays 0, which autoGenerate treats as unset, so insert picks a new key.
     */
    @Ignore
    public LogModel(String mensagem, long timestamp) {
        this.mensagem = mensagem;
        this.timestamp = timestamp;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getMensagem() { return mensagem; }
    public void setMensagem(String mensagem) { this.mensagem = mensagem; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
