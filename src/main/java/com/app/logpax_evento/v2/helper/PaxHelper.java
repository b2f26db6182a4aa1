/*
 * Decides, for one event and one route, whether a pax counts as checked in: a stored checkpoint or
 * a pending check-in is enough. The instance methods look a pax up through PaxDao and then write
 * that flag onto the returned PaxModel. The static methods do the same work from DAOs or an
 * AppDatabase passed in, and count check-ins per route. Nothing is cached, so every call queries
 * the DAOs again.
 */
package com.app.logpax_evento.v2.helper;

import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.db.CheckpointDao;
import com.app.logpax_evento.v2.db.PaxDao;
import com.app.logpax_evento.v2.db.PendingCheckinDao;
import com.app.logpax_evento.v2.model.PaxModel;

import java.util.List;

public class PaxHelper {

    /**
     * These three DAOs are fixed at construction and used by the instance lookups.
     */
    private final PaxDao paxDao;
    private final CheckpointDao checkpointDao;
    private final PendingCheckinDao pendingCheckinDao;

    public PaxHelper(PaxDao paxDao, CheckpointDao checkpointDao, PendingCheckinDao pendingCheckinDao) {
        this.paxDao = paxDao;
        this.checkpointDao = checkpointDao;
        this.pendingCheckinDao = pendingCheckinDao;
    }

    /**
     * Sets the flag on each element of the list in place and returns nothing. Each pax costs two
     * queries, and both run even when the first already finds a match. An empty list does nothing.
     */
    public static void atualizarCheckinRealizado(List<PaxModel> lista, int eventoId, int rotaId, CheckpointDao checkpointDao, PendingCheckinDao pendingCheckinDao) {
        for (PaxModel pax : lista) {
            boolean temCheckpoint = checkpointDao.existeCheckpoint(eventoId, pax.getId(), rotaId);
            boolean temPendente = pendingCheckinDao.existePendente(eventoId, pax.getId(), rotaId);
            pax.setCheckinRealizado(temCheckpoint || temPendente);
        }
    }

    public PaxModel getByIdCredencial(String idCredencial, int eventoId, int rotaId) {
        // When no pax matches, null comes back and the flag step is skipped.
        PaxModel pax = paxDao.getByIdCredencial(idCredencial);
        if (pax != null) {
            pax.setCheckinRealizado(isCheckinRealizado(pax.getId(), eventoId, rotaId));
        }
        return pax;
    }

    public PaxModel getByAutenticacao(String autenticacao, int eventoId, int rotaId) {
        PaxModel pax = paxDao.findByAutenticacao(autenticacao);
        if (pax != null) {
            pax.setCheckinRealizado(isCheckinRealizado(pax.getId(), eventoId, rotaId));
        }
        return pax;
    }

    public PaxModel getByPaxId(int paxId, int eventoId, int rotaId) {
        PaxModel pax = paxDao.findByIdSync(paxId);
        if (pax != null) {
            pax.setCheckinRealizado(isCheckinRealizado(pax.getId(), eventoId, rotaId));
        }
        return pax;
    }

    /**
     * The || stops early, so the pending query runs only when no checkpoint exists.
     */
    private boolean isCheckinRealizado(int paxId, int eventoId, int rotaId) {
        return checkpointDao.existeCheckpoint(eventoId, paxId, rotaId)
                || pendingCheckinDao.existePendente(eventoId, paxId, rotaId);
    }

    /**
     * Takes paxId after eventoId, unlike the DAO calls, which take (eventoId, paxId, rotaId). Both
     * queries always run here.
     */
    public static boolean checkinRealizado(AppDatabase db, int eventoId, int paxId, int rotaId) {
        boolean pendente = db.pendingCheckinDao().existePendente(eventoId, paxId, rotaId);
        boolean checkpoint = db.checkpointDao().existeCheckpoint(eventoId, paxId, rotaId);
        return pendente || checkpoint;
    }

    public static int contarCheckins(AppDatabase db, int eventoId, int rotaId) {
        // These count queries take rotaId first and eventoId second, the reverse of the existence
        // checks.
        int checkpoints = db.checkpointDao().getDistinctCheckinsByRota(rotaId, eventoId);
        int pendentes = db.pendingCheckinDao().getDistinctPendentesPorRota(rotaId, eventoId);
        // Adds the two separate counts. With 10 checkpoints and 3 pending it returns 13, and a pax
        // found in both tables is counted once in each.
        return checkpoints + pendentes;
    }
}
