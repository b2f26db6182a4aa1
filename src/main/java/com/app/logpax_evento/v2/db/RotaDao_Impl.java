/*
 * Runs the route operations against a Room database. One insert adapter binds all twenty-one route
 * columns into INSERT OR REPLACE. One query maps active route rows into RotaModel objects, and two
 * count queries each return a single integer. Every method runs inside DBUtil.performBlocking: the
 * insert gets a writable connection in a transaction, and the reads get a read-only connection.
 * Column positions are found by name before any row is read, and each statement is closed in
 * finally.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.RotaModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RotaDao_Impl implements RotaDao {
  private final RoomDatabase __db;

  // Shared by every insert call, so the column list and the bind order stay in step.
  private final EntityInsertAdapter<RotaModel> __insertAdapterOfRotaModel;

  public RotaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRotaModel = new EntityInsertAdapter<RotaModel>() {
      @Override
      protected @NonNull String createQuery() {
        // id is bound as given, with no nullif, so a route with id 0 is stored under key 0. OR
        // REPLACE then overwrites any row that already holds the same key.
        return "INSERT OR REPLACE INTO `rotas` (`id`,`leitorId`,`agenciaId`,`clienteId`,`eventoId`,`grupo`,`nome`,`horario`,`data`,`type`,`veiculo`,`obs`,`limitPax`,`totalPaxEmbarcado`,`createdAt`,`updatedAt`,`status`,`totalPax`,`checados`,`restantes`,`since`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RotaModel entity) {
        // Positions 1 to 21 follow the column list in the SQL; the int fields are widened to long
        // for binding.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getLeitorId());
        statement.bindLong(3, entity.getAgenciaId());
        statement.bindLong(4, entity.getClienteId());
        statement.bindLong(5, entity.getEventoId());
        // Each text field that is null is bound as SQL NULL.
        if (entity.getGrupo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getGrupo());
        }
        if (entity.getNome() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getNome());
        }
        if (entity.getHorario() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getHorario());
        }
        if (entity.getData() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getData());
        }
        if (entity.getType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getType());
        }
        if (entity.getVeiculo() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getVeiculo());
        }
        if (entity.getObs() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getObs());
        }
        // The counters are bound with no null check, so they are always written as integers.
        statement.bindLong(13, entity.getLimitPax());
        statement.bindLong(14, entity.getTotalPaxEmbarcado());
        if (entity.getCreatedAt() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getCreatedAt());
        }
        if (entity.getUpdatedAt() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getUpdatedAt());
        }
        statement.bindLong(17, entity.getStatus());
        statement.bindLong(18, entity.getTotalPax());
        statement.bindLong(19, entity.getChecados());
        statement.bindLong(20, entity.getRestantes());
        if (entity.getSince() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getSince());
        }
      }
    };
  }

  @Override
  public long insert(final RotaModel rota) {
    // The lambda's result, the inserted row's id, is what insert returns.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfRotaModel.insertAndReturnId(_connection, rota);
    });
  }

  @Override
  public List<RotaModel> getAtivas() {
    final String _sql = "SELECT * FROM rotas WHERE status = 1 ORDER BY data, horario";
    // Read-only and outside a transaction, since only a SELECT runs.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // All 21 positions are found once before the loop; a missing column throws before any row
        // is mapped.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLeitorId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leitorId");
        final int _columnIndexOfAgenciaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "agenciaId");
        final int _columnIndexOfClienteId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "clienteId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfGrupo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "grupo");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfHorario = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "horario");
        final int _columnIndexOfData = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "data");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfVeiculo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "veiculo");
        final int _columnIndexOfObs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "obs");
        final int _columnIndexOfLimitPax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "limitPax");
        final int _columnIndexOfTotalPaxEmbarcado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPaxEmbarcado");
        final int _columnIndexOfCreatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "createdAt");
        final int _columnIndexOfUpdatedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updatedAt");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfTotalPax = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "totalPax");
        final int _columnIndexOfChecados = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "checados");
        final int _columnIndexOfRestantes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "restantes");
        final int _columnIndexOfSince = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "since");
        final List<RotaModel> _result = new ArrayList<RotaModel>();
        // Rows are added in the order data, horario as they are read; with no active routes the
        // result is an empty list.
        while (_stmt.step()) {
          final RotaModel _item;
          _item = new RotaModel();
          // INTEGER columns come back as long and are narrowed to int. A value outside the int
          // range keeps only its low 32 bits, and NULL reads as 0.
          _item.setId((int) (_stmt.getLong(_columnIndexOfId)));
          _item.setLeitorId((int) (_stmt.getLong(_columnIndexOfLeitorId)));
          _item.setAgenciaId((int) (_stmt.getLong(_columnIndexOfAgenciaId)));
          _item.setClienteId((int) (_stmt.getLong(_columnIndexOfClienteId)));
          _item.setEventoId((int) (_stmt.getLong(_columnIndexOfEventoId)));
          if (_stmt.isNull(_columnIndexOfGrupo)) {
            _item.setGrupo(null);
          } else {
            _item.setGrupo(_stmt.getText(_columnIndexOfGrupo));
          }
          if (_stmt.isNull(_columnIndexOfNome)) {
            _item.setNome(null);
          } else {
            _item.setNome(_stmt.getText(_columnIndexOfNome));
          }
          if (_stmt.isNull(_columnIndexOfHorario)) {
            _item.setHorario(null);
          } else {
            _item.setHorario(_stmt.getText(_columnIndexOfHorario));
          }
          if (_stmt.isNull(_columnIndexOfData)) {
            _item.setData(null);
          } else {
            _item.setData(_stmt.getText(_columnIndexOfData));
          }
          if (_stmt.isNull(_columnIndexOfType)) {
            _item.setType(null);
          } else {
            _item.setType(_stmt.getText(_columnIndexOfType));
          }
          if (_stmt.isNull(_columnIndexOfVeiculo)) {
            _item.setVeiculo(null);
          } else {
            _item.setVeiculo(_stmt.getText(_columnIndexOfVeiculo));
          }
          if (_stmt.isNull(_columnIndexOfObs)) {
            _item.setObs(null);
          } else {
            _item.setObs(_stmt.getText(_columnIndexOfObs));
          }
          _item.setLimitPax((int) (_stmt.getLong(_columnIndexOfLimitPax)));
          _item.setTotalPaxEmbarcado((int) (_stmt.getLong(_columnIndexOfTotalPaxEmbarcado)));
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _item.setCreatedAt(null);
          } else {
            _item.setCreatedAt(_stmt.getText(_columnIndexOfCreatedAt));
          }
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _item.setUpdatedAt(null);
          } else {
            _item.setUpdatedAt(_stmt.getText(_columnIndexOfUpdatedAt));
          }
          _item.setStatus((int) (_stmt.getLong(_columnIndexOfStatus)));
          _item.setTotalPax((int) (_stmt.getLong(_columnIndexOfTotalPax)));
          _item.setChecados((int) (_stmt.getLong(_columnIndexOfChecados)));
          _item.setRestantes((int) (_stmt.getLong(_columnIndexOfRestantes)));
          if (_stmt.isNull(_columnIndexOfSince)) {
            _item.setSince(null);
          } else {
            _item.setSince(_stmt.getText(_columnIndexOfSince));
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int getTotalPax(final int rotaId) {
    // Wrapping idRota in commas makes the LIKE match one whole list entry. For idRota "4,15,7" and
    // rotaId 15, ",4,15,7," LIKE "%,15,%" matches, while rotaId 5 gives "%,5,%", which does not
    // match inside 15. The concatenation turns the bound integer into text. A NULL idRota makes
    // the test NULL, so that pax is not counted, and an entry with a space, as in "4, 15", does
    // not match 15.
    final String _sql = "SELECT COUNT(*) FROM pax WHERE status = 1 AND (',' || idRota || ',') LIKE '%,' || ? || ',%'";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        final int _result;
        if (_stmt.step()) {
          // COUNT(*) gives one row, read from column 0 and narrowed to int; the 0 branch covers a
          // step that finds no row.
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
  public int getDistinctCheckinsUnionPending(final int rotaId, final int eventoId) {
    // Each subquery needs its own rotaId and eventoId, so the same pair is bound twice. UNION
    // drops duplicates and COUNT(DISTINCT) counts each paxId once: recorded {1,2} and unsynced
    // pending {2,3} give 3. A NULL paxId is not counted.
    final String _sql = "SELECT COUNT(DISTINCT paxId) FROM (   SELECT paxId FROM checkpoints    WHERE rotaId = ? AND eventoId = ? AND status = 'registrado'    UNION    SELECT paxId FROM pending_checkin    WHERE rotaId = ? AND eventoId = ? AND synced = 0)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, eventoId);
        // Positions 3 and 4 repeat the values for the pending_checkin half. Left unbound they
        // would be NULL, the comparisons would never hold, and that half would add nothing.
        _argIndex = 3;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 4;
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
