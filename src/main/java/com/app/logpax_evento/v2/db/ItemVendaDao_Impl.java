/*
 * Implements ItemVendaDao on the RoomDatabase it is given. insert binds the eight ItemVendaModel
 * fields through one adapter and returns the rowid. getByPax steps through every matching row and
 * builds one model per row into a list. The two deletes each prepare a single DELETE, step it once
 * and close it. Writes run inside a transaction and the read runs read-only.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.ItemVendaModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemVendaDao_Impl implements ItemVendaDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ItemVendaModel> __insertAdapterOfItemVendaModel;

  public ItemVendaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfItemVendaModel = new EntityInsertAdapter<ItemVendaModel>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) lets a new item with id 0 receive a rowid from SQLite; a non-zero id that
        // already exists is replaced.
        return "INSERT OR REPLACE INTO `item_venda` (`id`,`paxId`,`produtoId`,`descricaoProduto`,`grupoProduto`,`vlrUnit`,`qtd`,`total`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ItemVendaModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPaxId());
        statement.bindLong(3, entity.getProdutoId());
        if (entity.getDescricaoProduto() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescricaoProduto());
        }
        if (entity.getGrupoProduto() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getGrupoProduto());
        }
        // vlrUnit, qtd and total are stored exactly as given; total is not recomputed from vlrUnit
        // times qtd, so the caller keeps them consistent.
        statement.bindDouble(6, entity.getVlrUnit());
        statement.bindLong(7, entity.getQtd());
        statement.bindDouble(8, entity.getTotal());
      }
    };
  }

  @Override
  public long insert(final ItemVendaModel item) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the rowid; for an item inserted with id 0 this is the new id, which the model
      // itself does not receive here.
      return __insertAdapterOfItemVendaModel.insertAndReturnId(_connection, item);
    });
  }

  @Override
  public List<ItemVendaModel> getByPax(final int paxId) {
    final String _sql = "SELECT * FROM item_venda WHERE paxId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, paxId);
        // Column positions are resolved once by name and reused for every row in the loop.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfProdutoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "produtoId");
        final int _columnIndexOfDescricaoProduto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descricaoProduto");
        final int _columnIndexOfGrupoProduto = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grupoProduto");
        final int _columnIndexOfVlrUnit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vlrUnit");
        final int _columnIndexOfQtd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "qtd");
        final int _columnIndexOfTotal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "total");
        // Starts empty, so a passenger with no items gets an empty list and never null.
        final List<ItemVendaModel> _result = new ArrayList<ItemVendaModel>();
        while (_stmt.step()) {
          final ItemVendaModel _item;
          _item = new ItemVendaModel();
          final long _tmpId;
          // id and produtoId are read as long, while paxId and qtd are narrowed to int.
          _tmpId = _stmt.getLong(_columnIndexOfId);
          _item.setId(_tmpId);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _item.setPaxId(_tmpPaxId);
          final long _tmpProdutoId;
          _tmpProdutoId = _stmt.getLong(_columnIndexOfProdutoId);
          _item.setProdutoId(_tmpProdutoId);
          final String _tmpDescricaoProduto;
          if (_stmt.isNull(_columnIndexOfDescricaoProduto)) {
            _tmpDescricaoProduto = null;
          } else {
            _tmpDescricaoProduto = _stmt.getText(_columnIndexOfDescricaoProduto);
          }
          _item.setDescricaoProduto(_tmpDescricaoProduto);
          final String _tmpGrupoProduto;
          if (_stmt.isNull(_columnIndexOfGrupoProduto)) {
            _tmpGrupoProduto = null;
          } else {
            _tmpGrupoProduto = _stmt.getText(_columnIndexOfGrupoProduto);
          }
          _item.setGrupoProduto(_tmpGrupoProduto);
          final double _tmpVlrUnit;
          _tmpVlrUnit = _stmt.getDouble(_columnIndexOfVlrUnit);
          _item.setVlrUnit(_tmpVlrUnit);
          final int _tmpQtd;
          _tmpQtd = (int) (_stmt.getLong(_columnIndexOfQtd));
          _item.setQtd(_tmpQtd);
          final double _tmpTotal;
          // Read back as stored; a NULL total would come back as 0.0.
          _tmpTotal = _stmt.getDouble(_columnIndexOfTotal);
          _item.setTotal(_tmpTotal);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteByPax(final int paxId) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM item_venda WHERE paxId = ?";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // One step deletes all matching rows; a paxId with no items deletes nothing.
        _stmt.bindLong(_argIndex, paxId);
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAll() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM item_venda";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Removes every item of every passenger.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
