package com.app.logpax_evento.v2.utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.db.LogDao;
import com.app.logpax_evento.v2.model.LogModel;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Process-wide singleton over the log table. It holds the application context, so passing an
 * Activity doesn't keep it alive.
 */
public class LogManager {

    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms. The L keeps the product in long.
     */
    private static final long MILLIS_3_DAYS = 3L * 24 * 60 * 60 * 1000;
    private static LogManager instance;

    private final Context appContext;
    private final AppDatabase db;
    private final LogDao logDao;

    private LogManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.db = AppDatabase.getInstance(appContext);
        this.logDao = db.logDao();
    }

    /**
     * Synchronized so concurrent first calls create a single instance. Later calls ignore their
     * context.
     */
    public static synchronized LogManager getInstance(Context context) {
        if (instance == null) {
            instance = new LogManager(context);
        }
        return instance;
    }

    /** Grava uma nova mensagem de log e remove registros antigos (> 3 dias). */
    public void registrarLog(String mensagem) {
        try {
            LogModel logModel = new LogModel(mensagem, System.currentTimeMillis());
            // Rodar em thread separada para não travar a UI
            new Thread(() -> {
                // Each call starts its own thread, so inserts and pruning from different calls may
                // interleave. The new record has the current time and survives its own pruning.
                logDao.insert(logModel);
                limparLogsAntigos();
            }).start();
        } catch (Exception e) {
            Log.w("LogManager", "Erro ao registrar log: " + e.getMessage());
        }
    }

    /** Remove registros mais antigos que 3 dias. */
    private void limparLogsAntigos() {
        long tresDiasAtras = System.currentTimeMillis() - MILLIS_3_DAYS;
        logDao.deleteOlderThan(tresDiasAtras);
    }

    /** Retorna os logs do dia, a partir do timestamp informado. */
    public List<LogModel> obterLogsDoDia(long diaEmMillisInicio) {
        // 24 × 60 × 60 × 1000 = 86,400,000, which fits in int before being added to a long.
        long umDiaMillis = 24 * 60 * 60 * 1000;
        return logDao.findBetween(diaEmMillisInicio, diaEmMillisInicio + umDiaMillis);
    }

    /** Exporta todos os logs para um arquivo LOGPAX.LOG e retorna o arquivo. */
    public File exportarParaArquivo() throws IOException {
        File externalDir = appContext.getExternalFilesDir(null);
        File logFile = new File(externalDir, "LOGPAX.LOG");
        FileWriter writer = new FileWriter(logFile, false); // sobrescreve
        // Queries on the calling thread, unlike registrarLog.
        List<LogModel> logs = logDao.getAll();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        for (LogModel log : logs) {
            String time = sdf.format(new Date(log.getTimestamp()));
            // Newlines in messages such as stack traces become spaces, so each record stays on one
            // line.
            writer.write(time + " - " + log.getMensagem().replace("\n", " ") + "\n");
        }
        writer.flush();
        writer.close();
        return logFile;
    }

    /** Retorna o Uri do arquivo obtido via FileProvider. */
    public Uri getUriParaArquivo(File arquivo) {
        // The authority must match a provider declared as "<package>.provider". Otherwise
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(
                appContext,
                appContext.getPackageName() + ".provider",
                arquivo
        );
    }

    /** Limpa todos os logs. */
    public void clearLogs() {
        // Runs on the calling thread.
        logDao.deleteAll();
    }
}
