/*
 * Maps rows of the SQLite table `pax` to and from PaxModel objects on top of a Room database,
 * implementing PaxDao. Writes go through two statement adapters built once in the constructor: an
 * insert that replaces conflicting rows and an update keyed by idLocal, both run as blocking calls
 * inside a write transaction. Synchronous lookups run read-only blocking queries and return the
 * first match or null. The list queries return LiveData that the database's invalidation tracker
 * reruns whenever a table it watches is written. Each query that returns models finds column
 * positions by name and copies all 25 columns into a fresh model with the same null and type
 * rules.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.app.logpax_evento.v2.model.PaxModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class holds only the database and the two adapters, all final and set in the constructor.
 * Each query method prepares its own statement and closes it before that run ends, so no statement
 * outlives a call. Warnings about unchecked and deprecated use are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PaxDao_Impl implements PaxDao {
  // Shared by every method: writes and synchronous reads pass it to DBUtil.performBlocking, and
  // the LiveData queries take its invalidation tracker to learn which table writes should trigger
  // a rerun.
  private final RoomDatabase __db;

  // Turns a PaxModel into one INSERT OR REPLACE row; insert() is its only user here and asks it
  // for the id of the written row.
  private final EntityInsertAdapter<PaxModel> __insertAdapterOfPaxModel;

  // Turns a PaxModel into an UPDATE that targets the row with the same idLocal; update() is its
  // only user and adds up the changed-row count it reports.
  private final EntityDeleteOrUpdateAdapter<PaxModel> __updateAdapterOfPaxModel;

  // Only creates the two adapter objects and keeps the database reference; nothing here opens a
  // connection or runs SQL, which waits until insert() or update() is first called.
  public PaxDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind body fills the 25 placeholders in the column order listed by createQuery. Positions
    // are 1-based, and if the two ever fall out of step, values land in the wrong columns with no
    // error whenever the types are compatible.
    this.__insertAdapterOfPaxModel = new EntityInsertAdapter<PaxModel>() {
      @Override
      protected @NonNull String createQuery() {
        // nullif(?, 0) turns an idLocal of 0 into NULL, so a model whose idLocal is still 0 is
        // written with a NULL key instead of the literal 0, leaving the key to the table's own
        // definition. OR REPLACE means a row that collides on a unique key, for example an
        // existing idLocal 7, is deleted and the new values are inserted in its place.
        return "INSERT OR REPLACE INTO `pax` (`idLocal`,`id`,`tagId`,`nome`,`tipoLeitura`,`dataHora`,`sincronizado`,`paxId`,`eventoId`,`leituraTimestamp`,`origemLeitura`,`pendenteSync`,`autenticacao`,`idCredencial`,`idRota`,`telZap`,`email`,`end`,`cidade`,`cpf`,`hotel`,`Pai`,`Mae`,`status`,`saldoDisponivel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PaxModel entity) {
        // idLocal is a primitive long, so it is always bound as a number; the nullif in the SQL,
        // not this line, deals with the unset value 0.
        statement.bindLong(1, entity.getIdLocal());
        // id is a boxed Integer, so it is checked first: handing a null Integer to bindLong would
        // throw a NullPointerException on unboxing, while bindNull stores SQL NULL and keeps a
        // missing id apart from 0 when it is read back.
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(3);
        } else {
          // Text columns follow one pattern: null becomes SQL NULL, and any string, including the
          // empty string, is stored as text, so '' and NULL stay different values in the table.
          statement.bindText(3, entity.getTagId());
        }
        if (entity.getNome() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNome());
        }
        if (entity.getTipoLeitura() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTipoLeitura());
        }
        // dataHora is a primitive long and is bound as returned, with no null case; paxId and
        // eventoId below are handled the same way.
        statement.bindLong(6, entity.getDataHora());
        // Booleans are stored as integers, true as 1 and false as 0. The readers below accept any
        // nonzero number as true, so a row written elsewhere with 2 would still read back as true.
        final int _tmp = entity.isSincronizado() ? 1 : 0;
        statement.bindLong(7, _tmp);
        // paxId and eventoId are ints widened to long for bindLong, which represents every int
        // value exactly.
        statement.bindLong(8, entity.getPaxId());
        statement.bindLong(9, entity.getEventoId());
        // leituraTimestamp is a boxed Long, unlike dataHora, so a missing reading time survives as
        // NULL here rather than being stored as 0.
        if (entity.getLeituraTimestamp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLeituraTimestamp());
        }
        if (entity.getOrigemLeitura() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOrigemLeitura());
        }
        // pendenteSync uses the same 1/0 encoding as sincronizado; the two flags are written as
        // separate columns from separate getters.
        final int _tmp_1 = entity.isPendenteSync() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.getAutenticacao() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getAutenticacao());
        }
        // idCredencial and autenticacao are stored as text; the lookups findByAutenticacao and
        // getByIdCredencial compare against exactly the strings written here, so any trimming or
        // case change must happen before insert.
        if (entity.getIdCredencial() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getIdCredencial());
        }
        if (entity.getIdRota() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getIdRota());
        }
        if (entity.getTelZap() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTelZap());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getEmail());
        }
        // The `end` column name is quoted with backticks in the SQL because END is an SQL keyword;
        // the value itself is ordinary text.
        if (entity.getEnd() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getEnd());
        }
        if (entity.getCidade() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCidade());
        }
        if (entity.getCpf() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCpf());
        }
        if (entity.getHotel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getHotel());
        }
        if (entity.getPai() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPai());
        }
        if (entity.getMae() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getMae());
        }
        // status is bound as an integer; the route lists below keep only rows whose status is 1,
        // so the value written here decides whether a passenger appears in them.
        statement.bindLong(24, entity.getStatus());
        // saldoDisponivel is a double bound as a SQLite REAL and read back with getDouble, so a
        // balance such as 12.5 round-trips as the same binary floating-point value.
        statement.bindDouble(25, entity.getSaldoDisponivel());
      }
    };
    // The UPDATE counterpart of the insert adapter: its bind body repeats positions 1 to 25 in the
    // same order and adds the row key at position 26.
    this.__updateAdapterOfPaxModel = new EntityDeleteOrUpdateAdapter<PaxModel>() {
      @Override
      protected @NonNull String createQuery() {
        // The row is chosen by `WHERE idLocal = ?`; a model with no matching row changes nothing
        // and nothing is inserted. OR ABORT makes a unique-constraint clash abort only this
        // statement and throw, leaving the table as it was before the statement.
        return "UPDATE OR ABORT `pax` SET `idLocal` = ?,`id` = ?,`tagId` = ?,`nome` = ?,`tipoLeitura` = ?,`dataHora` = ?,`sincronizado` = ?,`paxId` = ?,`eventoId` = ?,`leituraTimestamp` = ?,`origemLeitura` = ?,`pendenteSync` = ?,`autenticacao` = ?,`idCredencial` = ?,`idRota` = ?,`telZap` = ?,`email` = ?,`end` = ?,`cidade` = ?,`cpf` = ?,`hotel` = ?,`Pai` = ?,`Mae` = ?,`status` = ?,`saldoDisponivel` = ? WHERE `idLocal` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final PaxModel entity) {
        // Position 1 rewrites idLocal with the same value that position 26 uses to find the row,
        // so an update can never move a row to a different key.
        statement.bindLong(1, entity.getIdLocal());
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getId());
        }
        if (entity.getTagId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTagId());
        }
        if (entity.getNome() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getNome());
        }
        if (entity.getTipoLeitura() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getTipoLeitura());
        }
        statement.bindLong(6, entity.getDataHora());
        // The flag encoding matches the insert adapter exactly; if either adapter changed how
        // booleans are stored, rows written by the other would decode differently.
        final int _tmp = entity.isSincronizado() ? 1 : 0;
        statement.bindLong(7, _tmp);
        statement.bindLong(8, entity.getPaxId());
        statement.bindLong(9, entity.getEventoId());
        if (entity.getLeituraTimestamp() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getLeituraTimestamp());
        }
        if (entity.getOrigemLeitura() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getOrigemLeitura());
        }
        final int _tmp_1 = entity.isPendenteSync() ? 1 : 0;
        statement.bindLong(12, _tmp_1);
        if (entity.getAutenticacao() == null) {
          statement.bindNull(13);
        } else {
          statement.bindText(13, entity.getAutenticacao());
        }
        if (entity.getIdCredencial() == null) {
          statement.bindNull(14);
        } else {
          statement.bindText(14, entity.getIdCredencial());
        }
        if (entity.getIdRota() == null) {
          statement.bindNull(15);
        } else {
          statement.bindText(15, entity.getIdRota());
        }
        if (entity.getTelZap() == null) {
          statement.bindNull(16);
        } else {
          statement.bindText(16, entity.getTelZap());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(17);
        } else {
          statement.bindText(17, entity.getEmail());
        }
        if (entity.getEnd() == null) {
          statement.bindNull(18);
        } else {
          statement.bindText(18, entity.getEnd());
        }
        if (entity.getCidade() == null) {
          statement.bindNull(19);
        } else {
          statement.bindText(19, entity.getCidade());
        }
        if (entity.getCpf() == null) {
          statement.bindNull(20);
        } else {
          statement.bindText(20, entity.getCpf());
        }
        if (entity.getHotel() == null) {
          statement.bindNull(21);
        } else {
          statement.bindText(21, entity.getHotel());
        }
        if (entity.getPai() == null) {
          statement.bindNull(22);
        } else {
          statement.bindText(22, entity.getPai());
        }
        if (entity.getMae() == null) {
          statement.bindNull(23);
        } else {
          statement.bindText(23, entity.getMae());
        }
        // status is overwritten like every other column, so passing a model with status 0 removes
        // that passenger from every route list on the next LiveData rerun.
        statement.bindLong(24, entity.getStatus());
        statement.bindDouble(25, entity.getSaldoDisponivel());
        // The WHERE key: for a model with idLocal 42 both position 1 and this position carry 42,
        // and a model still at 0 updates only a row whose idLocal is 0.
        statement.bindLong(26, entity.getIdLocal());
      }
    };
  }

  // Stores one model through the insert adapter and returns the row id SQLite reports for that
  // insert.
  @Override
  public long insert(final PaxModel pax) {
    // The two flags ask for a writable connection and a transaction around the block; the calling
    // thread waits until the write has finished.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // insertAndReturnId binds the model, executes the statement once and returns the id of the
      // inserted row; with OR REPLACE the old conflicting row is gone and this id belongs to its
      // replacement.
      return __insertAdapterOfPaxModel.insertAndReturnId(_connection, pax);
    });
  }

  // Writes every column of the model over the row with the same idLocal and returns how many rows
  // changed.
  @Override
  public int update(final PaxModel pax) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The counter starts at 0 and takes the count from handle; when one row has the model's
      // idLocal the result is 1, and with no match it stays 0, so callers can tell a missed update
      // from a done one.
      int _result = 0;
      _result += __updateAdapterOfPaxModel.handle(_connection, pax);
      return _result;
    });
  }

  // Name search whose result keeps itself current: the LiveData reruns the query each time the pax
  // table is written while it is observed.
  @Override
  public LiveData<List<PaxModel>> buscar(final String q) {
    // The pattern wraps q in % on both sides, so q = "ana" matches nome "Mariana" and, since
    // SQLite's LIKE ignores ASCII case by default, also "ANA". COLLATE NOCASE sorts "alice" and
    // "Bruno" by letter instead of putting uppercase first.
    final String _sql = "SELECT * FROM pax WHERE nome LIKE '%'||?||'%' ORDER BY nome COLLATE NOCASE ASC";
    // The table list names what the invalidation tracker watches, so only writes to pax trigger a
    // rerun; the false flag runs the query without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pax"}, false, (_connection) -> {
      // A new statement is prepared for every run and closed in the finally block, so reruns never
      // share bound values.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null q binds NULL; '%' || NULL || '%' is NULL, so LIKE is never true and the list
        // comes back empty rather than holding every row. An empty string gives '%%' instead,
        // which matches every row whose nome is not NULL.
        if (q == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, q);
        }
        // Positions are found by column name once per run, before any row is read, so the order of
        // columns from SELECT * does not matter; a column missing from the result makes this throw
        // instead of reading the wrong data.
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        // Starts empty and stays empty when nothing matches, so observers receive an empty list,
        // never null.
        final List<PaxModel> _result = new ArrayList<PaxModel>();
        // Each step moves to the next row in ORDER BY order, and items are appended in that same
        // order.
        while (_stmt.step()) {
          final PaxModel _item;
          // A fresh model per row, filled through setters, so no two list entries share an
          // instance.
          _item = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _item.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          // id is nullable, so NULL is checked before reading; otherwise the 64-bit value is
          // narrowed to int, keeping its low 32 bits, and a stored 5 comes back as Integer 5.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _item.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _item.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _item.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _item.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          // dataHora is read with no null check: SQLite returns 0 when a NULL is read as an
          // integer, so a missing value would arrive as 0 rather than null.
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _item.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          // sincronizado is decoded from its integer form: 0 gives false and any other value gives
          // true.
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _item.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _item.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _item.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          // leituraTimestamp keeps NULL as a null Long, matching how both adapters write it.
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _item.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _item.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _item.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _item.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _item.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _item.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _item.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _item.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _item.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _item.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _item.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _item.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _item.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _item.setMae(_tmpMae);
          final int _tmpStatus;
          // status is narrowed to int; this search does not filter on it, so inactive passengers
          // appear here too.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          // The balance is read as a double; an integer stored in the column converts to the same
          // value, for example 10 becomes 10.0.
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _item.setSaldoDisponivel(_tmpSaldoDisponivel);
          _result.add(_item);
        }
        // The finished list is handed back to the invalidation tracker's LiveData and becomes its
        // new value.
        return _result;
      } finally {
        // Runs whether the loop finished or a lookup or read threw, so the prepared statement is
        // always released.
        _stmt.close();
      }
    });
  }

  // Searches active passengers on one route across four text fields; the result is live and
  // refreshes on writes to pax.
  @Override
  public LiveData<List<PaxModel>> buscar(final int rotaId, final String query) {
    // idRota holds a comma-separated list. Wrapping it in commas and matching '%,<rotaId>,%' finds
    // whole entries only: for idRota "3,12", rotaId 12 tests ",3,12," against "%,12,%" and
    // matches, while rotaId 2 does not. Entries need no spaces, since "3, 12" becomes ", 12," and
    // misses 12. A NULL idRota makes the concatenation NULL and excludes the row.
    final String _sql = "SELECT * FROM pax p WHERE p.status = 1 AND (',' || p.idRota || ',') LIKE '%,' || ? || ',%' AND (p.nome LIKE '%' || ? || '%'      OR p.cpf LIKE '%' || ? || '%'      OR p.autenticacao LIKE '%' || ? || '%'      OR p.idCredencial LIKE '%' || ? || '%') ORDER BY p.nome";
    return __db.getInvalidationTracker().createLiveData(new String[] {"pax"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // rotaId is bound as an integer and SQLite turns it into text for the || concatenation, so
        // 12 becomes '12' inside the pattern.
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        // The same query text fills positions 2 to 5, one per searched column, so a hit in nome,
        // cpf, autenticacao or idCredencial is enough. A null query makes all four comparisons
        // NULL and returns no rows; a % or _ typed inside query acts as a wildcard, not a literal
        // character.
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 3;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 4;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        _argIndex = 5;
        if (query == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, query);
        }
        // Same by-name lookup as in the name search; SQLite reports SELECT * columns by their bare
        // names, so the alias p does not change them.
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        // Empty when no active row on the route matches the text; never null.
        final List<PaxModel> _result = new ArrayList<PaxModel>();
        while (_stmt.step()) {
          final PaxModel _item;
          _item = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          // idLocal is copied back, so a model taken from this list can be passed straight to
          // update(), which uses it as the row key.
          _item.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _item.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _item.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _item.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _item.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _item.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _item.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _item.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _item.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _item.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _item.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          // pendenteSync is decoded like sincronizado: any nonzero stored value gives true.
          _tmpPendenteSync = _tmp_2 != 0;
          _item.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _item.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _item.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            // idRota is kept as the raw comma-separated text; the route number searched for is one
            // of its entries, not the whole value.
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _item.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _item.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _item.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _item.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _item.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _item.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _item.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _item.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _item.setMae(_tmpMae);
          final int _tmpStatus;
          // Because the WHERE clause keeps only status = 1, every model in this list carries
          // status 1.
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _item.setSaldoDisponivel(_tmpSaldoDisponivel);
          _result.add(_item);
        }
        // The list arrives ordered by plain p.nome, so, unless the column declares its own
        // collation, names sort by byte value with uppercase before lowercase and NULL names
        // first, unlike the single-argument search.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists every active passenger on a route, checked in or not, and refreshes when the passenger
  // table or either check-in table changes.
  @Override
  public LiveData<List<PaxModel>> listarTodos(final int rotaId, final int eventoId) {
    // Rows are filtered only by status 1 and the route entry; eventoId is used only inside the two
    // EXISTS subqueries, so passengers of any event appear. The added checkinRealizado column is 1
    // when a checkpoint with status 'registrado' or a pending check-in with synced = 0 exists for
    // the passenger's id, route and event, and 0 otherwise.
    final String _sql = "SELECT p.*, CASE   WHEN EXISTS (SELECT 1 FROM checkpoints c                WHERE c.paxId = p.id AND c.rotaId = ? AND c.eventoId = ? AND c.status = 'registrado')        OR EXISTS (SELECT 1 FROM pending_checkin pc                   WHERE pc.paxId = p.id AND pc.rotaId = ? AND pc.eventoId = ? AND pc.synced = 0)   THEN 1 ELSE 0 END AS checkinRealizado FROM pax p WHERE p.status = 1 AND (',' || p.idRota || ',') LIKE '%,' || ? || ',%' ORDER BY p.nome";
    // Watching checkpoints and pending_checkin as well as pax means a new check-in makes the list
    // rerun even when no pax row changed.
    return __db.getInvalidationTracker().createLiveData(new String[] {"checkpoints",
        "pending_checkin", "pax"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Placeholders are numbered in the order they appear in the SQL text: 1 and 2 feed the
        // checkpoints subquery, 3 and 4 the pending_checkin subquery, and 5 the route filter at
        // the end. Moving a clause in the SQL requires moving its binds to match.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, eventoId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, eventoId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, rotaId);
        // Lookups by name resolve the 25 model columns to their positions within p.*, unaffected
        // by the computed column that follows them.
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        // Empty when the route has no active passengers.
        final List<PaxModel> _result = new ArrayList<PaxModel>();
        while (_stmt.step()) {
          final PaxModel _item;
          _item = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _item.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          // A passenger whose id is NULL can never satisfy c.paxId = p.id, because a comparison
          // with NULL is never true, so the subqueries never find a check-in for such a row.
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _item.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _item.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _item.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _item.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _item.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _item.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _item.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          // eventoId is read from the row and may differ from the eventoId argument, since this
          // query does not filter pax rows by event.
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _item.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _item.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _item.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _item.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _item.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _item.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _item.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _item.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _item.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _item.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _item.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _item.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _item.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _item.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _item.setMae(_tmpMae);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _item.setSaldoDisponivel(_tmpSaldoDisponivel);
          _result.add(_item);
        }
        // Ordered by p.nome, following the same ordering rule as the route search.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking lookup of one passenger by paxId, returning null when none matches.
  @Override
  public PaxModel findByIdSync(final int id) {
    // The filter is on paxId, not on id or idLocal. LIMIT 1 with no ORDER BY means that when
    // several rows share a paxId, which one comes back is not fixed by the query.
    final String _sql = "SELECT * FROM pax WHERE paxId = ? LIMIT 1";
    // Asks for a read-only connection with no transaction; the calling thread waits for the
    // result.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The int argument is widened to long for binding, so every int value is represented
        // exactly.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        // Final and assigned exactly once on each branch: a model when a row exists, null
        // otherwise.
        final PaxModel _result;
        // Only one step is taken; with LIMIT 1 there is at most one row to read.
        if (_stmt.step()) {
          _result = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _result.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _result.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _result.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _result.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _result.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _result.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _result.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          // paxId comes back equal to the argument, since it is the matched column.
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _result.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _result.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _result.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _result.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _result.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _result.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _result.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _result.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _result.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _result.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _result.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _result.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _result.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _result.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _result.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _result.setMae(_tmpMae);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _result.setSaldoDisponivel(_tmpSaldoDisponivel);
        } else {
          // No row: the caller receives null and must check for it before using the model.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Blocking lookup by the autenticacao text, returning the first match or null.
  @Override
  public PaxModel findByAutenticacao(final String autenticacao) {
    // Plain equality, so "abc" matches neither "ABC" nor " abc" unless the column declares a
    // case-folding collation; with duplicates, LIMIT 1 returns one of them without a fixed choice.
    final String _sql = "SELECT * FROM pax WHERE autenticacao = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL, and autenticacao = NULL is never true, so the method returns
        // null even when rows with NULL autenticacao exist. An empty string, by contrast, finds a
        // row whose autenticacao is ''.
        if (autenticacao == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, autenticacao);
        }
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        final PaxModel _result;
        // At most one step, as in findByIdSync; a second matching row is never read.
        if (_stmt.step()) {
          _result = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _result.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _result.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _result.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _result.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _result.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _result.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _result.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _result.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _result.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _result.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _result.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _result.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            // On any hit autenticacao is read back from the row and equals the argument.
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _result.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _result.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _result.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _result.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _result.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _result.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _result.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _result.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _result.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _result.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _result.setMae(_tmpMae);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _result.setSaldoDisponivel(_tmpSaldoDisponivel);
        } else {
          _result = null;
        }
        // null when no row matched, a model otherwise.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Counts the passengers of one event, blocking until the count is read.
  @Override
  public int getTotalCount(final long eventoId) {
    // Counts every row of the event regardless of status or route, so the total can exceed the
    // size of any route list for the same event.
    final String _sql = "SELECT COUNT(*) FROM pax WHERE eventoId = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // eventoId is already a long and is bound without widening, unlike the int arguments of
        // the other queries.
        _stmt.bindLong(_argIndex, eventoId);
        final int _result;
        // COUNT(*) yields exactly one row even when nothing matches, reporting 0 then; the else
        // branch also yields 0 if no row were produced.
        if (_stmt.step()) {
          // The count is read from column 0 by position, since the result has no named model
          // columns, and narrowed to int.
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

  // Blocking lookup by idCredencial, returning the first match or null.
  @Override
  public PaxModel getByIdCredencial(final String idCredencial) {
    // Exact text match with LIMIT 1; the same duplicate and case rules apply as in
    // findByAutenticacao.
    final String _sql = "SELECT * FROM pax WHERE idCredencial = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // A null argument binds NULL, which no row can equal, so the result is null; an empty
        // string finds a row whose idCredencial is ''.
        if (idCredencial == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, idCredencial);
        }
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        final PaxModel _result;
        // One step at most; a second row with the same idCredencial is never read.
        if (_stmt.step()) {
          _result = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _result.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _result.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _result.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _result.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _result.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _result.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _result.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _result.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _result.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _result.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _result.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _result.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _result.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            // On a hit idCredencial is read back and equals the argument.
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _result.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _result.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _result.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _result.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _result.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _result.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _result.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _result.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _result.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _result.setMae(_tmpMae);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _result.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _result.setSaldoDisponivel(_tmpSaldoDisponivel);
        } else {
          // null when no passenger carries this idCredencial.
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists active passengers on a route who have a check-in for the event, refreshing when any of
  // the three tables changes.
  @Override
  public LiveData<List<PaxModel>> listarRealizados(final int rotaId, final int eventoId) {
    // A passenger qualifies when status is 1, the route is one of its idRota entries, and either a
    // checkpoint with status 'registrado' or a pending check-in with synced = 0 exists for its id,
    // route and event. A pending check-in already marked synced counts only if a matching
    // checkpoint exists as well.
    final String _sql = "SELECT p.*, 1 AS checkinRealizado FROM pax p WHERE p.status = 1 AND (',' || p.idRota || ',') LIKE '%,' || ? || ',%' AND (EXISTS (SELECT 1 FROM checkpoints c              WHERE c.paxId = p.id AND c.rotaId = ? AND c.eventoId = ? AND c.status = 'registrado')      OR EXISTS (SELECT 1 FROM pending_checkin pc                 WHERE pc.paxId = p.id AND pc.rotaId = ? AND pc.eventoId = ? AND pc.synced = 0)) ORDER BY p.nome";
    // Watches the same three tables as listarTodos; the order of names in the array does not
    // matter to the tracker.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pax", "checkpoints",
        "pending_checkin"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Here the route filter comes first in the SQL, so the binds run rotaId, rotaId, eventoId,
        // rotaId, eventoId, unlike listarTodos, where the route filter is the last placeholder.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, eventoId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, eventoId);
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        // Empty when nobody on the route has checked in for the event.
        final List<PaxModel> _result = new ArrayList<PaxModel>();
        while (_stmt.step()) {
          final PaxModel _item;
          _item = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _item.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _item.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _item.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _item.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _item.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _item.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          // sincronizado belongs to the pax row, not to the check-in, so a passenger listed here
          // can still carry false.
          _item.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _item.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _item.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _item.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _item.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _item.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _item.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _item.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _item.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _item.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _item.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _item.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _item.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _item.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _item.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _item.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _item.setMae(_tmpMae);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _item.setSaldoDisponivel(_tmpSaldoDisponivel);
          _result.add(_item);
        }
        // Ordered by p.nome, the same ordering as the other route lists.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists active passengers on the route with no check-in for the event.
  @Override
  public LiveData<List<PaxModel>> listarRestantes(final int rotaId, final int eventoId) {
    // Both subqueries are negated, so this list and listarRealizados split the active passengers
    // of a route into two disjoint sets: for the same rotaId and eventoId each passenger appears
    // in exactly one of them. Passengers whose id is NULL always land here, since no check-in can
    // match them.
    final String _sql = "SELECT p.*, 0 AS checkinRealizado FROM pax p WHERE p.status = 1 AND (',' || p.idRota || ',') LIKE '%,' || ? || ',%' AND NOT EXISTS (SELECT 1 FROM checkpoints c                 WHERE c.paxId = p.id AND c.rotaId = ? AND c.eventoId = ? AND c.status = 'registrado') AND NOT EXISTS (SELECT 1 FROM pending_checkin pc                 WHERE pc.paxId = p.id AND pc.rotaId = ? AND pc.eventoId = ? AND pc.synced = 0) ORDER BY p.nome";
    // Watching the check-in tables lets a passenger drop out of this list as soon as a checkpoint
    // or pending check-in for them is written.
    return __db.getInvalidationTracker().createLiveData(new String[] {"pax", "checkpoints",
        "pending_checkin"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // The bind order matches listarRealizados because the route filter again comes first:
        // rotaId, then rotaId and eventoId for checkpoints, then rotaId and eventoId for
        // pending_checkin.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, eventoId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, eventoId);
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        // Empty when every active passenger on the route has a check-in for the event.
        final List<PaxModel> _result = new ArrayList<PaxModel>();
        while (_stmt.step()) {
          final PaxModel _item;
          _item = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _item.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _item.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _item.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _item.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _item.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _item.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _item.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _item.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _item.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _item.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _item.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _item.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          _item.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          _item.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          // idRota contains rotaId as one of its entries for every row returned here.
          _item.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _item.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _item.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _item.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _item.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _item.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _item.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _item.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _item.setMae(_tmpMae);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _item.setSaldoDisponivel(_tmpSaldoDisponivel);
          _result.add(_item);
        }
        // Ordered by p.nome, so the two complementary lists share one ordering rule.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Lists active passengers of one route and one event who lack autenticacao or idCredencial.
  @Override
  public LiveData<List<PaxModel>> listarSemPulseira(final int rotaId, final int eventoId) {
    // Beyond status and route, this is the only list here that also requires p.eventoId to match.
    // A passenger appears when either field is NULL or '', so having only one of the two is enough
    // to be listed. The sort is case-insensitive, as in the name search.
    final String _sql = "SELECT p.*, CASE  WHEN EXISTS (SELECT 1 FROM checkpoints c               WHERE c.paxId = p.id AND c.rotaId = ? AND c.eventoId = ?               AND c.status = 'registrado')    OR EXISTS (SELECT 1 FROM pending_checkin pc               WHERE pc.paxId = p.id AND pc.rotaId = ? AND pc.eventoId = ? AND pc.synced = 0)  THEN 1 ELSE 0 END AS checkinRealizado FROM pax p WHERE p.status = 1 AND (',' || p.idRota || ',') LIKE '%,' || ? || ',%' AND p.eventoId = ? AND (p.autenticacao IS NULL OR p.autenticacao = '' OR p.idCredencial IS NULL OR p.idCredencial = '') ORDER BY p.nome COLLATE NOCASE ASC";
    // The check-in tables are watched as well as pax, so check-in writes also trigger a rerun.
    return __db.getInvalidationTracker().createLiveData(new String[] {"checkpoints",
        "pending_checkin", "pax"}, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Six placeholders in text order: 1 and 2 feed the checkpoints subquery, 3 and 4 the
        // pending_checkin subquery, 5 the route filter and 6 the pax eventoId filter.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, eventoId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, rotaId);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, eventoId);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, rotaId);
        // This second eventoId binding is the one that limits the pax rows themselves to the
        // event.
        _argIndex = 6;
        _stmt.bindLong(_argIndex, eventoId);
        final int _columnIndexOfIdLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idLocal");
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfTagId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagId");
        final int _columnIndexOfNome = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "nome");
        final int _columnIndexOfTipoLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tipoLeitura");
        final int _columnIndexOfDataHora = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dataHora");
        final int _columnIndexOfSincronizado = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sincronizado");
        final int _columnIndexOfPaxId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "paxId");
        final int _columnIndexOfEventoId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "eventoId");
        final int _columnIndexOfLeituraTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leituraTimestamp");
        final int _columnIndexOfOrigemLeitura = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origemLeitura");
        final int _columnIndexOfPendenteSync = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pendenteSync");
        final int _columnIndexOfAutenticacao = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "autenticacao");
        final int _columnIndexOfIdCredencial = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idCredencial");
        final int _columnIndexOfIdRota = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "idRota");
        final int _columnIndexOfTelZap = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "telZap");
        final int _columnIndexOfEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "email");
        final int _columnIndexOfEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "end");
        final int _columnIndexOfCidade = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cidade");
        final int _columnIndexOfCpf = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "cpf");
        final int _columnIndexOfHotel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "hotel");
        final int _columnIndexOfPai = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Pai");
        final int _columnIndexOfMae = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "Mae");
        final int _columnIndexOfStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "status");
        final int _columnIndexOfSaldoDisponivel = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "saldoDisponivel");
        // Empty when every active passenger of the route and event already has both values.
        final List<PaxModel> _result = new ArrayList<PaxModel>();
        while (_stmt.step()) {
          final PaxModel _item;
          _item = new PaxModel();
          final long _tmpIdLocal;
          _tmpIdLocal = _stmt.getLong(_columnIndexOfIdLocal);
          _item.setIdLocal(_tmpIdLocal);
          final Integer _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          }
          _item.setId(_tmpId);
          final String _tmpTagId;
          if (_stmt.isNull(_columnIndexOfTagId)) {
            _tmpTagId = null;
          } else {
            _tmpTagId = _stmt.getText(_columnIndexOfTagId);
          }
          _item.setTagId(_tmpTagId);
          final String _tmpNome;
          if (_stmt.isNull(_columnIndexOfNome)) {
            _tmpNome = null;
          } else {
            _tmpNome = _stmt.getText(_columnIndexOfNome);
          }
          _item.setNome(_tmpNome);
          final String _tmpTipoLeitura;
          if (_stmt.isNull(_columnIndexOfTipoLeitura)) {
            _tmpTipoLeitura = null;
          } else {
            _tmpTipoLeitura = _stmt.getText(_columnIndexOfTipoLeitura);
          }
          _item.setTipoLeitura(_tmpTipoLeitura);
          final long _tmpDataHora;
          _tmpDataHora = _stmt.getLong(_columnIndexOfDataHora);
          _item.setDataHora(_tmpDataHora);
          final boolean _tmpSincronizado;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfSincronizado));
          _tmpSincronizado = _tmp_1 != 0;
          _item.setSincronizado(_tmpSincronizado);
          final int _tmpPaxId;
          _tmpPaxId = (int) (_stmt.getLong(_columnIndexOfPaxId));
          _item.setPaxId(_tmpPaxId);
          final int _tmpEventoId;
          _tmpEventoId = (int) (_stmt.getLong(_columnIndexOfEventoId));
          _item.setEventoId(_tmpEventoId);
          final Long _tmpLeituraTimestamp;
          if (_stmt.isNull(_columnIndexOfLeituraTimestamp)) {
            _tmpLeituraTimestamp = null;
          } else {
            _tmpLeituraTimestamp = _stmt.getLong(_columnIndexOfLeituraTimestamp);
          }
          _item.setLeituraTimestamp(_tmpLeituraTimestamp);
          final String _tmpOrigemLeitura;
          if (_stmt.isNull(_columnIndexOfOrigemLeitura)) {
            _tmpOrigemLeitura = null;
          } else {
            _tmpOrigemLeitura = _stmt.getText(_columnIndexOfOrigemLeitura);
          }
          _item.setOrigemLeitura(_tmpOrigemLeitura);
          final boolean _tmpPendenteSync;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfPendenteSync));
          _tmpPendenteSync = _tmp_2 != 0;
          _item.setPendenteSync(_tmpPendenteSync);
          final String _tmpAutenticacao;
          if (_stmt.isNull(_columnIndexOfAutenticacao)) {
            _tmpAutenticacao = null;
          } else {
            _tmpAutenticacao = _stmt.getText(_columnIndexOfAutenticacao);
          }
          // In this list autenticacao may be null or '', and callers need to handle both cases.
          _item.setAutenticacao(_tmpAutenticacao);
          final String _tmpIdCredencial;
          if (_stmt.isNull(_columnIndexOfIdCredencial)) {
            _tmpIdCredencial = null;
          } else {
            _tmpIdCredencial = _stmt.getText(_columnIndexOfIdCredencial);
          }
          // idCredencial may likewise be null or '' here, even when autenticacao is filled.
          _item.setIdCredencial(_tmpIdCredencial);
          final String _tmpIdRota;
          if (_stmt.isNull(_columnIndexOfIdRota)) {
            _tmpIdRota = null;
          } else {
            _tmpIdRota = _stmt.getText(_columnIndexOfIdRota);
          }
          _item.setIdRota(_tmpIdRota);
          final String _tmpTelZap;
          if (_stmt.isNull(_columnIndexOfTelZap)) {
            _tmpTelZap = null;
          } else {
            _tmpTelZap = _stmt.getText(_columnIndexOfTelZap);
          }
          _item.setTelZap(_tmpTelZap);
          final String _tmpEmail;
          if (_stmt.isNull(_columnIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = _stmt.getText(_columnIndexOfEmail);
          }
          _item.setEmail(_tmpEmail);
          final String _tmpEnd;
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmpEnd = null;
          } else {
            _tmpEnd = _stmt.getText(_columnIndexOfEnd);
          }
          _item.setEnd(_tmpEnd);
          final String _tmpCidade;
          if (_stmt.isNull(_columnIndexOfCidade)) {
            _tmpCidade = null;
          } else {
            _tmpCidade = _stmt.getText(_columnIndexOfCidade);
          }
          _item.setCidade(_tmpCidade);
          final String _tmpCpf;
          if (_stmt.isNull(_columnIndexOfCpf)) {
            _tmpCpf = null;
          } else {
            _tmpCpf = _stmt.getText(_columnIndexOfCpf);
          }
          _item.setCpf(_tmpCpf);
          final String _tmpHotel;
          if (_stmt.isNull(_columnIndexOfHotel)) {
            _tmpHotel = null;
          } else {
            _tmpHotel = _stmt.getText(_columnIndexOfHotel);
          }
          _item.setHotel(_tmpHotel);
          final String _tmpPai;
          if (_stmt.isNull(_columnIndexOfPai)) {
            _tmpPai = null;
          } else {
            _tmpPai = _stmt.getText(_columnIndexOfPai);
          }
          _item.setPai(_tmpPai);
          final String _tmpMae;
          if (_stmt.isNull(_columnIndexOfMae)) {
            _tmpMae = null;
          } else {
            _tmpMae = _stmt.getText(_columnIndexOfMae);
          }
          _item.setMae(_tmpMae);
          final int _tmpStatus;
          _tmpStatus = (int) (_stmt.getLong(_columnIndexOfStatus));
          _item.setStatus(_tmpStatus);
          final double _tmpSaldoDisponivel;
          _tmpSaldoDisponivel = _stmt.getDouble(_columnIndexOfSaldoDisponivel);
          _item.setSaldoDisponivel(_tmpSaldoDisponivel);
          _result.add(_item);
        }
        // The finished list becomes the LiveData's value until the next rerun replaces it.
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  // Returns an empty list: every column maps to a primitive, a boxed number or a String read and
  // bound directly above, so no type converter classes are required.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
