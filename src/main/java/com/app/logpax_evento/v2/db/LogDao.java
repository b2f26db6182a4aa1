/*
 * Declares the queries for log rows: a plain insert, reads newest first (all rows or a time
 * window), and deletes of all rows or of rows older than a cutoff.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.app.logpax_evento.v2.model.LogModel;

import java.util.List;

@Dao
public interface LogDao {

    /**
     * No conflict strategy is given, so Room's default ABORT applies and a row that breaks a
     * constraint makes the insert throw.
     */
    @Insert
    void insert(LogModel log);

    /**
     * Sorted by timestamp, newest first.
     */
    @Query("SELECT * FROM logs ORDER BY timestamp DESC")
    List<LogModel> getAll();

    @Query("DELETE FROM logs")
    void deleteAll();

    /**
     * BETWEEN includes both ends; with start greater than end no row matches and the list is
     * empty.
     */
    @Query("SELECT * FROM logs WHERE timestamp BETWEEN :start AND :end ORDER BY timestamp DESC")
    List<LogModel> findBetween(long start, long end);

    /**
     * Strictly less than, so a row exactly at timestampMillis is kept.
     */
    @Query("DELETE FROM logs WHERE timestamp < :timestampMillis")
    void deleteOlderThan(long timestampMillis);
}
