/*
 * Toggles the sign-in session from one button. init wires the click handler, and the session's
 * validity picks sign-in or sign-out. A successful sign-in saves the session and relabels the
 * button; a sign-out clears the stored session on the UI thread. Each path ends by notifying the
 * SessionEvents listeners.
 */
package com.brirevex.android.pronosticos.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.facebook.android.Facebook.DialogListener;
import com.brirevex.android.pronosticos.R;

/**
 * Signs in when the session is not valid and signs out when it is; its text says which.
 */
public class LoginButton extends Button {

    private Facebook mFb;
    private Handler mHandler;
    private Activity mActivity;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before the button is clicked or shown, because the fields stay null until here; the
     * Handler binds to the calling thread's looper, normally the UI thread.
     */
    public void init(Activity activity, Facebook fb) {
        mActivity = activity;
        mFb = fb;
        mHandler = new Handler();

        setOnClickListener(new ButtonOnClickListener());
        updateLabel();
    }

    private void updateLabel() {
        setText(mFb.isSessionValid() ? R.string.menu_exit : R.string.login_label);
    }

    private final class ButtonOnClickListener implements View.OnClickListener {

        public void onClick(View v) {
            if (mFb.isSessionValid()) {
                // Listeners hear the start before the asynchronous call, and the finish only once
                // it replies.
                SessionEvents.onLogoutBegin();
                AsyncFacebookRunner asyncRunner = new AsyncFacebookRunner(mFb);
                asyncRunner.logout(getContext(), new LogoutRequestListener());
            } else {
                mFb.authorize(mActivity, new LoginDialogListener());
            }
        }
    }

    private final class LoginDialogListener implements DialogListener {

        public void onComplete(Bundle values) {
            SessionStore.save(mFb, getContext());
            updateLabel();
            // Listeners are told last, so they see the saved session and the new label.
            SessionEvents.onLoginSuccess();
        }

        public void onCancel() {
            // A cancel is reported as a failure with a fixed message.
            SessionEvents.onLoginError("Action Canceled");
        }
    }

    private class LogoutRequestListener extends BaseRequestListener {

        public void onComplete(String response, final Object state) {
            // called on the runner's thread: the rest runs on the UI thread
            mHandler.post(new Runnable() {
                public void run() {
                    SessionStore.clear(getContext());
                    updateLabel();
                    SessionEvents.onLogoutFinish();
                }
            });
        }
    }
}
