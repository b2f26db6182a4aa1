/*
 * Read-only mapping of one checkpoint record: the reader, pax, event and route ids, a status, GPS
 * text and checkpoint label. Creation and since times stay strings. The snake_case names are the
 * only source for filling the fields, since there are no setters.
 */
package com.app.logpax_evento.v2.responses;

public class CheckpointResponse {
    private int id;
    private int pax_id;
    private int leitor_id;
    private String status;
    private String gps;
    private String checkpoint;
    private String created_at;
    private int evento_id;
    private int rota_id;
    private String since;

    public int getId() { return id; }
    public int getPax_id() { return pax_id; }
    public int getLeitor_id() { return leitor_id; }
    public String getStatus() { return status; }
    public String getGps() { return gps; }
    public String getCheckpoint() { return checkpoint; }
    public String getCreated_at() { return created_at; }
    public int getEvento_id() { return evento_id; }
    public int getRota_id() { return rota_id; }
    public String getSince() { return since; }
}
