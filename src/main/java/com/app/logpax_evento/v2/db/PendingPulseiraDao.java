/*
 * Inserts a PendingPulseira row and returns its new row id.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;

import com.app.logpax_evento.v2.model.PendingPulseira;

@Dao
public interface PendingPulseiraDao {

    @Insert
    long insert(PendingPulseira pending);
}
