/*
 * Feeds a list view with past match rows, one per MyHistoryItemModel in the list it was built
 * with. getView inflates history_item only when there is no row to recycle and keeps the child
 * views in a ViewHolder stored as the row's tag. It then fills in two team names, two results, a
 * score and two flags, and hands each flag's image URL to the adapter's ImageManager.
 */
package com.brirevex.android.pronosticos.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevex.android.pronosticos.R;
import com.brirevex.android.pronosticos.models.MyHistoryItemModel;
import com.brirevex.android.pronosticos.utils.ImageManager;

import java.util.ArrayList;

public class MyHistoryAdapter extends ArrayAdapter<MyHistoryItemModel>  {
 
    private Activity activity;
    /**
     * This is the same list reference given to the ArrayAdapter superclass, and getView reads
     * items from it directly by position.
     */
    private ArrayList<MyHistoryItemModel> history_items;
    private static LayoutInflater inflater = null;
    public ImageManager imageManager;

    public MyHistoryAdapter(Activity context, int textViewResourceId,  ArrayList<MyHistoryItemModel> history_items) {
            super(context, textViewResourceId, history_items);
            this.history_items = history_items;
            activity = context;
            // One ImageManager, built on the application context, loads the flags for every row of
            // this adapter.
            imageManager = new ImageManager(activity.getApplicationContext());
    }
 
    /**
     * Holds the cached child views of one row, so a recycled row skips the findViewById lookups.
     */
    static public class ViewHolder {
    	public TextView team1_name;
    	public TextView team2_name;
    	public TextView resultT1;
    	public TextView resultT2;
    	public TextView score;
    	public ImageView flagT1;
    	public ImageView flagT2;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;
        // A null convertView means the list has no row to recycle, so a new row is inflated and
        // its holder built once. Otherwise the holder saved in the tag is reused.
        if (v == null) {
            inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.history_item, null);
            holder = new ViewHolder();
            View compositeFlag;
            
            // Team1 and Team2 each contain a txtCountry and an imgFlag with the same ids, so those
            // views are looked up inside each block rather than on the whole row. The result views
            // sit directly on the row.
            compositeFlag = v.findViewById(R.id.Team1);
            holder.team1_name = (TextView)compositeFlag.findViewById(R.id.txtCountry); 
            holder.flagT1 = (ImageView)compositeFlag.findViewById(R.id.imgFlag);
            holder.resultT1 = (TextView)v.findViewById(R.id.txtResult1); 
            
            compositeFlag = v.findViewById(R.id.Team2);
            holder.team2_name = (TextView)compositeFlag.findViewById(R.id.txtCountry); 
            holder.flagT2 = (ImageView)compositeFlag.findViewById(R.id.imgFlag); 
            holder.resultT2 = (TextView)v.findViewById(R.id.txtResult2); 
            
            holder.score = (TextView)v.findViewById(R.id.txtScore);  
              
            v.setTag(holder);
        }
        else
            holder = ( ViewHolder ) v.getTag();
 
        MyHistoryItemModel history_item = history_items.get( position );
        // A null entry skips binding, so the row's views keep whatever they last showed.
        if ( history_item != null )
        {
            holder.team1_name.setText(history_item.getTeam1_name());
            // Each flag view's tag is set to the URL it is about to load, so a reused view carries
            // the URL of the item it now shows.
            holder.flagT1.setTag(history_item.getTeam1_country_flag_url());
            holder.resultT1.setText(history_item.getTeam1_result());
            imageManager.displayImage(history_item.getTeam1_country_flag_url(), activity, holder.flagT1);
            
            holder.team2_name.setText(history_item.getTeam2_name());
            holder.flagT2.setTag(history_item.getTeam2_country_flag_url());
            holder.resultT2.setText(history_item.getTeam2_result());
            imageManager.displayImage(history_item.getTeam2_country_flag_url(), activity, holder.flagT2);
            
            holder.score.setText(history_item.getScore());  
        }
        return v;
    }
}
