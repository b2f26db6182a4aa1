/*
 * Robolectric test of App.encerrarAplicacaoLimpa. It signs in, stores a log row and starts the
 * services. It then checks that the call finishes the activity, kills the process, stops
 * GpsService and then SyncService, and clears the sync times, session, pax, routes and logs.
 */
package com.app.logpax_evento.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Process;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.LogModel;
import com.app.logpax_evento.v2.services.GpsService;
import com.app.logpax_evento.v2.services.SyncService;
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
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.OwnKillStops.class)
public class AppEncerrarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so the stub server does not outlive it.
        TestSupport.stopStubServer();
    }

    @Test
    public void leavesStoppingServicesClearingSessionSyncTimesAndTables() throws Exception {
        TestSupport.signIn(true);
        AppDatabase db = AppDatabase.getInstance(app);
        db.logDao().insert(new LogModel("linha", System.currentTimeMillis()));
        TestSupport.grantServicePermissions();
        App.iniciarServicos();
        // Precondition: sign-in left a nonzero download time and six pax counted, so the later
        // zero checks prove something was actually cleared.
        assertTrue(SyncPrefs.getUltimaSincroniaDownload(app) > 0 && db.paxDao().getTotalCount(1) == 6);
        Activity a = Robolectric.buildActivity(ConfiguracoesActivity.class).setup().get();

        // Under the shadow configured on the class, the process kill is expected to surface as an
        // IllegalStateException with message "killed". Reaching fail means the method returned
        // without killing.
        try {
            App.getInstance().encerrarAplicacaoLimpa(a);
            fail("no kill");
        } catch (IllegalStateException e) {
            assertEquals("killed", e.getMessage());
        }
        assertTrue(ShadowProcess.wasKilled(Process.myPid()) && a.isFinishing());
        // Stopped services come off a queue in order, so GpsService must have been stopped before
        // SyncService.
        assertEquals(GpsService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Summing both times checks that upload and download were reset in one assertion.
        assertEquals(0, SyncPrefs.getUltimaSincroniaDownload(app) + SyncPrefs.getUltimaSincroniaUpload(app));
        assertTrue(!new SessionManager(app).isLoggedIn());
        // No pax, no active routes and no log rows remain after the call.
        assertTrue(db.paxDao().getTotalCount(1) == 0 && db.rotaDao().getAtivas().isEmpty() && db.logDao().getAll().isEmpty());
    }
}
