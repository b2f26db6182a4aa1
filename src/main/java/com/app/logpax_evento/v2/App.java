/*
 * Application singleton that holds process-wide state and helpers. Static LiveData holders carry
 * the current event, location, session, sync status, counters, progress text and selected record
 * to any observer. Instance methods start and stop the GPS and sync foreground services, manage a
 * partial wake lock and read settings from one private SharedPreferences file. onCreate must run
 * before getInstance, getContext or getPrefs return non-null, so every static entry point that
 * reaches the instance depends on the Application having been created. Exit through
 * encerrarAplicacaoLimpa wipes local data only when both pending check-in and pending association
 * queues are empty.
 */
package com.app.logpax_evento.v2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkManager;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.EventoModel;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.services.GpsService;
import com.app.logpax_evento.v2.services.SyncService;
import com.app.logpax_evento.v2.sync.SyncPrefs;
import com.app.logpax_evento.v2.utils.PermissionsHelper;
import com.app.logpax_evento.v2.utils.SessionManager;
import com.google.android.material.snackbar.Snackbar;

public class App extends Application implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        Application.ActivityLifecycleCallbacks {

    public static final String KEY_RASTREAMENTO_HABILITADO = "rastreamento_habilitado";
    public static final String KEY_LEITOR_MODO = "leitor_modo";
    /**
     * Holds [total, lidos, pendentes] in that order, as posted by atualizarContadoresGlobais.
     */
    public static final MutableLiveData<int[]> contadoresEventoLiveData = new MutableLiveData<>();
    public static final String PREFS_NAME = "app_configuracoes";
    public static final String TAG = "App";
    /**
     * Starts at -1 and is a plain static field, not LiveData, so changes reach no observers.
     */
    public static int selectedRotaId = -1;
    public static final MutableLiveData<EventoModel> eventoAtualLiveData = new MutableLiveData<>();
    public static final MutableLiveData<Location> localizacaoAtual = new MutableLiveData<>();
    /**
     * Read by atualizarContadoresGlobais and atualizarEventoAtual to get the current event id;
     * both handle an empty value on their own terms.
     */
    public static final MutableLiveData<SessionManager> sessionManager = new MutableLiveData<>();
    public static final MutableLiveData<String> situacaoSincronia = new MutableLiveData<>();
    private static final MutableLiveData<String> progressMessageLiveData = new MutableLiveData<>();
    private static final MutableLiveData<String> progressSubMessageLiveData = new MutableLiveData<>();
    private static final MutableLiveData<PaxModel> paxModelMutableLiveData = new MutableLiveData<>();
    /**
     * Set in onCreate to the application context; null until then.
     */
    private static Context context;
    private static App instance;
    private SharedPreferences prefs;
    private Location ultimaLocalizacao;
    private PowerManager.WakeLock wakeLock;
    /**
     * Number of activities between onStart and onStop; zero means none is visible.
     */
    private int activityCount = 0;
    /**
     * Starts holding null; written by postNfcTag and exposed read-only through getNfcTagLiveData.
     */
    private final MutableLiveData<String> nfcTagLiveData = new MutableLiveData<>(null);

    /**
     * Uses postValue, so it may be called from any thread; observers see the value once the main
     * thread handles it, and rapid calls can collapse into the last one.
     */
    public static void setStatusSincronia(String status) {
        situacaoSincronia.postValue(status);
    }

    /**
     * The three counts run on the calling thread against AppDatabase and the result is posted.
     * Example: total 100, 30 checkpoints and 5 pending check-ins give lidos 35 and pendentes 65;
     * if lidos reached 120, max clamps pendentes to 0 instead of -20.
     */
    public static void atualizarContadoresGlobais(Context context) {
        // Without a session the id falls back to 0, so the counts are taken for event 0.
        int eventoId = sessionManager.getValue() != null ? sessionManager.getValue().getEventoId() : 0;
        int total = AppDatabase.getInstance(context).paxDao().getTotalCount(eventoId);
        int lidos = AppDatabase.getInstance(context).checkpointDao().getCheckpointsTotalEvento(eventoId) +
                AppDatabase.getInstance(context).pendingCheckinDao().getPendentesTotalEvento(eventoId);
        int pendentes = Math.max(total - lidos, 0);

        final int[] contadores = new int[]{total, lidos, pendentes};
        App.contadoresEventoLiveData.postValue(contadores);
    }

    /**
     * Requires onCreate to have run, since getInstance returns null before then.
     */
    public static void iniciarServicos() {
        App.getInstance().startGpsService();
        App.getInstance().startSyncService();
    }

    /**
     * The lock is created once and is not reference-counted, so one releaseWakeLock undoes any
     * number of acquires. It is taken only if not already held, so a repeat call does not extend
     * the timeout of 60*60*1000 = 3,600,000 ms, one hour, after which the system releases it.
     */
    public void acquireWakeLock() {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Logpax::WakeLock");
                wakeLock.setReferenceCounted(false);
            }
        }
        if (wakeLock != null && !wakeLock.isHeld()) {
            wakeLock.acquire(60 * 60 * 1000L);
        }
    }

    /**
     * Does nothing if the lock was never created or is no longer held, for example after the
     * one-hour timeout expired.
     */
    public void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Stores the static context and instance first so later calls from services and activities can
     * reach them, then registers this object as preference and activity lifecycle listener.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        instance = this;
        prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.registerOnSharedPreferenceChangeListener(this);
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * Calling ping forces the database open up front; any exception is dropped, so a failure here
     * shows up only on later database use.
     */
    public void initDB() {
        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        try {
            db.ping();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle b) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // When switching activities the new one starts before the old one stops, so the count does
        // not touch zero during the switch.
        activityCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        activityCount--;
        if (activityCount == 0) {
            Log.i(TAG, "App entrou em background");
        }
    }

    /**
     * Reads the stored event id from the preference key evento_id, -1 when absent; this is
     * independent of the id held in sessionManager.
     */
    public int getEventoId() {
        return getPrefs().getInt("evento_id", -1);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * Only with both pending lists empty does it tear everything down; otherwise it shows a
     * centered error toast and leaves services, data and session untouched.
     */
    public void encerrarAplicacaoLimpa(Activity activityAtual) {
        Log.i(TAG, "Encerrando aplicação: parando serviços e liberando recursos.");
        AppDatabase db = AppDatabase.getInstance(getApplicationContext());
        // Both queries run on the calling thread.
        boolean semPendentesCheckin = db.pendingCheckinDao().listarPendentes().isEmpty();
        boolean semPendentesAssociacao = db.pendingAssociacaoPulseiraDao().listarPendentes().isEmpty();

        if (semPendentesCheckin && semPendentesAssociacao) {
            // Services and WorkManager jobs are stopped before the tables are cleared so nothing
            // scheduled keeps working with data that is being wiped.
            encerrarServicos();
            WorkManager.getInstance(this).cancelAllWork();

            releaseWakeLock();

            // Resetting both sync timestamps to 0 means the next session starts with no recorded
            // sync.
            SyncPrefs.setUltimaSincroniaUpload(getApplicationContext(), 0);
            SyncPrefs.setUltimaSincroniaDownload(getApplicationContext(), 0);
            SessionManager.clearSession(getApplicationContext());
            db.clearAllTables();
            // finishAffinity closes this task's activity stack before the process is killed.
            activityAtual.finishAffinity();
            Process.killProcess(Process.myPid());
            System.exit(0);
        } else {
            showMessageCenter(activityAtual, "Existem registros pendentes de sincronização. Sincronize antes de sair.", State.ERRO);
        }
    }

    private void encerrarServicos() {
        stopGpsService();
        stopSyncService();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Never returns null: without a fix it returns a new Location at 0.0, 0.0 with provider
     * default, so callers must check the provider to tell a real position from the placeholder.
     */
    public Location getUltimaLocalizacao() {
        if (ultimaLocalizacao != null) {
            return ultimaLocalizacao;
        }

        Location locaPadrao = new Location("default");
        locaPadrao.setLatitude(0.0);
        locaPadrao.setLongitude(0.0);

        return locaPadrao;
    }

    /**
     * The field updates at once, but observers of localizacaoAtual get the value later through
     * postValue; null is stored and posted as given.
     */
    public void setUltimaLocalizacao(Location location) {
        this.ultimaLocalizacao = location;

        localizacaoAtual.postValue(location);
    }

    /**
     * Tracking counts as enabled when the key was never written.
     */
    public boolean isRastreamentoHabilitado() {
        return prefs.getBoolean(KEY_RASTREAMENTO_HABILITADO, true);
    }


    public void setRastreamentoHabilitado(boolean valor) {
        prefs.edit().putBoolean(KEY_RASTREAMENTO_HABILITADO, valor).apply();
        Log.i(TAG, "Rastreamento habilitado configurado para: " + valor);
    }

    /**
     * Three gates in order: location permissions, then foreground-service and notification
     * permissions, then whether GpsService already reports running; any failing gate logs and
     * returns without starting.
     */
    public void startGpsService() {
        Log.i(TAG, "App iniciado - iniciando GpsService");
        if (!PermissionsHelper.temPermissoesGPS(this)) {
            Log.w(TAG, "Permissões de GPS ou Foreground Service não concedidas. GpsService não será iniciado.");
            return;
        }

        if (PermissionsHelper.temPermissaoForegroundService(this) && PermissionsHelper.temPermissaoPostNotifications(this)) {
            if (GpsService.isGpsServiceRunning()) {
                Log.i(TAG, "GpsService já está rodando");
                return;
            }

            Log.i(TAG, "Iniciando GpsService");
            Intent gpsIntent = new Intent(this, GpsService.class);

            // From API 26 the service is started as a foreground service, and it then has to call
            // startForeground promptly or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(gpsIntent);
            } else {
                startService(gpsIntent);
            }
        } else {
            Log.w(TAG, "Permissão de Foreground Service ou Notificações não concedida. SyncService não será iniciado.");
        }
    }

    /**
     * Unlike startGpsService, the running check comes before the permission checks, and no
     * location permission is required.
     */
    public void startSyncService() {
        Log.i(TAG, "App iniciado - iniciando SyncService");

        if (SyncService.isSyncServiceRunning()) {
            Log.i(TAG, "SyncService já está rodando");
            return;
        }

        if (PermissionsHelper.temPermissaoForegroundService(this) && PermissionsHelper.temPermissaoPostNotifications(this)) {
            Log.i(TAG, "Iniciando SyncService");
            Intent syncIntent = new Intent(this, SyncService.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(syncIntent);
            } else {
                startService(syncIntent);
            }
        } else {
            Log.w(TAG, "Permissão de Foreground Service ou Notificações não concedida. SyncService não será iniciado.");
        }
    }

    /**
     * stopService on a service that is not running just returns false, so both stop methods can be
     * called unconditionally.
     */
    public void stopGpsService() {
        Log.i(TAG, "Parando GpsService");
        Intent gpsIntent = new Intent(this, GpsService.class);
        stopService(gpsIntent);
    }

    public void stopSyncService() {
        Log.i(TAG, "Parando SyncService");
        Intent syncIntent = new Intent(this, SyncService.class);
        stopService(syncIntent);
    }

    /**
     * Reacts only to the tracking key; it reads the new value and writes it back through
     * setRastreamentoHabilitado, which also logs it.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (KEY_RASTREAMENTO_HABILITADO.equals(key)) {
            boolean gpsAtivo = sharedPreferences.getBoolean(key, true);

            Log.i(TAG, "SharedPreferences mudou: gps_habilitado = " + gpsAtivo);
            setRastreamentoHabilitado(gpsAtivo);
        }
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    /**
     * On the main thread setValue delivers the tag at once; from other threads postValue is used,
     * and tags posted faster than the main thread handles them collapse to the last one.
     */
    public void postNfcTag(String uid) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            nfcTagLiveData.setValue(uid);
        } else {
            nfcTagLiveData.postValue(uid);
        }
    }

    public LiveData<String> getNfcTagLiveData() {
        return nfcTagLiveData;
    }

    /**
     * Reader mode defaults to 1 when never set.
     */
    public int getModoLeitura() {
        return prefs.getInt(KEY_LEITOR_MODO, 1);
    }

    public void setModoLeitura(int modo) {
        prefs.edit().putInt(KEY_LEITOR_MODO, modo).apply();
    }

    public static LiveData<String> getProgressMessageLiveData() {
        return progressMessageLiveData;
    }

    public static void postProgressMessage(String message) {
        progressMessageLiveData.postValue(message);
    }

    public static LiveData<String> getProgressSubMessageLiveData() {
        return progressSubMessageLiveData;
    }

    public static void postProgressSubMessage(String message) {
        progressSubMessageLiveData.postValue(message);
    }

    /**
     * Loads the event for the session's id on the calling thread and posts it; returns early with
     * a warning when there is no session or the id is 0 or negative, and only logs when no row
     * matches.
     */
    public static void atualizarEventoAtual(Context context) {
        if (App.sessionManager.getValue() == null) {
            Log.w(TAG, "SessionManager não inicializado. Não é possível atualizar evento atual.");
            return;
        }

        int eventoId = App.sessionManager.getValue().getEventoId();

        if (eventoId <= 0) {
            Log.w(TAG, "ID de evento inválido: " + eventoId);
            return;
        }

        EventoModel evento = AppDatabase.getInstance(context).eventoDao().getEventoById(eventoId);

        if (evento != null) {
            eventoAtualLiveData.postValue(evento);
            Log.i(TAG, "Evento atual atualizado: " + evento.getNome());
        } else {
            Log.w(TAG, "Evento atual não encontrado no banco: " + eventoId);
        }
    }

    public static MutableLiveData<PaxModel> getPaxModelMutableLiveData() {
        return paxModelMutableLiveData;
    }

    public static void setPaxModel(PaxModel paxModel) {
        paxModelMutableLiveData.postValue(paxModel);
    }

    /**
     * Reads the current value directly, so a setPaxModel posted moments before may not be visible
     * yet.
     */
    public static PaxModel getPaxModel() {
        return paxModelMutableLiveData.getValue();
    }

    /**
     * Short Snackbar on the activity's content view; does nothing if the activity is null,
     * finishing or has no content view. INFO and any unlisted state use blue.
     */
    public static void showMessage(Activity activity, String message, State key) {
        if (activity == null || activity.isFinishing()) return;

        View root = activity.findViewById(android.R.id.content);
        if (root == null) return;

        int corFundo;
        switch (key) {
            case OK:
                corFundo = Color.parseColor("#4CAF50");
                break;
            case ERRO:
                corFundo = Color.parseColor("#F44336");
                break;
            case ALERTA:
                corFundo = Color.parseColor("#FF9800");
                break;
            case INFO:
            default:
                corFundo = Color.parseColor("#2196F3");
                break;
        }
        Snackbar snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(corFundo);
        snackbar.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Centered toast with a custom bold white label on a rounded colored background, using the
     * same state-to-color mapping as showMessage.
     */
    public static void showMessageCenter(Activity activity, String message, State key) {
        if (activity == null || activity.isFinishing()) return;

        Toast toast = new Toast(activity);

        TextView textView = new TextView(activity);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(18);
        textView.setPadding(48, 24, 48, 24);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        int corFundo;
        switch (key) {
            case OK:
                corFundo = Color.parseColor("#4CAF50");
                break;
            case ERRO:
                corFundo = Color.parseColor("#F44336");
                break;
            case ALERTA:
                corFundo = Color.parseColor("#FF9800");
                break;
            case INFO:
            default:
                corFundo = Color.parseColor("#2196F3");
                break;
        }

        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(corFundo);
        backgroundDrawable.setCornerRadius(24);
        // Alpha 220 of 255 leaves the background about 86% opaque.
        backgroundDrawable.setAlpha(220);
        textView.setBackground(backgroundDrawable);

        toast.setView(textView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Pins fontScale to 1.0 so the system font size does not resize text, and overwrites the base
     * resources' display metrics with density 1.0 and 160 dpi, making one dp equal one pixel on
     * those metrics.
     */
    @Override
    protected void attachBaseContext(Context base) {
        Configuration override = new Configuration(base.getResources().getConfiguration());

        override.fontScale = 1.0f;

        DisplayMetrics metrics = base.getResources().getDisplayMetrics();
        metrics.density = 1.0f;
        metrics.scaledDensity = 1.0f;
        metrics.densityDpi = DisplayMetrics.DENSITY_DEFAULT;

        super.attachBaseContext(base.createConfigurationContext(override));
    }

    /**
     * setDefaultNightMode applies to the whole app, not just this activity. OR-ing the
     * light-status-bar flag into the existing flags keeps the other flags set and makes status bar
     * icons dark.
     */
    public void aplicarCoresSistema(Activity activity) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.surface_dark));
        window.setNavigationBarColor(ContextCompat.getColor(activity, R.color.surface_light));
        int flags = window.getDecorView().getSystemUiVisibility();
        flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * Selects the background color in showMessage and showMessageCenter.
     */
    public enum State {OK, ERRO, ALERTA, INFO}
}
