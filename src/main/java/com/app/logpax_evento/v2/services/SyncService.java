/*
 * Foreground service that runs SyncWorker.doWork on a background thread every 30 seconds. onCreate
 * creates the notification channel and starts a Handler loop on the main thread, and
 * onStartCommand puts the service in the foreground. A static flag lets one sync thread run at a
 * time: a tick that finds it set skips its cycle, and the worker thread clears it when done.
 * onDestroy stops the loop and resets both flags.
 */
package com.app.logpax_evento.v2.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.sync.SyncWorker;
import com.app.logpax_evento.v2.utils.LogManager;

public class SyncService extends Service {

    private static final String TAG = "SyncService";
    private static final String CHANNEL_ID = "SYNC_CHANNEL";
    private static final int NOTIFICATION_ID = 123;
    private static final long INTERVALO = 30_000; // 30 segundos

    /**
     * The no-argument Handler binds to the looper of the creating thread, here the main thread in
     * onCreate, so the loop body runs there and only the sync moves to a worker thread.
     */
    private final Handler handler = new Handler();
    /**
     * Static volatile, so the worker thread's reset is seen by the main-thread loop, and
     * isSyncServiceRunning can be read without an instance.
     */
    private static volatile boolean isServiceRunning = false;
    private static volatile boolean isRunningSync = false;

    private Runnable loopSincronia;

    @Override
    public void onCreate() {
        super.onCreate();
        criarCanalNotificacaoSilencioso();
        iniciarLoopSincronia();
    }

    private void criarCanalNotificacaoSilencioso() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Sincronia LogPax",
                    NotificationManager.IMPORTANCE_MIN
            );
            channel.setDescription("Canal de sincronia em segundo plano");
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);

            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) manager.createNotificationChannel(channel);
        }
    }

    private Notification criarNotificacaoDiscreta() {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_sync_foreground)
                .setContentTitle("Sync Service")
                .setContentText("Serviço de sincronia em segundo plano ativo")
                .setSilent(true)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .build();
    }


    private void iniciarLoopSincronia() {
        loopSincronia = new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a sync started at 0 s that lasts 45 s makes the tick at 30 s skip,
                    // and the next sync starts at 60 s.
                    if (!isRunningSync) {
                        isRunningSync = true;

                        new Thread(() -> {
                            try {
                                Log.d(TAG, "Iniciando sincronização...");
                                SyncWorker syncWorker = new SyncWorker(getApplicationContext());
                                syncWorker.doWork();
                            } catch (Exception e) {
                                Log.e(TAG, "Erro durante a sincronização", e);
                                try {
                                    // Errors from LogManager are swallowed so the thread ends
                                    // without an uncaught exception; the finally clears the flag
                                    // either way.
                                    LogManager.getInstance(getApplicationContext())
                                            .registrarLog("Erro durante sincronização: " + e.getMessage());
                                } catch (Exception ignored) {}
                            } finally {
                                // Libera o lock independentemente do resultado
                                isRunningSync = false;
                                Log.d(TAG, "Sincronização finalizada.");
                            }
                        }).start();

                    } else {
                        Log.d(TAG, "Sincronização ainda em execução. Ignorando ciclo atual.");
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Erro no loop de sincronia", e);
                } finally {
                    // Garante reagendamento mesmo em caso de exceção
                    handler.postDelayed(this, INTERVALO);
                }
            }
        };

        // The first cycle is posted at once, not after 30 s; later ones are queued by the finally
        // above.
        handler.post(loopSincronia);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isServiceRunning = true;
        // Foreground starts here, so the loop begun in onCreate is already running before the
        // notification shows.
        startForeground(NOTIFICATION_ID, criarNotificacaoDiscreta());
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops future ticks only; a sync thread already started keeps running, and its own
        // finally clears isRunningSync again when it ends.
        handler.removeCallbacks(loopSincronia);
        isRunningSync = false;
        isServiceRunning = false;
    }

    public static boolean isSyncServiceRunning() {
        return isServiceRunning;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
