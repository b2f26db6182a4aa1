/*
 * Tests MenuActivity with a session and local data set up as after a sign-in. setUp saves a
 * session with a blank name and zero ids, publishes it through App.sessionManager and runs
 * SyncWorker once against the stub server. That run fills in the user name, event and routes that
 * the tests later read. The first test checks the header texts, the route dropdown and its
 * counters, the route kept in App.selectedRotaId, and the intent each button starts. The second
 * checks that exit is refused while a pending check-in exists and goes ahead after a sync. Under
 * the OwnKillStops shadow, killing the own process throws IllegalStateException("killed") instead
 * of ending the test run.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.os.Process;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.model.RotaModel;
import com.app.logpax_evento.v2.sync.SyncWorker;
import com.app.logpax_evento.v2.utils.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.OwnKillStops.class)
public class MenuActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        TestSupport.stubServer();
        SessionManager s = new SessionManager(app); // signed in, then re-validated and synced as SyncService does
        // Blank name and zero ids: the name "Operador Teste" and user 900 checked later can only
        // come from the worker run below.
        s.saveSession("operador@evento.com", "123456", "", 0, 0);
        App.sessionManager.setValue(s);
        new SyncWorker(app).doWork();
        // Delivers main-looper work left by the worker run before any screen is built.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    private MenuActivity open() throws InterruptedException {
        MenuActivity a = Robolectric.buildActivity(MenuActivity.class).setup().get();
        AutoCompleteTextView rota = a.findViewById(R.id.autoCompleteRota);
        // The route adapter is set only once the routes are loaded, so its presence marks the end
        // of the menu's data loading.
        TestSupport.waitFor(() -> rota.getAdapter() != null);
        return a;
    }

    private static String text(MenuActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent click(MenuActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each call removes and returns one started intent, so every click is checked against its
        // own intent.
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void showsSessionRoutesCountersAndOpensScreens() throws Exception {
        Location l = new Location("gps");
        l.setLatitude(-23.5);
        l.setLongitude(-46.6);
        // The location is set before the menu opens, so the GPS text shows it straight away.
        App.getInstance().setUltimaLocalizacao(l);
        MenuActivity a = open();

        assertTrue(text(a, R.id.textHorario).matches("\\d\\d/\\d\\d/\\d{4}\n\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Usuário: Operador Teste", text(a, R.id.txtLogin));
        assertEquals("Encontro Anual 2025", text(a, R.id.txtEvento));
        assertEquals("Sincronizado", text(a, R.id.textStatusSincronia));
        assertEquals("Lat: -23.5\n Long: -46.6", text(a, R.id.textGps));

        AutoCompleteTextView ac = a.findViewById(R.id.autoCompleteRota);
        ListAdapter ad = ac.getAdapter();
        assertEquals(2, ad.getCount());
        RotaModel r0 = (RotaModel) ad.getItem(0), r1 = (RotaModel) ad.getItem(1);
        // The dropdown label is the route name, a newline, then total, read and remaining counts;
        // here 3 = 1 read + 2 remaining.
        assertEquals("Rota Hotel Centro\n📊 3  ✅ 1  ❌ 2", r0.toString());
        assertEquals("Rota Aeroporto\n📊 4  ✅ 1  ❌ 3", r1.toString());
        assertEquals("", ac.getText().toString());

        ac.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the second row as a user tap would, which selects route 2, "Rota Aeroporto".
        ac.setListSelection(1);
        ac.performCompletion();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, App.selectedRotaId);
        assertEquals("📊 4 ✅ 1 ❌ 3", text(a, R.id.txtTotalParticipantes) + " " + text(a, R.id.txtLidosParticipantes) + " " + text(a, R.id.txtRestantesParticipantes));

        // The three counter rows map in order to these filter extras.
        String[] filtros = {"total", "lido", "restantes"};
        int[] ids = {R.id.lnTotalParticipantes, R.id.lnLidosParticipantes, R.id.lnRestantesParticipantes};
        for (int i = 0; i < 3; i++) {
            Intent in = click(a, ids[i]);
            assertEquals(ListaParticipantesActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(filtros[i], in.getStringExtra("filtro"));
            assertEquals(2, in.getIntExtra("rotaId", 0));
        }

        Intent in = click(a, R.id.btnLerPulseira);
        assertEquals(LeituraPulseiraActivity.class.getName() + " consulta", in.getComponent().getClassName() + " " + in.getStringExtra("mode"));
        in = click(a, R.id.btnAssociarPulseira);
        assertEquals("associacao", in.getStringExtra("mode"));
        in = click(a, R.id.btnCheckPoints);
        assertEquals("checkpoint 2", in.getStringExtra("mode") + " " + in.getIntExtra("rotaId", 0));
        assertEquals(ListaParticipantesActivity.class.getName(), click(a, R.id.btnListaParticipantes).getComponent().getClassName());
        assertEquals(ConfiguracoesActivity.class.getName(), click(a, R.id.btnConfiguracoes).getComponent().getClassName());
        assertEquals(FrenteCaixaActivity.class.getName(), click(a, R.id.btnPDV).getComponent().getClassName());
        in = click(a, R.id.btnAdm);
        assertEquals(BrowserActivity.class.getName(), in.getComponent().getClassName());
        // The admin URL ends with the signed-in user's id, 900.
        assertTrue(in.getStringExtra("url").endsWith("/service/900"));
        App.sessionManager.setValue(null); // a restored menu: the saved session is still there
        assertTrue(click(a, R.id.btnAdm).getStringExtra("url").endsWith("/service/900"));

        // Clearing the field before reopening shows that the new menu restores route 2 from
        // somewhere other than App.selectedRotaId.
        App.selectedRotaId = -1;
        MenuActivity b = open();
        assertEquals(2, App.selectedRotaId);
        assertTrue(((TextView) b.findViewById(R.id.autoCompleteRota)).getText().toString().startsWith("Rota Aeroporto\n"));
        assertEquals("📊 4", text(b, R.id.txtTotalParticipantes));
    }

    @Test
    public void sairAsksRefusesWhilePendingThenLeaves() throws Exception {
        AppDatabase db = AppDatabase.getInstance(app);
        // One pending check-in row, enough to block exit.
        db.pendingCheckinDao().insert(new PendingCheckin(1, 900, 101, 1, "0001234567", 1L, ""));
        MenuActivity a = open();

        a.findViewById(R.id.btnSair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Deseja realmente sair do aplicativo?", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // Confirming exit while the row is pending only shows the warning; the activity stays open
        // and the session is kept.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Existem registros pendentes de sincronização. Sincronize antes de sair.",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(!a.isFinishing() && new SessionManager(app).isLoggedIn());

        // Sends the pending row to the stub server, which empties the pending list.
        new SyncWorker(app).doWork();
        assertTrue(db.pendingCheckinDao().listarPendentes().isEmpty());
        a.findViewById(R.id.btnSair).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            throw new AssertionError("no exit");
        } catch (IllegalStateException e) {
            assertEquals("killed", e.getMessage());
        }
        // Finishing and the cleared session are already in place when the kill throws, so both
        // happen before it.
        assertTrue(a.isFinishing() && ShadowProcess.wasKilled(Process.myPid()) && !new SessionManager(app).isLoggedIn());
    }
}
