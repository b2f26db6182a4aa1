/*
 * Fills a route's pax total, checked-in count, remaining count and full flag from RotaDao queries,
 * changing the same object it was given and returning it.
 */
package com.app.logpax_evento.v2.helper;

import com.app.logpax_evento.v2.db.RotaDao;
import com.app.logpax_evento.v2.model.RotaModel;

public class RotaHelper {

    private final RotaDao rotaDao;

    public RotaHelper(RotaDao rotaDao) {
        this.rotaDao = rotaDao;
    }

    public RotaModel enrichRota(RotaModel rota, int eventoId) {
        if (rota == null) return null;

        // Busca total de pax
        int total = rotaDao.getTotalPax(rota.getId());

        // Busca a contagem única de checkins combinando checkpoints + pendentes
        int checados = rotaDao.getDistinctCheckinsUnionPending(rota.getId(), eventoId);

        rota.setTotalPax(total);
        rota.setChecados(checados);
        // With total 50 and 55 checked in, restantes becomes 0, not -5.
        rota.setRestantes(Math.max(0, total - checados)); // evita negativo
        // A limit of 0 or less never marks the route full. With a limit of 40, 40 checked in marks
        // it full.
        rota.setCapacidadeCheia(rota.getLimitPax() > 0 && checados >= rota.getLimitPax());

        return rota;
    }
}
