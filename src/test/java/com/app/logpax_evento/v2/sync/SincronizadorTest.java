/*
 * Runs the sync path (Sincronizador, SyncService and SyncWorker) against the stub API server,
 * starting from a fresh process state each time. setUp must call newProcess before
 * AppDatabase.getInstance, because newProcess closes and drops the previous instance. The tests
 * check that queued records are uploaded and leave the local queues, that refused records stay
 * queued, that downloads bring only server-side changes, and which status text and result the
 * worker gives for no network, a refused connection, an HTTP 500 and an expired session.
 */
package com.app.logpax_evento.v2.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.services.SyncService;
import com.app.logpax_evento.v2.utils.SessionManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;

import java.net.InetSocketAddress;
import java.net.URI;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class SincronizadorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubApiServer server;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        server = TestSupport.stubServer();
        db = AppDatabase.getInstance(app);
    }

    /**
     * Saves the session as login does and publishes it to App.sessionManager; the password is a
     * parameter so the last test can store one the server refuses.
     */
    private SessionManager session(String senha, String nome) {
        SessionManager s = new SessionManager(app);
        s.saveSession("operador@evento.com", senha, nome, 1, 900);
        App.sessionManager.setValue(s);
        return s;
    }

    /**
     * Queues one wristband association for pax 103 and one check-in for pax 102 on route 1, both
     * stamped now, and sets a last location so sync has one tracking point to send; idling lets
     * the location update land.
     */
    private void queue() {
        long t = System.currentTimeMillis();
        db.pendingAssociacaoPulseiraDao().insert(new PendingAssociacaoPulseira(103, "VCH103", "0009999999", t));
        db.pendingCheckinDao().insert(new PendingCheckin(1, 900, 102, 1, "0002345678", t, "-23.5,-46.6"));
        Location l = new Location("gps");
        l.setLatitude(-23.5);
        l.setLongitude(-46.6);
        App.getInstance().setUltimaLocalizacao(l);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serviceLoopSendsQueuedWorkAndLoadsChanges() throws Exception {
        SessionManager s = session("123456", "Nome antigo");
        // The full first sync loads the seed before anything is queued.
        Sincronizador.executar(app, true);
        queue();
        ServiceController<SyncService> svc = Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        // The service loop runs off the main thread; the wait ends when the posted status reads
        // "Sincronizado", and destroy stops the loop.
        TestSupport.waitFor(() -> "Sincronizado".equals(App.situacaoSincronia.getValue()));
        svc.destroy();

        assertTrue(db.pendingAssociacaoPulseiraDao().listarPendentes().isEmpty());
        assertTrue(db.pendingCheckinDao().listarPendentes().isEmpty());
        assertTrue(server.temCheckpoint(102, 1));
        assertEquals("0009999999", server.credencialDe(103));
        assertEquals(1, server.totalRastreamentos());
        assertTrue(db.checkpointDao().existeCheckpoint(1, 102, 1));
        assertEquals("0009999999", db.paxDao().findByAutenticacao("VCH103").getIdCredencial());
        // The download overwrote the stored "Nome antigo" with the server's user name.
        assertEquals("Operador Teste", s.getUserName());
    }

    @Test
    public void acceptedAndAlreadyRegisteredLeaveQueueRefusedStayAndDownloadBringsOnlyChanges() throws Exception {
        session("123456", "Operador Teste");
        Thread.sleep(1000); // the seed's rows are stamped with the server's start, in whole seconds
        // With nothing queued and no location yet, an incremental sync sends no tracking point.
        Sincronizador.executar(app, false);
        assertEquals(0, server.totalRastreamentos());
        // A local edit to pax VCH106; the check on "Mudado aqui" below shows the download does not
        // bring back rows that are unchanged on the server.
        PaxModel local = db.paxDao().findByAutenticacao("VCH106");
        local.setNome("Mudado aqui");
        db.paxDao().update(local);

        queue();
        long t = System.currentTimeMillis();
        // Of all the queued records, the association for 105 and the check-in for 106 must still
        // be queued after this sync while every other record leaves, and the server ends up with 3
        // checkpoints.
        db.pendingAssociacaoPulseiraDao().insert(new PendingAssociacaoPulseira(105, "VCH105", "0001234567", t));
        db.pendingCheckinDao().insert(new PendingCheckin(1, 900, 101, 1, "0001234567", t, "0,0"));
        db.pendingCheckinDao().insert(new PendingCheckin(1, 900, 106, 1, "0005678901", t, "0,0"));
        Sincronizador.executar(app, false);

        assertEquals(105, db.pendingAssociacaoPulseiraDao().listarPendentes().get(0).getPaxId());
        assertEquals(1, db.pendingAssociacaoPulseiraDao().listarPendentes().size());
        assertEquals(106, db.pendingCheckinDao().listarPendentes().get(0).getPaxId());
        assertEquals(1, db.pendingCheckinDao().listarPendentes().size());
        assertEquals(3, server.totalCheckpoints());
        assertEquals(1, server.totalRastreamentos());
        assertTrue(db.checkpointDao().existeCheckpoint(1, 102, 1));
        assertEquals("0009999999", db.paxDao().findByAutenticacao("VCH103").getIdCredencial());
        assertEquals("Mudado aqui", db.paxDao().findByAutenticacao("VCH106").getNome());

        SyncPrefs.setUltimoEventoId(app, 0); // a first load wipes the tables: the refused records stay queued
        Sincronizador.executar(app, false);
        assertEquals(106, db.pendingCheckinDao().listarPendentes().get(0).getPaxId());
        assertEquals(105, db.pendingAssociacaoPulseiraDao().listarPendentes().get(0).getPaxId());
        // After the wipe and full reload the event again has its 6 seed pax.
        assertEquals(6, db.paxDao().getTotalCount(1));
    }

    /**
     * The shadow turns the app's kill of its own process into an exception instead of the
     * System.exit that would end the test JVM.
     */
    @Test
    @Config(shadows = TestSupport.OwnKillStops.class)
    public void workerStatusesAndExpiredSession() throws Exception {
        session("123456", "Operador Teste");
        SyncWorker worker = new SyncWorker(app);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo rede = cm.getActiveNetworkInfo();
        // No active network: the worker asks for a retry and posts "Sem Rede!"; the original
        // network is put back afterwards.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertTrue(worker.doWork().isRetry());
        assertEquals("Sem Rede!", status());
        shadowOf(cm).setActiveNetworkInfo(rede);

        // The port is kept because RetrofitClient keeps its first base URL; with the stub stopped,
        // connections to it are refused.
        int port = URI.create(server.baseUrl()).getPort();
        TestSupport.stopStubServer();
        assertTrue(worker.doWork().isRetry());
        assertEquals("Sem conexao", status());
        // A bare server on the same port answers 500 with no body to every path, which gives a
        // retry and "Erro no servidor".
        HttpServer erro = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        erro.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        erro.start();
        assertTrue(worker.doWork().isRetry());
        assertEquals("Erro no servidor", status());
        erro.stop(0);

        // A new stub server with a wrong stored password; the download stamp is set to 5 only so
        // its reset to 0 can be seen.
        TestSupport.stubServer();
        session("senha-trocada", "Operador Teste");
        SyncPrefs.setUltimaSincroniaDownload(app, 5);
        worker.doWork();
        // The expired session kills the process, logs out, clears the stamp, posts notification
        // 1001 and wipes the local pax.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertFalse(new SessionManager(app).isLoggedIn());
        assertEquals(0, SyncPrefs.getUltimaSincroniaDownload(app));
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1001);
        assertEquals("Sessão expirada", shadowOf(n).getContentTitle());
        assertEquals(0, db.paxDao().getTotalCount(1));
    }

    /**
     * Idles the main looper first so a status posted from the worker has landed before it is read.
     */
    private static String status() {
        shadowOf(Looper.getMainLooper()).idle();
        return App.situacaoSincronia.getValue();
    }
}
