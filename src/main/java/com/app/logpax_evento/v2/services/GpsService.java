/*
 * Foreground service that keeps a location fix up to date in the App singleton. onCreate takes the
 * App wake lock, goes to the foreground with a silent notification, builds the location callback
 * and asks once for the cached fix; onStartCommand then requests periodic updates. Both paths
 * store only fixes of 200 m accuracy or better through App.setUltimaLocalizacao. Stopping clears
 * the stored location and removes the updates, and onDestroy also releases the wake lock.
 */
package com.app.logpax_evento.v2.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.utils.PermissionsHelper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

public class GpsService extends Service {

    private static final String TAG = "GpsService";
    private static final String CHANNEL_ID = "gps_channel";
    private static final int NOTIFICATION_ID = 101;

    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Set only by the getLastLocation path, so a cached fix is stored at most once; the periodic
     * callback never reads it.
     */
    private boolean isFirstLocationReceived = false;

    private static boolean gpsServiceRunning = false;

    public static boolean isGpsServiceRunning() {
        return gpsServiceRunning;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        App.getInstance().acquireWakeLock();
        // configurarLocationCallback must run before the one-shot read, because that read uses
        // fusedLocationClient, which is null until then.
        iniciarServicoEmForeground();
        configurarLocationCallback();
        tentarObterPrimeiraLocalizacaoRapidamente();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command requests updates again; the intent is not read, so the null intent a
        // START_STICKY restart can deliver changes nothing.
        iniciarAtualizacaoLocalizacao();
        return START_STICKY;
    }

    private boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) ==
                ConnectionResult.SUCCESS;
    }

    private void iniciarServicoEmForeground() {
        // Channels exist only from API 26 and must exist before a notification naming CHANNEL_ID
        // is posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Silencioso: IMPORTANCE_LOW (sem som)
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, "Monitoramento GPS", NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) manager.createNotificationChannel(channel);
        }

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_gps_foreground)
                .setContentTitle("GPS Service")
                .setContentText("Serviço de monitoramento de GPS em segundo plano ativo")
                .setSilent(true)    // <-- garante que não emite som
                .setOngoing(true)   // <-- não pode ser dispensada facilmente
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET) // NÃO aparece em telas bloqueadas
                .build();

        startForeground(NOTIFICATION_ID, notification);
        Log.i(TAG, "GpsService iniciado em foreground.");
    }



    private void configurarLocationCallback() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null last location clears the stored fix, whereas a poor fix below returns
                // early and leaves the previous one in place.
                if (locationResult.getLastLocation() == null) {
                    App.getInstance().setUltimaLocalizacao(null);
                    return;
                }

                Location location = locationResult.getLastLocation();
                // getAccuracy is a radius in meters: a 250 m fix is dropped, and a 150 m fix is
                // stored.
                if (location.getAccuracy() > 200) return; // Ignora localização muito ruim

                App.getInstance().setUltimaLocalizacao(location);

                Log.d(TAG, "Localização atualizada: " +
                        location.getLatitude() + ", " + location.getLongitude());
            }
        };
    }

    /**
     * One-shot read of the cached fix, so a location can be stored before the first periodic
     * update; the result arrives asynchronously in the listeners.
     */
    public void tentarObterPrimeiraLocalizacaoRapidamente() {
        if (!isGooglePlayServicesAvailable(this)) {
            Log.e(TAG, "Google Play Services indisponível. Não será possível usar getLastLocation.");
            return;
        }

        if (!PermissionsHelper.temPermissoesGPS(this)) {
            Log.w(TAG, "Sem permissão para obter localização rapidamente.");
            return;
        }

        try {
            Log.d(TAG, "Tentando obter localização atual única (getLastLocation)...");

            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null) {
                            Log.i(TAG, "Sucesso ao obter getLastLocation: " + location.getLatitude() + ", " + location.getLongitude() + " Acc: " + location.getAccuracy());
                            // Only the first good cached fix is stored; a later success here, or
                            // any fix worse than 200 m, is only logged.
                            if (location.getAccuracy() <= 200 && !isFirstLocationReceived) {
                                App.getInstance().setUltimaLocalizacao(location);
                                isFirstLocationReceived = true;
                                Log.d(TAG, "Primeira localização obtida via getLastLocation e notificação atualizada.");
                            } else if (location.getAccuracy() > 200) {
                                Log.w(TAG, "getLastLocation com precisão ruim (" + location.getAccuracy() + "m), não usando para primeira notificação.");
                            }
                        } else {
                            Log.w(TAG, "getLastLocation retornou nulo.");
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "Falha ao obter getLastLocation.", e);
                    });

        } catch (SecurityException e) {
            // getLastLocation throws SecurityException if permission is revoked between the check
            // above and the call.
            Log.e(TAG, "SecurityException ao tentar obter primeira localização.", e);
        }
    }

    private void iniciarAtualizacaoLocalizacao() {
        if (!isGooglePlayServicesAvailable(this)) {
            Log.e(TAG, "Google Play Services indisponível. Encerrando serviço.");
            pararServico();
            return;
        }

        if (!PermissionsHelper.temPermissoesGPS(this)) {
            Log.w(TAG, "Sem permissão para obter localização. Encerrando serviço.");
            pararServico();
            return;
        }

        try {
            // Balanced power with a 5 min interval: updates can come as often as every minute, may
            // be batched and delivered up to 10 min late, and are skipped when the device moved
            // less than 3 m.
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY)
                    .setIntervalMillis(300_000) // 5 min
                    .setMinUpdateIntervalMillis(60_000) // 1 min
                    .setMaxUpdateDelayMillis(10 * 60_000) // 10 min
                    .setMinUpdateDistanceMeters(3) // 3 metros
                    .build();

            boolean temPermissao = PermissionsHelper.temPermissoesGPS(this);

            if (temPermissao) {
                // The callback runs on the main looper, so App.setUltimaLocalizacao is called on
                // the main thread.
                fusedLocationClient.requestLocationUpdates(request, locationCallback,
                        getMainLooper());
            } else {
                Log.w(TAG, "Permissões de localização ausentes. Encerrando serviço.");
                pararServico();
            }

            gpsServiceRunning = true;
        } catch (SecurityException e) {
            Log.e(TAG, "Permissão de localização negada", e);
            pararServico();
        }
    }

    private void pararServico() {
        Log.i(TAG, "Parando GpsService...");

        // Cleared first, so readers of App see no fix from a stopped service.
        App.getInstance().setUltimaLocalizacao(null);

        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        // stopForeground(true) also removes the notification; stopSelf then leads to onDestroy,
        // which runs pararServico a second time.
        stopForeground(true);
        stopSelf();
        gpsServiceRunning = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs pararServico even when the stop began there, so a stop started by the system also
        // removes updates and clears the fix; the wake lock taken in onCreate is released last.
        pararServico();
        App.getInstance().releaseWakeLock();
        Log.i(TAG, "GpsService destruído.");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
