/*
 * Declares Room operations on sales: insert or replace, update by key, lists filtered by pax or by
 * status with the highest id first, and deletes for one pax or for every row.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.app.logpax_evento.v2.model.VendaModel;

import java.util.List;

@Dao
public interface VendaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(VendaModel venda);

    @Update
    void update(VendaModel venda);

    @Query("SELECT * FROM vendas WHERE paxId = :paxId ORDER BY id DESC")
    List<VendaModel> getByPax(int paxId);

    @Query("SELECT * FROM vendas WHERE status = :status ORDER BY id DESC")
    List<VendaModel> getByStatus(int status);

    @Query("DELETE FROM vendas WHERE paxId = :paxId")
    void deleteByPax(int paxId);

    @Query("DELETE FROM vendas")
    void deleteAll();
}
