/*
 * Minimal sign-in activity that builds a Facebook object from the fb_appkey resource, restores any
 * saved session and subscribes to SessionEvents auth and logout notices. If the app key is
 * missing, it sends the user straight to Main and closes itself. The listeners are removed in
 * onDestroy. A failed authentication and a finished logout both route back to Main, while a
 * successful authentication does nothing here.
 */
package com.brirevex.android.pronosticos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.widget.LoginButton;
import com.brirevex.android.pronosticos.widget.SessionEvents;
import com.brirevex.android.pronosticos.widget.SessionStore;

public class Login extends Activity {

	public static String APP_ID = "";

    private LoginButton mLoginButton;
    private Facebook mFacebook;
    private AsyncFacebookRunner mAsyncRunner;
    private SampleAuthListener mAuthListener = new SampleAuthListener();
    private SampleLogoutListener mLogoutListener = new SampleLogoutListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        APP_ID = getString(R.string.fb_appkey);
        
        // Checked before any view or Facebook object is created, so an empty key never reaches the
        // Facebook constructor.
        if (APP_ID == null || APP_ID.equals("")) {
            Toast.makeText(this, getString(R.string.error_fbid), Toast.LENGTH_SHORT).show();
            
            startActivity(new Intent(Login.this, Main.class));
            // finish plus return ends onCreate before the layout and listeners are set up.
            finish();
            return;
        } 
        
        setContentView(R.layout.dashboard);

        mLoginButton = (LoginButton) findViewById(R.id.login);

        // Create the Facebook Object using the app id.
        mFacebook = new Facebook(APP_ID);

        // Instantiate the asynrunner object for asynchronous api calls.
        mAsyncRunner = new AsyncFacebookRunner(mFacebook);

        // restore session if one exists
        SessionStore.restore(mFacebook, this);
        // Paired with the removals in onDestroy; both listener objects are created with the
        // activity, so the same references are added and removed.
        SessionEvents.addAuthListener(mAuthListener);
        SessionEvents.addLogoutListener(mLogoutListener);
    }

    @Override
    protected void onDestroy() {
        SessionEvents.removeAuthListener(mAuthListener);
        SessionEvents.removeLogoutListener(mLogoutListener);
        super.onDestroy();
    }

    private void execLogin() {
        
    }

    public class SampleAuthListener implements SessionEvents.AuthListener {

        @Override
        public void onAuthSucceed() {
            
        }

        @Override
        public void onAuthFail(String error) {
        	// The failure sends the user to Main, but this activity stays open.
        	Toast.makeText(Login.this, getString(R.string.error_loginfailed), Toast.LENGTH_SHORT).show();
            
            startActivity(new Intent(Login.this, Main.class));
        }
    }

    public class SampleLogoutListener implements SessionEvents.LogoutListener {
        @Override
        public void onLogoutBegin() {
        	Toast.makeText(Login.this, getString(R.string.fb_loginout), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLogoutFinish() {
        	Toast.makeText(Login.this, getString(R.string.fb_loginoutfinish), Toast.LENGTH_SHORT).show();
            
        	// Once logout has finished, Main is started again as the entry screen.
        	startActivity(new Intent(Login.this, Main.class));
        }
    }

}
