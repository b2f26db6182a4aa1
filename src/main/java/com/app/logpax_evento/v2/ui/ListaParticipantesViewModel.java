/*
 * Gives the participant screen one MediatorLiveData whose input is a single PaxDao query at a
 * time. Each filter or search removes the previous query source and adds the new one, so only the
 * latest query feeds the list. Every filter except buscar needs a current event from
 * App.eventoAtualLiveData and does nothing while that is null. The route id starts at -1, and
 * setRotaId only takes effect on the next filter or search.
 */
package com.app.logpax_evento.v2.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.db.PaxDao;
import com.app.logpax_evento.v2.model.PaxModel;

import java.util.List;
import java.util.Objects;

public class ListaParticipantesViewModel extends AndroidViewModel {

    private final PaxDao paxDao;
    /**
     * Always the same object, so the screen observes it once while the queries behind it change.
     */
    private final MediatorLiveData<List<PaxModel>> participantesLive = new MediatorLiveData<>();
    /**
     * The query currently feeding participantesLive; it is kept so it can be detached before the
     * next one is attached.
     */
    private LiveData<List<PaxModel>> origem;
    private int rotaId = -1;

    public ListaParticipantesViewModel(@NonNull Application app) {
        super(app);
        paxDao = AppDatabase.getInstance(app).paxDao();
        // Runs before any setRotaId, so this first query uses route -1; without a current event
        // nothing is loaded yet.
        filtrarTodos(); // filtro inicial
    }

    public LiveData<List<PaxModel>> getParticipantes() {
        return participantesLive;
    }

    public void filtrarTodos() {
        // Returning here keeps the previous source attached, so the list shown does not change.
        if (App.eventoAtualLiveData.getValue() == null) return;
        if (origem != null) participantesLive.removeSource(origem);

        origem = paxDao.listarTodos(rotaId, Objects.requireNonNull(App.eventoAtualLiveData.getValue()).getId());
        // setValue forwards each emission of the query unchanged to the observers.
        participantesLive.addSource(origem, participantesLive::setValue);
    }

    public void filtrarRealizados() {
        if (App.eventoAtualLiveData.getValue() == null) return;
        if (origem != null) participantesLive.removeSource(origem);

        // With no route (-1) the query matches no participant.
        origem = paxDao.listarRealizados(rotaId, Objects.requireNonNull(App.eventoAtualLiveData.getValue()).getId());
        participantesLive.addSource(origem, participantesLive::setValue);
    }

    public void filtrarRestantes() {
        if (App.eventoAtualLiveData.getValue() == null) return;
        if (origem != null) participantesLive.removeSource(origem);

        // With no route (-1) the query matches no participant.
        origem = paxDao.listarRestantes(rotaId, Objects.requireNonNull(App.eventoAtualLiveData.getValue()).getId());
        participantesLive.addSource(origem, participantesLive::setValue);
    }

    public void buscar(String query) {
        // With a route set, the search is limited to that route; otherwise the query-only overload
        // is used. Neither path checks the current event.
        if (origem != null) participantesLive.removeSource(origem);

        if (rotaId != -1) {
            origem = paxDao.buscar(rotaId, query);
        } else {
            origem = paxDao.buscar(query); // fallback
        }

        participantesLive.addSource(origem, participantesLive::setValue);
    }

    /**
     * Only stores the id; the caller has to run a filter afterwards, as the activity does with
     * filtrarTodos, for it to apply.
     */
    public void setRotaId(int rotaId) {
        this.rotaId = rotaId;
    }

    public void filtrarSemPulseira() {
        if (App.eventoAtualLiveData.getValue() == null) return;
        if (origem != null) participantesLive.removeSource(origem);

        // Chama o método DAO que irá buscar participantes sem pulseira para a rota (nenhum sem rota)
        origem = paxDao.listarSemPulseira(rotaId, Objects.requireNonNull(App.eventoAtualLiveData.getValue()).getId());
        participantesLive.addSource(origem, participantesLive::setValue);
    }
}
