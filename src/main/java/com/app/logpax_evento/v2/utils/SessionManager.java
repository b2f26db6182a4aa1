/*
 * Stores one user's session (name, email, password, event id and user id) in a private
 * SharedPreferences file and reads it back with empty-string or zero defaults. saveSession writes
 * all five keys in one asynchronous apply, and both clear methods wipe the whole file, not only
 * these keys.
 */
package com.app.logpax_evento.v2.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {

    private static final String PREF_NAME = "user_session";

    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_EMAIL = "user_email";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final String KEY_EVENTO_ID = "evento_id";
    private static final String KEY_USER_ID = "user_id";

    private final SharedPreferences prefs;
    /**
     * One editor is kept for the instance's lifetime and reused by saveSession and clearSession.
     */
    private final SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    // =============================
    // Salvar dados da sessão
    // =============================
    public void saveSession(String email, String password, String userName, int eventoID, int userID) {
        editor.putString(KEY_USER_NAME, userName);
        editor.putString(KEY_USER_EMAIL, email);
        editor.putString(KEY_USER_PASSWORD, password);
        editor.putInt(KEY_EVENTO_ID, eventoID);
        editor.putInt(KEY_USER_ID, userID);
        editor.apply();
    }

    // =============================
    // Recuperar dados da sessão
    // =============================
    public String getUserName() {
        // Missing keys return "" or 0, so a caller cannot tell an unset value from a stored empty
        // one; isLoggedIn checks presence.
        return prefs.getString(KEY_USER_NAME, "");
    }

    public String getUserEmail() {
        return prefs.getString(KEY_USER_EMAIL, "");
    }

    public String getUserPassword() {
        return prefs.getString(KEY_USER_PASSWORD, "");
    }

    public int getEventoId() {
        return prefs.getInt(KEY_EVENTO_ID, 0);
    }

    public int getUserId() {
        return prefs.getInt(KEY_USER_ID, 0);
    }

    // =============================
    // Verifica se usuário está logado
    // =============================
    public boolean isLoggedIn() {
        // Checks presence, not content: the user id key is not required, and a stored empty string
        // still counts as present.
        return prefs.contains(KEY_USER_EMAIL) &&
                prefs.contains(KEY_USER_PASSWORD) &&
                prefs.contains(KEY_USER_NAME) &&
                prefs.contains(KEY_EVENTO_ID);
    }

    // =============================
    // Limpar sessão
    // =============================
    public void clearSession() {
        editor.clear();
        editor.apply();
    }

    /**
     * Static variant for callers without an instance; it uses commit, which writes synchronously
     * before returning, unlike the instance method's apply.
     */
    public static void clearSession(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.commit();
    }
}
