/*
 * Stores and reads log entries in the logs table, each with an id, a message and a timestamp.
 * Every method runs its SQL through DBUtil.performBlocking on the shared database, so each call
 * blocks the calling thread. Inserts and deletes ask for a writable connection inside a
 * transaction, and the two queries use a read-only one. Both queries map rows into LogModel
 * objects the same way and return them newest first.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.LogModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  // Every method obtains its connection from this database.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for each insert.
  private final EntityInsertAdapter<LogModel> __insertAdapterOfLogModel;

  public LogDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLogModel = new EntityInsertAdapter<LogModel>() {
      @Override
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a LogModel with the default id gets a key chosen
        // by SQLite. OR ABORT makes a constraint conflict throw instead of replacing the row.
        return "INSERT OR ABORT INTO `logs` (`id`,`mensagem`,`timestamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final LogModel entity) {
        statement.bindLong(1, entity.getId());
        // A null message is bound as SQL NULL, since bindText needs a string.
        if (entity.getMensagem() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getMensagem());
        }
        statement.bindLong(3, entity.getTimestamp());
      }
    };
  }

  @Override
  public void insert(final LogModel log) {
    // The flags ask for a writable connection inside a transaction. The lambda returns null
    // because insert has no result.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfLogModel.insert(_connection, log);
      return null;
    });
  }

  @Override
  public List<LogModel> findBetween(final long inicio, final long fim) {
    // BETWEEN includes both ends, so with inicio 100 and fim 200, rows stamped 100 and 200 both
    // come back. If inicio is greater than fim, no row matches.
    final String _sql = "SELECT * FROM logs WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, inicio);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fim);
        // Column positions are looked up by name once, before the loop. A missing column throws
        // instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMensagem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mensagem");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<LogModel> _result = new ArrayList<LogModel>();
        // step returns false after the last row, so an empty table yields an empty list, not null.
        while (_stmt.step()) {
          final LogModel _item;
          _item = new LogModel();
          final int _tmpId;
          // The id is read as a long and narrowed to int for setId.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpMensagem;
          if (_stmt.isNull(_columnIndexOfMensagem)) {
            _tmpMensagem = null;
          } else {
            _tmpMensagem = _stmt.getText(_columnIndexOfMensagem);
          }
          _item.setMensagem(_tmpMensagem);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closing in finally releases the statement even when binding or mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public List<LogModel> getAll() {
    // Same row mapping as findBetween, without a time filter.
    final String _sql = "SELECT * FROM logs ORDER BY timestamp DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfMensagem = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mensagem");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final List<LogModel> _result = new ArrayList<LogModel>();
        while (_stmt.step()) {
          final LogModel _item;
          _item = new LogModel();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpMensagem;
          if (_stmt.isNull(_columnIndexOfMensagem)) {
            _tmpMensagem = null;
          } else {
            _tmpMensagem = _stmt.getText(_columnIndexOfMensagem);
          }
          _item.setMensagem(_tmpMensagem);
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          _item.setTimestamp(_tmpTimestamp);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteOlderThan(final long limite) {
    // The test is a strict less-than: with limite 1000, a row stamped 999 is removed and one
    // stamped 1000 is kept.
    final String _sql = "DELETE FROM logs WHERE timestamp < ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, limite);
        // A single step runs the DELETE; it produces no rows.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM logs";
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field is bound as a long or as text.
    return Collections.emptyList();
  }
}
