/*
 * Declares the queries on the pax table: LiveData lists filtered by event and route and by
 * check-in state, single-row lookups, text search, insert, update and a count. Parameters bind by
 * name, so the rotaId, eventoId order of the method arguments need not match the SQL. Insert uses
 * REPLACE, so a row with an existing key is deleted and written again, and the returned value is
 * its row id. The buscar queries use LIKE with the text as given, so callers add their own
 * wildcards, for example "%ana%".
 */
package com.app.logpax_evento.v2.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.app.logpax_evento.v2.model.PaxModel;

import java.util.List;

/**
 * PaxDao — acesso à tabela pax.
 */
@Dao
public interface PaxDao {

    // ─── Queries principais ───────────────────────────────────────────────

    @Query("SELECT * FROM pax WHERE eventoId = :eventoId AND rotaId = :rotaId ORDER BY nome ASC")
    LiveData<List<PaxModel>> listarTodos(int rotaId, int eventoId);

    /**
     * checkin = 0 selects guests still waiting; the next query takes those with checkin = 1.
     */
    @Query("SELECT * FROM pax WHERE eventoId = :eventoId AND rotaId = :rotaId AND checkin = 0 ORDER BY nome ASC")
    LiveData<List<PaxModel>> listarRestantes(int rotaId, int eventoId);

    @Query("SELECT * FROM pax WHERE eventoId = :eventoId AND rotaId = :rotaId AND checkin = 1 ORDER BY nome ASC")
    LiveData<List<PaxModel>> listarRealizados(int rotaId, int eventoId);

    /** PAX realizados que ainda NÃO têm pulseira vinculada */
    @Query("SELECT * FROM pax WHERE eventoId = :eventoId AND rotaId = :rotaId AND checkin = 1 " +
            "AND (autenticacao IS NULL OR autenticacao = '') ORDER BY nome ASC")
    LiveData<List<PaxModel>> listarSemPulseira(int rotaId, int eventoId);

    // ─── Buscas ───────────────────────────────────────────────────────────

    @Query("SELECT * FROM pax WHERE id = :id LIMIT 1")
    PaxModel findByIdSync(int id);

    /**
     * These single-row lookups return null when nothing matches, and LIMIT 1 keeps only the first
     * of several matches.
     */
    @Query("SELECT * FROM pax WHERE autenticacao = :autenticacao LIMIT 1")
    PaxModel findByAutenticacao(String autenticacao);

    /** Busca exata pela coluna idCredencial */
    @Query("SELECT * FROM pax WHERE idCredencial = :idCredencial LIMIT 1")
    PaxModel getByIdCredencial(String idCredencial);

    // ─── Busca por similaridade ───────────────────────────────────────────

    @Query("SELECT * FROM pax WHERE eventoId = :eventoId AND " +
            "(nome LIKE :texto OR mpCpf LIKE :texto OR empresa LIKE :texto) ORDER BY nome ASC")
    LiveData<List<PaxModel>> buscar(int eventoId, String texto);

    /**
     * Searches across every event and orders by route, then by name.
     */
    @Query("SELECT * FROM pax WHERE " +
            "(nome LIKE :texto OR mpCpf LIKE :texto OR empresa LIKE :texto) ORDER BY rotaId ASC, nome ASC")
    LiveData<List<PaxModel>> buscar(String texto);

    // ─── CRUD ─────────────────────────────────────────────────────────────

    /** Retorna o localId gerado pelo SQLite */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(PaxModel pax);

    /**
     * Matches on the primary key and returns how many rows changed, which is 0 when the row is
     * absent.
     */
    @Update
    int update(PaxModel pax);

    // ─── Contadores ───────────────────────────────────────────────────────

    @Query("SELECT COUNT(*) FROM pax WHERE eventoId = :eventoId")
    int getTotalCount(long eventoId);
}
