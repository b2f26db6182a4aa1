/*
 * Robolectric tests of helpers and repositories against a fresh database. They cover
 * ErrorDialogHelper's dialog, share and log row; VendaRepository's cart, totals and saved sale;
 * ProgressTask on an application context; and RotaHelper's counters and capacity flag. Each test
 * starts from TestSupport.newProcess and the AppDatabase instance after it. LiveData values are
 * read only after idle drains the main looper. Work finishing elsewhere is awaited with
 * TestSupport.waitFor.
 */
package com.app.logpax_evento.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.helper.RotaHelper;
import com.app.logpax_evento.v2.model.ItemVendaModel;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.model.ProdutoModel;
import com.app.logpax_evento.v2.model.RotaModel;
import com.app.logpax_evento.v2.model.VendaModel;
import com.app.logpax_evento.v2.repository.VendaRepository;
import com.app.logpax_evento.v2.ui.ConfiguracoesActivity;
import com.app.logpax_evento.v2.utils.ErrorDialogHelper;
import com.app.logpax_evento.v2.utils.ProgressTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private AppDatabase db;

    @Before
    public void setUp() throws Exception {
        TestSupport.newProcess();
        db = AppDatabase.getInstance(app);
    }

    /**
     * Runs everything queued on the main looper, where posted LiveData values are delivered;
     * reading a value before this can give a stale one.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void errorDialogLogsTraceShowsItAndShares() throws Exception {
        Activity a = Robolectric.buildActivity(ConfiguracoesActivity.class).setup().get();
        Exception e = new IllegalStateException("falha na leitura");
        String trace = Log.getStackTraceString(e);
        // The dialog body is the whole stack trace from Log.getStackTraceString, inside a
        // ScrollView, so its text must equal trace exactly.
        ErrorDialogHelper.showErrorDialog(a, e);
        idle();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Erro detectado", shadowOf(d).getTitle().toString());
        TextView shown = (TextView) ((ScrollView) shadowOf(d).getView()).getChildAt(0);
        assertTrue(shown.getText().toString().startsWith("java.lang.IllegalStateException: falha na leitura"));
        assertEquals(trace, shown.getText().toString());

        // The negative button shares the trace: the chooser carries the ACTION_SEND intent in
        // EXTRA_INTENT. The trace also lands in the log table, written asynchronously, hence the
        // wait.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(trace, send.getStringExtra(Intent.EXTRA_TEXT));
        TestSupport.waitFor(() -> !db.logDao().getAll().isEmpty());
        assertEquals(trace, db.logDao().getAll().get(0).getMensagem());
    }

    /**
     * Inserts the product and writes the returned row id back, so the object matches its stored
     * row.
     */
    private ProdutoModel produto(String descricao, double preco) {
        ProdutoModel p = new ProdutoModel();
        p.setDescricao(descricao);
        p.setPreco(preco);
        p.setProdutoId(db.produtoDao().insert(p));
        return p;
    }

    @Test
    public void vendaRepositoryKeepsCartAndStoresSaleWithinBalance() {
        // Prices 90, 5 and 12, inserted in that order, which is not alphabetical.
        ProdutoModel combo = produto("Combo", 90), agua = produto("Agua", 5), cerveja = produto("Cerveja", 12);
        PaxModel pax = new PaxModel();
        pax.setId(101);
        pax.setNome("Ana Souza");
        pax.setIdCredencial("0001234567");
        db.paxDao().insert(pax);
        VendaRepository repo = new VendaRepository(app);
        // With no participant read and an empty cart, finishing is refused.
        assertFalse(repo.finalizarVenda());

        List<ProdutoModel> produtos = repo.listarProdutos();
        // Products are expected in description order (Agua, Cerveja, Combo), not in insertion
        // order.
        assertEquals("Agua Cerveja Combo", produtos.get(0).getDescricao() + " " + produtos.get(1).getDescricao() + " " + produtos.get(2).getDescricao());
        // Selects Ana Souza by her credential id; the participant LiveData holds her once idle
        // runs.
        repo.lerPulseira("0001234567");
        // calls in quick succession, as from a worker thread, before the posted values are dispatched
        for (ProdutoModel p : new ProdutoModel[]{agua, agua, cerveja}) repo.adicionarProduto(p);
        // The two Agua additions merge into one line of quantity 2, so the cart has two lines and
        // the total is 2 × 5 + 12 = 22.
        idle();
        assertEquals("Ana Souza", repo.getParticipante().getValue().getNome());
        List<ItemVendaModel> cart = repo.getCarrinho().getValue();
        assertEquals(2, cart.size());
        assertEquals(2, cart.get(0).getQtd());
        assertEquals(22.0, repo.getTotalVenda().getValue(), 0.001);
        // Removing the Cerveja line leaves 10; adding Combo then gives 10 + 90 = 100.
        repo.removerProduto(cart.get(1));
        idle();
        repo.adicionarProduto(combo);
        idle();
        assertEquals(100.0, repo.getTotalVenda().getValue(), 0.001);

        // The sale is stored with total 100 and its items in cart order; afterwards the cart is
        // empty and the total back to 0.
        assertTrue(repo.finalizarVenda());
        idle();
        List<VendaModel> vendas = db.vendaDao().getByPax(101);
        assertEquals(1, vendas.size());
        assertEquals(100.0, vendas.get(0).getTotalVenda(), 0.001);
        List<ItemVendaModel> itens = vendas.get(0).getItens();
        assertEquals("Agua 2 10.0 | Combo 1 90.0", itens.get(0).getDescricaoProduto() + " " + itens.get(0).getQtd() + " " + itens.get(0).getTotal()
                + " | " + itens.get(1).getDescricaoProduto() + " " + itens.get(1).getQtd() + " " + itens.get(1).getTotal());
        assertTrue(repo.getCarrinho().getValue().isEmpty());
        assertEquals(0.0, repo.getTotalVenda().getValue(), 0.001);

        // A second cart of 90 + 12 = 102 is refused before any idle runs, and pax 101 still has
        // exactly one sale.
        repo.adicionarProduto(combo);
        repo.adicionarProduto(cerveja);
        assertFalse(repo.finalizarVenda());
        assertEquals(1, db.vendaDao().getByPax(101).size());
    }

    @Test
    public void progressTaskOnAnApplicationContextStillCompletesAndFails() throws Exception {
        // One task succeeds and one throws, both built on the application context rather than an
        // activity, and each must reach its callback. Completion order is not fixed, so the check
        // polls for two results and uses containsAll.
        List<String> out = new ArrayList<>();
        for (boolean falha : new boolean[]{false, true})
            new ProgressTask(app, "Tarefa") {
                public void run() throws Exception { if (falha) throw new Exception("falhou"); }
                public void onComplete() { out.add("ok"); }
                public void onError(Exception e) { out.add(e.getMessage()); }
            }.execute(null);
        TestSupport.waitFor(() -> out.size() == 2);
        assertTrue(out.containsAll(List.of("ok", "falhou")));
    }

    /** RotaModel has no getter for the flag. */
    private static boolean cheia(RotaModel r) throws Exception {
        // setAccessible is needed to read the private field by reflection.
        Field f = RotaModel.class.getDeclaredField("capacidadeCheia");
        f.setAccessible(true);
        return f.getBoolean(r);
    }

    @Test
    public void rotaHelperCountsCheckinsOnceAndFlagsFullRoute() throws Exception {
        // Sign-in fills the database from the stub; the server is stopped right after because the
        // rest of the test reads only local tables.
        try {
            TestSupport.signIn(true);
        } finally {
            TestSupport.stopStubServer();
        }
        // Two pending check-ins, for pax 104 and 105, otherwise identical.
        for (int pax : new int[]{104, 105}) db.pendingCheckinDao().insert(new PendingCheckin(1, 900, pax, 2, "", 1L, "0,0"));
        RotaHelper helper = new RotaHelper(db.rotaDao());
        List<RotaModel> rotas = db.rotaDao().getAtivas();
        // enrichRota returns the route with totalPax, checados, restantes and the capacity flag
        // filled.
        RotaModel centro = helper.enrichRota(rotas.get(0), 1), aeroporto = helper.enrichRota(rotas.get(1), 1);
        // restantes is total minus checked: 3 − 1 = 2 for Hotel Centro and 4 − 2 = 2 for
        // Aeroporto, and neither is flagged full.
        assertEquals("Rota Hotel Centro 3 1 2 false", centro.getNome() + " " + centro.getTotalPax() + " " + centro.getChecados() + " " + centro.getRestantes() + " " + cheia(centro));
        assertEquals("Rota Aeroporto 4 2 2 false", aeroporto.getNome() + " " + aeroporto.getTotalPax() + " " + aeroporto.getChecados() + " " + aeroporto.getRestantes() + " " + cheia(aeroporto));
        // A third check-in, for pax 106, makes Aeroporto full once it is enriched again. With
        // limitPax set to 0 the same route is not flagged, and a null route gives null.
        db.pendingCheckinDao().insert(new PendingCheckin(1, 900, 106, 2, "", 1L, "0,0"));
        assertTrue(cheia(helper.enrichRota(aeroporto, 1)));
        aeroporto.setLimitPax(0);
        assertFalse(cheia(helper.enrichRota(aeroporto, 1)));
        assertNull(helper.enrichRota(null, 1));
    }
}
