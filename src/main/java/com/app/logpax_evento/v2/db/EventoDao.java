/*
 * Declares the queries for the event table: replace-on-insert, a lookup by id and a wipe of every
 * row.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.logpax_evento.v2.model.EventoModel;

@Dao
public interface EventoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEvento(EventoModel evento);

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM evento WHERE id = :id")
    EventoModel getEventoById(int id);

    @Query("DELETE FROM evento")
    void deleteAllEventos();
}
