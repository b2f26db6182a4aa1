/*
 * Declares the queue of offline check-ins in pending_checkin. It covers insert, update, listing
 * and counting rows with synced 0, and removing rows with synced 1.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.app.logpax_evento.v2.model.PendingCheckin;

import java.util.List;

@Dao
public interface PendingCheckinDao {

    @Insert
    long insert(PendingCheckin pending);

    @Update
    void update(PendingCheckin pending);

    @Query("SELECT * FROM pending_checkin WHERE synced = 0")
    List<PendingCheckin> listarPendentes();

    /**
     * Counts guests rather than rows, so two pending rows for the same paxId on a route count as
     * 1.
     */
    @Query("SELECT COUNT(DISTINCT pc.paxId) FROM pending_checkin pc " +
            "WHERE pc.rotaId = :rotaId AND pc.eventoId = :eventoId " +
            "AND pc.synced = 0")
    int getDistinctPendentesPorRota(int rotaId, int eventoId);

    @Query("SELECT COUNT(*) FROM pending_checkin WHERE synced = 0 AND eventoId = :eventoId")
    int getPendentesTotalEvento(int eventoId);

    /**
     * Returns true when at least one unsynced row exists for this event, guest and route.
     */
    @Query("SELECT COUNT(*) > 0 FROM pending_checkin " +
            "WHERE eventoId = :eventoId AND paxId = :paxId " +
            "AND rotaId = :rotaId AND synced = 0")
    boolean existePendente(int eventoId, int paxId, int rotaId);

    /** Remove pendências já sincronizadas */
    @Query("DELETE FROM pending_checkin WHERE synced = 1")
    void deleteAllSynced();
}
