/*
 * Shows one user's profile: the name and rank passed in the launching intent, then a picture and
 * four statistics that arrive by broadcast. onCreate registers the receiver, builds the layout
 * and, when the intent has extras, calls getUserData. getUserData opens a blocking progress dialog
 * and asks getUserService for the user's data. updateUI fills the stat rows from the broadcast and
 * closes that same dialog, so it depends on getUserData having run first. The List action closes
 * the screen.
 */
package com.brirevex.android.pronosticos;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.utils.ImageManager;
import com.brirevex.android.pronosticos.widget.SessionStore;
import com.brirevex.android.pronosticos.widget.data.User;
import com.brirevex.android.pronosticos.widget.data.getUserService;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;

public class UserDetail extends GDActivity {
	
	private static final String TAG = "Pimpolla-UserDetail";
	private TextView txtProfileItemTitle;
	private TextView txtProfileScore;
	private View holder;
	private ImageView imgProfile;
	private ImageManager imgLoader;
	public static String APP_ID = "";
	private Facebook mFacebook;
	
	/**
	 * Created in getUserData and dismissed in updateUI. It is never created when the intent has no
	 * extras.
	 */
	private ProgressDialog dialog; 
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	           super.onCreate(savedInstanceState);

	           getGDActionBar().setType(ActionBar.Type.Empty);
	   		   getGDActionBar().setTitle(User.getName(this)); 
	           
	           // Registered for the activity's whole life and paired with the unregister in
	           // onDestroy.
	           registerReceiver(broadcastReceiver, new IntentFilter(
	   					"com.brirevex.android.pronosticos.widget.data.displayuser"));
	   		   
	   		APP_ID = getString(R.string.fb_appkey);
	   		mFacebook = new Facebook(APP_ID);
	 
	   		SessionStore.restore(mFacebook, this);             
			    addActionBarItem(ActionBarItem.Type.GoHome);
			    addActionBarItem(ActionBarItem.Type.Info);
	    		addActionBarItem(ActionBarItem.Type.List);
	    		
	    		

			// Every findViewById below depends on this layout being set first.
			setActionBarContentView(R.layout.profile);
			
			Intent getIntent = getIntent(); 
	        // With no extras, nothing is shown and no request is made, so updateUI only runs if a
	        // matching broadcast arrives from elsewhere.
	        if (getIntent.getExtras() != null) { 
	        	String name = this.getIntent().getExtras().getString("name");
	        	String pos = this.getIntent().getExtras().getString("pos");
	     
	        	String id = this.getIntent().getExtras().getString("id");
	        
	        	TextView txtProfileName = (TextView) findViewById(R.id.txtPosName);
	        	txtProfileName.setText(name);
	        	
	        	TextView txtProfilePos = (TextView) findViewById(R.id.txtPosSubtitle);
	        	// pos is the rank string that Position's fillList assigned, shown after the
	        	// localized position label.
	        	txtProfilePos.setText(getString(R.string.userdetail_position) + ": " + pos);
	        	
	        	 getUserData(id);
	        	
	        	 
	        }
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}

	public void getUserData(String id){
		
		
		dialog = ProgressDialog.show(UserDetail.this, "",  
                getString(R.string.loadingdata_label), true);
		
		getUserService gt = new getUserService(this);
		// Sends the restored access token along with the id from the intent.
		gt.getUser(this.mFacebook.getAccessToken(),id,this);
 	
	}
	
private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		
		
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			updateUI(intent);
		}
	};
	

	/**
	 * A non-empty error extra only closes the dialog and leaves the rows unfilled. Otherwise the
	 * picture URL is built from facebook_id, and each of the four stat rows is filled through the
	 * same txtPosItem and txtPosScore child ids.
	 */
	private void updateUI(Intent intent) {
		
		String userId = intent.getStringExtra("userid");
		String facebook_id = intent.getStringExtra("facebook_id");
		String full_name = intent.getStringExtra("name");
		String total_bets = intent.getStringExtra("total_bets");
		String total_win = intent.getStringExtra("total_win");
		String total_score = intent.getStringExtra("total_score");
		String total_points = intent.getStringExtra("total_points");
		String error = intent.getStringExtra("error");
		
		if (!error.equals("")) {
			dialog.dismiss();
			return;
		}
		
	     String imgUrl =  "http://graph.facebook.com/" + facebook_id + "/picture?type=normal";
			
				
				// The view is tagged with the same URL that is passed to displayImage.
				imgProfile = (ImageView)findViewById(R.id.imgProfile);
				imgProfile.setTag(imgUrl);
				imgLoader = new ImageManager(this);
				imgLoader.displayImage(imgUrl, this, imgProfile);
				
				// holder, txtProfileItemTitle and txtProfileScore are reused for each row in turn,
				// so they end up pointing at the last row, pos_item_puntos.
				holder = findViewById(R.id.pos_item_pronosticos);
				txtProfileItemTitle = (TextView)holder.findViewById(R.id.txtPosItem);
				txtProfileItemTitle.setText(getString(R.string.userdetail_pronosticos));
				
				txtProfileScore = (TextView)holder.findViewById(R.id.txtPosScore);
				txtProfileScore.setText(total_bets);
				
				
				
				holder = findViewById(R.id.pos_item_aciertos);
				txtProfileItemTitle = (TextView)holder.findViewById(R.id.txtPosItem);
				txtProfileItemTitle.setText(getString(R.string.userdetail_aciertoswin));
				
				txtProfileScore = (TextView)holder.findViewById(R.id.txtPosScore);
				txtProfileScore.setText(total_win);
				
				holder = findViewById(R.id.pos_item_marcador);
				txtProfileItemTitle = (TextView)holder.findViewById(R.id.txtPosItem);
				txtProfileItemTitle.setText(getString(R.string.userdetail_aciertosscore));
				
				txtProfileScore = (TextView)holder.findViewById(R.id.txtPosScore);
				txtProfileScore.setText(total_score);
				
				holder = findViewById(R.id.pos_item_puntos);
				txtProfileItemTitle = (TextView)holder.findViewById(R.id.txtPosItem);
				txtProfileItemTitle.setText(getString(R.string.userdetail_points));
				
				txtProfileScore = (TextView)holder.findViewById(R.id.txtPosScore);
				txtProfileScore.setText(total_points);
				
				// The dialog is dismissed only after all four rows are filled.
				dialog.dismiss();
				
	}
 
	
	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
	          
	          boolean bResult = false;
	          switch (position) {
	          case 0:
	        	  Intent mMainIntent = new Intent(this,DashBoard.class);    		  
	        	  startActivity(mMainIntent);
	        	  bResult = true;
	              break;
	              
	          case 1: // Info
	        	  AboutDialog.show(this);
	        	  bResult = true;
	        	  
	        	  break;
	        	  
	          case 2: //Exit
	        	  // The List action closes this screen and returns to whatever launched it.
	        	  finish();
	        	  bResult = true;
	        	  break;
	          
	          default:
	              bResult = super.onHandleActionBarItemClick(item, position);
	      }
	     
	      return bResult;
	}
	
}
