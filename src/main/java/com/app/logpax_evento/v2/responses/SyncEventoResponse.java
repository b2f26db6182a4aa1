/*
 * Groups lists of EventoResponse, RotaResponse, PaxResponse and CheckpointResponse with three
 * integer counts in one payload. Unlike the other responses it has setters, so it can also be
 * built or adjusted in code. It does not extend BaseResponse, so it carries no success flag or
 * message.
 */
package com.app.logpax_evento.v2.responses;

import java.util.List;

public class SyncEventoResponse {

    private List<EventoResponse> eventos;
    private List<RotaResponse> rotas;
    private List<PaxResponse> pax;
    private List<CheckpointResponse> checkpoints;

    /**
     * Plain ints that read 0 when unset; nothing here ties them to the sizes of the lists above.
     */
    private int contagemGeral;
    private int contagemEmbarcados;
    private int contagemRestantes;

    public List<EventoResponse> getEventos() { return eventos; }
    public void setEventos(List<EventoResponse> eventos) { this.eventos = eventos; }

    public List<RotaResponse> getRotas() { return rotas; }
    public void setRotas(List<RotaResponse> rotas) { this.rotas = rotas; }

    public List<PaxResponse> getPax() { return pax; }
    public void setPax(List<PaxResponse> pax) { this.pax = pax; }

    public List<CheckpointResponse> getCheckpoints() { return checkpoints; }
    public void setCheckpoints(List<CheckpointResponse> checkpoints) { this.checkpoints = checkpoints; }

    public int getContagemGeral() { return contagemGeral; }
    public void setContagemGeral(int contagemGeral) { this.contagemGeral = contagemGeral; }

    public int getContagemEmbarcados() { return contagemEmbarcados; }
    public void setContagemEmbarcados(int contagemEmbarcados) { this.contagemEmbarcados = contagemEmbarcados; }

    public int getContagemRestantes() { return contagemRestantes; }
    public void setContagemRestantes(int contagemRestantes) { this.contagemRestantes = contagemRestantes; }
}
