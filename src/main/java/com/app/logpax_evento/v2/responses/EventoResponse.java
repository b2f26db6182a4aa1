/*
 * Read-only event record with id, name, logo, phone and a since value as text. It has no setters,
 * so values arrive only through field mapping.
 */
package com.app.logpax_evento.v2.responses;

public class EventoResponse {
    private int id;
    private String nome;
    private String logo;
    private String tel;
    private String since;

    public int getId() { return id; }
    public String getNome() { return nome; }
    public String getLogo() { return logo; }
    public String getTel() { return tel; }
    public String getSince() { return since; }
}
