/*
 * Checks how the GPS foreground service is started and where its locations end up.
 * App.iniciarServicos starts nothing until the permissions are granted; once started, GpsService
 * shows its notification, leaves the foreground and stops itself here. The second test signs in
 * with a full sync, reads a wristband in checkpoint mode and expects the queued check-in to carry
 * the last location, and then expects sync to stop sending tracking points once the switch is
 * turned off.
 */
package com.app.logpax_evento.v2.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.KeyEvent;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.sync.Sincronizador;
import com.app.logpax_evento.v2.ui.ConfiguracoesActivity;
import com.app.logpax_evento.v2.ui.LeituraPulseiraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class GpsServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Clears the static state a new app process would not have, so each test starts with no
        // database, session or location.
        TestSupport.newProcess();
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    @Test
    public void startedWithPermissionsGoesForegroundAndStopsItselfWithoutPlayServices() {
        // Without the permissions the first call starts no service.
        App.iniciarServicos();
        assertNull(shadowOf(app).getNextStartedService());
        TestSupport.grantServicePermissions();
        App.iniciarServicos();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(GpsService.class.getName(), started.getComponent().getClassName());

        // A "gps" location is set before the service runs; once the service has stopped and the
        // looper is idle, the last location has provider "default" and the LiveData stays unset.
        App.getInstance().setUltimaLocalizacao(new Location("gps"));
        GpsService s = Robolectric.buildService(GpsService.class, started).create().startCommand(0, 1).get();
        assertEquals("Monitoramento GPS", app.getSystemService(NotificationManager.class).getNotificationChannel("gps_channel").getName());
        // Notification id 101, then out of the foreground and stopped by the service itself, after
        // which the running flag reads false.
        assertTrue(shadowOf(s).getLastForegroundNotificationId() == 101 && shadowOf(s).isForegroundStopped() && shadowOf(s).isStoppedBySelf());
        assertFalse(GpsService.isGpsServiceRunning());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(App.localizacaoAtual.getValue());
        assertEquals("default", App.getInstance().getUltimaLocalizacao().getProvider());
    }

    @Test
    public void locationGoesIntoCheckpointAndTrackingUntilTrackingSwitchedOff() throws Exception {
        StubApiServer server = TestSupport.signIn(true);
        Location l = new Location("gps");
        l.setLatitude(-23.5);
        l.setLongitude(-46.6);
        App.getInstance().setUltimaLocalizacao(l);
        shadowOf(Looper.getMainLooper()).idle();

        // The activity loads the route from preferences off the main thread, so the test waits
        // until App.selectedRotaId shows 2 before reading.
        app.getSharedPreferences("app_prefs", 0).edit().putInt("selectedRotaId", 2).apply();
        Intent i = new Intent(app, LeituraPulseiraActivity.class).putExtra("mode", "checkpoint");
        Activity a = Robolectric.buildActivity(LeituraPulseiraActivity.class, i).setup().get();
        TestSupport.waitFor(() -> App.selectedRotaId == 2);
        // Each digit goes in as a key-down and key-up pair, with KEYCODE_0 plus the digit, so '4'
        // gives KEYCODE_4; Enter ends the read.
        for (char c : "0004567890\n".toCharArray()) {
            int k = c == '\n' ? KeyEvent.KEYCODE_ENTER : KeyEvent.KEYCODE_0 + (c - '0');
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k));
        }
        // Two seconds of looper time let the delayed steps of the read run before the queue is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        List<PendingCheckin> fila = AppDatabase.getInstance(app).pendingCheckinDao().listarPendentes();
        assertEquals(1, fila.size());
        // The location is stored as "latitude,longitude" text.
        assertEquals("-23.5,-46.6", fila.get(0).getGps());

        // One incremental sync sends one tracking point; after the settings switch is clicked off,
        // another sync sends none.
        int antes = server.totalRastreamentos();
        Sincronizador.executar(app, false);
        assertEquals(antes + 1, server.totalRastreamentos());
        Robolectric.buildActivity(ConfiguracoesActivity.class).setup().get().findViewById(R.id.switchGps).performClick();
        Sincronizador.executar(app, false);
        assertEquals(antes + 1, server.totalRastreamentos());
    }
}
