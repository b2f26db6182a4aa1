/*
 * Describes one row of the Room table "evento": an event's name, logo, phone, a since value and
 * three stored passenger counters.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "evento")
public class EventoModel {
    /**
     * This id is not generated, so callers must supply it. Two objects with the same id refer to
     * the same row.
     */
    @PrimaryKey
    private int id;
    private String nome;
    private String logo;
    private String tel;
    private String since;
    /**
     * All three counters are plain stored values. Nothing here recomputes them or keeps geral
     * equal to embarcados plus restantes.
     */
    private int contagemGeral;
    private int contagemEmbarcados;
    private int contagemRestantes;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getLogo() { return logo; }
    public void setLogo(String logo) { this.logo = logo; }
    public String getTel() { return tel; }
    public void setTel(String tel) { this.tel = tel; }
    public String getSince() { return since; }
    public void setSince(String since) { this.since = since; }
    public int getContagemGeral() { return contagemGeral; }
    public void setContagemGeral(int contagemGeral) { this.contagemGeral = contagemGeral; }
    public int getContagemEmbarcados() { return contagemEmbarcados; }
    public void setContagemEmbarcados(int contagemEmbarcados) { this.contagemEmbarcados = contagemEmbarcados; }
    public int getContagemRestantes() { return contagemRestantes; }
    public void setContagemRestantes(int contagemRestantes) { this.contagemRestantes = contagemRestantes; }
}
