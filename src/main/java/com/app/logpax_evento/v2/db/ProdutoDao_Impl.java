/*
 * Stores and reads product rows in the produtos table through a Room database. Writes use one
 * insert adapter that binds a product's five fields into INSERT OR REPLACE. Reads prepare a
 * SELECT, find column positions by name and copy each row into a new ProdutoModel. Every method
 * runs inside DBUtil.performBlocking, which lends a connection to the lambda and blocks until it
 * returns: writes get a writable connection in a transaction, reads a read-only one. Each prepared
 * statement is closed in finally, so a failed read does not leave it open.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.ProdutoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProdutoDao_Impl implements ProdutoDao {
  private final RoomDatabase __db;

  // Built once and shared by both insert overloads, so the SQL and the binding order are defined
  // in one place.
  private final EntityInsertAdapter<ProdutoModel> __insertAdapterOfProdutoModel;

  public ProdutoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfProdutoModel = new EntityInsertAdapter<ProdutoModel>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif binds a produtoId of 0 as NULL, so zero is never written as a key: id 0 goes in
        // as NULL, id 7 as 7. OR REPLACE deletes any row that clashes on a unique key before
        // inserting, so saving the same key again overwrites instead of failing.
        return "INSERT OR REPLACE INTO `produtos` (`produtoId`,`codigo`,`descricao`,`grupo`,`preco`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ProdutoModel entity) {
        // Placeholder positions follow the column list in the SQL; changing one without the other
        // puts values in the wrong columns.
        statement.bindLong(1, entity.getProdutoId());
        // A null text field is bound with bindNull and stored as SQL NULL.
        if (entity.getCodigo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getCodigo());
        }
        if (entity.getDescricao() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDescricao());
        }
        if (entity.getGrupo() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getGrupo());
        }
        // preco is bound with no null check, so it is always written as a REAL.
        statement.bindDouble(5, entity.getPreco());
      }
    };
  }

  @Override
  public long insert(final ProdutoModel produto) {
    // The lambda's result, the inserted row's id, becomes insert's return value.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfProdutoModel.insertAndReturnId(_connection, produto);
    });
  }

  @Override
  public List<Long> insert(final List<ProdutoModel> produtos) {
    // All products are written in one transaction in list order, and the returned ids follow that
    // order; if any insert throws, the transaction is not committed.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfProdutoModel.insertAndReturnIdsList(_connection, produtos);
    });
  }

  @Override
  public List<ProdutoModel> getAll() {
    final String _sql = "SELECT * FROM produtos ORDER BY descricao";
    // true, false asks for a read-only connection without a transaction, which is enough for a
    // single SELECT.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Positions are found once before the loop; a missing column throws instead of reading the
        // wrong field.
        final int _columnIndexOfProdutoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "produtoId");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfDescricao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descricao");
        final int _columnIndexOfGrupo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grupo");
        final int _columnIndexOfPreco = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preco");
        final List<ProdutoModel> _result = new ArrayList<ProdutoModel>();
        // An empty table ends the loop at once and returns an empty list, not null.
        while (_stmt.step()) {
          final ProdutoModel _item;
          _item = new ProdutoModel();
          _item.setProdutoId(_stmt.getLong(_columnIndexOfProdutoId));
          if (_stmt.isNull(_columnIndexOfCodigo)) {
            _item.setCodigo(null);
          } else {
            _item.setCodigo(_stmt.getText(_columnIndexOfCodigo));
          }
          if (_stmt.isNull(_columnIndexOfDescricao)) {
            _item.setDescricao(null);
          } else {
            _item.setDescricao(_stmt.getText(_columnIndexOfDescricao));
          }
          if (_stmt.isNull(_columnIndexOfGrupo)) {
            _item.setGrupo(null);
          } else {
            _item.setGrupo(_stmt.getText(_columnIndexOfGrupo));
          }
          // Numeric columns skip the null check, and SQLite reads NULL as 0, so a missing preco
          // comes back as 0.0.
          _item.setPreco(_stmt.getDouble(_columnIndexOfPreco));
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public ProdutoModel getById(final long id) {
    // Returns null when no row has this key, so callers must check for it.
    final String _sql = "SELECT * FROM produtos WHERE produtoId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfProdutoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "produtoId");
        final int _columnIndexOfCodigo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codigo");
        final int _columnIndexOfDescricao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "descricao");
        final int _columnIndexOfGrupo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grupo");
        final int _columnIndexOfPreco = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "preco");
        final ProdutoModel _result;
        // Only the first row is read; any further matches are ignored.
        if (_stmt.step()) {
          _result = new ProdutoModel();
          _result.setProdutoId(_stmt.getLong(_columnIndexOfProdutoId));
          if (_stmt.isNull(_columnIndexOfCodigo)) {
            _result.setCodigo(null);
          } else {
            _result.setCodigo(_stmt.getText(_columnIndexOfCodigo));
          }
          if (_stmt.isNull(_columnIndexOfDescricao)) {
            _result.setDescricao(null);
          } else {
            _result.setDescricao(_stmt.getText(_columnIndexOfDescricao));
          }
          if (_stmt.isNull(_columnIndexOfGrupo)) {
            _result.setGrupo(null);
          } else {
            _result.setGrupo(_stmt.getText(_columnIndexOfGrupo));
          }
          _result.setPreco(_stmt.getDouble(_columnIndexOfPreco));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM produtos";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the DELETE to completion, and no rows are read back.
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
