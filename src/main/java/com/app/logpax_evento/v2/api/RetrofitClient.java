/*
 * Lazily builds one shared Retrofit instance with 10-second connect, read and write timeouts and a
 * Gson converter. Its base URL comes from the logpax.api.url system property, read once when the
 * class initializes, with a default when the property is unset. Both entry points build the same
 * configuration, so whichever runs first creates the instance and later calls to either one reuse
 * it.
 */
package com.app.logpax_evento.v2.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {
        // Ajuste a URL conforme necessário
        private static final String BASE_URL = System.getProperty("logpax.api.url", "https://api.checkpoint.example/");

        private static Retrofit retrofit = null;

        public static LogpaxApi getApi() {
            if (retrofit == null) {
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS)
                        .build();

                retrofit = new Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            // Retrofit.create returns a new proxy on each call, all backed by the same shared
            // instance and its HTTP client.
            return retrofit.create(LogpaxApi.class);
        }


    public static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.SECONDS)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
