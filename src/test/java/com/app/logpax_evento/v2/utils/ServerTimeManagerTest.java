/*
 * Checks ServerTimeManager against the stub server. The first read takes the server clock in whole
 * seconds. After the server stops, a read returns the cached server time advanced by local elapsed
 * time. refreshServerTime with no server falls back to the local clock.
 */
package com.app.logpax_evento.v2.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.api.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerTimeManagerTest {

    @Test
    public void serverClockFetchedOnceAndCachedLocalClockWhenServerFails() throws Exception {
        TestSupport.newProcess();
        TestSupport.stubServer();
        RetrofitClient.getApi().testServidor().execute(); // the first call loads the HTTP client
        // Sleeps until 300 ms past a whole second: with t = now % 1000 the sleep is (1300 − t) %
        // 1000, e.g. t = 800 sleeps 500 and t = 100 sleeps 200. Whole-second server time then sits
        // about 300 ms behind local.
        Thread.sleep((1300 - System.currentTimeMillis() % 1000) % 1000); // 300 ms into a second
        long antes = System.currentTimeMillis();
        long servidor = ServerTimeManager.getCurrentServerTimeMillis();
        long depois = System.currentTimeMillis();
        // The server sends whole seconds.
        assertEquals(0, servidor % 1000);
        // The server value is truncated to a second, so it can be up to one second before the
        // local reading taken just before the call.
        assertTrue(servidor > antes - 1000 && servidor <= depois);

        TestSupport.stopStubServer();
        // Lets some local time pass, so the cached value has to move forward.
        Thread.sleep(50);
        long a2 = System.currentTimeMillis();
        long cache = ServerTimeManager.getCurrentServerTimeMillis();
        long d2 = System.currentTimeMillis();
        // The cached server time runs on with the local clock, still behind it.
        assertTrue(cache >= servidor + (a2 - depois) && cache <= servidor + (d2 - antes));
        assertTrue(d2 - cache >= 200);

        ServerTimeManager.refreshServerTime();
        long a3 = System.currentTimeMillis();
        long local = ServerTimeManager.getCurrentServerTimeMillis();
        assertTrue(local >= a3 && local <= System.currentTimeMillis());
    }
}
