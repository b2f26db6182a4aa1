/*
 * Robolectric test that clicks the sync button on ConfiguracoesActivity and follows the whole run.
 * A progress dialog must be showing right after the click, then a "Processo concluído!" toast
 * appears and the dialog closes. Afterwards the participant table must have lost a row seeded only
 * by this test and must hold 6 rows for event 1.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.PaxModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesSyncTest {

    @Test
    public void syncNowRunsForcedFullSyncInProgressDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.newProcess();
        TestSupport.signIn(true);
        AppDatabase db = AppDatabase.getInstance(app);
        // Seeded before the activity opens, so finding no row with id 999 afterwards shows the
        // sync removed local rows rather than merging into them.
        PaxModel velho = new PaxModel();
        velho.setId(999);
        velho.setEventoId(1);
        db.paxDao().insert(velho);

        ConfiguracoesActivity a = Robolectric.buildActivity(ConfiguracoesActivity.class).setup().get();
        a.findViewById(R.id.btnSincronia).performClick();
        // Idling runs the click's posted work so the dialog exists when it is read. The sync
        // finishes later, so the toast is awaited with waitFor instead of being asserted at once.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing() && d.findViewById(R.id.progress_message) != null);
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Processo concluído!", ShadowToast.getTextOfLatestToast());
        // Checked only after the toast, because the dialog has to stay up until the work reports
        // completion.
        assertFalse(d.isShowing());
        assertNull(db.paxDao().findByIdSync(999));
        assertEquals(6, db.paxDao().getTotalCount(1));
    }
}
