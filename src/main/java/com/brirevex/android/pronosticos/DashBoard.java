/*
 * Home screen shown after sign-in. It restores the saved Facebook session, titles the action bar
 * with the stored user name and wires three tile buttons that open the standings, pending
 * predictions and history screens. onCreate builds the views and listeners. onStart then rechecks
 * the session each time the screen becomes visible and sends the user back to Main if either the
 * Facebook session or the stored user is missing. Tile clicks are dispatched by view identity and
 * action bar clicks by item id, and the user id read from User is passed on to the list screens.
 */
package com.brirevex.android.pronosticos;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.widget.CheckStatus;
import com.brirevex.android.pronosticos.widget.LoginButton;
import com.brirevex.android.pronosticos.widget.SessionStore;
import com.brirevex.android.pronosticos.widget.data.User;

import greendroid.app.GDActivity;
import greendroid.graphics.drawable.ActionBarDrawable;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;
import greendroid.widget.NormalActionBarItem;

public class DashBoard extends GDActivity implements View.OnClickListener { 
	
	private static final String TAG = "Pimpolla-Main";
	private static final int EXIT_ID = Menu.FIRST;
	/**
	 * Overwritten from the fb_appkey string resource in onCreate before the Facebook object is
	 * built; being static, it is shared by every DashBoard instance.
	 */
	public static String APP_ID = "";
	
    private LoginButton mLoginButton;
    private Facebook mFacebook;
    
    ImageButton btnPosiciones;
    ImageButton btnPronosticos;
    ImageButton btnHistorial;
    ImageButton btnConfig;
    
    private final int LOGOUT = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        
        getGDActionBar().setType(ActionBar.Type.Empty);
        // The title comes from locally stored user data, so it shows whatever User last saved
        // rather than a fresh server value.
        getGDActionBar().setTitle(User.getName(DashBoard.this));
        
        APP_ID = getString(R.string.fb_appkey);
        
        mFacebook = new Facebook(APP_ID);
        
        // Loads the saved session into the newly built Facebook object before the login button
        // gets it and before onStart checks isSessionValid.
        SessionStore.restore(mFacebook, this);
        
        // The content view must be set before the findViewById calls below, since those lookups
        // search this layout.
        setActionBarContentView(R.layout.dashboard);
        mLoginButton = (LoginButton) findViewById(R.id.login);
        mLoginButton.init(this, mFacebook);
        
        //Informacion
        addActionBarItem(getGDActionBar().newActionBarItem(NormalActionBarItem.class).setDrawable(new ActionBarDrawable(getResources(), R.drawable.ic_action_bar_info)),R.id.action_bar_view_info);

        //posiciones
		View vPosiciones = findViewById(R.id.top_button);
		// Each tile is a layout with the same inner ids, icon and icon_text, so the lookups go
		// through the tile view rather than the activity to reach the right child.
		TextView lblPosiciones = ((TextView) vPosiciones.findViewById(R.id.icon_text));
										lblPosiciones.setText(getString(R.string.main_top));
										
        btnPosiciones = ((ImageButton) vPosiciones.findViewById(R.id.icon));
		btnPosiciones.setImageResource(R.drawable.posiciones_icon);
        btnPosiciones.setOnClickListener(this);
		
        //pronosticos
		View vPronosticos = findViewById(R.id.pronosticos_button);
        btnPronosticos = ((ImageButton) vPronosticos.findViewById(R.id.icon));
		TextView lblPronosticos = ((TextView) vPronosticos.findViewById(R.id.icon_text));
										lblPronosticos.setText(getString(R.string.main_pronosticos));
										
		btnPronosticos.setImageResource(R.drawable.pronosticos_icon);
        btnPronosticos.setOnClickListener(this);
		
        //historial
		View vHistorial = findViewById(R.id.historial_button);
        btnHistorial = ((ImageButton) vHistorial.findViewById(R.id.icon));
		TextView lblHistorial = ((TextView) vHistorial.findViewById(R.id.icon_text));
										lblHistorial.setText(getString(R.string.main_historial));
										
		btnHistorial.setImageResource(R.drawable.mi_historial_icon);
        btnHistorial.setOnClickListener(this);

    }
    
    @Override
    protected void onStart() {
		super.onStart();
		
		// Runs on every start, including returns from other screens; both a valid Facebook session
		// and a stored user are required, so a user whose data was cleared is sent back to Main.
		if(!mFacebook.isSessionValid() || !User.exists(DashBoard.this)) {
            Toast.makeText(DashBoard.this, getString(R.string.error_invalid_session), Toast.LENGTH_SHORT).show();
			Intent myIntent = new Intent(DashBoard.this, Main.class);
				// This activity is never finished here, so it stays behind Main in the back stack.
				myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(myIntent);
		}
    }
    

    @Override
    public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
        // Dispatches by item id rather than position, so adding items does not change which case
        // handles which item.
        switch (item.getItemId()) {
            case R.id.action_bar_view_info:
                AboutDialog.show(this);
                return true;
            case R.id.action_bar_view_logout:
            	// Logout is handed to CheckStatus.usrLogout with this activity as context.
            	CheckStatus cs = new CheckStatus(this);
            	cs.usrLogout(DashBoard.this);
            	return true;

            default:
                return super.onHandleActionBarItemClick(item, position);
        }
    }

	@Override
	public void onClick(View v) {
		
		// Compares against the stored button references; only the ImageButtons have this activity
		// as click listener, so the label views never arrive here.
		if (v.equals(btnPosiciones)) {
			Intent myIntent = new Intent(DashBoard.this, Position.class);
				startActivity(myIntent);
		}
		else if (v.equals(btnPronosticos)) {
			Intent myIntent = new Intent(DashBoard.this, PendingMatchesList.class);
				// The user_id extra tells the list screen whose data to fetch.
				myIntent.putExtra("user_id", User.getId(DashBoard.this));
					startActivity(myIntent);
		}
		else if (v.equals(btnHistorial)) {
			Intent myIntent = new Intent(DashBoard.this, HistoryList.class);
				myIntent.putExtra("user_id", User.getId(DashBoard.this));
				// An empty name tells HistoryList to keep the current user's name as its title
				// instead of replacing it.
				myIntent.putExtra("name", "");
					startActivity(myIntent);
		}
		else if (v.equals(btnConfig)) {
			Toast.makeText(DashBoard.this, "Preferencias", Toast.LENGTH_SHORT).show();
		}
	}
}
