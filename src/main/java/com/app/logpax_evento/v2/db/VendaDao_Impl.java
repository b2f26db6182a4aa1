/*
 * Runs the sale operations against a Room database, with one adapter for INSERT OR REPLACE and one
 * for UPDATE by key. Both bind the same five fields in the same order. The itens list has no
 * matching column type, so ItemVendaConverter turns it into text on every write and back into a
 * list on every read. Writes run in a transaction on a writable connection through
 * DBUtil.performBlocking, and reads on a read-only connection. Each prepared statement is closed
 * in finally.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.ItemVendaConverter;
import com.app.logpax_evento.v2.model.VendaModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VendaDao_Impl implements VendaDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<VendaModel> __insertAdapterOfVendaModel;

  // Used only by update; its statement finds the row by id.
  private final EntityDeleteOrUpdateAdapter<VendaModel> __updateAdapterOfVendaModel;

  public VendaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfVendaModel = new EntityInsertAdapter<VendaModel>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif binds an id of 0 as NULL, so zero is never written as a key. OR REPLACE
        // overwrites any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `vendas` (`id`,`paxId`,`status`,`totalVenda`,`itens`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VendaModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPaxId());
        statement.bindLong(3, entity.getStatus());
        statement.bindDouble(4, entity.getTotalVenda());
        // The converter's text form of itens is what gets stored; if it returns null, the column
        // holds NULL.
        final String _tmp = ItemVendaConverter.fromList(entity.getItens());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
      }
    };
    this.__updateAdapterOfVendaModel = new EntityDeleteOrUpdateAdapter<VendaModel>() {
      @Override
      protected @NonNull String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and throw. A sale whose id
        // matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `vendas` SET `id` = ?,`paxId` = ?,`status` = ?,`totalVenda` = ?,`itens` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final VendaModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPaxId());
        statement.bindLong(3, entity.getStatus());
        statement.bindDouble(4, entity.getTotalVenda());
        final String _tmp = ItemVendaConverter.fromList(entity.getItens());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp);
        }
        // Position 6 is the WHERE key. Positions 1 and 6 read the same getter, so update can
        // rewrite every other field but never gives a sale a new id.
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public long insert(final VendaModel venda) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id of the sale that was inserted or replaced.
      return __insertAdapterOfVendaModel.insertAndReturnId(_connection, venda);
    });
  }

  @Override
  public void update(final VendaModel venda) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle binds the entity and runs the UPDATE once; the lambda returns null because update
      // has no result.
      __updateAdapterOfVendaModel.handle(_connection, venda);
      return null;
    });
  }

  @Override
  public List<VendaModel> getByPax(final int paxId) {
    // Highest id first; a pax with no sales gives an empty list.
    final String _sql = "SELECT * FROM vendas WHERE paxId = ? ORDER BY id DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, paxId);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfTotalVenda = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalVenda");
        final int _columnIndexOfItens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itens");
        final List<VendaModel> _result = new ArrayList<VendaModel>();
        while (_stmt.step()) {
          final VendaModel _item;
          _item = new VendaModel();
          // id is read as a long, while paxId and status are narrowed to int.
          _item.setId(_stmt.getLong(_columnIndexOfId));
          _item.setPaxId((int) (_stmt.getLong(_columnIndexOfPaxId)));
          _item.setStatus((int) (_stmt.getLong(_columnIndexOfStatus)));
          _item.setTotalVenda(_stmt.getDouble(_columnIndexOfTotalVenda));
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfItens)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfItens);
          }
          // The stored text, or null for a NULL column, goes to the converter, which rebuilds the
          // item list.
          _item.setItens(ItemVendaConverter.fromString(_tmp));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<VendaModel> getByStatus(final int status) {
    // Same row mapping as getByPax, filtered on status instead of paxId.
    final String _sql = "SELECT * FROM vendas WHERE status = ? ORDER BY id DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, status);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfTotalVenda = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalVenda");
        final int _columnIndexOfItens = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "itens");
        final List<VendaModel> _result = new ArrayList<VendaModel>();
        while (_stmt.step()) {
          final VendaModel _item;
          _item = new VendaModel();
          _item.setId(_stmt.getLong(_columnIndexOfId));
          _item.setPaxId((int) (_stmt.getLong(_columnIndexOfPaxId)));
          _item.setStatus((int) (_stmt.getLong(_columnIndexOfStatus)));
          _item.setTotalVenda(_stmt.getDouble(_columnIndexOfTotalVenda));
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfItens)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfItens);
          }
          _item.setItens(ItemVendaConverter.fromString(_tmp));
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
    // Removes every sale of one pax in one step; a paxId with no sales changes nothing.
    final String _sql = "DELETE FROM vendas WHERE paxId = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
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
    // Clears the whole vendas table in one statement inside a transaction.
    final String _sql = "DELETE FROM vendas";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  // Returns an empty list; ItemVendaConverter is called through static methods, so no converter
  // instance is passed in.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
