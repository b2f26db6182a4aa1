/*
 * Implements CheckpointDao on the RoomDatabase it is given. Writes go through two prepared
 * adapters that bind the fifteen CheckpointModel fields in column order. Each read prepares a
 * statement, binds the arguments by position, steps once and closes the statement in a finally
 * block. Every call runs through DBUtil.performBlocking: writes as non-read-only inside a
 * transaction, reads as read-only without one.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.CheckpointModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckpointDao_Impl implements CheckpointDao {
  // Shared by every method; all statements run on connections that this database hands out.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert.
  private final EntityInsertAdapter<CheckpointModel> __insertAdapterOfCheckpointModel;

  // Used for update, which matches the row by id.
  private final EntityDeleteOrUpdateAdapter<CheckpointModel> __updateAdapterOfCheckpointModel;

  public CheckpointDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfCheckpointModel = new EntityInsertAdapter<CheckpointModel>() {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; a non-zero id
        // that already exists makes REPLACE delete the old row and store this one under the same
        // id.
        return "INSERT OR REPLACE INTO `checkpoints` (`id`,`paxId`,`userId`,`rotaId`,`eventoId`,`dataHora`,`latitude`,`longitude`,`sincronizado`,`checkpoint`,`gps`,`status`,`createdAt`,`since`,`leitorId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CheckpointModel entity) {
        // The positions 1 to 15 must match the column order in the query text above; nullable
        // strings bind NULL instead of text.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPaxId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getRotaId());
        statement.bindLong(5, entity.getEventoId());
        if (entity.getDataHora() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDataHora());
        }
        statement.bindDouble(7, entity.getLatitude());
        statement.bindDouble(8, entity.getLongitude());
        // The boolean is stored as 1 or 0, since SQLite has no boolean type.
        final int _tmp = entity.isSincronizado() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getCheckpoint() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCheckpoint());
        }
        if (entity.getGps() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getGps());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCreatedAt());
        }
        if (entity.getSince() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSince());
        }
        statement.bindLong(15, entity.getLeitorId());
      }
    };
    this.__updateAdapterOfCheckpointModel = new EntityDeleteOrUpdateAdapter<CheckpointModel>() {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint failure roll back this statement and throw, rather than
        // silently skipping the row.
        return "UPDATE OR ABORT `checkpoints` SET `id` = ?,`paxId` = ?,`userId` = ?,`rotaId` = ?,`eventoId` = ?,`dataHora` = ?,`latitude` = ?,`longitude` = ?,`sincronizado` = ?,`checkpoint` = ?,`gps` = ?,`status` = ?,`createdAt` = ?,`since` = ?,`leitorId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final CheckpointModel entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getPaxId());
        statement.bindLong(3, entity.getUserId());
        statement.bindLong(4, entity.getRotaId());
        statement.bindLong(5, entity.getEventoId());
        if (entity.getDataHora() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDataHora());
        }
        statement.bindDouble(7, entity.getLatitude());
        statement.bindDouble(8, entity.getLongitude());
        final int _tmp = entity.isSincronizado() ? 1 : 0;
        statement.bindLong(9, _tmp);
        if (entity.getCheckpoint() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getCheckpoint());
        }
        if (entity.getGps() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getGps());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getStatus());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getCreatedAt());
        }
        if (entity.getSince() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getSince());
        }
        statement.bindLong(15, entity.getLeitorId());
        // The sixteenth parameter fills WHERE id = ?, so the id is used both to find the row and
        // to rewrite it with the same value.
        statement.bindLong(16, entity.getId());
      }
    };
  }

  @Override
  public long insert(final CheckpointModel checkpoint) {
    // The second and third arguments are read-only false and in-transaction true; the id returned
    // is the new rowid, or the given id when an existing row is replaced.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfCheckpointModel.insertAndReturnId(_connection, checkpoint);
    });
  }

  @Override
  public void update(final CheckpointModel checkpoint) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // An id that matches no row changes nothing and raises no error.
      __updateAdapterOfCheckpointModel.handle(_connection, checkpoint);
      return null;
    });
  }

  @Override
  public int getDistinctCheckinsByRota(final int rotaId, final int eventoId) {
    final String _sql = "SELECT COUNT(DISTINCT c.paxId) FROM checkpoints c JOIN pax p ON p.id = c.paxId WHERE c.rotaId = ? AND c.eventoId = ? AND p.status = 1 AND c.status = 'registrado'";
    // Read-only and without a transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, eventoId);
        final int _result;
        // An aggregate without GROUP BY always yields one row, so the else branch only covers a
        // statement that returns none.
        if (_stmt.step()) {
          // The 64-bit count is narrowed to int; counts above Integer.MAX_VALUE would wrap.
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
  public int getCheckpointsTotalEvento(final int eventoId) {
    final String _sql = "SELECT COUNT(*) FROM checkpoints WHERE eventoId = ?";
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
  public boolean existeCheckpoint(final int eventoId, final int paxId, final int rotaId) {
    final String _sql = "SELECT COUNT(*) > 0 FROM checkpoints WHERE eventoId = ? AND paxId = ? AND rotaId = ?";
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
          // SQLite evaluates COUNT(*) > 0 to 1 or 0, and that value is turned back into a Java
          // boolean here.
          _tmp = (int) (_stmt.getLong(0));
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every field binds as a plain long, double or text.
    return Collections.emptyList();
  }
}
