/*
 * Shows a paged ranking of users, one row per broadcast, numbering each row as it is added.
 * Loading follows the same cursor scheme as the pending-match list: counter is the one-based
 * position of the next user, and getTop is asked for a page from there until the received total is
 * passed. The receiver lives from onCreate to onDestroy, so rows keep arriving while the activity
 * is in the background. Tapping a row saves its index in posIndex and shows a two-action quick
 * bar. That bar's listener reads posIndex to open either the user's history or the user's profile.
 */
package com.brirevex.android.pronosticos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.adapters.PositionAdapter;
import com.brirevex.android.pronosticos.models.PositionModel;
import com.brirevex.android.pronosticos.widget.SessionStore;
import com.brirevex.android.pronosticos.widget.data.getTop;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;
import greendroid.widget.LoaderActionBarItem;
import greendroid.widget.QuickAction;
import greendroid.widget.QuickActionBar;
import greendroid.widget.QuickActionWidget;
import greendroid.widget.item.ProgressItem;

import java.util.ArrayList;

public class Position extends GDActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
	
	/**
	 * Filled from the fb_appkey resource in onCreate before the Facebook object is built from it.
	 */
	public static String APP_ID = "";
	/**
	 * Static, so it outlives one instance. A value of 0 means no total has arrived yet, and the
	 * full check in getPositions is then skipped.
	 */
	private static Integer totalPositionItems = 0;
    private static Integer currentpos = 0;
    PositionAdapter adapter;
    ListView lvPosition;
    ArrayList<PositionModel> items = new ArrayList<PositionModel>();
    PositionModel newItem;
    /**
     * One-based rank of the next user to request. fillList also stamps it onto each accepted row
     * as that row's position.
     */
    Integer counter = 1;
    ProgressItem progressItem;
    TextView bottomText;
    View bottomBar;
    ImageView loading_icon;
    private QuickActionWidget mBar;
    RotateAnimation rotate = null;
    /**
     * Written by onItemClick and read by the quick-action listener, so it always refers to the
     * most recently tapped row.
     */
    int posIndex;
	private Facebook mFacebook;
	
	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			updateUI(intent);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	           super.onCreate(savedInstanceState);
	           setActionBarContentView(R.layout.position_list);
	           getGDActionBar().setType(ActionBar.Type.Empty);
	   		   getGDActionBar().setTitle(getResources().getString(R.string.main_top)); 
	    	   // Registered here and unregistered in onDestroy, so updates are received for the
	    	   // whole life of the activity, including while it is paused.
	    	   registerReceiver(broadcastReceiver, new IntentFilter(
	    			   "com.brirevex.android.pronosticos.widget.data.displayevent"));
	           
	    	   lvPosition = (ListView)findViewById(R.id.position_list_view);
	    	   
	    	   bottomBar = findViewById(R.id.BottomBar);
	    	   bottomBar.setOnClickListener(this);
	    	   
	    	   bottomText = (TextView)bottomBar.findViewById(R.id.txtBottom);
	    	   loading_icon = (ImageView)bottomBar.findViewById(R.id.imgLoading);
	    	
	    	   APP_ID = getString(R.string.fb_appkey);
	    	   mFacebook = new Facebook(APP_ID);
	    	   // Must run before getPositions below, which sends mFacebook's access token.
	    	   SessionStore.restore(mFacebook, this); 
	          
			    // The order of these items fixes positions 0, 1 and 2 for
			    // onHandleActionBarItemClick and for the getItem(2) loader cast.
			    addActionBarItem(ActionBarItem.Type.GoHome);
			    addActionBarItem(ActionBarItem.Type.Info);
	    		addActionBarItem(ActionBarItem.Type.Refresh);
	    		
	    		adapter = new PositionAdapter(this,R.id.txtTopName, items);
	    		
	    		
	    		// The request is sent before the list view gets its adapter. Broadcasts are
	    		// delivered on the main thread only after onCreate returns, so fillList finds the
	    		// adapter already attached.
	    		getPositions(0);
	    		lvPosition.setAdapter(adapter);
	    		lvPosition.setOnItemClickListener(this);
	    		prepareQuickActionBar();
	    		
	    
	           
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(broadcastReceiver);
	}
	
	private void setTotal(String total){
		totalPositionItems = Integer.valueOf(total);
	}
	
	/**
	 * Unlike the pending-match list, the idle bar is set here only for a nonzero argument, so the
	 * first call (0) goes straight to the loading state. For example, with totalPositionItems 20
	 * and counter 21, the list is marked full and no request is sent.
	 */
	private void getPositions(Integer current){
		
		currentpos = counter;
		
		LoaderActionBarItem loaderItem = (LoaderActionBarItem) getGDActionBar().getItem(2);
		loaderItem.setLoading(true);
		if(current > 0){
    	 setLoader();
    	
    	 lvPosition.setSelection(items.size()+1 );
		}
		
		
		
		if((currentpos > totalPositionItems) && (totalPositionItems > 0)){
			setFull();
		  }else{
			  
			  getTop gt = new getTop(this);
			  setLoading();
			  // Sends the access token and currentpos as the start rank. This instance is passed
			  // along as well.
			  gt.getUsers(this.mFacebook.getAccessToken(),currentpos,this);
		  
		  }
	}
	
	
	/**
	 * Makes the bottom bar unclickable, so onClick cannot start more requests, and stops the
	 * Refresh spinner.
	 */
	public void setFull(){
		bottomBar.setClickable(false);
		bottomText.setText(R.string.loadingfull_label);
		loading_icon.setVisibility(View.GONE);
		LoaderActionBarItem loaderItem = (LoaderActionBarItem) getGDActionBar().getItem(2);
   		loaderItem.setLoading(false);
	}
	
   /**
    * Idle state: the bottom bar is clickable, and a tap loads the next page.
    */
   public void setLoader(){
		
		bottomText.setText(getString(R.string.positions_load));
		loading_icon.setVisibility(View.GONE);
		bottomBar.setClickable(true);
	}

   /**
    * Shows the loading icon and text but leaves the bar's clickability unchanged.
    */
   public void setLoading(){
		loading_icon.setVisibility(View.VISIBLE);
		bottomText.setText(getString(R.string.loading_label));
		
	}
	
	/**
	 * Each broadcast carries one user (extras msg, submsg, id) or an end marker. For an end
	 * marker, the built model is discarded and total is not read. The selection then moves to
	 * currentpos-1, the first row of the page just requested.
	 */
	private void updateUI(Intent intent) {
		String user_name = intent.getStringExtra("msg");
		String user_score = intent.getStringExtra("submsg");
		String user_id = intent.getStringExtra("id");
		String total = intent.getStringExtra("total");
		Boolean load = intent.getBooleanExtra("end",false);
		
		
		newItem = new PositionModel();
    	newItem.setName(user_name);
    	newItem.setScore(user_score);
    	newItem.setUser_id(user_id);
    	
    	if (load){
    		setLoader();
    	}else{
    		setTotal(total);
    		fillList(newItem);
    	}
    	   		
		
		LoaderActionBarItem loaderItem = (LoaderActionBarItem) getGDActionBar().getItem(2);
   		loaderItem.setLoading(false);
   		
   		lvPosition.setSelection(currentpos-1);
	}
	
	
	/**
	 * A row with an empty name is skipped and does not consume a rank. Otherwise it is numbered
	 * from counter: the third accepted row gets position "3".
	 */
	private void fillList(PositionModel position_item){
		
		if (!position_item.getName().equals("")) {
			position_item.setPosition(String.valueOf(counter));
			items.add(position_item);
			adapter.notifyDataSetChanged();
			counter++;
		}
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
	          case 2: // Refresh
	        	  // Empties the adapter and rebinds the same items list to a new adapter, this one
	        	  // keyed on R.id.txtScore, then restarts ranking from 1. totalPositionItems is
	        	  // not reset.
	        	  adapter.clear(); 
	        	  adapter.notifyDataSetChanged();
	        	  adapter = new PositionAdapter(this,R.id.txtScore, items);
	        	  lvPosition.setAdapter(adapter);
	        	  counter = 1;
	        	  getPositions(0);
	        	  bResult = true;
	              break;
	      
	          default:
	              bResult = super.onHandleActionBarItemClick(item, position);
	      }
	     
	      return bResult;
	}

    @Override
	public void onClick(View v) {
    	
    	// Reached only while the bottom bar is clickable. Because getPositions reads counter, the
    	// next page starts after the last accepted row.
    	getPositions(currentpos); 
	}
    
    public void onShowBar(View view) {
          mBar.show(view);
    }
    
	/**
	 * Quick-action indices follow the order in prepareQuickActionBar: 0 is history, 1 is info.
	 * Index 0 opens HistoryList with the user id and name. Index 1 opens UserDetail with id, name
	 * and the rank string under the keys that UserDetail reads.
	 */
	private final QuickActionWidget.OnQuickActionClickListener mActionListener = new QuickActionWidget.OnQuickActionClickListener() {

		@Override
		public void onQuickActionClicked(QuickActionWidget widget, int position) {
			
			PositionModel pm = adapter.getItem(posIndex);
			String id = pm.getUser_id();
			String name = pm.getName();
			String pos = pm.getPosition();
			
			if(position == 1){
    	    	Intent intent = new Intent(Position.this, UserDetail.class);
    	    	intent.putExtra("id", id);
    	    	intent.putExtra("name", name);
    	    	intent.putExtra("pos", pos);
    	    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	    	Position.this.startActivity (intent);
    	    }else if (position == 0){
    	    	Intent intent = new Intent(Position.this, HistoryList.class);
    	    	intent.putExtra("user_id", id);
    	    	intent.putExtra("name", name);
    	    	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	    	Position.this.startActivity (intent);
    	    }
			
			
		}
	};
	
	/**
	 * The add order fixes the indices that the listener switches on, so reordering these calls
	 * swaps the two actions.
	 */
	private void prepareQuickActionBar() {
        mBar = new QuickActionBar(this);
        mBar.addQuickAction(new MyQuickAction(this, R.drawable.gd_action_bar_eye,
                R.string.positions_historial));
        mBar.addQuickAction(new MyQuickAction(this, R.drawable.gd_action_bar_info,
                R.string.positions_info));

        mBar.setOnQuickActionClickListener(mActionListener);
  }
	
	private static class MyQuickAction extends QuickAction {
        /**
         * LightingColorFilter computes color times mul plus add per channel. With black for both,
         * every RGB channel becomes 0 while alpha is kept, so each icon becomes a black silhouette
         * of its shape.
         */
        private static final ColorFilter BLACK_CF = new LightingColorFilter(Color.BLACK, Color.BLACK);

        public MyQuickAction(Context ctx, int drawableId, int titleId) {
              super(ctx, buildDrawable(ctx, drawableId), titleId);
        }

        private static Drawable buildDrawable(Context ctx, int drawableId) {
              Drawable d = ctx.getResources().getDrawable(drawableId);
              d.setColorFilter(BLACK_CF);
              return d;
        }
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The index must be stored before the bar is shown, because the listener reads it only
		// later, when an action is tapped.
		posIndex = position;
		onShowBar(view);
	}

}
