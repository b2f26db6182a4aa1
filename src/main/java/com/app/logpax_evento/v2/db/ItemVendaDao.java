/*
 * Declares the queries for sale items: replace-on-insert, a fetch of every item for one passenger,
 * and deletes by passenger or of the whole table.
 */
package com.app.logpax_evento.v2.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.app.logpax_evento.v2.model.ItemVendaModel;

import java.util.List;

@Dao
public interface ItemVendaDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ItemVendaModel item);

    /**
     * Returns an empty list, not null, when the passenger has no items.
     */
    @Query("SELECT * FROM item_venda WHERE paxId = :paxId")
    List<ItemVendaModel> getByPax(int paxId);

    /**
     * Removes every item of the passenger; other passengers' rows are left alone.
     */
    @Query("DELETE FROM item_venda WHERE paxId = :paxId")
    void deleteByPax(int paxId);

    @Query("DELETE FROM item_venda")
    void deleteAll();
}
