/*
 * Room entity for a pax row in the pax table. It holds identity, contact, credential, route, sync
 * and balance data. Some fields are marked @Ignore, so Room does not store them and they live only
 * in memory. PaxHelper uses one of these to fill in the check-in flag after a lookup. Because the
 * class implements Serializable, those ignored values still travel when the object is passed
 * through Java serialization.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * The unique index is on the nullable id column, not on idLocal. Inserting two rows with the same
 * non-null id fails the constraint.
 */
@Entity(tableName = "pax", indices = {@Index(value = "id", unique = true)})
public class PaxModel implements Serializable {

    // Local key. When it is 0, Room treats it as unset and assigns a new value on insert.
    @PrimaryKey(autoGenerate = true)
    private long idLocal;

    private int paxId;
    // This is a boxed Integer, so it can be null. It is distinct from paxId; the unique index and
    // PaxHelper's lookups use this one.
    private Integer id;

    private String nome;
    private String cpf;
    private String hotel;

    private String telZap;
    private String email;
    private String end;
    private String cidade;

    // Room takes column names from field names by default, so these two columns keep the capital
    // letter.
    private String Pai;
    private String Mae;

    private String autenticacao;
    private String idCredencial;
    private String tagId;

    // The route is stored as text here, while the helpers and the pending records use an int route
    // id.
    private String idRota;
    // These two sync flags are separate fields with independent setters. Nothing in this class
    // keeps them consistent with each other.
    private boolean pendenteSync;
    private boolean sincronizado;
    private String origemLeitura;
    private String tipoLeitura;

    private int status;
    private int eventoId;
    private long dataHora; // timestamp em milissegundos
    // This flag is not persisted. It is false on every row read from the database until PaxHelper
    // sets it.
    @Ignore
    private boolean checkinRealizado;

    // Being boxed, this can be null, meaning no read has been recorded. That differs from
    // dataHora, which defaults to 0.
    private Long leituraTimestamp;
    // The credit and debit balances and the last-use time are in-memory only and start at 0.
    // saldoDisponivel, by contrast, is persisted.
    @Ignore
    private double saldoCredito = 0.0;
    @Ignore
    private double saldoDebito = 0.0;
    @Ignore
    private long dtHrUltimoUsoCred = 0;
    private double saldoDisponivel;

    public long getIdLocal() {
        return idLocal;
    }

    public void setIdLocal(long idLocal) {
        this.idLocal = idLocal;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public String getTipoLeitura() {
        return tipoLeitura;
    }

    public void setTipoLeitura(String tipoLeitura) {
        this.tipoLeitura = tipoLeitura;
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

    public int getPaxId() {
        return paxId;
    }

    public void setPaxId(int paxId) {
        this.paxId = paxId;
    }

    public int getEventoId() {
        return eventoId;
    }

    public void setEventoId(int eventoId) {
        this.eventoId = eventoId;
    }

    // ====== Verificações de associação ======
    public boolean isAssociado() {
        // Both values must be non-null and contain more than whitespace. For example, a credential
        // of "  " leaves the pax unassociated.
        return autenticacao != null && !autenticacao.trim().isEmpty()
                && idCredencial != null && !idCredencial.trim().isEmpty();
    }

    public String getOrigemLeitura() {
        return origemLeitura;
    }

    public void setOrigemLeitura(String origemLeitura) {
        this.origemLeitura = origemLeitura;
    }

    public boolean isPendenteSync() {
        return pendenteSync;
    }

    public void setPendenteSync(boolean pendenteSync) {
        this.pendenteSync = pendenteSync;
    }

    public String getAutenticacao() {
        return autenticacao;
    }

    public void setAutenticacao(String autenticacao) {
        this.autenticacao = autenticacao;
    }

    public String getIdCredencial() {
        return idCredencial;
    }

    public void setIdCredencial(String idCredencial) {
        this.idCredencial = idCredencial;
    }

    public String getIdRota() {
        return idRota;
    }

    public void setIdRota(String idRota) {
        this.idRota = idRota;
    }

    public String getTelZap() {
        return telZap;
    }

    public void setTelZap(String telZap) {
        this.telZap = telZap;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getCidade() {
        return cidade;
    }

    public void setCidade(String cidade) {
        this.cidade = cidade;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getHotel() {
        return hotel;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public String getPai() {
        return Pai;
    }

    public void setPai(String pai) {
        this.Pai = pai;
    }

    public String getMae() {
        return Mae;
    }

    public void setMae(String mae) {
        this.Mae = mae;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getLeituraTimestamp() {
        return leituraTimestamp;
    }

    public void setLeituraTimestamp(Long leituraTimestamp) {
        this.leituraTimestamp = leituraTimestamp;
    }

    public boolean isCheckinRealizado() {
        return checkinRealizado;
    }

    public void setCheckinRealizado(boolean checkinRealizado) {
        this.checkinRealizado = checkinRealizado;
    }

    //saldos
    public double getSaldoCredito() {
        return saldoCredito;
    }

    public void setSaldoCredito(double saldoCredito) {
        this.saldoCredito = saldoCredito;
    }

    public double getSaldoDebito() {
        return saldoDebito;
    }

    public void setSaldoDebito(double saldoDebito) {
        this.saldoDebito = saldoDebito;
    }

    public long getDtHrUltimoUsoCred() {
        return dtHrUltimoUsoCred;
    }

    public void setDtHrUltimoUsoCred(long dtHrUltimoUsoCred) {
        this.dtHrUltimoUsoCred = dtHrUltimoUsoCred;
    }
    public void setSaldoDisponivel(double saldoDisponivel) {
        this.saldoDisponivel = saldoDisponivel;
    }

    public double getSaldoDisponivel() {
        return saldoDisponivel;
    }
}
