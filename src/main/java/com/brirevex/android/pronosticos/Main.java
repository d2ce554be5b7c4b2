/*
 * Entry screen and login hub. It creates a shared Facebook object from the fb_appkey resource,
 * restores any stored session and hands it to the login button. If a valid session and a stored
 * user both already exist, it fetches the user data and opens DashBoard at once. Otherwise it
 * waits for SessionEvents: a successful login triggers getUserInfo, and a finished logout clears
 * the stored user and restarts this screen. The Facebook object, the runner, the progress dialog
 * and the application context sit in static fields, so they outlive a single Main instance.
 */
package com.brirevex.android.pronosticos;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.widget.CheckStatus;
import com.brirevex.android.pronosticos.widget.LoginButton;
import com.brirevex.android.pronosticos.widget.SessionEvents;
import com.brirevex.android.pronosticos.widget.SessionStore;
import com.brirevex.android.pronosticos.widget.data.User;

import greendroid.app.GDListActivity;
import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

public class Main extends GDListActivity {
	
	private static final String TAG = "Pimpolla-Dasboard";
	public static String APP_ID = "";
	
    private LoginButton mLoginButton;
    /**
     * Static and replaced on each onCreate, so the listeners always use the most recently built
     * Facebook object.
     */
    private static Facebook mFacebook;
    final String token = "";
    private static AsyncFacebookRunner mAsyncRunner;
	public static ProgressDialog dialog;
	/**
	 * The application context outlives this activity; the logout listener uses it to clear User
	 * and to build the restart Intent.
	 */
	private static Context _context = null;
	private SampleAuthListener mAuthListener = new SampleAuthListener();
	private SampleLogoutListener mLogoutListener = new SampleLogoutListener();
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        
        APP_ID = getString(R.string.fb_appkey);
        
        setActionBarContentView(R.layout.main);
        
        getGDActionBar().setType(ActionBar.Type.Empty);
        getGDActionBar().setTitle(getResources().getString(R.string.app_name));
        
        // Set before the listeners are registered, so onLogoutFinish has a context when it runs.
        _context = getApplicationContext();
        
        addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).setDrawable(new ActionBarDrawable(getResources(), R.drawable.ic_action_bar_info)),R.id.action_bar_view_info);

        // Only warns; unlike Login, creation goes on with an empty key.
        if (APP_ID == null || APP_ID.equals("")) {
            Toast.makeText(this, getString(R.string.error_fbid), Toast.LENGTH_SHORT).show();
        }
        
        mLoginButton = (LoginButton) findViewById(R.id.login);

        // Create the Facebook Object using the app id.
        mFacebook = new Facebook(APP_ID);

        // Instantiate the asynrunner object for asynchronous api calls.
        mAsyncRunner = new AsyncFacebookRunner(mFacebook);

        // restore session if one exists
        SessionStore.restore(mFacebook, this);
        // Paired with the removals in onDestroy, and registered before the login button is
        // initialised so they are in place before a login starts from it.
        SessionEvents.addAuthListener(mAuthListener);
        SessionEvents.addLogoutListener(mLogoutListener);
        
        mLoginButton.init(this, mFacebook);
        
        // Launch shortcut: it needs both a Facebook session and a stored user, the same condition
        // DashBoard checks in onStart.
        if (mFacebook.isSessionValid() && User.exists(Main.this)) {
        	Log.d(TAG, "Session valida");
        	
        	// Refreshes the user data even though a user is already stored, then opens DashBoard
        	// without waiting for the reply.
        	getUserInfo(mFacebook.getAccessToken());
        	
        	Intent myIntent = new Intent(Main.this, DashBoard.class);
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(myIntent);
        } else {
        	Log.d(TAG, "Session invalida");
        }
    }
    
    @Override
    protected void onDestroy() {
        SessionEvents.removeAuthListener(mAuthListener);
        SessionEvents.removeLogoutListener(mLogoutListener);
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Facebook SDK's authorize flow comes back through onActivityResult, and forwarding
        // the result lets it complete authorization.
        mFacebook.authorizeCallback(requestCode, resultCode, data);
    }
    
	public void getUserInfo(String t) {
		// The indeterminate dialog is kept in a public static field, so it can be dismissed
		// outside this method.
		dialog = ProgressDialog.show(Main.this, "", 
                getString(R.string.fb_getData),  true);
		
		CheckStatus chk = new CheckStatus(Main.this);
			chk.getUserData(t, Main.this);
	}

    @Override
    public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
        switch (item.getItemId()) {
            case R.id.action_bar_view_info:
                AboutDialog.show(this);
                return true;

            default:
                return super.onHandleActionBarItemClick(item, position);
        }
    }
    
    
    
    /**
     * Handles SessionEvents auth results: success fetches the user data with the new access token,
     * and failure only shows a toast.
     */
    public class SampleAuthListener implements SessionEvents.AuthListener {

        @Override
        public void onAuthSucceed() {
        	//If authentication ended
        	
        	getUserInfo(mFacebook.getAccessToken());
 
        }

        @Override
        public void onAuthFail(String error) {
        	Toast.makeText(getBaseContext(), getString(R.string.error_loginfailed), Toast.LENGTH_SHORT).show();
        }
    }

    public class SampleLogoutListener implements SessionEvents.LogoutListener {
        @Override
        public void onLogoutBegin() {
            Toast.makeText(Main.this, getString(R.string.fb_loginout), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onLogoutFinish() {
        	// Clears the stored user first, so User.exists is false when Main restarts and the
        	// shortcut to DashBoard is not taken.
        	User.clear(_context);
            
        	Toast.makeText(Main.this, getString(R.string.fb_loginoutfinish), Toast.LENGTH_SHORT).show();
            
            // Starts a new Main without finishing this one; the new instance runs onCreate and
            // finds no stored user.
            Intent myIntent = new Intent(_context, Main.class);
			
			Main.this.startActivity(myIntent);
        }
    }
}
