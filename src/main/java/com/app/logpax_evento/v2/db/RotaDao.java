/*
 * Declares Room operations for routes: insert or replace, a list of active routes, a count of
 * active pax linked to a route, and a count of distinct pax checked in on a route and event,
 * counting both recorded checkpoints and pending check-ins not yet synced.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.logpax_evento.v2.model.RotaModel;

import java.util.List;

@Dao
public interface RotaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(RotaModel rota);

    /**
     * status = 1 selects active routes, sorted by the text of data and then horario.
     */
    @Query("SELECT * FROM rotas WHERE status = 1 ORDER BY data, horario")
    List<RotaModel> getAtivas();

    // Conta pax ativos cuja lista CSV idRota contem rotaId
    @Query("SELECT COUNT(*) FROM pax WHERE status = 1 " +
            "AND (',' || idRota || ',') LIKE '%,' || :rotaId || ',%'")
    int getTotalPax(int rotaId);

    // count(distinct paxId) da uniao de checkpoints "registrado" com pending_checkin synced=0
    @Query("SELECT COUNT(DISTINCT paxId) FROM ("
            + "   SELECT paxId FROM checkpoints "
            + "    WHERE rotaId = :rotaId AND eventoId = :eventoId AND status = 'registrado' "
            + "    UNION "
            + "    SELECT paxId FROM pending_checkin "
            + "    WHERE rotaId = :rotaId AND eventoId = :eventoId AND synced = 0"
            + ")")
    int getDistinctCheckinsUnionPending(int rotaId, int eventoId);
}
