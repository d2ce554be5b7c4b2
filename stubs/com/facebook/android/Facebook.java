// Stand-in for the sign-in service's Android SDK: the session is an access token the player types in a plain dialog.
package com.facebook.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class Facebook {

    private String mAppId;
    private String mAccessToken = null;
    private long mAccessExpires = 0;

    public Facebook(String appId) {
        // A null id is kept here, whereas the SDK's constructor throws IllegalArgumentException.
        mAppId = appId;
    }

    /**
     * A token is set and not expired; an expiry of 0 never expires.
     */
    public boolean isSessionValid() {
        return mAccessToken != null
                && (mAccessExpires == 0 || System.currentTimeMillis() < mAccessExpires);
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String token) {
        mAccessToken = token;
    }

    public long getAccessExpires() {
        return mAccessExpires;
    }

    public void setAccessExpires(long time) {
        mAccessExpires = time;
    }

    /**
     * Nothing to do: the sign-in never starts a second activity.
     */
    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Asks for the account's access token. OK with a token keeps it and completes; Cancel, OK with
     * no text or a cancelled dialog reports onCancel.
     */
    public void authorize(Activity activity, final DialogListener listener) {
        final EditText input = new EditText(activity);
        input.setId(android.R.id.edit);
        input.setSingleLine(true);
        input.setHint("Access token");

        new AlertDialog.Builder(activity)
            .setTitle("Sign in")
            .setView(input)
            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String token = input.getText().toString();
                    if (token.length() == 0) {
                        listener.onCancel();
                        return;
                    }
                    setAccessToken(token);
                    setAccessExpires(0);
                    Bundle values = new Bundle();
                    values.putString("access_token", token);
                    listener.onComplete(values);
                }
            })
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    listener.onCancel();
                }
            })
            .setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    listener.onCancel();
                }
            })
            .show();
    }

    /**
     * Makes no post: the listener gets an empty bundle, without "post_id".
     */
    public void dialog(Context context, String action, Bundle parameters, DialogListener listener) {
        listener.onComplete(new Bundle());
    }

    /**
     * Ends the session.
     */
    public void logout(Context context) {
        // No request is made and nothing is returned, whereas the SDK's logout also expires the
        // session on the server and returns the response.
        setAccessToken(null);
        setAccessExpires(0);
    }

    /**
     * Only two callbacks here; the SDK's listener also has onFacebookError and onError.
     */
    public static interface DialogListener {

        public void onComplete(Bundle values);

        public void onCancel();
    }
}
