// Stand-in for the sign-in service's Android SDK: runs the sign-out on a background thread and reports there.
package com.facebook.android;

import android.content.Context;

public class AsyncFacebookRunner {

    private Facebook fb;

    public AsyncFacebookRunner(Facebook fb) {
        this.fb = fb;
    }

    /**
     * Ends the session on a new thread; the listener is called on that thread, not the UI thread.
     */
    public void logout(final Context context, final RequestListener listener) {
        new Thread() {
            @Override
            public void run() {
                fb.logout(context);
                // The response is always empty here; in the SDK it is what the logout request
                // returned.
                listener.onComplete("", null);
            }
        }.start();
    }

    public static interface RequestListener {

        public void onComplete(String response, Object state);
    }
}
