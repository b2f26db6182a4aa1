/*
 * Room entity for "rotas" that keeps a route's identity, schedule, vehicle and capacity together
 * with per-route counters. RotaHelper.enrichRota fills totalPax, checados, restantes and the
 * capacity flag on a route read from the table. toString then joins the name and counters into two
 * lines of selector text. capacidadeCheia is the only field kept out of the table.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "rotas")
public class RotaModel {
    @PrimaryKey
    private int id;
    private int leitorId;
    private int agenciaId;
    private int clienteId;
    private int eventoId;
    private String grupo;
    private String nome;
    private String horario;
    private String data;
    private String type;
    private String veiculo;
    private String obs;
    private int limitPax;
    /**
     * limitPax is the route's capacity; when it is 0, enrichRota leaves the route unflagged.
     */
    private int totalPaxEmbarcado;
    /**
     * createdAt, updatedAt and since are kept as plain strings, not as parsed dates.
     */
    private String createdAt;
    private String updatedAt;
    private int status;
    /**
     * Display counters where restantes is totalPax minus checados: 4 pax with 2 checked leaves 2.
     * toString then prints the name, a newline, and 4, 2 and 2 after their icons.
     */
    private int totalPax;
    private int checados;
    private int restantes;
    private String since;
    @Ignore
    private boolean capacidadeCheia;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getLeitorId() { return leitorId; }
    public void setLeitorId(int leitorId) { this.leitorId = leitorId; }
    public int getAgenciaId() { return agenciaId; }
    public void setAgenciaId(int agenciaId) { this.agenciaId = agenciaId; }
    public int getClienteId() { return clienteId; }
    public void setClienteId(int clienteId) { this.clienteId = clienteId; }
    public int getEventoId() { return eventoId; }
    public void setEventoId(int eventoId) { this.eventoId = eventoId; }
    public String getGrupo() { return grupo; }
    public void setGrupo(String grupo) { this.grupo = grupo; }
    public String getNome() { return nome; }
    public void setNome(String nome) { this.nome = nome; }
    public String getHorario() { return horario; }
    public void setHorario(String horario) { this.horario = horario; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getVeiculo() { return veiculo; }
    public void setVeiculo(String veiculo) { this.veiculo = veiculo; }
    public String getObs() { return obs; }
    public void setObs(String obs) { this.obs = obs; }
    public int getLimitPax() { return limitPax; }
    public void setLimitPax(int limitPax) { this.limitPax = limitPax; }
    public int getTotalPaxEmbarcado() { return totalPaxEmbarcado; }
    public void setTotalPaxEmbarcado(int totalPaxEmbarcado) { this.totalPaxEmbarcado = totalPaxEmbarcado; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }
    public String getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public int getTotalPax() { return totalPax; }
    public void setTotalPax(int totalPax) { this.totalPax = totalPax; }
    public int getChecados() { return checados; }
    public void setChecados(int checados) { this.checados = checados; }
    public int getRestantes() { return restantes; }
    public void setRestantes(int restantes) { this.restantes = restantes; }
    public String getSince() { return since; }
    public void setSince(String since) { this.since = since; }
    public void setCapacidadeCheia(boolean capacidadeCheia) { this.capacidadeCheia = capacidadeCheia; }

    /** Texto mostrado nos seletores de rota: o nome e, abaixo, os contadores. */
    @Override
    public String toString() { return nome + "\n📊 " + totalPax + "  ✅ " + checados + "  ❌ " + restantes; }
}
