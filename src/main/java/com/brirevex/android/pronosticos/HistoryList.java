/*
 * Paged list of the user's past predictions. It asks MyHistoryConsumer for one batch at a time and
 * receives the results as broadcasts with the displayhistoryevent action, one Intent per match,
 * which become list rows. getMyHistory starts a request at the position held in counter, the
 * broadcast receiver passes each reply to updateUI, and fillList appends rows and advances
 * counter, so the next request starts after the last row shown. The bottom bar serves both as a
 * load-more button and as a status line, and the third action bar item shows a spinner while a
 * request is open. The receiver is registered in onCreate and onRestart and removed in onStop, so
 * it listens only while the screen is visible.
 */
package com.brirevex.android.pronosticos;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.android.Facebook;
import com.brirevex.android.pronosticos.adapters.MyHistoryAdapter;
import com.brirevex.android.pronosticos.models.MyHistoryItemModel;
import com.brirevex.android.pronosticos.widget.SessionStore;
import com.brirevex.android.pronosticos.widget.data.MyHistoryConsumer;
import com.brirevex.android.pronosticos.widget.data.User;

import greendroid.app.GDActivity;
import greendroid.widget.ActionBar;
import greendroid.widget.ActionBarItem;
import greendroid.widget.LoaderActionBarItem;
import greendroid.widget.item.ProgressItem;

import java.util.ArrayList;

public class HistoryList extends GDActivity implements View.OnClickListener {

	public static String APP_ID = "";
	ListView lvHistory;
	MyHistoryAdapter adapter;
	MyHistoryItemModel newItem;
	View bottomBar;
	TextView bottomText;
	ImageView loading_icon;
	private Facebook mFacebook;
	
	private String user_id;
	private String user_name;
	
	/**
	 * Total count reported by the replies; static, so it carries over into a new HistoryList
	 * instance until a reply overwrites it. Zero means no total is known yet.
	 */
	private static Integer totalHistoryItems = 0;
	/**
	 * 1-based position the latest request started from, copied from counter in getMyHistory.
	 */
	private static Integer currentpos = 0;
	
    ArrayList<MyHistoryItemModel> items = new ArrayList<MyHistoryItemModel>();
    ProgressItem progressItem;

    /**
     * Next 1-based position to request; it starts at 1 and grows by one for each row fillList
     * adds, e.g. 11 after 10 rows.
     */
    Integer counter = 1;

    RotateAnimation rotate = null;

    @Override   
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarContentView(R.layout.history_list);
        
        getGDActionBar().setType(ActionBar.Type.Empty);
        getGDActionBar().setTitle(User.getName(HistoryList.this));
       
        // Register to receive messages.
        registerReceiver(broadcastReceiver, new IntentFilter("com.brirevex.android.pronosticos.widget.data.displayhistoryevent"));
 
        // The extra must be present, since equalsIgnoreCase is called on it directly; an empty
        // value keeps the stored user name as title, and any other value replaces it.
        user_name = getIntent().getStringExtra("name");
        
        if (!user_name.equalsIgnoreCase(""))
        	getGDActionBar().setTitle(user_name);
        
        user_id = getIntent().getStringExtra("user_id");
        
        lvHistory = (ListView) findViewById(R.id.history_list_view);
        	bottomBar = findViewById(R.id.BottomBar);
        	bottomBar.setOnClickListener(this);
        	
        	bottomText = (TextView) bottomBar.findViewById(R.id.txtBottom);
        	
        	loading_icon = (ImageView) bottomBar.findViewById(R.id.imgLoading);
        	
        APP_ID = getString(R.string.fb_appkey);
        
        mFacebook = new Facebook(APP_ID);

        SessionStore.restore(mFacebook, this);
        
        // The order of these three calls fixes the positions 0, 1 and 2 used by
        // onHandleActionBarItemClick and by the getItem(2) calls that toggle the refresh spinner.
        addActionBarItem(ActionBarItem.Type.GoHome);
        addActionBarItem(ActionBarItem.Type.Info);
        addActionBarItem(ActionBarItem.Type.Refresh);
	
        // The adapter is built over the items list that fillList appends to, and it is notified
        // after each add.
        adapter = new MyHistoryAdapter(HistoryList.this, R.id.txtScore, items);

        // First page request; p is 0, so the bottom bar is not reset to its load-more state here.
        getMyHistory(0);
        
        lvHistory.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
    	super.onRestart();
    	
    	// Registered again because onStop unregisters it
    	registerReceiver(broadcastReceiver, new IntentFilter("com.brirevex.android.pronosticos.widget.data.displayhistoryevent"));
    }

    @Override
    public void onStop(){
    	super.onStop();
    	
    	// Paired with the registrations in onCreate and onRestart; onRestart is the way back after
    	// onStop, so each visible period has one registration.
    	if (broadcastReceiver != null) unregisterReceiver(broadcastReceiver);
    }
    
    private void setTotal(String t)
    {
    	// The total extra must be a decimal integer string, because Integer.valueOf throws on null
    	// or other text.
    	totalHistoryItems = Integer.valueOf(t);
    }

    private void getMyHistory(Integer p) {

    	// Requests start where the list ends: counter is 1 plus the rows loaded, e.g. 21 after 20
    	// rows.
    	currentpos = counter;
    	
        ((LoaderActionBarItem) getGDActionBar().getItem(2)).setLoading(true);

        // Only load-more clicks have p > 0; they reset the bar and scroll past the current rows,
        // e.g. with 20 rows they select index 21.
        if (p > 0) {
        	setLoader();
        	
        	lvHistory.setSelection(items.size()+1);
        }
       
        // Stops once the next start position passes the known total, e.g. total 25 and currentpos
        // 26 lead to setFull; while the total is still 0, the request always goes out.
        if ((currentpos>totalHistoryItems) && totalHistoryItems>0) setFull();
        else 
        {
	        MyHistoryConsumer mhc = new MyHistoryConsumer(HistoryList.this); 
	        	setLoading();
	        
	        // Nothing is returned here; the rows arrive later through broadcastReceiver and
	        // updateUI.
	        mhc.getMyHistory(user_id, mFacebook.getAccessToken(), currentpos, HistoryList.this);
        }
    }
    
    public void setFull()
    {
    	// Making the bar unclickable is what stops further load-more requests once everything is
    	// shown.
    	bottomBar.setClickable(false);
    	bottomText.setText(getString(R.string.full_data));
    	loading_icon.setVisibility(View.GONE);
         ((LoaderActionBarItem) getGDActionBar().getItem(2)).setLoading(false);
    }
    
    public void setLoader()
    {
    	bottomText.setText(getString(R.string.history_load));
    	loading_icon.setVisibility(View.GONE);
    	
    	// Re-enables the bar, which setFull may have disabled.
    	bottomBar.setClickable(true);
    }
    
    public void setLoading()
    {
    	loading_icon.setVisibility(View.VISIBLE);
    	bottomText.setText(getString(R.string.loading_label));
    }
     
    // Our handler for received Intents. This will be called whenever an Intent
    // with the history display action is broadcasted.
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Get extra data included in the Intent
        updateUI(intent);
      }
    };
 
    private void updateUI(Intent intent) {
      String team1_name = intent.getStringExtra("team1");
      String team1_flag = intent.getStringExtra("img_team1");
      String team1_res = intent.getStringExtra("res1");
      String team2_name = intent.getStringExtra("team2");
      String team2_flag = intent.getStringExtra("img_team2");
      String team2_res = intent.getStringExtra("res2");
      String score = intent.getStringExtra("score");
      
      String total = intent.getStringExtra("total");
      
      // "end" marks the closing broadcast of a batch; it carries no row, so only the bar is reset
      // to load-more.
      Boolean load = intent.getBooleanExtra("end", false);
      
      newItem = new MyHistoryItemModel();
		newItem.setTeam1_name(team1_name);
		newItem.setTeam1_country_flag_url(team1_flag);
		newItem.setTeam1_result(team1_res);
		newItem.setTeam2_name(team2_name);
		newItem.setTeam2_country_flag_url(team2_flag);
		newItem.setTeam2_result(team2_res);
		newItem.setScore(score);
      
		if (load) 
			setLoader();
		else
		{
			setTotal(total);
			fillList(newItem);
		}
		
		((LoaderActionBarItem) getGDActionBar().getItem(2)).setLoading(false);
		
		// Scrolls to the first row of the batch just requested, e.g. currentpos 21 selects index
		// 20.
		lvHistory.setSelection(currentpos-1);
    }
    
    private void fillList(MyHistoryItemModel item)
    {
        // Rows with an empty first team name are skipped and do not advance counter, so the next
        // request position counts only real rows.
        if (!item.getTeam1_name().equals(""))
        {
          items.add(item);

            adapter.notifyDataSetChanged();
    
            counter += 1;            
        }
    }

    @Override
    public boolean onHandleActionBarItemClick(ActionBarItem item, int position) {
        // Switches on position, so these cases depend on the order of the addActionBarItem calls
        // in onCreate.
        switch (position) {
            case 0:
            	 Intent intent1 = new Intent(HistoryList.this, DashBoard.class);
     			  startActivity(intent1);
            	return true;
            case 1:
            	AboutDialog.show(this);
                return true;
            case 2:
         	   // Refresh empties the adapter, binds a new adapter over items, resets counter to 1
         	   // and fetches from the start; totalHistoryItems keeps its old value until the first
         	   // reply arrives.
         	   adapter.clear();
                adapter.notifyDataSetChanged();

                adapter = new MyHistoryAdapter(HistoryList.this, R.id.txtScore, items);

                lvHistory.setAdapter(adapter);
                
                counter = 1;
                
                getMyHistory(0);
               return true;
            default:
                return super.onHandleActionBarItemClick(item, position);
        }
    }

	@Override
	public void onClick(View v) {

		//Load have click
       getMyHistory(currentpos);
	}
}
