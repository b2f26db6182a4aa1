/*
 * Implements the check-in queue stored in pending_checkin, with nine columns per row. Insert and
 * update use adapters built once in the constructor, which bind the columns in the same order;
 * update adds localId again as its WHERE key. Reads select only rows with synced 0, the counters
 * and existePendente each return a single value, and deleteAllSynced clears rows with synced 1.
 * Writes run in a transaction and reads use a read-only connection. Every statement is closed in a
 * finally block.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.PendingCheckin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingCheckinDao_Impl implements PendingCheckinDao {
  // Every method obtains its connection from this database.
  private final RoomDatabase __db;

  // Insert adapter, reused for every insert.
  private final EntityInsertAdapter<PendingCheckin> __insertAdapterOfPendingCheckin;

  // Update adapter, keyed on localId.
  private final EntityDeleteOrUpdateAdapter<PendingCheckin> __updateAdapterOfPendingCheckin;

  public PendingCheckinDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPendingCheckin = new EntityInsertAdapter<PendingCheckin>() {
      @Override
      protected String createQuery() {
        // nullif turns a localId of 0 into NULL so that SQLite assigns the key. OR ABORT throws on
        // a constraint conflict rather than replacing a row.
        return "INSERT OR ABORT INTO `pending_checkin` (`localId`,`eventoId`,`userId`,`paxId`,`rotaId`,`idCredencial`,`timestamp`,`gps`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PendingCheckin entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getEventoId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getPaxId());
        statement.bindLong(5, entity.getRotaId());
        // idCredencial and gps may be null, and are then bound as SQL NULL.
        if (entity.getIdCredencial() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIdCredencial());
        }
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getGps() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getGps());
        }
        // synced is written as 1 or 0, and the synced = 0 and synced = 1 filters in this class
        // depend on that.
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(9, _tmp);
      }
    };
    this.__updateAdapterOfPendingCheckin = new EntityDeleteOrUpdateAdapter<PendingCheckin>() {
      @Override
      protected String createQuery() {
        // The tenth placeholder is the WHERE key; localId in SET is rewritten with its own value.
        return "UPDATE OR ABORT `pending_checkin` SET `localId` = ?,`eventoId` = ?,`userId` = ?,`paxId` = ?,`rotaId` = ?,`idCredencial` = ?,`timestamp` = ?,`gps` = ?,`synced` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PendingCheckin entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getEventoId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getPaxId());
        statement.bindLong(5, entity.getRotaId());
        if (entity.getIdCredencial() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getIdCredencial());
        }
        statement.bindLong(7, entity.getTimestamp());
        if (entity.getGps() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getGps());
        }
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(9, _tmp);
        // The key is bound last, matching the placeholder after synced.
        statement.bindLong(10, entity.getLocalId());
      }
    };
  }

  @Override
  public long insert(final PendingCheckin pending) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id SQLite gave the new row.
      return __insertAdapterOfPendingCheckin.insertAndReturnId(_connection, pending);
    });
  }

  @Override
  public void update(final PendingCheckin pending) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // An entity whose localId matches no row leaves the table unchanged, and the row count is
      // dropped.
      __updateAdapterOfPendingCheckin.handle(_connection, pending);
      return null;
    });
  }

  @Override
  public List<PendingCheckin> listarPendentes() {
    final String _sql = "SELECT * FROM pending_checkin WHERE synced = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Column positions are resolved by name once, and a missing column throws before any row
        // is read.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfUserId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userId");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfRotaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rotaId");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfGps = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
        final int _columnIndexOfSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "synced");
        final List<PendingCheckin> _result = new ArrayList<PendingCheckin>();
        // The loop ends when step returns false, so having no pending rows gives an empty list.
        while (_stmt.step()) {
          final PendingCheckin _item;
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          final int _tmpUserId;
          _tmpUserId = (int) (_stmt.getLong(_columnIndexOfUserId));
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          final int _tmpRotaId;
          _tmpRotaId = (int) (_stmt.getLong(_columnIndexOfRotaId));
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          final String _tmpGps;
          if (_stmt.isNull(_columnIndexOfGps)) {
            _tmpGps = null;
          } else {
            _tmpGps = _stmt.getText(_columnIndexOfGps);
          }
          // The seven constructor arguments exclude localId and synced, which are set right after
          // through setters.
          _item = new PendingCheckin(_tmpEventoId, _tmpUserId, _tmpPaxId, _tmpRotaId, _tmpIdCredencial, _tmpTimestamp, _tmpGps);
          final int _tmpLocalId;
          _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          _item.setLocalId(_tmpLocalId);
          final boolean _tmpSynced;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSynced));
          // Any value other than 0 reads as synced.
          _tmpSynced = _tmp != 0;
          _item.setSynced(_tmpSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getDistinctPendentesPorRota(final int rotaId, final int eventoId) {
    // With pending rows for paxId 5, 5 and 7 on the route, the result is 2.
    final String _sql = "SELECT COUNT(DISTINCT pc.paxId) FROM pending_checkin pc WHERE pc.rotaId = ? AND pc.eventoId = ? AND pc.synced = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, eventoId);
        final int _result;
        // COUNT always yields one row; if step finds none, the else branch returns 0.
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getPendentesTotalEvento(final int eventoId) {
    // Counts rows rather than guests, so three unsynced rows in the event give 3 even when two
    // share a paxId.
    final String _sql = "SELECT COUNT(*) FROM pending_checkin WHERE synced = 0 AND eventoId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventoId);
        final int _result;
        if (_stmt.step()) {
          _result = (int) (_stmt.getLong(0));
        } else {
          _result = 0;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean existePendente(final int eventoId, final int paxId, final int rotaId) {
    // SQLite returns the comparison as 1 or 0, and that value is turned into a boolean below.
    final String _sql = "SELECT COUNT(*) > 0 FROM pending_checkin WHERE eventoId = ? AND paxId = ? AND rotaId = ? AND synced = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, eventoId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, paxId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, rotaId);
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          // Any nonzero value becomes true.
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllSynced() {
    final String _sql = "DELETE FROM pending_checkin WHERE synced = 1";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step runs the DELETE.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because booleans are converted inline.
    return Collections.emptyList();
  }
}
