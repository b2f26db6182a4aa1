/*
 * Tests LeituraPulseiraActivity in the modes chosen by the "mode" extra. In consulta a bracelet
 * read looks up and opens a participant. In checkpoint a read queues a check-in for the selected
 * route. In associacao a voucher comes back from LeituraVoucherActivity and the next read ties a
 * bracelet to it, and associacao_pax does the same for a participant passed in. Reads are
 * simulated as digit key events followed by Enter. Queued work sits in the pendingCheckin and
 * pendingAssociacaoPulseira tables until Sincronizador.executar sends it. The test then checks the
 * StubApiServer returned by signIn for what arrived and confirms the queue is empty.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.sync.Sincronizador;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubserver.StubApiServer;

@RunWith(RobolectricTestRunner.class)
public class LeituraPulseiraActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StubApiServer server;
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        server = TestSupport.signIn(true);
        idle();
        db = AppDatabase.getInstance(app);
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    /**
     * idleFor advances the looper clock by two seconds, running tasks delayed within that window,
     * whereas plain idle runs only tasks already due.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Puts "pax" only when a participant is given. It idles after setup so delayed start-up work
     * runs before reads or assertions.
     */
    static Activity start(String mode, PaxModel pax) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LeituraPulseiraActivity.class).putExtra("mode", mode);
        if (pax != null) i.putExtra("pax", pax);
        Activity a = Robolectric.buildActivity(LeituraPulseiraActivity.class, i).setup().get();
        idle();
        return a;
    }

    /** The RFID reader types the code and Enter. */
    static void read(Activity a, String code) {
        idle();
        for (char c : code.toCharArray()) {
            // Each character becomes a digit key by offset from KEYCODE_0, so '7' is KEYCODE_0 +
            // 7. Codes must therefore be digits only, since any other character maps to an
            // unrelated key.
            int k = KeyEvent.KEYCODE_0 + (c - '0');
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, k));
            a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, k));
        }
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Only tasks already due run here, so tests needing delayed effects idle again afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String status(Activity a) {
        return ((TextView) a.findViewById(R.id.txtStatus)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The participant the screen opened, or null. */
    static PaxModel opened(Activity a) {
        // Drains the started-activity queue, skipping unrelated intents, and returns the
        // participant from the first details intent. The drained intents are gone, so a later call
        // sees only activities started after this one.
        Intent next;
        while ((next = shadowOf(a).getNextStartedActivity()) != null)
            if (next.getComponent() != null && next.getComponent().getClassName().equals(DadosParticipanteActivity.class.getName()))
                return (PaxModel) next.getSerializableExtra("pax");
        return null;
    }

    /**
     * Waits for the route adapter, opens the dropdown, highlights position pos and commits it as a
     * tap would, idling between steps. Position 1 selects route id 2, as the next test asserts.
     */
    private void pickRoute(Activity a, int pos) throws InterruptedException {
        AutoCompleteTextView rota = a.findViewById(R.id.autoCompleteRota);
        TestSupport.waitFor(() -> rota.getAdapter() != null);
        rota.showDropDown();
        idle();
        rota.setListSelection(pos);
        idle();
        rota.performCompletion();
        idle();
    }

    @Test
    public void consultaFindsParticipantStampsReadAndOpensDetails() {
        Activity a = start("consulta", null);
        read(a, "0001234567");
        assertEquals("Ana Souza", opened(a).getNome());
        PaxModel ana = db.paxDao().findByAutenticacao("VCH101");
        // A consulta read stamps the participant as read by RFID with a timestamp and marks it
        // unsynced.
        assertEquals("RFID", ana.getTipoLeitura());
        assertNotNull(ana.getLeituraTimestamp());
        assertFalse(ana.isSincronizado());

        read(a, "0000000042");
        assertTrue(status(a), status(a).startsWith("Participante não localizado"));
        assertNull(opened(a));
    }

    @Test
    public void checkpointQueuesReadOfRouteParticipantSentByNextSync() throws Exception {
        Activity a = start("checkpoint", null);
        pickRoute(a, 1);
        assertEquals(2, App.selectedRotaId);
        // Route 2 starts at 4 total and 1 read. Reading pax 105 queues one check-in, giving 2 read
        // and 2 remaining (4 - 2).
        assertEquals("📊 4", text(a, R.id.txtTotalParticipantes));
        assertEquals("✅ 1", text(a, R.id.txtLidosParticipantes));
        read(a, "0004567890");
        List<PendingCheckin> fila = db.pendingCheckinDao().listarPendentes();
        assertEquals(1, fila.size());
        assertEquals(105, fila.get(0).getPaxId());
        assertEquals(2, fila.get(0).getRotaId());
        assertEquals("✅ 2", text(a, R.id.txtLidosParticipantes));
        assertEquals("❌ 2", text(a, R.id.txtRestantesParticipantes));
        assertEquals("Elisa Prado", opened(a).getNome());

        Sincronizador.executar(app, false);
        // After the sync the server holds the check-in for pax 105 on route 2 and the local queue
        // is empty.
        assertTrue(server.temCheckpoint(105, 2));
        assertTrue(db.pendingCheckinDao().listarPendentes().isEmpty());
    }

    @Test
    public void checkpointRefusals() throws Exception {
        Activity a = start("checkpoint", null);
        read(a, "0004567890");
        // A read before any route is chosen is refused, and nothing is queued.
        assertEquals("Selecione uma rota primeiro", status(a));
        pickRoute(a, 1);
        read(a, "0001234567");
        assertEquals("Participante não pertence à rota selecionada", status(a));
        read(a, "0003456789");
        assertEquals("Checkpoint já registrado", status(a));
        read(a, "0004567890");
        // Waits 350 ms of real time before re-reading the same bracelet. The repeat is still
        // refused and only one row is queued.
        Thread.sleep(350);
        read(a, "0004567890");
        assertEquals("Checkpoint já registrado", status(a));
        assertEquals(1, db.pendingCheckinDao().listarPendentes().size());

        // route 1 has 3 pax (1 checked); rows queued for pax off the route count against it
        db.pendingCheckinDao().insert(new PendingCheckin(1, 900, 105, 1, "0004567890", 1L, "0,0"));
        db.pendingCheckinDao().insert(new PendingCheckin(1, 900, 106, 1, "0005678901", 1L, "0,0"));
        pickRoute(a, 0);
        read(a, "0002345678");
        // Worked count: 1 already checked plus the 2 inserted rows make 3 of route 1's 3 places.
        // The read is refused and the queue stays at the 2 inserted rows plus the earlier one.
        assertEquals("Capacidade da rota esgotada", status(a));
        assertEquals(3, db.pendingCheckinDao().listarPendentes().size());
    }

    @Test
    public void associacaoAfterVoucherTiesBraceletSentByNextSync() throws Exception {
        Activity a = start("associacao", null);
        ShadowActivity.IntentForResult voucher;
        // Skips started activities until the voucher screen appears, then delivers RESULT_OK with
        // autenticacao VCH103 as that screen would.
        do voucher = shadowOf(a).getNextStartedActivityForResult();
        while (!voucher.intent.getComponent().getClassName().equals(LeituraVoucherActivity.class.getName()));
        shadowOf(a).receiveResult(voucher.intent, Activity.RESULT_OK, new Intent().putExtra("autenticacao", "VCH103"));
        idle();
        assertTrue(status(a), status(a).contains("Carla Mendes"));
        read(a, "0009990001");
        // The bracelet is written to the participant row at once and also queued with pax id,
        // voucher and credential. The screen then opens details and finishes.
        assertEquals("0009990001", db.paxDao().findByAutenticacao("VCH103").getIdCredencial());
        List<PendingAssociacaoPulseira> fila = db.pendingAssociacaoPulseiraDao().listarPendentes();
        assertEquals(1, fila.size());
        assertEquals(103, fila.get(0).getPaxId());
        assertEquals("VCH103", fila.get(0).getAutenticacao());
        assertEquals("0009990001", fila.get(0).getIdCredencial());
        assertEquals("Carla Mendes", opened(a).getNome());
        assertTrue(a.isFinishing());

        Sincronizador.executar(app, false);
        assertEquals("0009990001", server.credencialDe(103));
        assertTrue(db.pendingAssociacaoPulseiraDao().listarPendentes().isEmpty());
    }

    private static String toast() {
        // This screen's toast carries a TextView as its view, so the text is read from that view.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }

    @Test
    public void associacaoPaxRefusesTakenBraceletOrParticipantWithOne() throws Exception {
        Activity a = start("associacao_pax", db.paxDao().findByAutenticacao("VCH101"));
        // VCH101 already has a credential, so associacao_pax refuses at start-up, opens the
        // details and finishes without waiting for a read.
        assertEquals("Participante já possui credencial associada ❌", toast());
        assertEquals("Ana Souza", opened(a).getNome());
        assertTrue(a.isFinishing());

        Activity b = start("associacao_pax", db.paxDao().findByAutenticacao("VCH103"));
        read(b, "0001234567");
        // Bracelet 0001234567 already belongs to VCH101, so giving it to VCH103 is refused. The
        // extra idle lets the screen close, the credential stays an empty string and nothing is
        // queued.
        assertEquals("Credencial já associada a outro participante: Ana Souza", status(b));
        idle();
        assertTrue(b.isFinishing());
        assertEquals("", db.paxDao().findByAutenticacao("VCH103").getIdCredencial());
        assertTrue(db.pendingAssociacaoPulseiraDao().listarPendentes().isEmpty());
    }
}
