package com.app.logpax_evento.v2;

import com.app.logpax_evento.v2.db.AppDatabase;

import java.lang.reflect.Field;
import java.nio.file.Path;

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
    }
}
