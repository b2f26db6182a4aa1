/*
 * Read-only pax record: identity, contact, city, CPF, parents, address, hotel, route and
 * credential, all as text except the int status.
 */
package com.app.logpax_evento.v2.responses;

public class PaxResponse {
    /**
     * id and idRota are strings, unlike the int ids in RotaResponse and CheckpointResponse, so
     * callers must parse them before comparing them with int keys.
     */
    private String id;
    private String nome;
    private String autenticacao;
    private String idRota;
    private String tel_zap;
    private String email;
    private String cidade;
    private String cpf;
    private int status;
    private String pai;
    private String mae;
    private String end;
    private String hotel;
    private String id_credencial;

    public String getId() { return id; }
    public String getNome() { return nome; }
    public String getAutenticacao() { return autenticacao; }
    public String getIdRota() { return idRota; }
    public String getTel_zap() { return tel_zap; }
    public String getEmail() { return email; }
    public String getCidade() { return cidade; }
    public String getCpf() { return cpf; }
    public int getStatus() { return status; }
    public String getPai() { return pai; }
    public String getMae() { return mae; }
    public String getEnd() { return end; }
    public String getHotel() { return hotel; }
    public String getId_credencial() { return id_credencial; }
}
