/*
 * Keeps one user's session as strings in a single private SharedPreferences file named by KEY.
 * save writes all six fields in one commit, clear wipes the file, and each getter reads one field
 * back, giving null when it was never stored. exists treats a missing or empty id as no session.
 */
package com.brirevex.android.pronosticos.widget.data;

import android.content.Context;
import android.content.SharedPreferences;

public class User {

    private static final String  FB_ID              = "facebook_id";
    private static final String  USER_ID            = "userid";
    private static final String  USERNAME           = "name";
    private static final String  USERPIC            = "userpic";
    private static final String  POINTS             = "points";
    private static final String  USR_TOKEN          = "usr_token";
    /**
     * This is the preferences file name, not a field key, and every method opens the same file
     * with it.
     */
    private static final String  KEY          = "user-session";

    /**
     * All six puts are applied together by the single commit, whose boolean result is returned, so
     * false means none of this save was written.
     */
    public static boolean save(String id, String name, String picture, String points, String facebook_id, String token, Context ctx ) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();

        editor.putString(USR_TOKEN, token);
        editor.putString(USER_ID, id);
        editor.putString(USERNAME, name);
        editor.putString(USERPIC, picture);
        editor.putString(POINTS, points);
        editor.putString(FB_ID, facebook_id);
        return editor.commit();
    }

    public static void clear(Context ctx) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit();

        // Removes every key in the file, not just the six above; the commit result is ignored.
        editor.clear();
        editor.commit();
    }

    public static boolean exists(Context ctx) {
        // No stored id means no session
        return getId(ctx) != null && ! getId(ctx).equalsIgnoreCase("");
    }
    public static String getId(Context ctx) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(USER_ID, null);
    }
    public static String getFbId(Context ctx) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(FB_ID, null);
    }

    public static String getName(Context ctx) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(USERNAME, null);
    }

    public static String getPicture(Context ctx) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(USERPIC, null);
    }

    public static String getPoinst(Context ctx) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(POINTS, null);
    }

    public String getToken(Context ctx) {
        return ctx.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(USR_TOKEN, null);
    }
}
