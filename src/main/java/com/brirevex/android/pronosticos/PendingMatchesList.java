/*
 * Shows a paged list of the user's pending matches and opens a match dialog when a row is tapped.
 * onCreate wires the views, restores the Facebook session and binds the adapter to the items list.
 * onStart then either asks PendingConsumer for the first page or sends the user back to Main.
 * While the activity is resumed, each matching broadcast reaches updateUI, which either appends
 * one row through fillList or returns the bottom bar to its idle state. The instance field counter
 * is the paging cursor shared by all of these: it starts at 1, grows once per accepted row and is
 * sent as the start position of every request.
 */
package com.brirevex.android.pronosticos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.adapters.PendingMatchAdapter;
import com.brirevex.android.pronosticos.models.PendingMatchModel;
import com.brirevex.android.pronosticos.widget.MatchDialog;
import com.brirevex.android.pronosticos.widget.SessionStore;
import com.brirevex.android.pronosticos.widget.data.PendingConsumer;
import com.brirevex.android.pronosticos.widget.data.User;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;
import greendroid.widget.LoaderActionBarItem;
import greendroid.widget.item.ProgressItem;

import java.util.ArrayList;

public class PendingMatchesList extends GDActivity implements View.OnClickListener,AdapterView.OnItemClickListener  {
	

	/**
	 * Filled from the fb_appkey resource in onCreate before the Facebook object is built from it.
	 */
	public static String APP_ID = "";
	/**
	 * Static, so the value outlives one instance of the activity. A value of 0 means no total has
	 * arrived yet, and getPendingMatches then never treats the list as full.
	 */
	private static Integer totalMatchItems = 0;
    private static Integer currentpos = 0;
    PendingMatchAdapter adapter;
    ListView lvPendingMatches;
    ArrayList<PendingMatchModel> items = new ArrayList<PendingMatchModel>();
    PendingMatchModel newItem;
    /**
     * One-based position of the next match to request. It is incremented only in fillList and
     * reset to 1 by the refresh action.
     */
    Integer counter = 1;
    ProgressItem progressItem;
    TextView bottomText;
    TextView txtTitle;
    View layoutBar;
    ImageView loading_icon;
	private String user_id;
	private Facebook mFacebook;
	
	/**
	 * Forwards every received broadcast to updateUI on the main thread, so list and view updates
	 * happen there.
	 */
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateUI(intent);
		}
	};

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	           super.onCreate(savedInstanceState);
	           setActionBarContentView(R.layout.history_list);
	           getGDActionBar().setType(ActionBar.Type.Empty);
	   		   getGDActionBar().setTitle(User.getName(this));
	   		   
	   		   // Sent with every PendingConsumer request and handed to MatchDialog. It is null if
	   		   // the launching intent has no user_id extra.
	   		   this.user_id = this.getIntent().getStringExtra("user_id");
	           
	           layoutBar = findViewById(R.id.TopBar);
	   		   txtTitle = (TextView)layoutBar.findViewById(R.id.txtTop);
	   		   txtTitle.setText(getString(R.string.main_pronosticos));
	   		  
	   		 
	   		   
	   		   lvPendingMatches = (ListView)findViewById(R.id.history_list_view);
	   		   lvPendingMatches.setOnItemClickListener(this);
	   		   
	   		   // layoutBar is reused: it held the top bar only long enough to set the title. From
	   		   // here on, setFull, setLoader and setLoading all act on the bottom bar through this
	   		   // field.
	   		   layoutBar = findViewById(R.id.BottomBar);
	    	   layoutBar.setOnClickListener(this);
	    	   
	    	   bottomText = (TextView)layoutBar.findViewById(R.id.txtBottom);
	    	   loading_icon = (ImageView)layoutBar.findViewById(R.id.imgLoading);
	    	   
	    	   APP_ID = getString(R.string.fb_appkey);
	    	   mFacebook = new Facebook(APP_ID);
	    	   // Must run before onStart, whose isSessionValid check depends on the restored
	    	   // session.
	    	   SessionStore.restore(mFacebook, this); 
	           
	          
			    // The order of these three items fixes their positions 0, 1 and 2.
			    // onHandleActionBarItemClick switches on those positions, and getItem(2) is cast
			    // to the Refresh loader item.
			    addActionBarItem(ActionBarItem.Type.GoHome);
			    addActionBarItem(ActionBarItem.Type.Info);
	    		addActionBarItem(ActionBarItem.Type.Refresh);
			    
	    		// The adapter wraps the same items list that fillList appends to, so
	    		// notifyDataSetChanged there is enough to show a new row.
	    		adapter = new PendingMatchAdapter(this,R.id.txtVS, items);
	    		lvPendingMatches.setAdapter(adapter);
	    	
	           
	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		
		// Requires both a valid Facebook session and a stored user. Otherwise the user is sent to
		// Main with a toast, and this activity is left running behind it.
		if (mFacebook.isSessionValid() && User.exists(this)) {
			getPendingMatches(0);
		} else {
			Toast.makeText(this, getString(R.string.error_invalid_session),
     	    		     Toast.LENGTH_SHORT).show();
					Intent intent = new Intent(this, Main.class);
     		    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
     		    	startActivity (intent);
		}
	}

	@Override
	public void onResume() {
	    super.onResume();
	    // Paired with the unregister in onPause, so broadcasts that arrive while the activity is
	    // paused are not handled here.
	    registerReceiver(broadcastReceiver, new IntentFilter(
	    		"com.brirevex.android.pronosticos.widget.data.displaypendingevent"));
	}

	@Override
	public void onPause() {
	    super.onPause();
	    if (broadcastReceiver != null) {
	        this.unregisterReceiver(broadcastReceiver);
	    }
	}
	
	
	/**
	 * A missing or non-numeric total makes Integer.valueOf throw NumberFormatException.
	 */
	private void setTotal(String total){
		totalMatchItems = Integer.valueOf(total);
	}
	
	
	/**
	 * The cursor is taken from counter, not from the argument. For example, with totalMatchItems 5
	 * and counter 6 after five rows, 6 > 5 calls setFull. With totalMatchItems still 0, a request
	 * is always sent.
	 */
	private void getPendingMatches(Integer current){
		currentpos = counter;
		
		LoaderActionBarItem loaderItem = (LoaderActionBarItem) getGDActionBar().getItem(2);
		loaderItem.setLoading(true);
		// counter is never below 1, so this runs on every call. Its idle text is then replaced by
		// setLoading or setFull just below.
		if(counter > 0){
    	 setLoader();
    	
    	 lvPendingMatches.setSelection(items.size()+1 );
		}
		
		if((currentpos > totalMatchItems) && (totalMatchItems > 0)){
			setFull();
		  }else{
			  
			  // A new consumer is created for each request. It gets the user id, the current
			  // access token and counter as the start position.
			  PendingConsumer pc = new PendingConsumer(this);
			  setLoading();
			  pc.getPendingMatches(this.user_id, mFacebook.getAccessToken(), counter, this);
		  
		  }
	}
	
	
	/**
	 * Makes the bottom bar unclickable, so onClick can no longer request pages, and stops the
	 * Refresh spinner.
	 */
	public void setFull(){
		layoutBar.setClickable(false);
		bottomText.setText("No hay mas datos para cargar");
		loading_icon.setVisibility(View.GONE);
		LoaderActionBarItem loaderItem = (LoaderActionBarItem) getGDActionBar().getItem(2);
   		loaderItem.setLoading(false);
	}
	
   /**
    * Idle state: the bottom bar is clickable and a tap requests the next page.
    */
   public void setLoader(){
		
		bottomText.setText(getString(R.string.history_load));
		loading_icon.setVisibility(View.GONE);
		layoutBar.setClickable(true);
	}

   /**
    * Disables the bottom bar while a request is running, so a second tap cannot start a duplicate
    * request.
    */
   public void setLoading(){
		loading_icon.setVisibility(View.VISIBLE);
		bottomText.setText(getString(R.string.loading_label));
		layoutBar.setClickable(false);
	}
	
	/**
	 * Each broadcast is either an end marker (extra end true) or one match. For an end marker, the
	 * model built below is discarded and total is not read. Either way the spinner stops, and the
	 * selection moves to currentpos-1: a request that started at position 6 selects index 5, the
	 * first row of that page.
	 */
	private void updateUI(Intent intent) {
		
		String match_id = intent.getStringExtra("game_id");
		String match_date = intent.getStringExtra("match_date");
		String team1_name = intent.getStringExtra("team1");
		String team1_flag = intent.getStringExtra("img_team1");
		String team2_name = intent.getStringExtra("team2");
		String team2_flag = intent.getStringExtra("img_team2");
		String total = intent.getStringExtra("total");
		Boolean load = intent.getBooleanExtra("end",false);
		
		
		newItem = new PendingMatchModel();
    	newItem.setMatch_id(match_id);
    	newItem.setMatch_date(match_date);
    	newItem.setTeam1_name(team1_name);
    	newItem.setTeam1_flag(team1_flag);
    	newItem.setTeam2_name(team2_name);
    	newItem.setTeam2_flag(team2_flag);
    	
    	if (load){
    		setLoader();
    	}else{
    		setTotal(total);
    		fillList(newItem);
    	}
    	   		
		
		LoaderActionBarItem loaderItem = (LoaderActionBarItem) getGDActionBar().getItem(2);
   		loaderItem.setLoading(false);
   		
   		lvPendingMatches.setSelection(currentpos-1);
	}
	
	
	/**
	 * Rows whose team1 name is empty are dropped, and counter does not advance for them, so they
	 * do not use up a paging position.
	 */
	private void fillList(PendingMatchModel pending_match_item){
		
		if (!pending_match_item.getTeam1_name().equals("")) {
			items.add(pending_match_item);
			adapter.notifyDataSetChanged();
			counter++;
		}
	}

	
	
	@Override
	public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
	          
	          boolean bResult = false;
	          switch (position) {
	          case 0: // Home
	        	  Intent mMainIntent = new Intent(this,DashBoard.class);  
				  startActivity(mMainIntent); 
				  bResult = true;
	              break;
	              
	          case 1: // Info
	        	  AboutDialog.show(this);
	        	  bResult = true;
	              break;
	          case 2: // Cargar Pronosticos, refresh
	        	  // Empties the adapter, then binds a new adapter to the same items list and
	        	  // restarts paging at position 1. totalMatchItems keeps its last value, so the
	        	  // full-list check still uses the old total.
	        	  adapter.clear(); 
	        	  adapter.notifyDataSetChanged();
	        	  adapter = new PendingMatchAdapter(this,R.id.txtVS, items);
	        	  lvPendingMatches.setAdapter(adapter);
	        	  counter = 1;
	        	  getPendingMatches(0);
	        	  bResult = true;
	              break;
	          default:
	              bResult = super.onHandleActionBarItemClick(item, position);
	      }
	     
	      return bResult;
	}


    @Override
	public void onClick(View v) {
		
    	// Runs only while the bottom bar is clickable, meaning after setLoader. It loads the next
    	// page starting from counter.
    	getPendingMatches(currentpos); 
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped model is passed to MatchDialog together with the adapter, the user id and the
		// current access token.
		PendingMatchModel item = (PendingMatchModel)lvPendingMatches.getItemAtPosition(position);
	     
		MatchDialog dlgMatch = new MatchDialog(this,item,adapter,this.user_id,mFacebook.getAccessToken());
		dlgMatch.show();

		
	}

	
}
