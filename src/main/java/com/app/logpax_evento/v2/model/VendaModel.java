/*
 * Room entity for "vendas": one sale for a pax id, with a status, its total and the list of sold
 * items kept in a single column.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import java.util.List;

@Entity(tableName = "vendas")
public class VendaModel {
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int paxId;
    private int status;
    /**
     * Stored as given and not recomputed from itens. A saved sale of 2 × 5 plus 90 carries 100
     * here.
     */
    private double totalVenda;
    // Gravado como texto JSON pelo ItemVendaConverter.
    @TypeConverters(ItemVendaConverter.class)
    private List<ItemVendaModel> itens;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getPaxId() { return paxId; }
    public void setPaxId(int paxId) { this.paxId = paxId; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public double getTotalVenda() { return totalVenda; }
    public void setTotalVenda(double totalVenda) { this.totalVenda = totalVenda; }
    public List<ItemVendaModel> getItens() { return itens; }
    public void setItens(List<ItemVendaModel> itens) { this.itens = itens; }
}
