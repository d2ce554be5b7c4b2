/*
 * Persists the session's token and expiry so a later start can restore them. save writes both
 * values, restore reads them back into a session and asks it whether it is valid, and clear
 * empties the file. All three use the same private preferences file.
 */
package com.brirevex.android.pronosticos.widget;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.android.Facebook;

/**
 * Keeps the sign-in session (access token and expiry) in the private "session" preferences file.
 */
public class SessionStore {

    private static final String TOKEN = "access_token";
    private static final String EXPIRES = "expires_in";
    private static final String KEY = "session";

    public static boolean save(Facebook session, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.putString(TOKEN, session.getAccessToken());
        editor.putLong(EXPIRES, session.getAccessExpires());
        // Returns commit's result, so false means nothing was written.
        return editor.commit();
    }

    /**
     * Puts the kept token and expiry back into the session; returns whether it is valid.
     */
    public static boolean restore(Facebook session, Context context) {
        SharedPreferences savedSession = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        session.setAccessToken(savedSession.getString(TOKEN, null));
        // With nothing saved, the token is null and the expiry 0, and the session alone decides
        // whether that is valid.
        session.setAccessExpires(savedSession.getLong(EXPIRES, 0));
        return session.isSessionValid();
    }

    public static void clear(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
