/*
 * Stores sync bookkeeping in one private SharedPreferences file: the download and upload
 * timestamps and the last evento id. Each getter returns 0 when its key was never written. Every
 * setter writes with apply(), so a later read in the same process sees the new value even though
 * the disk write may still be pending.
 */
package com.app.logpax_evento.v2.sync;

import android.content.Context;
import android.content.SharedPreferences;

public class SyncPrefs {

    private static final String PREFS_NAME = "logpax_sync_prefs";
    private static final String KEY_LAST_DOWNLOAD = "last_download_sync";
    private static final String KEY_LAST_UPLOAD = "last_upload_sync";
    private static final String KEY_LAST_EVENTO_ID = "last_evento_id";

    /**
     * All accessors go through this lookup, so every key shares one named store.
     */
    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // --- Sincronização ---

    public static void setUltimaSincroniaDownload(Context context, long timestamp) {
        getPrefs(context).edit().putLong(KEY_LAST_DOWNLOAD, timestamp).apply();
    }

    public static long getUltimaSincroniaDownload(Context context) {
        return getPrefs(context).getLong(KEY_LAST_DOWNLOAD, 0);
    }

    public static void setUltimaSincroniaUpload(Context context, long timestamp) {
        getPrefs(context).edit().putLong(KEY_LAST_UPLOAD, timestamp).apply();
    }

    public static long getUltimaSincroniaUpload(Context context) {
        return getPrefs(context).getLong(KEY_LAST_UPLOAD, 0);
    }

    /**
     * Removes every entry in this file, so afterwards each getter returns its 0 default.
     */
    public static void clear(Context context) {
        SharedPreferences prefs = getPrefs(context);
        prefs.edit().clear().apply();
    }


    public static void setUltimoEventoId(Context context, int eventoId) {
        getPrefs(context).edit().putInt(KEY_LAST_EVENTO_ID, eventoId).apply();
    }

    public static int getUltimoEventoId(Context context) {
        return getPrefs(context).getInt(KEY_LAST_EVENTO_ID, 0);
    }

}
