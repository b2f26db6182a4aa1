/*
 * Opens, creates and checks an SQLite schema of ten tables for Room, and lazily hands out one DAO
 * per table group. createOpenDelegate's delegate creates the tables and room_master_table, then
 * validates each table against an expected TableInfo, stopping at the first one that differs. The
 * same ten table names appear in createAllTables, dropAllTables, the invalidation tracker and
 * clearAllTables, so adding or renaming a table means editing all of them. Each DAO getter builds
 * its _Impl on first use, passing this database, and caches it in a volatile field guarded by a
 * lock on this instance.
 */
package com.app.logpax_evento.v2.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Null until eventoDao() first runs. Volatile lets the unlocked fast path in the getter see a
  // fully built DAO. The nine fields below work the same way for their getters.
  private volatile EventoDao _eventoDao;

  private volatile LogDao _logDao;

  private volatile PaxDao _paxDao;

  private volatile CheckpointDao _checkpointDao;

  private volatile VendaDao _vendaDao;

  private volatile ItemVendaDao _itemVendaDao;

  private volatile RotaDao _rotaDao;

  private volatile ProdutoDao _produtoDao;

  private volatile PendingCheckinDao _pendingCheckinDao;

  private volatile PendingAssociacaoPulseiraDao _pendingAssociacaoPulseiraDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // The same identity string is passed twice here and written into room_master_table below. A
    // change to the CREATE statements or to the validation below must keep all of them consistent
    // with CURRENT_VERSION.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(AppDatabase.CURRENT_VERSION, "8838bba46cebb0e804721ea1c4be8b0d", "8838bba46cebb0e804721ea1c4be8b0d") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        // evento and rotas take their id from the inserted row: PRIMARY KEY without AUTOINCREMENT.
        // The other eight tables use AUTOINCREMENT keys.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `evento` (`id` INTEGER NOT NULL, `nome` TEXT, `logo` TEXT, `tel` TEXT, `since` TEXT, `contagemGeral` INTEGER NOT NULL, `contagemEmbarcados` INTEGER NOT NULL, `contagemRestantes` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `rotas` (`id` INTEGER NOT NULL, `leitorId` INTEGER NOT NULL, `agenciaId` INTEGER NOT NULL, `clienteId` INTEGER NOT NULL, `eventoId` INTEGER NOT NULL, `grupo` TEXT, `nome` TEXT, `horario` TEXT, `data` TEXT, `type` TEXT, `veiculo` TEXT, `obs` TEXT, `limitPax` INTEGER NOT NULL, `totalPaxEmbarcado` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `status` INTEGER NOT NULL, `totalPax` INTEGER NOT NULL, `checados` INTEGER NOT NULL, `restantes` INTEGER NOT NULL, `since` TEXT, PRIMARY KEY(`id`))");
        // The key column here is produtoId, not id, and the validation below must use the same
        // name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `produtos` (`produtoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigo` TEXT, `descricao` TEXT, `grupo` TEXT, `preco` REAL NOT NULL)");
        // The local key is idLocal, while id is a nullable INTEGER. The column end is quoted with
        // backticks because END is an SQL keyword.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pax` (`idLocal` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `tagId` TEXT, `nome` TEXT, `tipoLeitura` TEXT, `dataHora` INTEGER NOT NULL, `sincronizado` INTEGER NOT NULL, `paxId` INTEGER NOT NULL, `eventoId` INTEGER NOT NULL, `leituraTimestamp` INTEGER, `origemLeitura` TEXT, `pendenteSync` INTEGER NOT NULL, `autenticacao` TEXT, `idCredencial` TEXT, `idRota` TEXT, `telZap` TEXT, `email` TEXT, `end` TEXT, `cidade` TEXT, `cpf` TEXT, `hotel` TEXT, `Pai` TEXT, `Mae` TEXT, `status` INTEGER NOT NULL, `saldoDisponivel` REAL NOT NULL)");
        // SQLite unique indexes allow many NULLs, so several rows may lack an id, but two rows can
        // never share the same non-null id.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_pax_id` ON `pax` (`id`)");
        // latitude and longitude are NOT NULL REAL, so an insert with a null coordinate fails.
        // dataHora and status are TEXT here, unlike in pax.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `checkpoints` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paxId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `rotaId` INTEGER NOT NULL, `eventoId` INTEGER NOT NULL, `dataHora` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `sincronizado` INTEGER NOT NULL, `checkpoint` TEXT, `gps` TEXT, `status` TEXT, `createdAt` TEXT, `since` TEXT, `leitorId` INTEGER NOT NULL)");
        // The itens column is plain nullable TEXT, separate from the item_venda table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `vendas` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paxId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `totalVenda` REAL NOT NULL, `itens` TEXT)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_venda` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paxId` INTEGER NOT NULL, `produtoId` INTEGER NOT NULL, `descricaoProduto` TEXT, `grupoProduto` TEXT, `vlrUnit` REAL NOT NULL, `qtd` INTEGER NOT NULL, `total` REAL NOT NULL)");
        // Both pending tables have their own AUTOINCREMENT localId key and a NOT NULL synced
        // integer.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pending_checkin` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventoId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `paxId` INTEGER NOT NULL, `rotaId` INTEGER NOT NULL, `idCredencial` TEXT, `timestamp` INTEGER NOT NULL, `gps` TEXT, `synced` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `pending_associacao_pulseira` (`localId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `paxId` INTEGER NOT NULL, `autenticacao` TEXT, `idCredencial` TEXT, `timestamp` INTEGER NOT NULL, `synced` INTEGER NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mensagem` TEXT, `timestamp` INTEGER NOT NULL)");
        // room_master_table holds the single identity row. It is not in the drop, tracker or clear
        // lists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the only row. INSERT OR REPLACE overwrites it on every creation instead of
        // failing on the key.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8838bba46cebb0e804721ea1c4be8b0d')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `evento`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `rotas`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `produtos`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pax`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `checkpoints`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `vendas`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_venda`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pending_checkin`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `pending_associacao_pulseira`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `logs`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
        // Capacity 8 is the column count. The map's key order plays no part in the comparison.
        final Map<String, TableInfo.Column> _columnsEvento = new HashMap<String, TableInfo.Column>(8);
        // Example: id is INTEGER, NOT NULL and first in the primary key, matching PRIMARY
        // KEY(`id`) above.
        _columnsEvento.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvento.put("nome", new TableInfo.Column("nome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvento.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvento.put("tel", new TableInfo.Column("tel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvento.put("since", new TableInfo.Column("since", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvento.put("contagemGeral", new TableInfo.Column("contagemGeral", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvento.put("contagemEmbarcados", new TableInfo.Column("contagemEmbarcados", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvento.put("contagemRestantes", new TableInfo.Column("contagemRestantes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysEvento = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesEvento = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvento = new TableInfo("evento", _columnsEvento, _foreignKeysEvento, _indicesEvento);
        // Reads the table as it exists on disk. A missing table reads back with no columns and so
        // fails the comparison.
        final TableInfo _existingEvento = TableInfo.Companion.read(connection, "evento");
        if (!_infoEvento.equals(_existingEvento)) {
          // Message shape: "evento(<model class>).", then Expected and Found on their own lines.
          return new RoomOpenDelegate.ValidationResult(false, "evento(com.app.logpax_evento.v2.model.EventoModel).\n"
                  + " Expected:\n" + _infoEvento + "\n"
                  + " Found:\n" + _existingEvento);
        }
        // All 21 rotas INTEGER columns are not-null and all its TEXT columns nullable, exactly as
        // in the CREATE statement. Editing one place and not the other makes validation fail even
        // on a freshly created file.
        final Map<String, TableInfo.Column> _columnsRotas = new HashMap<String, TableInfo.Column>(21);
        _columnsRotas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("leitorId", new TableInfo.Column("leitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("agenciaId", new TableInfo.Column("agenciaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("clienteId", new TableInfo.Column("clienteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("eventoId", new TableInfo.Column("eventoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("grupo", new TableInfo.Column("grupo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("nome", new TableInfo.Column("nome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("horario", new TableInfo.Column("horario", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("veiculo", new TableInfo.Column("veiculo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("obs", new TableInfo.Column("obs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("limitPax", new TableInfo.Column("limitPax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("totalPaxEmbarcado", new TableInfo.Column("totalPaxEmbarcado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("totalPax", new TableInfo.Column("totalPax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("checados", new TableInfo.Column("checados", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("restantes", new TableInfo.Column("restantes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRotas.put("since", new TableInfo.Column("since", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysRotas = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesRotas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRotas = new TableInfo("rotas", _columnsRotas, _foreignKeysRotas, _indicesRotas);
        final TableInfo _existingRotas = TableInfo.Companion.read(connection, "rotas");
        if (!_infoRotas.equals(_existingRotas)) {
          return new RoomOpenDelegate.ValidationResult(false, "rotas(com.app.logpax_evento.v2.model.RotaModel).\n"
                  + " Expected:\n" + _infoRotas + "\n"
                  + " Found:\n" + _existingRotas);
        }
        // produtoId is the primary key, and preco is the only not-null column besides it.
        final Map<String, TableInfo.Column> _columnsProdutos = new HashMap<String, TableInfo.Column>(5);
        _columnsProdutos.put("produtoId", new TableInfo.Column("produtoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutos.put("codigo", new TableInfo.Column("codigo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutos.put("descricao", new TableInfo.Column("descricao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutos.put("grupo", new TableInfo.Column("grupo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutos.put("preco", new TableInfo.Column("preco", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysProdutos = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesProdutos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProdutos = new TableInfo("produtos", _columnsProdutos, _foreignKeysProdutos, _indicesProdutos);
        final TableInfo _existingProdutos = TableInfo.Companion.read(connection, "produtos");
        if (!_infoProdutos.equals(_existingProdutos)) {
          return new RoomOpenDelegate.ValidationResult(false, "produtos(com.app.logpax_evento.v2.model.ProdutoModel).\n"
                  + " Expected:\n" + _infoProdutos + "\n"
                  + " Found:\n" + _existingProdutos);
        }
        // Of the 25 columns, id and leituraTimestamp are the only nullable INTEGERs. Pai and Mae
        // are spelled with capitals, as in the CREATE statement.
        final Map<String, TableInfo.Column> _columnsPax = new HashMap<String, TableInfo.Column>(25);
        _columnsPax.put("idLocal", new TableInfo.Column("idLocal", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("tagId", new TableInfo.Column("tagId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("nome", new TableInfo.Column("nome", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("tipoLeitura", new TableInfo.Column("tipoLeitura", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("dataHora", new TableInfo.Column("dataHora", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("paxId", new TableInfo.Column("paxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("eventoId", new TableInfo.Column("eventoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("leituraTimestamp", new TableInfo.Column("leituraTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("origemLeitura", new TableInfo.Column("origemLeitura", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("pendenteSync", new TableInfo.Column("pendenteSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("autenticacao", new TableInfo.Column("autenticacao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("idCredencial", new TableInfo.Column("idCredencial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("idRota", new TableInfo.Column("idRota", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("telZap", new TableInfo.Column("telZap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("cidade", new TableInfo.Column("cidade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("cpf", new TableInfo.Column("cpf", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("hotel", new TableInfo.Column("hotel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("Pai", new TableInfo.Column("Pai", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("Mae", new TableInfo.Column("Mae", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPax.put("saldoDisponivel", new TableInfo.Column("saldoDisponivel", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPax = new HashSet<TableInfo.ForeignKey>(0);
        // Unlike the other tables, pax expects one index.
        final Set<TableInfo.Index> _indicesPax = new HashSet<TableInfo.Index>(1);
        // Must match CREATE UNIQUE INDEX above in name, uniqueness and column. Renaming
        // index_pax_id in one place only makes validation fail.
        _indicesPax.add(new TableInfo.Index("index_pax_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoPax = new TableInfo("pax", _columnsPax, _foreignKeysPax, _indicesPax);
        final TableInfo _existingPax = TableInfo.Companion.read(connection, "pax");
        if (!_infoPax.equals(_existingPax)) {
          return new RoomOpenDelegate.ValidationResult(false, "pax(com.app.logpax_evento.v2.model.PaxModel).\n"
                  + " Expected:\n" + _infoPax + "\n"
                  + " Found:\n" + _existingPax);
        }
        // 15 columns. status is TEXT here, where the other tables use INTEGER.
        final Map<String, TableInfo.Column> _columnsCheckpoints = new HashMap<String, TableInfo.Column>(15);
        _columnsCheckpoints.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("paxId", new TableInfo.Column("paxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("rotaId", new TableInfo.Column("rotaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("eventoId", new TableInfo.Column("eventoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("dataHora", new TableInfo.Column("dataHora", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("sincronizado", new TableInfo.Column("sincronizado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("checkpoint", new TableInfo.Column("checkpoint", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("gps", new TableInfo.Column("gps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("since", new TableInfo.Column("since", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckpoints.put("leitorId", new TableInfo.Column("leitorId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysCheckpoints = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesCheckpoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckpoints = new TableInfo("checkpoints", _columnsCheckpoints, _foreignKeysCheckpoints, _indicesCheckpoints);
        final TableInfo _existingCheckpoints = TableInfo.Companion.read(connection, "checkpoints");
        if (!_infoCheckpoints.equals(_existingCheckpoints)) {
          return new RoomOpenDelegate.ValidationResult(false, "checkpoints(com.app.logpax_evento.v2.model.CheckpointModel).\n"
                  + " Expected:\n" + _infoCheckpoints + "\n"
                  + " Found:\n" + _existingCheckpoints);
        }
        // 5 columns. totalVenda is a not-null REAL.
        final Map<String, TableInfo.Column> _columnsVendas = new HashMap<String, TableInfo.Column>(5);
        _columnsVendas.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendas.put("paxId", new TableInfo.Column("paxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendas.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendas.put("totalVenda", new TableInfo.Column("totalVenda", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVendas.put("itens", new TableInfo.Column("itens", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVendas = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVendas = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVendas = new TableInfo("vendas", _columnsVendas, _foreignKeysVendas, _indicesVendas);
        final TableInfo _existingVendas = TableInfo.Companion.read(connection, "vendas");
        if (!_infoVendas.equals(_existingVendas)) {
          return new RoomOpenDelegate.ValidationResult(false, "vendas(com.app.logpax_evento.v2.model.VendaModel).\n"
                  + " Expected:\n" + _infoVendas + "\n"
                  + " Found:\n" + _existingVendas);
        }
        // vlrUnit and total are not-null REAL, and qtd is a not-null INTEGER, as in the CREATE
        // statement.
        final Map<String, TableInfo.Column> _columnsItemVenda = new HashMap<String, TableInfo.Column>(8);
        _columnsItemVenda.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemVenda.put("paxId", new TableInfo.Column("paxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemVenda.put("produtoId", new TableInfo.Column("produtoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemVenda.put("descricaoProduto", new TableInfo.Column("descricaoProduto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemVenda.put("grupoProduto", new TableInfo.Column("grupoProduto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemVenda.put("vlrUnit", new TableInfo.Column("vlrUnit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemVenda.put("qtd", new TableInfo.Column("qtd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemVenda.put("total", new TableInfo.Column("total", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysItemVenda = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesItemVenda = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItemVenda = new TableInfo("item_venda", _columnsItemVenda, _foreignKeysItemVenda, _indicesItemVenda);
        final TableInfo _existingItemVenda = TableInfo.Companion.read(connection, "item_venda");
        if (!_infoItemVenda.equals(_existingItemVenda)) {
          return new RoomOpenDelegate.ValidationResult(false, "item_venda(com.app.logpax_evento.v2.model.ItemVendaModel).\n"
                  + " Expected:\n" + _infoItemVenda + "\n"
                  + " Found:\n" + _existingItemVenda);
        }
        // 9 columns keyed by localId. gps and idCredencial are the only nullable ones.
        final Map<String, TableInfo.Column> _columnsPendingCheckin = new HashMap<String, TableInfo.Column>(9);
        _columnsPendingCheckin.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("eventoId", new TableInfo.Column("eventoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("paxId", new TableInfo.Column("paxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("rotaId", new TableInfo.Column("rotaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("idCredencial", new TableInfo.Column("idCredencial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("gps", new TableInfo.Column("gps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingCheckin.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPendingCheckin = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPendingCheckin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingCheckin = new TableInfo("pending_checkin", _columnsPendingCheckin, _foreignKeysPendingCheckin, _indicesPendingCheckin);
        final TableInfo _existingPendingCheckin = TableInfo.Companion.read(connection, "pending_checkin");
        if (!_infoPendingCheckin.equals(_existingPendingCheckin)) {
          return new RoomOpenDelegate.ValidationResult(false, "pending_checkin(com.app.logpax_evento.v2.model.PendingCheckin).\n"
                  + " Expected:\n" + _infoPendingCheckin + "\n"
                  + " Found:\n" + _existingPendingCheckin);
        }
        // 6 columns keyed by localId. Only autenticacao and idCredencial may be null.
        final Map<String, TableInfo.Column> _columnsPendingAssociacaoPulseira = new HashMap<String, TableInfo.Column>(6);
        _columnsPendingAssociacaoPulseira.put("localId", new TableInfo.Column("localId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAssociacaoPulseira.put("paxId", new TableInfo.Column("paxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAssociacaoPulseira.put("autenticacao", new TableInfo.Column("autenticacao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAssociacaoPulseira.put("idCredencial", new TableInfo.Column("idCredencial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAssociacaoPulseira.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingAssociacaoPulseira.put("synced", new TableInfo.Column("synced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPendingAssociacaoPulseira = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPendingAssociacaoPulseira = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingAssociacaoPulseira = new TableInfo("pending_associacao_pulseira", _columnsPendingAssociacaoPulseira, _foreignKeysPendingAssociacaoPulseira, _indicesPendingAssociacaoPulseira);
        final TableInfo _existingPendingAssociacaoPulseira = TableInfo.Companion.read(connection, "pending_associacao_pulseira");
        if (!_infoPendingAssociacaoPulseira.equals(_existingPendingAssociacaoPulseira)) {
          return new RoomOpenDelegate.ValidationResult(false, "pending_associacao_pulseira(com.app.logpax_evento.v2.model.PendingAssociacaoPulseira).\n"
                  + " Expected:\n" + _infoPendingAssociacaoPulseira + "\n"
                  + " Found:\n" + _existingPendingAssociacaoPulseira);
        }
        // The smallest table, with 3 columns. mensagem is the only nullable one.
        final Map<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(3);
        _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("mensagem", new TableInfo.Column("mensagem", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogs.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final TableInfo _existingLogs = TableInfo.Companion.read(connection, "logs");
        if (!_infoLogs.equals(_existingLogs)) {
          return new RoomOpenDelegate.ValidationResult(false, "logs(com.app.logpax_evento.v2.model.LogModel).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
        // Valid only when every one of the ten tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps: there are no FTS shadow tables and no views to track.
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every data table so a write to any of them notifies observers. It must stay in step
    // with clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "evento", "rotas", "produtos", "pax", "checkpoints", "vendas", "item_venda", "pending_checkin", "pending_associacao_pulseira", "logs");
  }

  @Override
  public void clearAllTables() {
    // False matches the schema, which has no foreign keys, as every empty foreign-key set above
    // shows.
    super.performClear(false, "evento", "rotas", "produtos", "pax", "checkpoints", "vendas", "item_venda", "pending_checkin", "pending_associacao_pulseira", "logs");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface maps to the converter classes its _Impl reports. It covers the same ten
    // DAOs as the getters below.
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventoDao.class, EventoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PaxDao.class, PaxDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckpointDao.class, CheckpointDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VendaDao.class, VendaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemVendaDao.class, ItemVendaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RotaDao.class, RotaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProdutoDao.class, ProdutoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingCheckinDao.class, PendingCheckinDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingAssociacaoPulseiraDao.class, PendingAssociacaoPulseiraDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public EventoDao eventoDao() {
    if (_eventoDao != null) {
      return _eventoDao;
    } else {
      synchronized(this) {
        if(_eventoDao == null) {
          _eventoDao = new EventoDao_Impl(this);
        }
        return _eventoDao;
      }
    }
  }

  @Override
  public LogDao logDao() {
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  public PaxDao paxDao() {
    if (_paxDao != null) {
      return _paxDao;
    } else {
      synchronized(this) {
        if(_paxDao == null) {
          _paxDao = new PaxDao_Impl(this);
        }
        return _paxDao;
      }
    }
  }

  @Override
  public CheckpointDao checkpointDao() {
    if (_checkpointDao != null) {
      return _checkpointDao;
    } else {
      synchronized(this) {
        if(_checkpointDao == null) {
          _checkpointDao = new CheckpointDao_Impl(this);
        }
        return _checkpointDao;
      }
    }
  }

  @Override
  public VendaDao vendaDao() {
    if (_vendaDao != null) {
      return _vendaDao;
    } else {
      synchronized(this) {
        if(_vendaDao == null) {
          _vendaDao = new VendaDao_Impl(this);
        }
        return _vendaDao;
      }
    }
  }

  @Override
  public ItemVendaDao itemVendaDao() {
    if (_itemVendaDao != null) {
      return _itemVendaDao;
    } else {
      synchronized(this) {
        if(_itemVendaDao == null) {
          _itemVendaDao = new ItemVendaDao_Impl(this);
        }
        return _itemVendaDao;
      }
    }
  }

  @Override
  public RotaDao rotaDao() {
    if (_rotaDao != null) {
      return _rotaDao;
    } else {
      synchronized(this) {
        if(_rotaDao == null) {
          _rotaDao = new RotaDao_Impl(this);
        }
        return _rotaDao;
      }
    }
  }

  @Override
  public ProdutoDao produtoDao() {
    if (_produtoDao != null) {
      return _produtoDao;
    } else {
      synchronized(this) {
        if(_produtoDao == null) {
          _produtoDao = new ProdutoDao_Impl(this);
        }
        return _produtoDao;
      }
    }
  }

  @Override
  public PendingCheckinDao pendingCheckinDao() {
    if (_pendingCheckinDao != null) {
      return _pendingCheckinDao;
    } else {
      synchronized(this) {
        if(_pendingCheckinDao == null) {
          _pendingCheckinDao = new PendingCheckinDao_Impl(this);
        }
        return _pendingCheckinDao;
      }
    }
  }

  @Override
  public PendingAssociacaoPulseiraDao pendingAssociacaoPulseiraDao() {
    if (_pendingAssociacaoPulseiraDao != null) {
      return _pendingAssociacaoPulseiraDao;
    } else {
      synchronized(this) {
        if(_pendingAssociacaoPulseiraDao == null) {
          _pendingAssociacaoPulseiraDao = new PendingAssociacaoPulseiraDao_Impl(this);
        }
        return _pendingAssociacaoPulseiraDao;
      }
    }
  }
}
