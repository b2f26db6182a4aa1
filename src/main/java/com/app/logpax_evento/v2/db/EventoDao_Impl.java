/*
 * Implements EventoDao on the RoomDatabase it is given. insertEvento binds the eight EventoModel
 * fields through one adapter built in the constructor. getEventoById maps the first matching row
 * back into a new EventoModel, field by field. deleteAllEventos runs an unconditional DELETE.
 * Writes run inside a transaction and the read runs read-only.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.EventoModel;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventoDao_Impl implements EventoDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<EventoModel> __insertAdapterOfEventoModel;

  public EventoDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfEventoModel = new EntityInsertAdapter<EventoModel>() {
      @Override
      protected String createQuery() {
        // Unlike the checkpoint insert, the id is bound as is, with no nullif, so an id of 0 is
        // stored as 0, and a repeated id replaces the existing row.
        return "INSERT OR REPLACE INTO `evento` (`id`,`nome`,`logo`,`tel`,`since`,`contagemGeral`,`contagemEmbarcados`,`contagemRestantes`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final EventoModel entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getNome() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getNome());
        }
        if (entity.getLogo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getLogo());
        }
        if (entity.getTel() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getTel());
        }
        if (entity.getSince() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getSince());
        }
        // The three counters are bound as integers taken directly from the model; nothing is
        // recomputed here.
        statement.bindLong(6, entity.getContagemGeral());
        statement.bindLong(7, entity.getContagemEmbarcados());
        statement.bindLong(8, entity.getContagemRestantes());
      }
    };
  }

  @Override
  public void insertEvento(final EventoModel evento) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Uses insert rather than insertAndReturnId, so the rowid is discarded and the method
      // returns nothing.
      __insertAdapterOfEventoModel.insert(_connection, evento);
      return null;
    });
  }

  @Override
  public EventoModel getEventoById(final int id) {
    final String _sql = "SELECT * FROM evento WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Column positions are looked up by name once, before stepping; a missing column throws
        // instead of reading the wrong field.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfLogo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "logo");
        final int _columnIndexOfTel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tel");
        final int _columnIndexOfSince = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "since");
        final int _columnIndexOfContagemGeral = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contagemGeral");
        final int _columnIndexOfContagemEmbarcados = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contagemEmbarcados");
        final int _columnIndexOfContagemRestantes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "contagemRestantes");
        final EventoModel _result;
        // Only the first row is mapped; any further rows with the same id would be ignored.
        if (_stmt.step()) {
          _result = new EventoModel();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final String _tmpNome;
          // A NULL text column becomes a null field instead of an empty string.
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _result.setNome(_tmpNome);
          final String _tmpLogo;
          if (_stmt.isNull(_columnIndexOfLogo)) {
            _tmpLogo = null;
          } else {
            _tmpLogo = _stmt.getText(_columnIndexOfLogo);
          }
          _result.setLogo(_tmpLogo);
          final String _tmpTel;
          if (_stmt.isNull(_columnIndexOfTel)) {
            _tmpTel = null;
          } else {
            _tmpTel = _stmt.getText(_columnIndexOfTel);
          }
          _result.setTel(_tmpTel);
          final String _tmpSince;
          if (_stmt.isNull(_columnIndexOfSince)) {
            _tmpSince = null;
          } else {
            _tmpSince = _stmt.getText(_columnIndexOfSince);
          }
          _result.setSince(_tmpSince);
          final int _tmpContagemGeral;
          // A NULL in an integer column reads as 0 here, so a zero counter and a missing one look
          // the same.
          _tmpContagemGeral = (int) (_stmt.getLong(_columnIndexOfContagemGeral));
          _result.setContagemGeral(_tmpContagemGeral);
          final int _tmpContagemEmbarcados;
          _tmpContagemEmbarcados = (int) (_stmt.getLong(_columnIndexOfContagemEmbarcados));
          _result.setContagemEmbarcados(_tmpContagemEmbarcados);
          final int _tmpContagemRestantes;
          _tmpContagemRestantes = (int) (_stmt.getLong(_columnIndexOfContagemRestantes));
          _result.setContagemRestantes(_tmpContagemRestantes);
        } else {
          // No match yields null, and callers must handle it.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAllEventos() {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM evento";
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // A single step runs the delete; this also empties the table even when it already has no
        // rows.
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
