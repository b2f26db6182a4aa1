package com.app.logpax_evento.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.LogModel;
import com.app.logpax_evento.v2.services.GpsService;
import com.app.logpax_evento.v2.services.SyncService;
import com.app.logpax_evento.v2.sync.Sincronizador;
import com.app.logpax_evento.v2.sync.SyncPrefs;
import com.app.logpax_evento.v2.ui.ConfiguracoesActivity;
import com.app.logpax_evento.v2.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppEncerrarTest.OwnKillStops.class)
public class AppEncerrarTest {
    /** Killing its own pid ends here, so the app's System.exit after it is not reached. */
    @Implements(Process.class)
    public static class OwnKillStops extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            ShadowProcess.killProcess(pid);
            if (pid == myPid()) throw new IllegalStateException("killed");
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        TestSupport.stubServer();
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    @Test
    public void leavesStoppingServicesClearingSessionSyncTimesAndTables() throws Exception {
        SessionManager s = new SessionManager(app);
        s.saveSession("operador@evento.com", "123456", "Operador Teste", 1, 900);
        App.sessionManager.setValue(s);
        Sincronizador.executar(app, true);
        AppDatabase db = AppDatabase.getInstance(app);
        db.logDao().insert(new LogModel("linha", System.currentTimeMillis()));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        App.iniciarServicos();
        assertTrue(SyncPrefs.getUltimaSincroniaDownload(app) > 0 && db.paxDao().getTotalCount(1) == 6);
        Activity a = Robolectric.buildActivity(ConfiguracoesActivity.class).setup().get();

        try {
            App.getInstance().encerrarAplicacaoLimpa(a);
            fail("no kill");
        } catch (IllegalStateException e) {
            assertEquals("killed", e.getMessage());
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()) && a.isFinishing());
        assertEquals(GpsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(0, SyncPrefs.getUltimaSincroniaDownload(app) + SyncPrefs.getUltimaSincroniaUpload(app));
        assertTrue(!new SessionManager(app).isLoggedIn());
        assertTrue(db.paxDao().getTotalCount(1) == 0 && db.rotaDao().getAtivas().isEmpty() && db.logDao().getAll().isEmpty());
    }
}
