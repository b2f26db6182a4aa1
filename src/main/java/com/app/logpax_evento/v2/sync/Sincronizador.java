/*
 * Runs a two-way sync between the local database and the server API. executar first uploads queued
 * wristband associations, queued check-ins and, when tracking is enabled, the current GPS
 * position; it then downloads events, participants, routes and checkpoints, and finally refreshes
 * the app's global counters. A static flag set under a class lock keeps runs from overlapping.
 * Upload and download each store their own server-time mark in SyncPrefs, and the download mark
 * plus the last event id decide whether the next download is incremental or a full reload.
 * validarUsuario logs in again with the stored credentials and republishes the shared session that
 * the download step reads.
 */
package com.app.logpax_evento.v2.sync;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.app.logpax_evento.v2.App;
import com.app.logpax_evento.v2.api.LogpaxApi;
import com.app.logpax_evento.v2.api.RetrofitClient;
import com.app.logpax_evento.v2.db.AppDatabase;
import com.app.logpax_evento.v2.db.EventoDao;
import com.app.logpax_evento.v2.model.BatchAssociacaoRequest;
import com.app.logpax_evento.v2.model.BatchCheckpointRequest;
import com.app.logpax_evento.v2.model.CheckpointModel;
import com.app.logpax_evento.v2.model.EventoModel;
import com.app.logpax_evento.v2.model.LoginResponse;
import com.app.logpax_evento.v2.model.PaxModel;
import com.app.logpax_evento.v2.model.PendingAssociacaoPulseira;
import com.app.logpax_evento.v2.model.PendingCheckin;
import com.app.logpax_evento.v2.model.PendingRastreamento;
import com.app.logpax_evento.v2.model.RastreamentoRequest;
import com.app.logpax_evento.v2.model.RotaModel;
import com.app.logpax_evento.v2.responses.BatchAssociacaoResponse;
import com.app.logpax_evento.v2.responses.BatchCheckpointResponse;
import com.app.logpax_evento.v2.responses.CheckpointResponse;
import com.app.logpax_evento.v2.responses.EventoResponse;
import com.app.logpax_evento.v2.responses.PaxResponse;
import com.app.logpax_evento.v2.responses.RastreamentoResponse;
import com.app.logpax_evento.v2.responses.RotaResponse;
import com.app.logpax_evento.v2.responses.SyncEventoResponse;
import com.app.logpax_evento.v2.utils.LogManager;
import com.app.logpax_evento.v2.utils.NumberUtil;
import com.app.logpax_evento.v2.utils.ServerTimeManager;
import com.app.logpax_evento.v2.utils.SessionManager;
import com.app.logpax_evento.v2.utils.TimeUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class Sincronizador {
    private static final String TAG = "Sincronizador";

    private static volatile boolean abort = false;

    /**
     * Public and volatile so other threads can see whether a sync is in progress; it is set true
     * only inside the class lock in executar and reset in that method's finally block.
     */
    public static volatile boolean isRunning = false;

    /**
     * Logs in with the email and password held in the session, blocking the calling thread on the
     * request. A non-2xx reply or empty body clears the session and throws
     * UsuarioInvalidoException; an IO failure from execute propagates and leaves the session as it
     * was.
     */
    public static void validarUsuario(Context context) throws Exception {
        LogpaxApi api = RetrofitClient.getApi();

        SessionManager sessionManager = new SessionManager(context);
        Call<LoginResponse> call = api.login(sessionManager.getUserEmail(), sessionManager.getUserPassword());
        Response<LoginResponse> response = call.execute();

        if (!response.isSuccessful() || response.body() == null) {
            SessionManager.clearSession(context);
            throw new UsuarioInvalidoException("Credenciais inválidas. Faça login novamente.");
        }

        LoginResponse loginResponse = response.body();
        // An event id of zero means the account has no event, and the session is dropped exactly
        // as for bad credentials.
        if (loginResponse.getPax().getEvento_id() == 0) {
            SessionManager.clearSession(context);
            throw new UsuarioInvalidoException("Usuário sem evento vinculado.");
        }

        // Saved again with the same credentials, now paired with the returned name, event id and
        // user id.
        sessionManager.saveSession(sessionManager.getUserEmail(), sessionManager.getUserPassword(), loginResponse.getPax().getNome(), loginResponse.getPax().getEvento_id(), loginResponse.getPax().getId());
        // Published so later steps that read App.sessionManager, such as the download, use the
        // refreshed event id.
        App.sessionManager.postValue(sessionManager);
    }

    /**
     * Runs upload, download and counter refresh in that order; each step's failure is logged with
     * the step name and rethrown, which skips the steps after it. A call made while a run is in
     * progress returns at once, doing nothing. forcarCarregaCompleta asks for a full reload, which
     * the download step honours only when nothing is queued.
     */
    public static void executar(Context context, boolean forcarCarregaCompleta) throws Exception {
        // Checked and set under one lock, so two callers never both get past it.
        synchronized (Sincronizador.class) {
            if (isRunning) {
                return;
            } else {
                isRunning = true;
            }
        }

        // Cleared at the start of each run, so an abortar call made between runs does not carry
        // into the next one.
        abort = false;

        try {
            App.postProgressMessage("Efetuando sincronização...");

            try {
                App.postProgressSubMessage("Enviando dados ao servidor...");
                // Upload runs before download: synced pending rows are deleted first, so a forced
                // full reload can find the queues empty.
                efetuarEnvioDados(context);
            } catch (Exception e) {
                Log.e(TAG, "efetuarEnvioDados: " + e.getMessage());
                // Writing the log file is best-effort; its own failure is swallowed so the step's
                // original exception is the one rethrown.
                try {
                    LogManager.getInstance(context).registrarLog("efetuarEnvioDados: " + e.getMessage());
                } catch (Exception ex) {
                }
                // fillInStackTrace replaces the recorded stack with the one at this catch site, so
                // the rethrown trace points here rather than at the original throw.
                e.fillInStackTrace();
                throw e;
            }

            try {
                App.postProgressSubMessage("Recebendo dados do servidor...");
                efetuarCargaOuAtualizacao(context, forcarCarregaCompleta);
            } catch (Exception e) {
                Log.e(TAG, "efetuarCargaOuAtualizacao: " + e.getMessage());
                try {
                    LogManager.getInstance(context).registrarLog("efetuarCargaOuAtualizacao: " + e.getMessage());
                } catch (Exception ex) {
                }
                e.fillInStackTrace();
                throw e;
            }

            try {
                App.postProgressSubMessage("Atualizando contadores...");
                // Reached only after both upload and download finished without throwing.
                App.atualizarContadoresGlobais(context);
            } catch (Exception e) {
                Log.e(TAG, "atualizarContadoresGlobais: " + e.getMessage());
                try {
                    LogManager.getInstance(context).registrarLog("atualizarContadoresGlobais: " + e.getMessage());
                } catch (Exception ex) {
                }
                e.fillInStackTrace();
                throw e;
            }
        }finally {
            // Reset in finally so an exception in any step still lets the next run start.
            isRunning = false;
            App.postProgressMessage("Sincronia finalizada.");
        }
    }

    /**
     * Sends queued associations, then queued check-ins, then one tracking point, and then records
     * the server time read at the start as the last upload time. The helpers catch and log their
     * own errors, so a failed send leaves its rows queued and the upload mark still advances.
     */
    private static void efetuarEnvioDados(Context context) throws Exception {

        // Read before anything is sent, so the stored mark reflects when this pass began, not when
        // it ended.
        long horarioAtual = ServerTimeManager.getCurrentServerTimeMillis();
        Log.i(TAG, "horarioAtual: " + TimeUtils.formatDateTime(horarioAtual));

        AppDatabase db = AppDatabase.getInstance(context);
        LogpaxApi api = RetrofitClient.getApi();

        // === ASSOCIACÕES ===
        App.postProgressSubMessage("Enviando associações...");
        processPendingAssociacoesBatch(context, db, api);

        // === CHECKPOINTS ===
        App.postProgressSubMessage("Enviando checkpoints...");
        processPendingCheckinsBatch(context, db, api);

        // === Rastreamento ===
        if (App.getInstance().isRastreamentoHabilitado()) {
            App.postProgressSubMessage("Enviando rastreamento...");
            enviaRastreamento(context, db, api);
        }

        // === Atualizar timestamp do último envio ===
        SyncPrefs.setUltimaSincroniaUpload(context, horarioAtual);
    }

    /**
     * Builds a "latitude,longitude" string from App.localizacaoAtual, e.g. -23.5 and -46.6 give
     * "-23.5,-46.6", and sends it with the session's user and event ids. With no location or no
     * session it returns without sending anything.
     */
    private static void enviaRastreamento(Context context, AppDatabase db, LogpaxApi api) {
        String gps;
        if (App.localizacaoAtual == null || App.localizacaoAtual.getValue() == null) {
            Log.w(TAG, "Localização atual indisponível, usando fallback.");
            return;
        } else {
            gps = App.localizacaoAtual.getValue().getLatitude() + "," + App.localizacaoAtual.getValue().getLongitude();
        }
        SessionManager sessionManager = App.sessionManager.getValue();
        if (sessionManager == null) {
            Log.e(TAG, "Sessão nula, não é possível enviar rastreamento.");
            return;
        }
        // The record is built in memory and not written to the database here, so a failed send is
        // not retried later.
        PendingRastreamento p = new PendingRastreamento(sessionManager.getUserId(), sessionManager.getEventoId(), gps);
        processPendingRastreamentos(context, api, p);
    }

    /**
     * Posts one tracking record and logs the outcome. An HTTP error, a reply whose success flag is
     * false, or any exception is logged and swallowed, so the upload step carries on.
     */
    private static void processPendingRastreamentos(Context context, LogpaxApi api, PendingRastreamento p) {
        try {
            RastreamentoRequest req = new RastreamentoRequest(p.getGps(), p.getUserId(), p.getEventoId());
            Gson gson = new Gson();
            String json = gson.toJson(req);
            Log.i(TAG, "Rastreamento JSON enviado: " + json);

            Response<RastreamentoResponse> response = api.registrarRastreamento(req).execute();

            if (response.isSuccessful() && response.body() != null) {
                RastreamentoResponse body = response.body();
                if (body.isSuccess()) {
                    p.setSynced(true);
                    Log.i(TAG, "Rastreamento enviado com sucesso: user=" + p.getUserId() + " evento=" + p.getEventoId());
                } else {
                    Log.e(TAG, "Erro no rastreamento: " + body.getMessage());
                    try {
                        LogManager.getInstance(context).registrarLog("Erro no rastreamento: " + body.getMessage());
                    } catch (Exception ex) {
                    }
                }
            } else {
                Log.e(TAG, "Erro HTTP rastreamento: code=" + ((response != null) ? response.code() : "null"));
                try {
                    LogManager.getInstance(context).registrarLog("Erro HTTP rastreamento: code=" + ((response != null) ? response.code() : "null"));
                } catch (Exception ex) {
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exceção ao enviar rastreamento: " + e.getMessage(), e);
            try {
                LogManager.getInstance(context).registrarLog("Exceção ao enviar rastreamento: " + e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Chooses a full reload or an incremental download, fetches the event snapshot, writes events,
     * participants, routes and checkpoints locally, clears queue rows marked synced, and only then
     * moves the download mark and last event id. Any throw before the end leaves both marks
     * unchanged, so the next run sends the same kind of request again.
     */
    private static void efetuarCargaOuAtualizacao(Context context, boolean forcarCarregaCompleta) throws Exception {

        // Read before the request, this becomes the next "since" value, so server changes made
        // while this download runs fall after the mark.
        long horarioAtual = ServerTimeManager.getCurrentServerTimeMillis();
        Log.i(TAG, "horarioAtual: " + TimeUtils.formatDateTime(horarioAtual));

        SessionManager sm = App.sessionManager.getValue();
        // Without a session the event id is unknown, so the download stops here with
        // UsuarioInvalidoException, which executar logs and rethrows.
        if (sm == null) {
            Log.w(TAG, "Sessão não carregada. Abortando sincronização.");
            throw new UsuarioInvalidoException("Sessão inválida ou expirada. Faça login novamente.");
        }

        AppDatabase db = AppDatabase.getInstance(context);
        LogpaxApi api = RetrofitClient.getApi();

        int eventoAtualId = sm.getEventoId();
        long ultimaSyncDownload = SyncPrefs.getUltimaSincroniaDownload(context);
        int ultimoEventoId = SyncPrefs.getUltimoEventoId(context);

        Response<SyncEventoResponse> response = null;

        // Decide se é sincronização incremental ou carga completa
        boolean primeiraCarga = ultimoEventoId == 0;
        // Also true on a first load, e.g. stored id 0 and session event 5, unless the session's
        // event id is itself 0.
        boolean eventoMudou = ultimoEventoId != eventoAtualId;
        // Carga completa forçada só ocorre quando não há pendências locais a enviar
        List<PendingCheckin> checkinsPendentes = db.pendingCheckinDao().listarPendentes();
        boolean semCheckinsPendentes = checkinsPendentes.isEmpty();
        List<PendingAssociacaoPulseira> associacoesPendentes = db.pendingAssociacaoPulseiraDao().listarPendentes();
        // A forced reload is refused while anything is pending; a first load or a new event
        // reloads anyway and keeps the unsent records through the wipe below.
        boolean carregaCompleta = associacoesPendentes.isEmpty() && semCheckinsPendentes && forcarCarregaCompleta;

        // Example: stored event 4 and session event 7 give a full reload even with check-ins
        // queued; stored 7, session 7, forced flag set but two check-ins queued give the
        // incremental path instead.
        if (primeiraCarga || eventoMudou || carregaCompleta) {
            Log.i(TAG, "Primeira sincronia ou evento mudou → carga completa");
            // clearAllTables empties every table, the pending queues included. The wipe happens
            // before the request, so if the request then fails the local data stays empty until a
            // later run succeeds.
            db.clearAllTables();
            // Unsent records go back in their queues, to be sent on the next pass.
            for (PendingCheckin c : checkinsPendentes) db.pendingCheckinDao().insert(c);
            for (PendingAssociacaoPulseira a : associacoesPendentes) db.pendingAssociacaoPulseiraDao().insert(a);
            Call<SyncEventoResponse> call = api.syncEventos(eventoAtualId);
            response = call.execute();

        } else {
            // Incremental path: the last download time is sent as a local-time datetime string. If
            // the stored mark is not earlier than the current server time, the whole event is
            // fetched again without wiping local tables first.
            if (horarioAtual > ultimaSyncDownload) {
                String desdeFormatado = formatarMysqlDatetime(ultimaSyncDownload);
                response = api.syncEventosDesde(eventoAtualId, desdeFormatado).execute();
            } else {
                response = api.syncEventos(eventoAtualId).execute();
            }
        }

        // A non-2xx reply or empty body stops here, before anything is written and before either
        // mark moves.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            Log.w(TAG, "Falha na sincronização");
            throw new Exception("Falha na sincronização");
        }

        SyncEventoResponse syncResponse = response.body();
        boolean atualizado = false;

        List<EventoResponse> eventos = syncResponse.getEventos();
        if (eventos != null && !eventos.isEmpty()) {
            App.postProgressSubMessage("Sincronizando eventos...");
            EventoDao eventoDao = db.eventoDao();
            // Events are deleted only on a full reload; on the incremental path the received
            // events are inserted alongside the stored ones.
            if (primeiraCarga || eventoMudou || carregaCompleta) {
                eventoDao.deleteAllEventos();
            }
            for (EventoResponse e : eventos) {
                EventoModel model = new EventoModel();
                model.setId(e.getId());
                model.setNome(e.getNome());
                model.setLogo(e.getLogo() != null ? e.getLogo() : "");
                model.setTel(e.getTel() != null ? e.getTel() : "");
                model.setSince(e.getSince());
                // The three counters come from the response as a whole, so every event row written
                // in this pass holds the same counts.
                model.setContagemGeral(syncResponse.getContagemGeral());
                model.setContagemEmbarcados(syncResponse.getContagemEmbarcados());
                model.setContagemRestantes(syncResponse.getContagemRestantes());
                eventoDao.insertEvento(model);
            }
            Log.i(TAG, "Eventos gravados/atualizados: " + eventos.size());
            atualizado = true;
        } else {
            // An empty event list keeps the stored events; participants, routes and checkpoints
            // are still processed below.
            Log.i(TAG, "Nenhum evento novo recebido, mantendo dados existentes.");
        }

        //PAX
        for (PaxResponse p : syncResponse.getPax()) {
            App.postProgressSubMessage("Sincronizando participantes...");
            if (p == null) continue;
            PaxModel model = new PaxModel();
            // The participant id arrives as a string and is parsed strictly, so a non-numeric id
            // throws NumberFormatException and fails the whole download before the marks move.
            model.setId(Integer.parseInt(p.getId()));
            model.setNome(p.getNome());
            model.setAutenticacao(p.getAutenticacao());
            model.setIdRota(p.getIdRota());
            model.setTelZap(p.getTel_zap());
            model.setEmail(p.getEmail());
            model.setCidade(p.getCidade());
            model.setCpf(p.getCpf());
            model.setStatus(p.getStatus());
            // The event id comes from the session, not from the participant record, and rows from
            // the server are flagged as already synced.
            model.setEventoId(sm.getEventoId());
            model.setPai(p.getPai() != null ? p.getPai() : "");
            model.setMae(p.getMae() != null ? p.getMae() : "");
            model.setEnd(p.getEnd() != null ? p.getEnd() : "");
            model.setHotel(p.getHotel() != null ? p.getHotel() : "");
            model.setIdCredencial(p.getId_credencial() != null ? p.getId_credencial() : "");
            model.setSincronizado(true);
            db.paxDao().insert(model);
            atualizado = true;
        }

        //ROTAS
        for (RotaResponse rota : syncResponse.getRotas()) {
            App.postProgressSubMessage("Sincronizando rotas...");
            if (rota == null) continue;
            RotaModel model = new RotaModel();
            model.setId(rota.getId());
            // Converted through NumberUtil.strToIntSafe, unlike the strict parse used for
            // participant ids.
            model.setLeitorId(NumberUtil.strToIntSafe(rota.getLeitor_id()));
            model.setNome(rota.getNome());
            model.setEventoId(rota.getEvento_id());
            model.setHorario(rota.getHorario());
            model.setData(rota.getData());
            model.setVeiculo(rota.getVeiculo() != null ? rota.getVeiculo() : "");
            // A missing passenger limit or boarded count is stored as 0.
            model.setLimitPax(rota.getLimit_pax() != null ? rota.getLimit_pax() : 0);
            model.setTotalPaxEmbarcado(rota.getTotal_pax_embarcado() != null ? rota.getTotal_pax_embarcado() : 0);
            model.setSince(rota.getSince());
            model.setStatus(rota.getStatus());
            db.rotaDao().insert(model);
            atualizado = true;
        }

        //CHECKPOINTS
        for (CheckpointResponse cp : syncResponse.getCheckpoints()) {
            App.postProgressSubMessage("Sincronizando checkpoints...");
            if (cp == null) continue;
            CheckpointModel model = new CheckpointModel();
            model.setId(cp.getId());
            model.setPaxId(cp.getPax_id());
            model.setLeitorId(cp.getLeitor_id());
            // Absent fields default to status "registrado" and to "0.0,0.0" for both gps and
            // checkpoint.
            model.setStatus(cp.getStatus() != null ? cp.getStatus() : "registrado");
            model.setGps(cp.getGps() != null ? cp.getGps() : "0.0,0.0");
            model.setCheckpoint(cp.getCheckpoint() != null ? cp.getCheckpoint() : "0.0,0.0");
            model.setCreatedAt(cp.getCreated_at());
            model.setEventoId(cp.getEvento_id());
            model.setRotaId(cp.getRota_id());
            model.setSince(cp.getSince());
            db.checkpointDao().insert(model);
            atualizado = true;
        }

        // Após sucesso
        db.pendingCheckinDao().deleteAllSynced();
        db.pendingAssociacaoPulseiraDao().deleteAllSynced();

        Log.i(TAG, "Sincronização concluída");

        // Atualiza timestamps com o horário do servidor
        SyncPrefs.setUltimaSincroniaDownload(context, horarioAtual);
        SyncPrefs.setUltimoEventoId(context, eventoAtualId);

        // atualizado is set by any event, participant, route or checkpoint written, so an empty
        // incremental reply skips the refresh.
        if (atualizado) {
            App.atualizarEventoAtual(context);
        }
    }

    /**
     * Formats epoch milliseconds as yyyy-MM-dd HH:mm:ss in the device's default time zone, e.g. 0
     * gives 1970-01-01 00:00:00 on a UTC device. A new SimpleDateFormat is built per call, so no
     * formatter instance is shared between threads.
     */
    private static String formatarMysqlDatetime(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(timestamp));
    }

    /**
     * Only raises the flag; executar clears it again at the start of each run.
     */
    public static void abortar() {
        abort = true;
    }

    /**
     * Posts a high-priority error notification on "sync_channel", creating the channel first on
     * Android 8.0 and later, where channels are required. It uses id 1 each time, so a new notice
     * replaces the previous one.
     */
    private static void emitirNotificacao(Context context, String titulo, String mensagem) {
        String canalId = "sync_channel";
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel canal = new NotificationChannel(canalId, "Sincronização", NotificationManager.IMPORTANCE_HIGH);
            nm.createNotificationChannel(canal);
        }

        Notification notificacao = new NotificationCompat.Builder(context, canalId).setSmallIcon(android.R.drawable.stat_notify_error).setContentTitle(titulo).setContentText(mensagem).setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true).build();

        nm.notify(1, notificacao);
    }

    /**
     * Signals that the stored session can no longer be used; executar rethrows it unchanged, so
     * callers can tell it apart from other sync failures.
     */
    public static class UsuarioInvalidoException extends Exception {
        public UsuarioInvalidoException(String message) {
            super(message);
        }
    }

    /**
     * Sends every queued association in one request and matches each result back to a queue row by
     * pax id. Rows with a successful result are marked synced, updated, then deleted together;
     * failed ones stay queued for the next run. HTTP errors and exceptions are logged and
     * swallowed, so the upload step continues.
     */
    private static void processPendingAssociacoesBatch(Context context, AppDatabase db, LogpaxApi api) {
        List<PendingAssociacaoPulseira> pendentes = db.pendingAssociacaoPulseiraDao().listarPendentes();
        if (pendentes.isEmpty()) return;

        List<BatchAssociacaoRequest.AssociacaoItem> items = new ArrayList<>();
        for (PendingAssociacaoPulseira p : pendentes) {
            items.add(new BatchAssociacaoRequest.AssociacaoItem(p.getPaxId(), p.getAutenticacao(), p.getIdCredencial()));
        }
        BatchAssociacaoRequest req = new BatchAssociacaoRequest(items);

        try {
            Gson gson = new Gson();
            String json = gson.toJson(req);
            Log.i(TAG, "BatchAssociacoes JSON enviado: " + json);

            retrofit2.Response<BatchAssociacaoResponse> response = api.syncAssociacoes(req).execute();

            if (response.isSuccessful() && response.body() != null) {
                for (BatchAssociacaoResponse.Result r : response.body().getResults()) {
                    // Matching takes the first queued row with that pax id, so when two rows share
                    // a pax id each result for it updates only the first of them.
                    PendingAssociacaoPulseira found = pendentes.stream().filter(p -> p.getPaxId() == r.getPaxId()).findFirst().orElse(null);

                    // Results for pax ids not in this batch are ignored.
                    if (found == null) continue;

                    if (r.isSuccess()) {
                        found.setSynced(true);
                        db.pendingAssociacaoPulseiraDao().update(found);
                        Log.i(TAG, "Associação batch OK: pax=" + found.getPaxId() + " msg=" + r.getMessage());
                    } else {
                        // não marcar como synced
                        Log.e(TAG, "Falha batch na associação: pax=" + found.getPaxId() + " msg=" + r.getMessage());
                    }
                }
                db.pendingAssociacaoPulseiraDao().deleteAllSynced();
            } else {
                Log.e(TAG, "Erro HTTP batch associações: " + (response != null ? response.message() : "null"));
                // The log file gets an entry only when the reply has an error body.
                if (response.errorBody() != null) {
                    Log.e(TAG, "Erro body: " + response.errorBody().string());
                    try {
                        LogManager.getInstance(context).registrarLog("Erro HTTP batch associações: " + response.message());
                    } catch (Exception ex) {
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exceção batch associações: " + e.getMessage(), e);
            try {
                LogManager.getInstance(context).registrarLog("Exceção batch associações: " + e.getMessage());
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Follows the same flow for queued check-ins: each becomes an item whose timestamp is
     * formatted as a local datetime string, the batch is posted once, and results are matched back
     * to the first queued row with the same pax id.
     */
    private static void processPendingCheckinsBatch(Context context, AppDatabase db, LogpaxApi api) {
        List<PendingCheckin> pendentes = db.pendingCheckinDao().listarPendentes();
        if (pendentes.isEmpty()) return;

        List<BatchCheckpointRequest.CheckpointItem> items = new ArrayList<>();
        for (PendingCheckin c : pendentes) {
            items.add(new BatchCheckpointRequest.CheckpointItem(c.getEventoId(), c.getUserId(), c.getPaxId(), c.getIdCredencial(), c.getRotaId(), c.getGps(), formatarMysqlDatetime(c.getTimestamp())));
        }
        BatchCheckpointRequest req = new BatchCheckpointRequest(items);

        try {
            Gson gson = new Gson();
            String json = gson.toJson(req);
            Log.i(TAG, "BatchCheckpoints JSON enviado: " + json);
            Response<BatchCheckpointResponse> response = api.syncCheckpoints(req).execute();

            if (response.isSuccessful() && response.body() != null) {
                for (BatchCheckpointResponse.Result r : response.body().getResults()) {
                    PendingCheckin found = pendentes.stream().filter(c -> c.getPaxId() == r.getPaxId()).findFirst().orElse(null);

                    if (found == null) continue;

                    // A rejection whose message contains this fixed phrase is treated like
                    // success, so a check-in the server reports as a duplicate leaves the queue
                    // instead of being resent on every run.
                    if (r.isSuccess() || (r.getMessage() != null && r.getMessage().contains("Validação já registrada"))) {
                        found.setSynced(true);
                        db.pendingCheckinDao().update(found);
                        Log.i(TAG, "Checkpoint batch sincronizado: pax=" + found.getPaxId() + " msg=" + r.getMessage());
                    } else {
                        Log.e(TAG, "Erro batch checkpoint: pax=" + found.getPaxId() + " msg=" + r.getMessage());
                    }
                }
                // Runs once after all updates, removing every row now marked synced; with an HTTP
                // error or exception nothing is deleted.
                db.pendingCheckinDao().deleteAllSynced();
            } else {
                Log.e(TAG, "Erro HTTP batch checkpoints: " + (response != null ? response.message() : "null"));
                if (response.errorBody() != null) {
                    Log.e(TAG, "Erro body: " + response.errorBody().string());
                    try {
                        LogManager.getInstance(context).registrarLog("Erro HTTP batch checkpoints: " + response.message());
                    } catch (Exception ex) {
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exceção batch checkpoints: " + e.getMessage(), e);
            try {
                LogManager.getInstance(context).registrarLog("Exceção batch checkpoints: " + e.getMessage());
            } catch (Exception ex) {
            }
        }
    }
}
