/*
 * Tests ListaParticipantesActivity, which shows participants from Room. The "rotaId" extra can
 * narrow it to a route and "filtro" sets the starting filter. It has buttons for all, done,
 * remaining and without bracelet, plus a search box. With "selecionar" a tap returns a voucher
 * instead of opening details, and a swipe opens bracelet association. The static helpers are
 * package-visible so LeituraVoucherActivityTest can drive this screen too. Rows arrive from
 * LiveData queries off the main thread, so each check waits through nomes until the rows match
 * instead of asserting at once.
 */
package com.app.logpax_evento.v2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.logpax_evento.v2.R;
import com.app.logpax_evento.v2.TestSupport;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingCheckin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListaParticipantesActivityTest {
    /**
     * Route 2's participants in the order the list shows them when no filter narrows it.
     */
    static final List<String> ROTA2 = Arrays.asList("Carla Mendes", "Diego Rocha", "Elisa Prado", "Fábio Nunes");

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
    }

    @After
    public void tearDown() {
        TestSupport.stopStubServer();
    }

    static ListaParticipantesActivity abrir(Intent i) {
        return Robolectric.buildActivity(ListaParticipantesActivity.class, i).setup().get();
    }

    /**
     * Forces an exact 1000x8000 layout so the few rows these tests expect are bound as children in
     * adapter order, making getChildAt(i) match position i.
     */
    static RecyclerView lista(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 8000);
        return rv;
    }

    /**
     * Collects one view's text from each laid-out child, top to bottom.
     */
    static List<String> textos(Activity a, int id) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = lista(a);
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Waits (Room's LiveData queries run off the main thread) until the rows show these names. */
    static void nomes(Activity a, String... esperados) throws InterruptedException {
        // Succeeds only on an exact match of names and order. Calling it with no names waits for
        // an empty list.
        TestSupport.waitFor(() -> textos(a, R.id.txtNome).equals(Arrays.asList(esperados)));
    }

    static void clicar(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void buscar(Activity a, String texto) {
        ((EditText) a.findViewById(R.id.editSearch)).setText(texto);
        clicar(a, R.id.btnSearch);
    }

    @Test
    public void filtrosDaRotaPelosBotoes() throws Exception {
        TestSupport.signIn(true);
        ListaParticipantesActivity a = abrir(new Intent().putExtra("filtro", "total").putExtra("rotaId", 2));
        nomes(a, ROTA2.toArray(new String[0]));
        // Route 2 status icons in list order: blank for the participant shown by the no-bracelet
        // filter, ✅ for the checked one and ▣ for the two others.
        assertEquals(Arrays.asList("", "✅", "▣", "▣"), textos(a, R.id.txtStatusCheckin));
        clicar(a, R.id.btnRealizados);
        nomes(a, "Diego Rocha");
        clicar(a, R.id.btnRestantes);
        // Remaining is the four route members minus the one already checked.
        nomes(a, "Carla Mendes", "Elisa Prado", "Fábio Nunes");
        clicar(a, R.id.btnSemPulseira);
        nomes(a, "Carla Mendes");
        clicar(a, R.id.btnTodos);
        nomes(a, ROTA2.toArray(new String[0]));
    }

    @Test
    public void filtrosDoMenuContamPendentesERota() throws Exception {
        TestSupport.signIn(true);
        ListaParticipantesActivity lidos = abrir(new Intent().putExtra("filtro", "lido").putExtra("rotaId", 1));
        nomes(lidos, "Ana Souza");
        ListaParticipantesActivity restantes = abrir(new Intent().putExtra("filtro", "restantes").putExtra("rotaId", 1));
        nomes(restantes, "Bruno Lima", "Diego Rocha");
        // a queued check-in counts as done on its own route only
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).pendingCheckinDao()
                .insert(new PendingCheckin(1, 900, 102, 1, "0002345678", System.currentTimeMillis(), "0,0"));
        // Pax 102 moves from remaining to done in both open screens without reopening them,
        // because their LiveData queries run again on the insert.
        nomes(lidos, "Ana Souza", "Bruno Lima");
        nomes(restantes, "Diego Rocha");
        // The queued check-in shows the same ✅ as a synced one.
        assertEquals(Arrays.asList("✅", "✅"), textos(lidos, R.id.txtStatusCheckin));
    }

    @Test
    public void buscaNaRotaESemRota() throws Exception {
        TestSupport.signIn(true);
        ListaParticipantesActivity a = abrir(new Intent().putExtra("rotaId", 2));
        nomes(a, ROTA2.toArray(new String[0]));
        // Search inside route 2 matches a name, and "333" matches VCH103's row through a field
        // other than its name. "Ana" finds nobody because that participant is not on route 2.
        buscar(a, "Elisa");
        nomes(a, "Elisa Prado");
        buscar(a, "333");
        nomes(a, "Carla Mendes");
        buscar(a, "Ana");
        nomes(a);
        // Without rotaId the search covers every participant.
        ListaParticipantesActivity todas = abrir(new Intent());
        buscar(todas, "Ana");
        nomes(todas, "Ana Souza");
        // with no route the filters leave the search and show what they find on no route
        clicar(todas, R.id.btnRealizados);
        nomes(todas);
        buscar(todas, "Ana");
        nomes(todas, "Ana Souza");
        clicar(todas, R.id.btnRestantes);
        nomes(todas);
    }

    @Test
    public void semEventoCarregadoOFiltroSemPulseiraEspera() throws Exception {
        // After signIn(false), the no-bracelet filter shows no rows even for route 2.
        TestSupport.signIn(false);
        ListaParticipantesActivity a = abrir(new Intent().putExtra("filtro", "sem_pulseira").putExtra("rotaId", 2));
        clicar(a, R.id.btnSemPulseira);
        nomes(a);
    }

    @Test
    public void modoEscolhaDevolveOParticipante() throws Exception {
        TestSupport.signIn(true);
        ListaParticipantesActivity a = abrir(new Intent().putExtra("selecionar", true));
        buscar(a, "Carla");
        nomes(a, "Carla Mendes");
        lista(a).getChildAt(0).performClick();
        // Choose mode returns VCH103 with RESULT_OK and finishes without starting the details
        // screen.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("VCH103", shadowOf(a).getResultIntent().getStringExtra("autenticacao"));
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void toqueAbreDadosDoParticipante() throws Exception {
        TestSupport.signIn(true);
        ListaParticipantesActivity a = abrir(new Intent().putExtra("filtro", "total").putExtra("rotaId", 2));
        nomes(a, ROTA2.toArray(new String[0]));
        // Child 1 is the second of ROTA2. Its intent carries the participant, and the details
        // screen built from it shows checked status.
        lista(a).getChildAt(1).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(DadosParticipanteActivity.class.getName(), i.getComponent().getClassName());
        DadosParticipanteActivity d = Robolectric.buildActivity(DadosParticipanteActivity.class, i).setup().get();
        assertEquals("Diego Rocha", ((TextView) d.findViewById(R.id.txtNome)).getText().toString());
        assertEquals("✅ Checado!", ((TextView) d.findViewById(R.id.txtStatusCheckin)).getText().toString());
    }

    @Test
    public void deslizarAbreAssociacaoDoParticipante() throws Exception {
        TestSupport.signIn(true);
        ListaParticipantesActivity a = abrir(new Intent().putExtra("filtro", "total").putExtra("rotaId", 2));
        nomes(a, ROTA2.toArray(new String[0]));
        RecyclerView rv = lista(a);
        // Row 2 is pax 105. The finger moves from x=50 to 900 in steps of 100, each move stamped
        // x/10 ms after the down event. The two-second idle lets the swipe's delayed work start
        // LeituraPulseiraActivity in associacao_pax mode with that participant.
        View row = rv.getChildAt(2);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        for (int x = 100; x <= 900; x += 100)
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + x / 10, MotionEvent.ACTION_MOVE, x, y, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 900, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(LeituraPulseiraActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("associacao_pax", i.getStringExtra("mode"));
        PaxModel pax = (PaxModel) i.getSerializableExtra("pax");
        assertEquals(Integer.valueOf(105), pax.getId());
        assertEquals("VCH105", pax.getAutenticacao());
    }
}
