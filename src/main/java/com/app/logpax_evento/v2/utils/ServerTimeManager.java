package com.app.logpax_evento.v2.utils;

import android.util.Log;

import com.app.logpax_evento.v2.api.RetrofitClient;
import com.app.logpax_evento.v2.responses.TimeServerResponse;

import retrofit2.Response;

public class ServerTimeManager {

    private static final String TAG = "ServerTimeManager";

    // Cache
    private static Long cachedServerTimeMillis = null;
    private static Long cachedFetchLocalMillis = null;

    /**
     * Retorna o horário atual do servidor em milissegundos.
     * - Faz chamada ao servidor uma vez.
     * - Usa cache para evitar chamadas repetidas.
     * - Fallback automático para horário local se falhar.
     */
    public static long getCurrentServerTimeMillis() {

        try {

            // 🔹 Se já tiver cache, atualiza offset
            if (cachedServerTimeMillis != null && cachedFetchLocalMillis != null) {
                long elapsed = System.currentTimeMillis() - cachedFetchLocalMillis;
                return cachedServerTimeMillis + elapsed;
            }

            // 🔹 Chamada síncrona
            Response<TimeServerResponse> response =
                    RetrofitClient.getApi()
                            .getTimeServer()
                            .execute();

            if (response.isSuccessful()
                    && response.body() != null
                    && response.body().isSuccess()) {

                cachedServerTimeMillis =
                        TimeUtils.serverDateTimeToMillis(
                                response.body().getDateTime()
                        );

                cachedFetchLocalMillis = System.currentTimeMillis();

                return cachedServerTimeMillis;
            }

            Log.w(TAG, "Falha ao obter horário do servidor. Usando local.");
            return System.currentTimeMillis();

        } catch (Exception e) {
            Log.e(TAG, "Erro ao obter horário do servidor: " + e.getMessage());
            return System.currentTimeMillis();
        }
    }

    /**
     * Força atualização do cache
     */
    public static void refreshServerTime() {
        cachedServerTimeMillis = null;
        cachedFetchLocalMillis = null;
        getCurrentServerTimeMillis();
    }
}
