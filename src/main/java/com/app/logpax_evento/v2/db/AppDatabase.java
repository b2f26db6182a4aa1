/*
 * Holds one Room database for the whole process and exposes one DAO accessor per table.
 * getInstance first reads the version stored in the raw SQLite file and deletes the file when that
 * version is older than CURRENT_VERSION, so Room then creates the schema from scratch instead of
 * migrating it. Later calls return the same instance. ping runs a trivial query to check that the
 * connection answers.
 */
package com.app.logpax_evento.v2.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.app.logpax_evento.v2.model.CheckpointModel;
import com.app.logpax_evento.v2.model.EventoModel;
import com.app.logpax_evento.v2.model.ItemVendaModel;
import com.app.logpax_evento.v2.model.LogModel;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.model.ProdutoModel;
import com.app.logpax_evento.v2.model.RotaModel;
import com.app.logpax_evento.v2.model.VendaModel;

/**
 * Banco local do SDK v2.
 */
@Database(
        entities = {
                EventoModel.class,
                RotaModel.class,
                ProdutoModel.class,
                PaxModel.class,
                CheckpointModel.class,
                VendaModel.class,
                ItemVendaModel.class,
                PendingCheckin.class,
                PendingAssociacaoPulseira.class,
                LogModel.class
        },
        version = AppDatabase.CURRENT_VERSION,
        exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {

    // Compared against the version stored in the existing file; raising this number makes the next
    // getInstance delete the file, so all local data in it is lost on that upgrade.
    static final int CURRENT_VERSION = 26;

    private static final String DB_NAME = "logpax_db";

    // Assigned only inside the synchronized getInstance and never replaced afterwards, so a
    // Context passed on later calls is ignored.
    private static AppDatabase INSTANCE;

    // ============================================================
    // DAOS
    // ============================================================
    public abstract EventoDao eventoDao();
    public abstract LogDao logDao();
    public abstract PaxDao paxDao();
    public abstract CheckpointDao checkpointDao();
    public abstract VendaDao vendaDao();
    public abstract ItemVendaDao itemVendaDao();
    public abstract RotaDao rotaDao();
    public abstract ProdutoDao produtoDao();
    public abstract PendingCheckinDao pendingCheckinDao();
    public abstract PendingAssociacaoPulseiraDao pendingAssociacaoPulseiraDao();

    // ============================================================
    // MÉTODO SINGLETON
    // ============================================================
    public static synchronized AppDatabase getInstance(Context context) {

        // The whole check-delete-build sequence runs only once, under the class lock.
        if (INSTANCE == null) {

            // Se a versão atual do BD for menor que a esperada, o banco é destruído antes
            // do Room assumir — garante recriação limpa em qualquer upgrade
            int dbVersion = 0;
            SQLiteDatabase db = null;
            try {
                // Opening the file directly, before Room, also creates it when it is absent; a
                // brand-new file reports version 0, so a first launch also goes down the delete
                // path.
                db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
                dbVersion = db.getVersion();
            } catch (Exception ignored) {
            } finally {
                // Closed before the delete and before Room opens the same file name, so this raw
                // handle does not stay open.
                if (db != null) db.close();
            }

            // Example: a file at version 25 gives 25 < 26 and is deleted; a failed open leaves
            // dbVersion at 0 and is also deleted; a file at 26 or higher is kept.
            if (dbVersion < CURRENT_VERSION) {
                context.deleteDatabase(DB_NAME);
            }

            // Uses the application context so the singleton does not keep an Activity alive;
            // allowMainThreadQueries lets the blocking DAO calls run on the UI thread without
            // Room's main-thread check throwing.
            INSTANCE = Room.databaseBuilder(
                            context.getApplicationContext(),
                            AppDatabase.class,
                            DB_NAME
                    )
                    .allowMainThreadQueries()
                    .build();
        }

        return INSTANCE;
    }

    // ============================================================
    // PING
    // ============================================================
    /**
     * Verifica rapidamente se o banco está acessível.
     */
    public boolean ping() {
        try {
            // The returned cursor is closed immediately; any failure is printed and reported as
            // false rather than thrown.
            query("SELECT 1", null).close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
