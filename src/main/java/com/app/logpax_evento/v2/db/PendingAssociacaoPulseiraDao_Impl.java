/*
 * Implements the queue of wristband associations stored in pending_associacao_pulseira. Insert and
 * update go through two adapters built in the constructor, which bind the same six columns in the
 * same order; the update adds localId again as its WHERE key. listarPendentes reads rows with
 * synced 0 into objects, and deleteAllSynced drops rows with synced 1. A row therefore becomes
 * removable only after an update sets synced. Writes run in a transaction and the read runs on a
 * read-only connection.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PendingAssociacaoPulseiraDao_Impl implements PendingAssociacaoPulseiraDao {
  private final RoomDatabase __db;

  // Adapter for inserts; its query and bindings are fixed when the DAO is created.
  private final EntityInsertAdapter<PendingAssociacaoPulseira> __insertAdapterOfPendingAssociacaoPulseira;

  // Adapter for updates, matching rows by localId.
  private final EntityDeleteOrUpdateAdapter<PendingAssociacaoPulseira> __updateAdapterOfPendingAssociacaoPulseira;

  public PendingAssociacaoPulseiraDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfPendingAssociacaoPulseira = new EntityInsertAdapter<PendingAssociacaoPulseira>() {
      @Override
      protected String createQuery() {
        // A localId of 0 becomes NULL so that SQLite assigns the key. OR ABORT throws on a
        // constraint conflict.
        return "INSERT OR ABORT INTO `pending_associacao_pulseira` (`localId`,`paxId`,`autenticacao`,`idCredencial`,`timestamp`,`synced`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PendingAssociacaoPulseira entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getPaxId());
        // Null strings are bound as SQL NULL, and the same holds for idCredencial below.
        if (entity.getAutenticacao() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAutenticacao());
        }
        if (entity.getIdCredencial() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIdCredencial());
        }
        statement.bindLong(5, entity.getTimestamp());
        // The boolean is stored as an integer, 1 for true and 0 for false. The synced = 0 and
        // synced = 1 filters rely on this.
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__updateAdapterOfPendingAssociacaoPulseira = new EntityDeleteOrUpdateAdapter<PendingAssociacaoPulseira>() {
      @Override
      protected String createQuery() {
        // localId is set to its own value, and the last placeholder selects the row to change.
        return "UPDATE OR ABORT `pending_associacao_pulseira` SET `localId` = ?,`paxId` = ?,`autenticacao` = ?,`idCredencial` = ?,`timestamp` = ?,`synced` = ? WHERE `localId` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PendingAssociacaoPulseira entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getPaxId());
        if (entity.getAutenticacao() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getAutenticacao());
        }
        if (entity.getIdCredencial() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIdCredencial());
        }
        statement.bindLong(5, entity.getTimestamp());
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // Placeholder 7 is the WHERE key, so an entity whose localId is not in the table changes
        // no row.
        statement.bindLong(7, entity.getLocalId());
      }
    };
  }

  @Override
  public long insert(final PendingAssociacaoPulseira pending) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id of the newly inserted row.
      return __insertAdapterOfPendingAssociacaoPulseira.insertAndReturnId(_connection, pending);
    });
  }

  @Override
  public void update(final PendingAssociacaoPulseira pending) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The adapter's count of changed rows is discarded, since update returns void.
      __updateAdapterOfPendingAssociacaoPulseira.handle(_connection, pending);
      return null;
    });
  }

  @Override
  public List<PendingAssociacaoPulseira> listarPendentes() {
    final String _sql = "SELECT * FROM pending_associacao_pulseira WHERE synced = 0";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Each column index is resolved by name before the loop, and a missing column throws.
        final int _columnIndexOfLocalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "localId");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfSynced = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "synced");
        final List<PendingAssociacaoPulseira> _result = new ArrayList<PendingAssociacaoPulseira>();
        while (_stmt.step()) {
          final PendingAssociacaoPulseira _item;
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          final long _tmpTimestamp;
          _tmpTimestamp = _stmt.getLong(_columnIndexOfTimestamp);
          // The constructor takes paxId, autenticacao, idCredencial and timestamp. localId and
          // synced are set through setters after it.
          _item = new PendingAssociacaoPulseira(_tmpPaxId, _tmpAutenticacao, _tmpIdCredencial, _tmpTimestamp);
          final int _tmpLocalId;
          _tmpLocalId = (int) (_stmt.getLong(_columnIndexOfLocalId));
          _item.setLocalId(_tmpLocalId);
          final boolean _tmpSynced;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfSynced));
          // Any nonzero value reads as true, which matches the 1 or 0 written on insert.
          _tmpSynced = _tmp != 0;
          _item.setSynced(_tmpSynced);
          _result.add(_item);
        }
        return _result;
      } finally {
        // The statement is closed in finally, so it is freed even when mapping throws.
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllSynced() {
    final String _sql = "DELETE FROM pending_associacao_pulseira WHERE synced = 1";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // One step executes the DELETE.
        _stmt.step();
      } finally {
        _stmt.close();
      }
      return null;
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: the boolean is mapped inline and the other fields are longs
    // or text.
    return Collections.emptyList();
  }
}
