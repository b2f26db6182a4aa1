package com.app.logpax_evento.v2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.Process;

import androidx.lifecycle.LiveData;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.sync.Sincronizador;
import com.app.logpax_evento.v2.utils.LogManager;
import com.app.logpax_evento.v2.utils.ServerTimeManager;
import com.app.logpax_evento.v2.utils.SessionManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import stubserver.StubApiServer;

/** What the tests share: the stub API server, and a fresh start of the app's process state. */
public final class TestSupport {
    private static StubApiServer server;
    private static int port;

    private TestSupport() {}

    /**
     * A new stub server with the seed's data. It keeps one port for the test JVM, as RetrofitClient
     * keeps the first base URL it was given.
     */
    public static StubApiServer stubServer() {
        stopStubServer();
        server = StubApiServer.start(port, Path.of("stubs/seed.json"));
        port = Integer.parseInt(server.baseUrl().replaceAll(".*:(\\d+)/$", "$1"));
        System.setProperty("logpax.api.url", server.baseUrl());
        return server;
    }

    /** What App.iniciarServicos needs granted to start its services. */
    public static void grantServicePermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.FOREGROUND_SERVICE,
                Manifest.permission.FOREGROUND_SERVICE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Stops at the app's own Process.killProcess, before its System.exit would end the test JVM. */
    @Implements(Process.class)
    public static class OwnKillStops extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            ShadowProcess.killProcess(pid);
            if (pid == myPid()) throw new IllegalStateException("killed");
        }
    }

    /** The session saved as LoginActivity saves it; with sync, then the first full sync from a new stub server. */
    public static StubApiServer signIn(boolean sync) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SessionManager s = new SessionManager(app);
        s.saveSession("operador@evento.com", "123456", "Operador Teste", 1, 900);
        App.sessionManager.setValue(s);
        if (!sync) return null;
        stubServer();
        Sincronizador.executar(app, true);
        shadowOf(Looper.getMainLooper()).idle();
        return server;
    }

    /** Back to a LiveData that was never given a value, so observers get no call. */
    private static void unset(LiveData<?> d, Object notSet) throws Exception {
        Field data = LiveData.class.getDeclaredField("mData"), version = LiveData.class.getDeclaredField("mVersion");
        data.setAccessible(true);
        version.setAccessible(true);
        data.set(d, notSet);
        version.setInt(d, -1);
    }

    /** Runs the main looper until a background task's result shows, for up to 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; !done.getAsBoolean() && System.currentTimeMillis() < end; LockSupport.parkNanos(100_000))
            shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The server down: calls to it are refused. */
    public static void stopStubServer() {
        if (server != null) server.stop();
        server = null;
    }

    /**
     * Robolectric gives each test a new application and data folder but keeps static fields: drops
     * the ones a new process of the app starts without.
     */
    public static void newProcess() throws Exception {
        Field db = AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        if (db.get(null) != null) ((AppDatabase) db.get(null)).close();
        db.set(null, null);
        App.selectedRotaId = -1;
        App.sessionManager.setValue(null);
        Field lm = LogManager.class.getDeclaredField("instance");
        lm.setAccessible(true);
        lm.set(null, null);
        App.eventoAtualLiveData.setValue(null);
        Field notSet = LiveData.class.getDeclaredField("NOT_SET");
        notSet.setAccessible(true);
        for (LiveData<?> d : new LiveData<?>[]{App.localizacaoAtual, App.situacaoSincronia}) unset(d, notSet.get(null));
        for (String f : new String[]{"cachedServerTimeMillis", "cachedFetchLocalMillis"}) {
            Field c = ServerTimeManager.class.getDeclaredField(f);
            c.setAccessible(true);
            c.set(null, null);
        }
        for (Field f : new Field[]{WorkManagerImpl.class.getDeclaredField("sDelegatedInstance"),
                WorkManagerImpl.class.getDeclaredField("sDefaultInstance"), AppInitializer.class.getDeclaredField("sInstance")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        // Android starts the manifest's providers with the process (WorkManager's initializer); Robolectric doesn't.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.app.logpax_evento.v2.androidx-startup");
    }
}
