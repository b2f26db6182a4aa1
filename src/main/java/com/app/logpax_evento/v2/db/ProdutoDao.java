package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.logpax_evento.v2.model.ProdutoModel;

import java.util.List;

/**
 * ProdutoDao — Data Access Object para produtos.
 */
@Dao
public interface ProdutoDao {

    // ─── Insert ───────────────────────────────────────────────────────────

    /**
     * Insere ou atualiza produtos. REPLACE garante atualização
     * quando o mesmo id é recebido novamente.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(List<ProdutoModel> produtos);

    /**
     * REPLACE deletes the row holding the same key and inserts this one whole, so fields are
     * overwritten, not merged. Returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ProdutoModel produto);

    // ─── Queries ──────────────────────────────────────────────────────────

    /** Busca produto pelo ID local do banco. */
    @Query("SELECT * FROM produtos WHERE produtoId = :produtoId")
    ProdutoModel getById(long produtoId);

    /** Retorna todos os produtos. */
    @Query("SELECT * FROM produtos ORDER BY descricao")
    List<ProdutoModel> getAll();

    // ─── Limpeza ──────────────────────────────────────────────────────────

    /** Remove todos os registros */
    @Query("DELETE FROM produtos")
    void deleteAll();
}
