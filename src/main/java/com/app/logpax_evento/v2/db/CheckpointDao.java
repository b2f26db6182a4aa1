/*
 * Declares the queries for checkpoint rows: insert-or-replace, a full-row update by id, and
 * read-only counts and existence checks filtered by event, route and passenger.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.app.logpax_evento.v2.model.CheckpointModel;

@Dao
public interface CheckpointDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(CheckpointModel checkpoint);

    @Update
    void update(CheckpointModel checkpoint);

    /**
     * Counts each passenger once, however many checkpoints they have on the route; the inner join
     * drops checkpoints whose paxId has no pax row, and only pax with status 1 and checkpoints
     * marked 'registrado' count.
     */
    @Query("SELECT COUNT(DISTINCT c.paxId) FROM checkpoints c " +
           "JOIN pax p ON p.id = c.paxId " +
           "WHERE c.rotaId = :rotaId AND c.eventoId = :eventoId " +
           "AND p.status = 1 " +
           "AND c.status = 'registrado'")
    int getDistinctCheckinsByRota(int rotaId, int eventoId);

    @Query("SELECT COUNT(*) FROM checkpoints WHERE eventoId = :eventoId")
    int getCheckpointsTotalEvento(int eventoId);

    /**
     * Unlike the count above, this ignores both statuses, so a checkpoint with any status makes it
     * true.
     */
    @Query("SELECT COUNT(*) > 0 FROM checkpoints WHERE eventoId = :eventoId AND paxId = :paxId AND rotaId = :rotaId")
    boolean existeCheckpoint(int eventoId, int paxId, int rotaId);
}
