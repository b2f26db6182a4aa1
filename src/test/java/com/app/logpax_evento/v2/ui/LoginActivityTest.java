/*
 * Drives LoginActivity under Robolectric against the local stub server and checks what each
 * attempt leaves behind. The checks cover the toast, the screen and services it starts, the
 * SessionManager contents and the rows synced into AppDatabase. Before each test, setUp calls
 * TestSupport.newProcess, starts the stub server and grants the service permissions. signIn builds
 * a new activity for every attempt, so several attempts in one test do not share view state. The
 * saved-session test creates the activity without typing anything, first with the server up and
 * then with it stopped.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.services.GpsService;
import com.app.logpax_evento.v2.services.SyncService;
import com.app.logpax_evento.v2.sync.Sincronizador;
import com.app.logpax_evento.v2.utils.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        TestSupport.stubServer();
        TestSupport.grantServicePermissions();
    }

    private LoginActivity signIn(String email, String senha) throws InterruptedException {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edtEmail)).setText(email);
        ((EditText) a.findViewById(R.id.edtSenha)).setText(senha);
        // Clears the previous toast so the wait below can only end on a toast produced by this
        // click; otherwise an earlier attempt's toast would end the wait at once and the asserts
        // would read stale text.
        ShadowToast.reset();
        a.findViewById(R.id.btnEntrar).performClick();
        // The toast is the only thing waited on, so every outcome of a sign-in attempt, success or
        // refusal, has to show one for these tests to proceed.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        return a;
    }

    private void assertSignedIn(LoginActivity a) {
        assertTrue(a.isFinishing());
        // getNextStartedActivity and getNextStartedService each remove the intent they return, so
        // these lines also check that GpsService is started before SyncService.
        assertEquals(MenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GpsService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(SyncService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void rightCredentialsSaveSessionSyncStartServicesAndOpenMenu() throws Exception {
        LoginActivity a = signIn("operador@evento.com ", "123456 ");
        assertEquals("Login efetuado com sucesso", ShadowToast.getTextOfLatestToast());
        assertSignedIn(a);
        SessionManager s = new SessionManager(app);
        assertTrue(s.isLoggedIn());
        // These values were never typed in, so they come back from the server's login reply and
        // are kept in the session.
        assertEquals(900, s.getUserId());
        assertEquals(1, s.getEventoId());
        assertEquals("Operador Teste", s.getUserName());
        // The next background sync signs in again with what the session saved.
        assertEquals("operador@evento.com 123456", s.getUserEmail() + " " + s.getUserPassword());
        // Re-validates with the stored credentials; the session staying logged in shows the
        // trimmed values are accepted by the server.
        Sincronizador.validarUsuario(app);
        assertTrue(s.isLoggedIn());
        AppDatabase db = AppDatabase.getInstance(app);
        // Six pax, two checkpoints and the event name in the local database show that a sync ran
        // as part of the sign-in.
        assertEquals(6, db.paxDao().getTotalCount(1));
        assertEquals(2, db.checkpointDao().getCheckpointsTotalEvento(1));
        assertEquals("Encontro Anual 2025", db.eventoDao().getEventoById(1).getNome());
    }

    @Test
    public void emptyFieldWrongPasswordAndNoServerAreRefused() throws Exception {
        // An empty password is refused with the fill-in message.
        LoginActivity a = signIn("operador@evento.com", "");
        assertEquals("Preencha todos os campos", ShadowToast.getTextOfLatestToast());
        a = signIn("operador@evento.com", "errada");
        // A wrong password is refused with the server's HTTP status code shown in the toast.
        assertEquals("Falha no login: 401", ShadowToast.getTextOfLatestToast());
        // With the server stopped and no saved session, even the right credentials fail and
        // nothing is started or saved.
        TestSupport.stopStubServer();
        a = signIn("operador@evento.com", "123456");
        assertEquals("Sem conexão com servidor e sem sessão salva", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // No service intent was drained in this test, so a null here means none of the three
        // attempts started a service.
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(new SessionManager(app).isLoggedIn());
    }

    @Test
    public void savedSessionSignsInByItselfAndOfflineWithoutServer() throws Exception {
        new SessionManager(app).saveSession("operador@evento.com", "123456", "Operador Teste", 1, 900);
        ShadowToast.reset();
        // Nothing is typed or clicked: creating the activity while a session is saved is enough to
        // sign in.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Login efetuado com sucesso", ShadowToast.getTextOfLatestToast());
        assertSignedIn(a);
        assertEquals(6, AppDatabase.getInstance(app).paxDao().getTotalCount(1));

        TestSupport.stopStubServer();
        ShadowToast.reset();
        // The second activity, created with the server down, fills the email field from the
        // session and still opens the menu, this time with the offline toast.
        a = Robolectric.buildActivity(LoginActivity.class, new Intent()).setup().get();
        assertEquals("operador@evento.com", ((EditText) a.findViewById(R.id.edtEmail)).getText().toString());
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Modo offline - sessão restaurada", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(MenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
