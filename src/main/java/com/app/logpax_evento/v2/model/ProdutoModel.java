/*
 * Room entity for "produtos": code, description, group and price for one product, keyed by a
 * generated long id.
 */
package com.app.logpax_evento.v2.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "produtos")
public class ProdutoModel {
    /**
     * The key is a long so it can hold the row id that the DAO's insert returns; callers write
     * that value back with setProdutoId to match the stored row.
     */
    @PrimaryKey(autoGenerate = true)
    private long produtoId;
    private String codigo;
    private String descricao;
    private String grupo;
    private double preco;

    public long getProdutoId() { return produtoId; }
    public void setProdutoId(long produtoId) { this.produtoId = produtoId; }
    public String getCodigo() { return codigo; }
    public void setCodigo(String codigo) { this.codigo = codigo; }
    public String getDescricao() { return descricao; }
    public void setDescricao(String descricao) { this.descricao = descricao; }
    public String getGrupo() { return grupo; }
    public void setGrupo(String grupo) { this.grupo = grupo; }
    public double getPreco() { return preco; }
    public void setPreco(double preco) { this.preco = preco; }
}
