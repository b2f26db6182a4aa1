/*
 * Tests the log screen and LogManager against the Room log table. The first test inserts rows
 * through LogDao and opens LogsActivity with the intent that ConfiguracoesActivity's log button
 * starts. It then reads the RecyclerView children for display order, reads the shared file back
 * through the content resolver, and clears the log. The second test checks that registrarLog keeps
 * entries newer than three days and removes older ones.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.db.LogDao;
import com.app.logpax_evento.v2.model.LogModel;
import com.app.logpax_evento.v2.utils.LogManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogsActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LogDao dao;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        // The DAO is fetched after newProcess, so it belongs to the database instance of the
        // current test.
        dao = AppDatabase.getInstance(app).logDao();
    }

    private List<String> msgs() {
        List<String> m = new ArrayList<>();
        for (LogModel l : dao.getAll()) m.add(l.getMensagem());
        return m;
    }

    /**
     * Reads the laid-out child at position i, so it only works after the main looper has been
     * idled and the rows are bound.
     */
    private static String row(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tvLogMsg)).getText().toString();
    }

    @Test
    public void opensFromSettingsListsNewestFirstSharesFileAndClears() throws Exception {
        long now = System.currentTimeMillis();
        // One minute older than the next row, so newest-first order puts "novo" above "antigo".
        dao.insert(new LogModel("antigo", now - 60_000));
        dao.insert(new LogModel("novo\nlinha", now));
        ConfiguracoesActivity conf = Robolectric.buildActivity(ConfiguracoesActivity.class).setup().get();
        conf.findViewById(R.id.btnLog).performClick();
        Intent in = shadowOf(conf).getNextStartedActivity();
        LogsActivity a = Robolectric.buildActivity(LogsActivity.class, in).setup().get();
        // Runs work queued on the main looper, such as the list being filled, before the counts
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = a.findViewById(R.id.recyclerLogs);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("novo\nlinha|antigo", row(rv, 0) + "|" + row(rv, 1));

        a.findViewById(R.id.btnCompartilharLogs).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is offered through the app's own content provider authority, which is what lets
        // the resolver below open it.
        assertEquals("com.app.logpax_evento.v2.provider", uri.getAuthority());
        InputStream is = app.getContentResolver().openInputStream(uri); // closing needs java.io opened to Robolectric
        String[] lines = new String(is.readAllBytes(), StandardCharsets.UTF_8).split("\n");
        // One line per log. Only the " - message" ending is checked, not the text before it, and
        // the file is newest first like the screen.
        assertEquals(2, lines.length);
        assertTrue(lines[0], lines[0].endsWith(" - novo linha") && lines[1].endsWith(" - antigo"));

        a.findViewById(R.id.btnZerarLogs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rv.getAdapter().getItemCount());
        // A child count of zero as well shows that no stale rows stay on screen after clearing.
        assertEquals(0, rv.getChildCount());
        assertTrue(dao.getAll().isEmpty());

        // The header icon closes the screen.
        a.findViewById(R.id.iconHeader).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void registrarLogStoresAndPrunesOlderThanThreeDays() throws Exception {
        // Three days is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
        long now = System.currentTimeMillis(), tresDias = 3L * 24 * 60 * 60 * 1000;
        // The two rows sit one minute past and one minute inside the three-day cutoff, on either
        // side of the boundary.
        dao.insert(new LogModel("velho", now - tresDias - 60_000));
        dao.insert(new LogModel("recente", now - tresDias + 60_000));
        LogManager.getInstance(app).registrarLog("novo");
        // The pruning finishes asynchronously, so the test polls until the old row is gone.
        TestSupport.waitFor(() -> !msgs().contains("velho"));
        assertEquals(List.of("novo", "recente"), msgs());
    }
}
