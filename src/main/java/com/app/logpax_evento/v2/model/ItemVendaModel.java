/*
 * Describes one row of the Room table "item_venda": a product line tied to a passenger through
 * paxId, with product id, description, group, unit price, quantity and total.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "item_venda")
public class ItemVendaModel {
    /**
     * The key is a long that Room generates on insert when left at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private int paxId;
    private long produtoId;
    private String descricaoProduto;
    private String grupoProduto;
    private double vlrUnit;
    private int qtd;
    /**
     * The total is stored as set, not derived. For example, qtd 3 at vlrUnit 2.5 stays at total 0
     * until setTotal(7.5) is called, and changing qtd or vlrUnit never updates it.
     */
    private double total;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public int getPaxId() { return paxId; }
    public void setPaxId(int paxId) { this.paxId = paxId; }
    public long getProdutoId() { return produtoId; }
    public void setProdutoId(long produtoId) { this.produtoId = produtoId; }
    public String getDescricaoProduto() { return descricaoProduto; }
    public void setDescricaoProduto(String descricaoProduto) { this.descricaoProduto = descricaoProduto; }
    public String getGrupoProduto() { return grupoProduto; }
    public void setGrupoProduto(String grupoProduto) { this.grupoProduto = grupoProduto; }
    public double getVlrUnit() { return vlrUnit; }
    public void setVlrUnit(double vlrUnit) { this.vlrUnit = vlrUnit; }
    public int getQtd() { return qtd; }
    public void setQtd(int qtd) { this.qtd = qtd; }
    public double getTotal() { return total; }
    public void setTotal(double total) { this.total = total; }
}
