/*
 * Read-only route record: reader, name, event, schedule, vehicle, capacity, boarded count, since
 * and status.
 */
package com.app.logpax_evento.v2.responses;

public class RotaResponse {
    private int id;
    /**
     * leitor_id arrives as text here, while RotaModel stores leitorId as an int.
     */
    private String leitor_id;
    private String nome;
    private int evento_id;
    private String horario;
    private String data;
    private String veiculo;
    /**
     * Boxed so an absent value stays null rather than 0; callers must check for null before
     * unboxing.
     */
    private Integer limit_pax;
    private Integer total_pax_embarcado;
    private String since;
    private int status;

    public int getId() { return id; }
    public String getLeitor_id() { return leitor_id; }
    public String getNome() { return nome; }
    public int getEvento_id() { return evento_id; }
    public String getHorario() { return horario; }
    public String getData() { return data; }
    public String getVeiculo() { return veiculo; }
    public Integer getLimit_pax() { return limit_pax; }
    public Integer getTotal_pax_embarcado() { return total_pax_embarcado; }
    public String getSince() { return since; }
    public int getStatus() { return status; }
}
