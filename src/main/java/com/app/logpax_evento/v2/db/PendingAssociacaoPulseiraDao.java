/*
 * Queues wristband associations in pending_associacao_pulseira. Rows are inserted, read back while
 * synced is 0, updated, and deleted once synced is 1.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;

import java.util.List;

/**
 * PendingAssociacaoPulseiraDao — acesso à tabela pending_associacao_pulseira.
 */
@Dao
public interface PendingAssociacaoPulseiraDao {

    @Insert
    long insert(PendingAssociacaoPulseira pending);

    @Update
    void update(PendingAssociacaoPulseira pending);

    /**
     * Marking rows as synced through update drops them from this list.
     */
    @Query("SELECT * FROM pending_associacao_pulseira WHERE synced = 0")
    List<PendingAssociacaoPulseira> listarPendentes();

    @Query("DELETE FROM pending_associacao_pulseira WHERE synced = 1")
    void deleteAllSynced();
}
