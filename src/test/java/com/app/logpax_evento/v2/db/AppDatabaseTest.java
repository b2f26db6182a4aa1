/*
 * Tests the Room DAOs directly on one database instance, which setUp empties before each test. The
 * pax and checkpoint helpers write rows for event EV, and the assertions pin down route membership
 * from comma-separated route lists, distinct versus total counts, how rows leave the check-in and
 * wristband-association upload queues, replace-on-same-id inserts, sale items stored with their
 * sale, and log pruning and ordering.
 */
package com.app.logpax_evento.v2.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.logpax_evento.v2.model.CheckpointModel;
import com.app.logpax_evento.v2.model.ItemVendaModel;
import com.app.logpax_evento.v2.model.LogModel;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.model.VendaModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    /**
     * Event id carried by every row the helpers write; the counting queries are asked for this
     * event.
     */
    private static final int EV = 5;
    private AppDatabase db;

    @Before
    public void setUp() {
        // Unlike the other test classes this one does not call TestSupport.newProcess, so the
        // static instance can outlive a test; clearAllTables keeps rows from leaking between
        // tests.
        db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
    }

    /**
     * idRota is a comma-separated list of route ids, and status 0 marks a pax that route totals
     * leave out; the credential is "C" plus the id, so pax 7 gets "C7".
     */
    private void pax(int id, String idRota, int status, String nome) {
        PaxModel p = new PaxModel();
        p.setId(id);
        p.setIdRota(idRota);
        p.setStatus(status);
        p.setNome(nome);
        p.setEventoId(EV);
        p.setIdCredencial("C" + id);
        db.paxDao().insert(p);
    }

    private void checkpoint(int paxId, int rotaId, String status) {
        CheckpointModel c = new CheckpointModel();
        c.setPaxId(paxId);
        c.setRotaId(rotaId);
        c.setEventoId(EV);
        c.setStatus(status);
        db.checkpointDao().insert(c);
    }

    @Test
    public void routeMembershipAndDistinctCounts() {
        // For route 12 only pax 1 ("3,12") and pax 2 count: pax 4 has status 0 and pax 5 has no
        // route list, and route 1 gives 0, so "12" does not match route 1 as a substring.
        pax(1, "3,12", 1, "A");
        pax(2, "12", 1, "B");
        pax(3, "2", 1, "C");
        pax(4, "12", 0, "D");
        pax(5, null, 1, "E");
        RotaDao rotas = db.rotaDao();
        assertEquals(2, rotas.getTotalPax(12));
        assertEquals(1, rotas.getTotalPax(2));
        assertEquals(1, rotas.getTotalPax(3));
        assertEquals(0, rotas.getTotalPax(1));

        // Pax 1 has two registered rows, pax 4 is inactive and pax 2's row is "cancelado", so the
        // distinct route count is 1, while the event total counts all 4 rows and existeCheckpoint
        // still finds the cancelled one.
        checkpoint(1, 12, "registrado");
        checkpoint(1, 12, "registrado");
        checkpoint(4, 12, "registrado");
        checkpoint(2, 12, "cancelado");
        assertEquals(1, db.checkpointDao().getDistinctCheckinsByRota(12, EV));
        assertEquals(4, db.checkpointDao().getCheckpointsTotalEvento(EV));
        assertTrue(db.checkpointDao().existeCheckpoint(EV, 2, 12));

        PendingCheckinDao pend = db.pendingCheckinDao();
        // Pax 1 once and pax 2 twice: 2 distinct for the route, 3 rows for the event.
        pend.insert(new PendingCheckin(EV, 9, 1, 12, "C1", 1L, "0,0"));
        pend.insert(new PendingCheckin(EV, 9, 2, 12, "C2", 2L, "0,0"));
        pend.insert(new PendingCheckin(EV, 9, 2, 12, "C2", 3L, "0,0"));
        assertEquals(2, pend.getDistinctPendentesPorRota(12, EV));
        assertEquals(3, pend.getPendentesTotalEvento(EV));
        // pax 1 is in both sources, pax 4 has a checkpoint but is inactive: union counts 1, 2 and 4
        assertEquals(3, rotas.getDistinctCheckinsUnionPending(12, EV));
    }

    @Test
    public void pendingRowsLeaveQueueOnceSynced() {
        PendingCheckinDao pend = db.pendingCheckinDao();
        pend.insert(new PendingCheckin(EV, 9, 1, 12, "C1", 1L, "0,0"));
        pend.insert(new PendingCheckin(EV, 9, 2, 12, "C2", 2L, "0,0"));
        assertTrue(pend.existePendente(EV, 1, 12));
        PendingCheckin first = pend.listarPendentes().get(0);
        // Marking a row synced takes it out of the listing, the existence check and the distinct
        // count at once, yet it stays in the table until deleteAllSynced removes it.
        first.setSynced(true);
        pend.update(first);
        assertEquals(1, pend.listarPendentes().size());
        assertFalse(pend.existePendente(EV, first.getPaxId(), 12));
        assertEquals(1, pend.getDistinctPendentesPorRota(12, EV));
        pend.deleteAllSynced();
        assertEquals(1, pend.getPendentesTotalEvento(EV));

        PendingAssociacaoPulseiraDao assoc = db.pendingAssociacaoPulseiraDao();
        assoc.insert(new PendingAssociacaoPulseira(1, "AUT1", "C1", 1L));
        assoc.insert(new PendingAssociacaoPulseira(2, "AUT2", "C2", 2L));
        List<PendingAssociacaoPulseira> lista = assoc.listarPendentes();
        assertEquals(2, lista.size());
        lista.get(0).setSynced(true);
        assoc.update(lista.get(0));
        // The assertion that AUT2 is left relies on listarPendentes having returned AUT1 first.
        assoc.deleteAllSynced();
        lista = assoc.listarPendentes();
        assertEquals(1, lista.size());
        assertEquals("AUT2", lista.get(0).getAutenticacao());
    }

    @Test
    public void secondSyncReplacesRowsWithSameServerId() {
        // Inserting a row whose id already exists replaces it: pax 7 is stored once, with the
        // second name, next to pax 8, giving 2.
        pax(7, "12", 1, "Antigo");
        pax(7, "12", 1, "Novo");
        pax(8, "12", 1, "Outro");
        assertEquals(2, db.paxDao().getTotalCount(EV));
        assertEquals("Novo", db.paxDao().getByIdCredencial("C7").getNome());

        // The helper's row leaves the id unset, while c with id 100 is inserted twice and is kept
        // once, so the event holds 2 checkpoints.
        checkpoint(7, 12, "registrado");
        CheckpointModel c = new CheckpointModel();
        c.setId(100);
        c.setPaxId(7);
        c.setRotaId(12);
        c.setEventoId(EV);
        c.setStatus("registrado");
        db.checkpointDao().insert(c);
        db.checkpointDao().insert(c);
        assertEquals(2, db.checkpointDao().getCheckpointsTotalEvento(EV));

        // The sale's item list is written with the sale and must come back field by field through
        // getByPax.
        ItemVendaModel item = new ItemVendaModel();
        item.setDescricaoProduto("Agua");
        item.setQtd(2);
        VendaModel venda = new VendaModel();
        venda.setPaxId(7);
        venda.setItens(Collections.singletonList(item));
        db.vendaDao().insert(venda);
        VendaModel lida = db.vendaDao().getByPax(7).get(0);
        assertEquals("Agua", lida.getItens().get(0).getDescricaoProduto());
        assertEquals(2, lida.getItens().get(0).getQtd());
    }

    @Test
    public void logsArePrunedBeforeLimitAndListedNewestFirst() {
        LogDao logs = db.logDao();
        logs.insert(new LogModel("velho", 100L));
        logs.insert(new LogModel("limite", 200L));
        logs.insert(new LogModel("novo", 300L));
        // The limit is exclusive: the row at 200 survives and only the one at 100 goes.
        logs.deleteOlderThan(200L);
        List<LogModel> all = logs.getAll();
        assertEquals(2, all.size());
        assertEquals("novo", all.get(0).getMensagem());
        assertEquals("limite", all.get(1).getMensagem());
        // 250 to 300 takes only "novo", so the upper bound 300 is inclusive.
        assertEquals(1, logs.findBetween(250L, 300L).size());
    }
}
