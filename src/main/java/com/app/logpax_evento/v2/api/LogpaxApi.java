/*
 * Declares the HTTP endpoints the app calls on the event server as a Retrofit service interface:
 * Retrofit generates the implementation, and each method returns a Call that the caller either
 * executes or enqueues. Inputs travel four ways: as query parameters, as path segments, as form
 * fields, or as a request object serialized to JSON. The Gson converter registered in
 * RetrofitClient does that serializing and also turns each response body into the declared
 * response type.
 */
package com.app.logpax_evento.v2.api;

import com.app.logpax_evento.v2.model.BatchAssociacaoRequest;
import com.app.logpax_evento.v2.model.BatchCheckpointRequest;
import com.app.logpax_evento.v2.model.LoginResponse;
import com.app.logpax_evento.v2.model.RastreamentoRequest;
import com.app.logpax_evento.v2.model.TestResponse;
import com.app.logpax_evento.v2.responses.BatchAssociacaoResponse;
import com.app.logpax_evento.v2.responses.BatchCheckpointResponse;
import com.app.logpax_evento.v2.responses.GravaCheckpointResponse;
import com.app.logpax_evento.v2.responses.GravaPulseiraResponse;
import com.app.logpax_evento.v2.responses.RastreamentoResponse;
import com.app.logpax_evento.v2.responses.SyncEventoResponse;
import com.app.logpax_evento.v2.responses.TimeServerResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * No path has a leading slash, so each one resolves relative to the base URL and keeps any path
 * prefix that URL carries.
 */
public interface LogpaxApi {

    @GET("v2/api/test")
    Call<TestResponse> testServidor();

    /**
     * Both credentials go in the form-encoded body of the POST, not in the URL.
     */
    @FormUrlEncoded
    @POST("v2/api/login")
    Call<LoginResponse> login(
            @Field("login") String login,
            @Field("password") String password
    );

    /**
     * Sends no body: all four values go into the query string, each URL-encoded by Retrofit, and
     * the two ints are written as decimal text.
     */
    @POST("v2/api/gravaCheckPoint")
    Call<GravaCheckpointResponse> registrarCheckpoint(
            @Query("id") String idPulseira,
            @Query("user_id") int userIdEquipe,
            @Query("checkpoint") int checkpoint,
            @Query("gps") String coordenadas // Ex: "-23.550520, -46.633308"
    );
    /**
     * Declared with Void, so Retrofit discards any response body and callers can only learn the
     * outcome from the HTTP status.
     */
    @POST("v2/api/checkin")
    Call<Void> checkin(
            @Query("evento") int eventId,
            @Query("pax") int paxId
    );

    // --- SYNC DE EVENTOS ---
    @GET("v2/api/syncEventos/{eventoId}")
    Call<SyncEventoResponse> syncEventos(@Path("eventoId") int eventoId);


    /**
     * Adds the since text as a second path segment after the event id; nothing here checks its
     * format, so callers must pass what the server expects.
     */
    @GET("v2/api/syncEventos/{eventoId}/{since}")
    Call<SyncEventoResponse> syncEventosDesde(
            @Path("eventoId") int eventoId,
            @Path("since") String since
    );
    // --- ASSOCIAÇÃO INDIVIDUAL (Via URL Query) ---
    // O Retrofit vai montar: v2/api/gravaPulseira?autenticacao=...&id=ABC1234
    @POST("v2/api/gravaPulseira")
    Call<GravaPulseiraResponse> associarPulseira(
            @Query("autenticacao") String autenticacao,
            @Query("id") String idPulseira
    );
    @GET("v2/api/timeserver")
    Call<TimeServerResponse> getTimeServer();

    // =========================================================================
    // 2. ENVIO EM LOTE (Offline -> Online)
    // =========================================================================
    // Manda a lista de leituras feitas offline
    @POST("v2/api/syncCheckpoints")
    Call<BatchCheckpointResponse> syncCheckpoints(@Body BatchCheckpointRequest request);

    // Manda a lista de associações feitas offline
    @POST("v2/api/syncAssociacoes")
    Call<BatchAssociacaoResponse> syncAssociacoes(@Body BatchAssociacaoRequest request);

    // =========================================================================
    // 3. RASTREAMENTO
    // =========================================================================
    @POST("v2/api/rastreamento")
    Call<RastreamentoResponse> registrarRastreamento(@Body RastreamentoRequest request);
}
